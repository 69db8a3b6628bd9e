/*
 * Holds one sub-column's name, numeric id and visibility flag. isShow starts true, so a bean from
 * the no-argument constructor counts as shown until setShow(false) runs.
 */
package com.galvedex.news.model;

/**
 * 下级栏目实体类
 * */
public class NextCategoryBean {
    private String mobilecolumnname;
    private int mobilecolumnid;
    /**
     * The true default applies only to the no-argument constructor, since the three-argument one
     * takes the flag from its caller.
     */
    private boolean isShow = true;
    public NextCategoryBean() {
    }

    public NextCategoryBean(String mobilecolumnname, int mobilecolumnid,
			boolean isShow) {
		this.mobilecolumnname = mobilecolumnname;
		this.mobilecolumnid = mobilecolumnid;
		this.isShow = isShow;
	}

	public String getMobilecolumnname() {
        return mobilecolumnname;
    }

    public void setMobilecolumnname(String mobilecolumnname) {
        this.mobilecolumnname = mobilecolumnname;
    }

    public int getMobilecolumnid() {
        return mobilecolumnid;
    }

    public void setMobilecolumnid(int mobilecolumnid) {
        this.mobilecolumnid = mobilecolumnid;
    }

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}


}
