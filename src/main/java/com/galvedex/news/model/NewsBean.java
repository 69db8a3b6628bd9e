/*
 * Holds one news article's detail data as a plain mutable bean, filled through the full
 * constructor or the setters. The getters return the stored values unchanged, except
 * getFavoriteId, which also reads iscollection. The comments and relatedBeans lists and
 * breviaryimges are public fields that callers read and write directly, and they stay null until a
 * caller assigns them.
 */
package com.galvedex.news.model;

import java.util.ArrayList;

/**
 * 新闻详情实体类
 * 
 * 
 */
public class NewsBean {
	private String cellphonetlilte;
    private String padtlilte;
    private String updatetime;
    private String bodys;
    private String articletype;
    private String connectid;
    private String connecttitle;
    private String seokeyword;
    private String newsorigin;
    private String clicknum;
    private String notes;
    private boolean setcomment;
    private String plnum;
   /**
    * Public and never created here, so a caller must assign a list before adding DiscussBean
    * items.
    */
   public ArrayList<DiscussBean> comments;
	/**
	 * Like comments, this is null until assigned and is filled with NewsRelatedBean items by
	 * whoever builds the bean.
	 */
	public ArrayList<NewsRelatedBean> relatedBeans;
	/**
	 * Defaults to 0, and only the value 1 lets getFavoriteId return favoriteId.
	 */
	private int iscollection;
	private String favoriteId;
	/**
	 * Fills the text fields and setcomment only. notes, url, videoURL, iscollection, favoriteId
	 * and the public fields keep their defaults until they are set separately.
	 */
	public NewsBean(String cellphonetlilte, String padtlilte,
			String updatetime, String pageid, String bodys, String pagetitle,
			String articletype, String connectid, String connecttitle,
			String seokeyword,String newsorigin, String clicknum, boolean setcomment,
			String plnum) {
		this.cellphonetlilte = cellphonetlilte;
		this.padtlilte = padtlilte;
		this.updatetime = updatetime;
		this.bodys = bodys;
		this.articletype = articletype;
		this.connectid = connectid;
		this.connecttitle = connecttitle;
		this.seokeyword = seokeyword;
		this.newsorigin = newsorigin;
		this.clicknum = clicknum;
		this.setcomment = setcomment;
		this.plnum = plnum;
	}
	public NewsBean() {
		super();
	}
	public String getCellphonetlilte() {
		return cellphonetlilte;
	}
	public void setCellphonetlilte(String cellphonetlilte) {
		this.cellphonetlilte = cellphonetlilte;
	}
	public String getPadtlilte() {
		return padtlilte;
	}
	public void setPadtlilte(String padtlilte) {
		this.padtlilte = padtlilte;
	}
	public String getUpdatetime() {
		return updatetime;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	public String getBodys() {
		return bodys;
	}
	public void setBodys(String bodys) {
		this.bodys = bodys;
	}
	public String getArticletype() {
		return articletype;
	}
	public void setArticletype(String articletype) {
		this.articletype = articletype;
	}
	public String getConnectid() {
		return connectid;
	}
	public void setConnectid(String connectid) {
		this.connectid = connectid;
	}
	public String getConnecttitle() {
		return connecttitle;
	}
	public void setConnecttitle(String connecttitle) {
		this.connecttitle = connecttitle;
	}
	public String getSeokeyword() {
		return seokeyword;
	}
	public void setSeokeyword(String seokeyword) {
		this.seokeyword = seokeyword;
	}
	public String getNewsorigin() {
		return newsorigin;
	}
	public void setNewsorigin(String newsorigin) {
		this.newsorigin = newsorigin;
	}
	public String getClicknum() {
		return clicknum;
	}
	public void setClicknum(String clicknum) {
		this.clicknum = clicknum;
	}
	public boolean isSetcomment() {
		return setcomment;
	}
	public void setSetcomment(boolean setcomment) {
		this.setcomment = setcomment;
	}
	public String getPlnum() {
		return plnum;
	}
	public void setPlnum(String plnum) {
		this.plnum = plnum;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	private String videoURL;
	private String url;
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getIscollection() {
		return iscollection;
	}
	/**
	 * Gates the stored id on the collection flag. With iscollection 1 and favoriteId "42" it
	 * returns "42". With 0 or any other value it returns null, though the field still holds "42".
	 */
	public String getFavoriteId() {

		if (iscollection!=1){
		return null;
		}
			return favoriteId;
	}
	/**
	 * Stores the id whatever iscollection is, because getFavoriteId checks the flag at read time,
	 * so the two setters can run in either order.
	 */
	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;

	}
	public void setIscollection(int iscollection) {
		this.iscollection = iscollection;

	}
	public String getVideoURL() {
		return videoURL;
	}
	public void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}
	/**
	 * Public with no accessor, and null until assigned.
	 */
	public String breviaryimges;
}
