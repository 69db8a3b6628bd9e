/*
 * Account category that extends CategoryBean with a note. Two instances are equal when their
 * categoryid values match, and the hash combines categoryid with categoryname.
 */
package com.galvedex.news.model.selfmedia;

import com.galvedex.news.model.CategoryBean;

import java.io.Serializable;

public class AccountType extends CategoryBean implements Serializable{
	
	private static final long serialVersionUID = -3668380284696922871L;
	public String note;
	@Override
	public boolean equals(Object o) {
		return o != null && o instanceof AccountType && 
				this.categoryid == ((AccountType)o).getCategoryid();
	}
	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 31 + categoryid;
		hashCode = hashCode * 31 + (categoryname == null ? 0 : categoryname.hashCode());
		return hashCode;
	}
	
}
