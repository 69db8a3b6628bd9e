/*
 * Keeps an account name and password as two public strings, and the two-argument constructor takes
 * the name first. Serializing the object writes both fields, the password included.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * The stored account name and password.
 */
public class UserBean implements Serializable {
	public String password;
	public String username;

	public UserBean() {
	}

	public UserBean(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
