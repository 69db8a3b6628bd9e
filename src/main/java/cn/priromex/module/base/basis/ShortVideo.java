/*
 * Plain holder for short-video settings: an int open flag plus four URL strings for list, history,
 * search and favorite, each read and written through its own getter and setter.
 */
package cn.priromex.module.base.basis;

public class ShortVideo {
	
	/**
	 * Stored as an int, not a boolean; no value is interpreted here.
	 */
	private int isOpen;
	private String listUrl;
	private String historyUrl;
	private String searchUrl;
	private String favoriteUrl;
	
	public int getIsOpen() {
		return isOpen;
	}
	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}
	public String getListUrl() {
		return listUrl;
	}
	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}
	public String getHistoryUrl() {
		return historyUrl;
	}
	public void setHistoryUrl(String historyUrl) {
		this.historyUrl = historyUrl;
	}
	public String getSearchUrl() {
		return searchUrl;
	}
	public void setSearchUrl(String searchUrl) {
		this.searchUrl = searchUrl;
	}
	public String getFavoriteUrl() {
		return favoriteUrl;
	}
	public void setFavoriteUrl(String favoriteUrl) {
		this.favoriteUrl = favoriteUrl;
	}

	
}
