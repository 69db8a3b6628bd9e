package com.galvedex.news.model;

import java.io.Serializable;

/**
 * A media file to upload for an activity.
 */
public class OpenActivityBean implements Serializable {
	public String fileName;
	public String filePath;
	public int type;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/** The address that takes this file: the picture upload call under the file's name. */
	public String getUrlAddr(String fileName) {
		return com.galvedex.news.core.UrlAddr.getPostImage(fileName);
	}
}
