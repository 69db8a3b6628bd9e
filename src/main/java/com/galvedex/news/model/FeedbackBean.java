/*
 * Holds one feedback message with the sender's name, phone and e-mail as public strings, each with
 * a matching getter and setter. Nothing here checks or trims the values.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * A feedback message with the sender's contact.
 */
public class FeedbackBean implements Serializable {
	public String content;
	public String email;
	public String name;
	public String tel;

	public FeedbackBean() {
	}

	/**
	 * The arguments run content, name, tel, email, which is not the field order. All four are
	 * strings, so swapping tel and email still compiles.
	 */
	public FeedbackBean(String content, String name, String tel, String email) {
		this.content = content;
		this.name = name;
		this.tel = tel;
		this.email = email;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
