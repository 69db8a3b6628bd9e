/*
 * Pairs a column heading with the list of items shown under it. The list is stored by reference as
 * given, so it stays null until set and is shared with the caller rather than copied.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * A titled column of the morning/evening paper with its news.
 */
public class MorningNightListTitleBean implements Serializable {
	public String columnname;
	public java.util.List<MorningNightListbean> news;

	public String getColumnname() {
		return columnname;
	}

	public void setColumnname(String columnname) {
		this.columnname = columnname;
	}

	public java.util.List<MorningNightListbean> getNews() {
		return news;
	}

	public void setNews(java.util.List<MorningNightListbean> news) {
		this.news = news;
	}
}
