/*
 * Carries one self-media article as public fields with getters and setters. Underscored names such
 * as app_type and cate_id keep the same spelling in their getters, such as getApp_type, so a
 * mapper that matches by field name and one that matches by bean property both find them. Every
 * field is a string except attention_sgin, and nothing is parsed or checked here.
 */
package com.galvedex.news.model.selfmedia;

import java.io.Serializable;

/**
 * One self-media article.
 */
public class ArticleBean implements Serializable {
	public String app_type;
	public String cover;
	public String intro;
	public String more;
	public String title;
	/**
	 * This is the only int field. It defaults to 0 when the source leaves it out, so 0 cannot be
	 * told from an absent value. Its spelling must stay as it is for name-based mapping to fill
	 * it.
	 */
	public int attention_sgin;
	public String cate_id;
	public String category;
	public String content;
	/**
	 * date is kept as the received text and never converted to a time, so comparing two articles
	 * by it compares strings.
	 */
	public String date;
	public String headface_url;
	public String id;
	public String public_name;
	public String token;
	public String type_status;

	public String getApp_type() {
		return app_type;
	}

	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getMore() {
		return more;
	}

	public void setMore(String more) {
		this.more = more;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getAttention_sgin() {
		return attention_sgin;
	}

	public void setAttention_sgin(int attention_sgin) {
		this.attention_sgin = attention_sgin;
	}

	public String getCate_id() {
		return cate_id;
	}

	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getHeadface_url() {
		return headface_url;
	}

	public void setHeadface_url(String headface_url) {
		this.headface_url = headface_url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPublic_name() {
		return public_name;
	}

	public void setPublic_name(String public_name) {
		this.public_name = public_name;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getType_status() {
		return type_status;
	}

	public void setType_status(String type_status) {
		this.type_status = type_status;
	}
}
