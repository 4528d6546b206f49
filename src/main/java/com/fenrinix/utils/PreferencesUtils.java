/*
 * Reads and writes strings in the default shared preferences; putString uses apply, so the disk
 * write happens later but reads see the new value at once.
 */
package com.fenrinix.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferencesUtils {

	public static String getString(Context context, String key, String defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}
}
