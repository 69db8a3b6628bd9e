/*
 * Describes a channel category with a name, an integer id, a visibility flag and a default marker,
 * plus flags for the two special categories built by the two-boolean constructor.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * 頻道欄目Bean
 *
 */
public class CategoryBean implements Serializable {

	private static final long serialVersionUID = -7524351076101591381L;
	public static final int CATEGORY_NONE = -404;
	private static final String HEADLINE = "头条";
	private static final String RECOMMEND = "推荐";
	protected String categoryname;
	protected int categoryid;
	/**
	 * Stays true after the no-argument and two-boolean constructors; only the four-argument
	 * constructor or setShow changes it.
	 */
	private boolean isShow = true;
	private int isdefault;
	private boolean headline = false;// 是否是头条
	private boolean isRecommend = false;// 是否是推荐
	/**
	 * Public and never set here; callers assign it directly.
	 */
	public String tag;

	public CategoryBean() {
	}

	public CategoryBean(String categoryname, int categoryid, boolean isShow,
			int isdefault) {
		this.categoryname = categoryname;
		this.categoryid = categoryid;
		this.isShow = isShow;
		this.isdefault = isdefault;
	}

	/**
	 * When both flags are true the recommend block runs second and wins, giving name RECOMMEND and
	 * id 53; when both are false the name stays null and the id 0.
	 */
	public CategoryBean(boolean headline, boolean isRecommend) {
		this.headline = headline;
		this.isRecommend = isRecommend;
		if (headline) {
			this.categoryname = CategoryBean.HEADLINE;
			this.categoryid = 9527;
		}
		if (isRecommend) {
			this.categoryname = CategoryBean.RECOMMEND;
			this.categoryid = 53;
		}
	}

	public boolean isHeadline() {
		return headline;
	}

	public boolean isRecommend() {
		return isRecommend;
	}

	public String getCategoryName() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public int getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(int categoryid) {
		this.categoryid = categoryid;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public int getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}
}
