/*
 * One search hit as an id and a title, both strings, null until set.
 */
package com.fenrinix.entity;

/**
 * 搜索结果的一条
 */
public class QueryEntity {
	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
