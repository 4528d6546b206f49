/*
 * Holds a dream's title and list text as two strings; fields never set stay null.
 */
package com.fenrinix.entity;

/**
 * 梦境详情：标题和解释
 */
public class DreamEntity {
	private String title;
	private String list;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}
}
