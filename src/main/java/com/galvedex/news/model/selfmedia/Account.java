/*
 * Serializable model of a self-media account: public display fields, a focus flag and the
 * account's article list, plus private app_type and more behind accessors. equals matches on token
 * alone, or in strict mode on token and the first article as well. hashCode mixes token and
 * public_name.
 */
package com.galvedex.news.model.selfmedia;

import java.io.Serializable;
import java.util.ArrayList;

public class Account implements Serializable{
	
	private static final long serialVersionUID = 4910495574369975864L;
	public String public_name;
	public String token;
	public String headface_url;
	public String synopsis;
	public String lastUpdateTime;
	/**
	 * Starts as the text "0" rather than null, so a count string is present before any update data
	 * is filled in.
	 */
	public String newUpdateCount = "0";
	public String type;
	public String weixin_number;
	public String app_number;
	public boolean isFocused = false;
	public ArrayList<ArticleBean> articleList = new ArrayList<ArticleBean>();
	
	//为true时，equals除token外还比较文章列表的第一项
	public boolean isStrictEquals = false;
	public String wechat;
	public String url;
	private String app_type;
	private String more;
	
	/**
	 * Prints only public_name, token, headface_url and synopsis; the other fields are left out.
	 */
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("public_name=")
		.append(this.public_name)
		.append(",token=")
		.append(this.token)
		.append(",headface_url=")
		.append(this.headface_url)
		.append(",synopsis=")
		.append(this.synopsis);
		return sb.toString();
	}
	
	/**
	 * The mode comes from this object's isStrictEquals only, not the argument's. Example in strict
	 * mode with both tokens "a": both article lists empty gives true; one empty and one not gives
	 * false; both non-empty compares their element 0 with ArticleBean.equals.
	 */
	@Override
	public boolean equals(Object o) {
		boolean flag = false;
		if(o == null){
			flag = false;
		}else if(o instanceof Account){
			Account a = (Account)o;
			if(!this.isStrictEquals){
				flag = this.token.equals(a.token);
			}else{
				flag = this.token.equals(a.token);
				if(flag){
					if(!this.articleList.isEmpty() && !a.articleList.isEmpty()){
						flag = this.articleList.get(0).equals(a.articleList.get(0));
					}else if(this.articleList.isEmpty() && a.articleList.isEmpty()){
						flag = true;
					}else flag = false;
					
				}
			}
		}
		return flag;
	}
	
	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 31 + (token == null ? 0 : token.hashCode());
		hashCode = hashCode * 31 + (public_name == null ? 0 : public_name.hashCode());
		return hashCode;
	}

	public String getApp_type() {
		return app_type;
	}

	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}

	public String getMore() {
		return more;
	}

	public void setMore(String more) {
		this.more = more;
	}
	
	

}
