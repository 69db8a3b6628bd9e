/*
 * Holds three strings for the start page, startimage, startnewsid and content. With only the
 * default constructor, all three start null and are set one by one.
 */
package com.galvedex.news.model;

/**
 * 欢迎页实体类
 * 
 * 
 */
public class StartPageBean {

	private String startimage;
	private String startnewsid;
	private String content;

	public String getStartimage() {
		return startimage;
	}

	public void setStartimage(String startimage) {
		this.startimage = startimage;
	}

	public String getStartnewsid() {
		return startnewsid;
	}

	public void setStartnewsid(String startnewsid) {
		this.startnewsid = startnewsid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
