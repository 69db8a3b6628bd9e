/*
 * Holds one issue of a timed news paper: its id, a one-line text, a background image url, a header
 * time and a type code. It also holds a list of column entries and the target of an image gallery
 * jump. The two constructors differ only in whether the column list is given. The gallery jump
 * fields are set only through setters.
 */
package com.galvedex.news.model;

import java.util.ArrayList;

public class MorningNightPaperBean {

	private int timenewsid;//journalid
	private String timenewslilte;//一句话+结语
	private String timenewsimgurl;//背景图片
	private String newstime;//表头时间
	/**
	 * Stored as given; nothing limits it to the two codes listed.
	 */
	private int timenewstype;//报纸类型“0：早晚报前一天夜晚 1：当天早晨”
	/**
	 * Null after the no-argument or five-argument constructor until setColumn is called. The list
	 * is kept by reference, so later changes made by the caller show through.
	 */
	private ArrayList<MorningNightListTitleBean> column;//不同版面的新闻id
	private String imgtonewsid;//	图集跳转连接时的新闻ID
	private int imgtonewstype;//	图集跳转连接时的新闻NewsType
	private String imgtonewstitle;//	图集跳转连接时的新闻标题
	
	public MorningNightPaperBean() {
		super();
	}
	
	/**
	 * Leaves column and the three imgtonews fields unset, so column and the two strings are null
	 * and imgtonewstype is 0.
	 */
	public MorningNightPaperBean(int timenewsid, String timenewslilte,
			String timenewsimgurl, String newstime, int timenewstype) {
		super();
		this.timenewsid = timenewsid;
		this.timenewslilte = timenewslilte;
		this.timenewsimgurl = timenewsimgurl;
		this.newstime = newstime;
		this.timenewstype = timenewstype;
	}

	public MorningNightPaperBean(int timenewsid, String timenewslilte,
			String timenewsimgurl, String newstime, int timenewstype,
			ArrayList<MorningNightListTitleBean> column) {
		super();
		this.timenewsid = timenewsid;
		this.timenewslilte = timenewslilte;
		this.timenewsimgurl = timenewsimgurl;
		this.newstime = newstime;
		this.timenewstype = timenewstype;
		this.column = column;
	}

	public int getTimenewsid() {
		return timenewsid;
	}
	public void setTimenewsid(int timenewsid) {
		this.timenewsid = timenewsid;
	}
	public String getTimenewslilte() {
		return timenewslilte;
	}
	public void setTimenewslilte(String timenewslilte) {
		this.timenewslilte = timenewslilte;
	}
	public String getTimenewsimgurl() {
		return timenewsimgurl;
	}
	public void setTimenewsimgurl(String timenewsimgurl) {
		this.timenewsimgurl = timenewsimgurl;
	}
	public String getNewstime() {
		return newstime;
	}
	public void setNewstime(String newstime) {
		this.newstime = newstime;
	}
	public int getTimenewstype() {
		return timenewstype;
	}
	public void setTimenewstype(int timenewstype) {
		this.timenewstype = timenewstype;
	}
	/**
	 * Returns the stored list itself rather than a copy, and returns null if no list was ever
	 * given.
	 */
	public ArrayList<MorningNightListTitleBean> getColumn() {
		return column;
	}
	public void setColumn(ArrayList<MorningNightListTitleBean> column) {
		this.column = column;
	}

	public String getImgtonewsid() {
		return imgtonewsid;
	}

	public void setImgtonewsid(String imgtonewsid) {
		this.imgtonewsid = imgtonewsid;
	}

	public int getImgtonewstype() {
		return imgtonewstype;
	}

	public void setImgtonewstype(int imgtonewstype) {
		this.imgtonewstype = imgtonewstype;
	}

	public String getImgtonewstitle() {
		return imgtonewstitle;
	}

	public void setImgtonewstitle(String imgtonewstitle) {
		this.imgtonewstitle = imgtonewstitle;
	}
	
}
