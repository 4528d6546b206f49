package com.fenrinix.zhougongjiemeng;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
