/*
 * Carries one almanac day as four strings, yinli, yi, ji and xiongshen, set and read through
 * accessors with no checks, so a field never set stays null.
 */
package com.fenrinix.entity;

/**
 * 老黄历一天的内容
 */
public class DateEntity {
	private String yinli;
	private String yi;
	private String ji;
	private String xiongshen;

	public String getYinli() {
		return yinli;
	}

	public void setYinli(String yinli) {
		this.yinli = yinli;
	}

	public String getYi() {
		return yi;
	}

	public void setYi(String yi) {
		this.yi = yi;
	}

	public String getJi() {
		return ji;
	}

	public void setJi(String ji) {
		this.ji = ji;
	}

	public String getXiongshen() {
		return xiongshen;
	}

	public void setXiongshen(String xiongshen) {
		this.xiongshen = xiongshen;
	}
}
