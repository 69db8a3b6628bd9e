/*
 * Holds one news label as a plain data object: its id and name, whether it is shown, the id and
 * name of its parent class, a list style code and a sort value, all read and written through
 * getters and setters.
 */
package com.galvedex.news.model;

/**
 * 新闻标签
 */
public class LabelType {

	private int typeid;// 标签ID
	private String typename;// 标签名称
	private boolean isShow;// true为标签显示
	/**
	 * Parent name and id are set independently, so nothing keeps the two consistent with each
	 * other.
	 */
	private String superclassname;
	private int superclassid;
	private int style;// 列表样式
	private int sort;
	public LabelType() {
		super();
	}
	
	public LabelType(int typeid, String typename, boolean isShow,
			String superclassname, int superclassid, int style, int sort) {
		super();
		this.typeid = typeid;
		this.typename = typename;
		this.isShow = isShow;
		this.superclassname = superclassname;
		this.superclassid = superclassid;
		this.style = style;
		this.sort = sort;
	}

	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public int getTypeid() {
		return typeid;
	}
	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	/**
	 * The getter is named isShow because the field is a boolean, so bean tools see a property
	 * called show.
	 */
	public boolean isShow() {
		return isShow;
	}
	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
	public String getSuperclassname() {
		return superclassname;
	}
	public void setSuperclassname(String superclassname) {
		this.superclassname = superclassname;
	}
	public int getSuperclassid() {
		return superclassid;
	}
	public void setSuperclassid(int superclassid) {
		this.superclassid = superclassid;
	}
	public int getStyle() {
		return style;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	
}
