/*
 * Serializable holder for an account introduction (title, info text, picture URL, focus state,
 * token, more, public name). toString prints all of these except isFocus and public_name.
 */
package com.galvedex.news.model.selfmedia;

import java.io.Serializable;

public class AccountIntro implements Serializable{
	
	public String title;
	public String info;
	public String picture_url;
	public boolean isFocus;
	public String token;
	public String more;
	public String public_name;
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("title=")
		.append(this.title)
		.append(",info=")
		.append(this.info)
		.append(",picture_url=")
		.append(this.picture_url)
		.append(",token=")
		.append(this.token)
		.append(",more=")
		.append(more);
		return sb.toString();
	}

}
