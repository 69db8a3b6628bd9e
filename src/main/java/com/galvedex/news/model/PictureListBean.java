/*
 * Holds one picture list entry's newsid, notes, articletype, breviaryimges, title and connectedid,
 * and can convert itself into a NewsListBean.
 */
package com.galvedex.news.model;

public class PictureListBean {
	private String newsid;
	private String notes;
	private String articletype;
	private String breviaryimges;
	private String title;
	private String connectedid;
	public PictureListBean(){}
	public PictureListBean(String newsid, String notes, String articletype,
			String breviaryimges, String title, String connectedid) {
		this.newsid = newsid;
		this.notes = notes;
		this.articletype = articletype;
		this.breviaryimges = breviaryimges;
		this.title = title;
		this.connectedid = connectedid;
	}
	public String getNewsid() {
		return newsid;
	}
	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getArticletype() {
		return articletype;
	}
	public void setArticletype(String articletype) {
		this.articletype = articletype;
	}
	public String getBreviaryimges() {
		return breviaryimges;
	}
	public void setBreviaryimges(String breviaryimges) {
		this.breviaryimges = breviaryimges;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getConnectedid() {
		return connectedid;
	}
	public void setConnectedid(String connectedid) {
		this.connectedid = connectedid;
	}
	/**
	 * Builds a fresh NewsListBean and copies six fields, mapping title to tlilte and connectedid
	 * to connectid. clickNum and commentNum keep their "0" defaults and subNews stays empty.
	 * Because NewsListBean equality uses newsid only, the copy equals any list bean with the same
	 * id.
	 */
	public NewsListBean toNewsListBean(){
		NewsListBean newsListBean = new NewsListBean();
		newsListBean.setTlilte(title);
		newsListBean.setArticletype(articletype);
		newsListBean.setBreviaryimges(breviaryimges);
		newsListBean.setConnectid(connectedid);
		newsListBean.setNotes(notes);
		newsListBean.setNewsid(newsid);
		return newsListBean;
	}
}
