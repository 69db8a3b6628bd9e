/*
 * A serializable record of one picture in a photo set, with public fields and a getter and setter
 * for each. It holds text fields and two ints and does no checking or conversion.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * One picture of a photo set.
 */
public class AtlasBean implements Serializable {
	/**
	 * A plain int copied as given; nothing here ties it to how many pictures this record's set
	 * holds.
	 */
	public int count;
	public String explain;
	public String imagesUrl;
	public String title;
	public String url;
	public String imageid;
	/**
	 * An int, not a boolean; this class gives its values no meaning.
	 */
	public int iscollection;
	/**
	 * size and updateTime stay strings, and no parsing to numbers or dates is done here.
	 */
	public String size;
	public String updateTime;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getImagesUrl() {
		return imagesUrl;
	}

	public void setImagesUrl(String imagesUrl) {
		this.imagesUrl = imagesUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageid() {
		return imageid;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public int getIscollection() {
		return iscollection;
	}

	public void setIscollection(int iscollection) {
		this.iscollection = iscollection;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
