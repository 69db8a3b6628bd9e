/*
 * Four public string fields for one related-news link, with no accessors.
 */
package com.galvedex.news.model;

/**
 * 相关新闻实体类
 * 
 * 
 */
public class NewsRelatedBean {
	public String newsid;
	public String url;
	public String title;
	public String date;

}
