/*
 * Holds a news id, a title and a thumbnail value, with both equality and hashing built on the
 * toString form.
 */
package com.galvedex.news.model;

public class MyCommentedNewsBean {	
	
	public String newsId;
	public String title;
	public String breviaryimges;
	
	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBreviaryimges() {
		return breviaryimges;
	}

	public void setBreviaryimges(String breviaryimges) {
		this.breviaryimges = breviaryimges;
	}
	
	@Override
	public boolean equals(Object o) {
		if(o==null){
			return false;
		}else if(o == this){
			return true;
		}else if(o instanceof MyCommentedNewsBean){
			// Compares the toString forms, so equality depends only on newsId and title and
			// ignores breviaryimges.
			if(((MyCommentedNewsBean) o).toString().equals(this.toString())){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same string that equals compares, which keeps the two consistent.
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return "MyCommentedNewsBean{newsId=" + newsId + ",title=" + title + "}";
	}
	
}
