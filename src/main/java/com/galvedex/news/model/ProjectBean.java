/*
 * Holds one project's id, name, notes and image, a list of MorningNightListTitleBean columns, and
 * three imgtonews fields. The five-argument constructor fills the first five. The imgtonews fields
 * come only from setters and otherwise stay null, 0 and null.
 */
package com.galvedex.news.model;

import java.util.ArrayList;

public class ProjectBean {
	private String projectid;
	private String projectname;
	private String notes;
	private String projectimage;
	private String imgtonewsid;
	/**
	 * An int that stays 0 until setImgtonewstype runs.
	 */
	private int imgtonewstype;
	private String imgtonewstitle;

	/**
	 * Stored by reference in both the constructor and setColumn, with no copy. Changes made to the
	 * passed list, or to the list from getColumn, therefore show up in this bean.
	 */
	private ArrayList<MorningNightListTitleBean> column;

	public ProjectBean(String projectid, String projectname, String notes,
			String projectimage, ArrayList<MorningNightListTitleBean> column) {
		this.projectid = projectid;
		this.projectname = projectname;
		this.notes = notes;
		this.projectimage = projectimage;
		this.column = column;
	}

	public ProjectBean() {
	}

	public String getProjectid() {
		return projectid;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getProjectimage() {
		return projectimage;
	}

	public void setProjectimage(String projectimage) {
		this.projectimage = projectimage;
	}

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
