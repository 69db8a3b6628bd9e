/*
 * Holds one about or guide entry as six String fields (id, title, text, image, time and type),
 * filled either by the full constructor or by the no-argument constructor plus setters. Nothing
 * converts or checks the values, so the time field keeps whatever text it was given.
 */
package com.galvedex.news.model;

public class AboutOrGuideBean {
	
	private String aboutorguideid;
	private String aboutorguidetitle;
	private String aboutorguidetext;
	private String aboutorguidetimage;
	private String aboutorguidetime;
	private String aboutorguidetype;
	
	public AboutOrGuideBean() {
	}
	/**
	 * All arguments are Strings taken by position, so the compiler cannot catch two swapped
	 * values; the order is id, title, text, image, time, type.
	 */
	public AboutOrGuideBean(String aboutorguideid, String aboutorguidetitle,
			String aboutorguidetext, String aboutorguidetimage,
			String aboutorguidetime, String aboutorguidetype) {
		super();
		this.aboutorguideid = aboutorguideid;
		this.aboutorguidetitle = aboutorguidetitle;
		this.aboutorguidetext = aboutorguidetext;
		this.aboutorguidetimage = aboutorguidetimage;
		this.aboutorguidetime = aboutorguidetime;
		this.aboutorguidetype = aboutorguidetype;
	}
	public String getAboutorguideid() {
		return aboutorguideid;
	}
	public void setAboutorguideid(String aboutorguideid) {
		this.aboutorguideid = aboutorguideid;
	}
	public String getAboutorguidetitle() {
		return aboutorguidetitle;
	}
	public void setAboutorguidetitle(String aboutorguidetitle) {
		this.aboutorguidetitle = aboutorguidetitle;
	}
	public String getAboutorguidetext() {
		return aboutorguidetext;
	}
	public void setAboutorguidetext(String aboutorguidetext) {
		this.aboutorguidetext = aboutorguidetext;
	}
	/**
	 * Accessor names keep the field's spelling aboutorguidetimage, so callers must use that exact
	 * name.
	 */
	public String getAboutorguidetimage() {
		return aboutorguidetimage;
	}
	public void setAboutorguidetimage(String aboutorguidetimage) {
		this.aboutorguidetimage = aboutorguidetimage;
	}
	public String getAboutorguidetime() {
		return aboutorguidetime;
	}
	public void setAboutorguidetime(String aboutorguidetime) {
		this.aboutorguidetime = aboutorguidetime;
	}
	public String getAboutorguidetype() {
		return aboutorguidetype;
	}
	public void setAboutorguidetype(String aboutorguidetype) {
		this.aboutorguidetype = aboutorguidetype;
	}
	
	
}
