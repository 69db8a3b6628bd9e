/*
 * Holds the settings of one entry as 24 String values and one boolean flag, read and written
 * through plain getters and setters with no logic in between. Values that read as numbers, such as
 * lengths, sizes, counts and the sort position, stay text here, so any code that compares or
 * computes with them has to parse them first and decide what a null or empty value means. The full
 * constructor and the setters store values as given; nothing is trimmed, defaulted or checked.
 */
package com.galvedex.news.model;

public class ApplyBean {
	
	/**
	 * Like every other String field, this is null after the no-argument constructor, which
	 * supplies no defaults.
	 */
	private String fieldId;
	private String name;
	private String field;
	private String fieldtype;
	private String tips;
	private String txtlen;
	private String txtdefval;
	private String txttype;
	// 小數位
	private String txtdeclen;
	private String timeformat;
	// 寬
	private String txtwith;
	// 高
	private String txtheight;
	// 浮動欄
	private String txttooblbar;
	// 選項
	private String txtoption;
	/**
	 * Image type and per-image size are stored as given text; this class enforces no unit or
	 * format.
	 */
	private String upimgtype;
	private String oneimagesize;
	// 上傳數量
	private String uploadnumber;
	// 聯動ID
	private String linkageid;
	// 最小長度
	private String txtminlength;
	// 最大長度
	private String txtmaxlength;
	/**
	 * Kept as plain text; nothing in this class compiles or applies it, and errortips beside it is
	 * likewise only stored.
	 */
	private String pattern;
	private String errortips;
	private String startstate;
	/**
	 * Sort position as text; ordering by it as a String compares character by character, so "10"
	 * sorts before "9" unless it is parsed first.
	 */
	private String sort;
	/**
	 * The only non-String field; it is false after the no-argument constructor.
	 */
	private boolean isselectimage;
	
	/**
	 * Leaves every String null and isselectimage false; fill the fields through the setters.
	 */
	public ApplyBean() {}

	/**
	 * All 25 arguments are positional and all but the last are Strings, so the compiler cannot
	 * catch two swapped values; the order matches the field declarations from fieldId through
	 * sort, then the boolean flag.
	 */
	public ApplyBean(String fieldId, String name, String field,
			String fieldtype, String tips, String txtlen, String txtdefval,
			String txttype, String txtdeclen, String timeformat,
			String txtwith, String txtheight, String txttooblbar,
			String txtoption, String upimgtype, String oneimagesize,
			String uploadnumber, String linkageid, String txtminlength,
			String txtmaxlength, String pattern, String errortips,
			String startstate, String sort, boolean isselectimage) {
		super();
		this.fieldId = fieldId;
		this.name = name;
		this.field = field;
		this.fieldtype = fieldtype;
		this.tips = tips;
		this.txtlen = txtlen;
		this.txtdefval = txtdefval;
		this.txttype = txttype;
		this.txtdeclen = txtdeclen;
		this.timeformat = timeformat;
		this.txtwith = txtwith;
		this.txtheight = txtheight;
		this.txttooblbar = txttooblbar;
		this.txtoption = txtoption;
		this.upimgtype = upimgtype;
		this.oneimagesize = oneimagesize;
		this.uploadnumber = uploadnumber;
		this.linkageid = linkageid;
		this.txtminlength = txtminlength;
		this.txtmaxlength = txtmaxlength;
		this.pattern = pattern;
		this.errortips = errortips;
		this.startstate = startstate;
		this.sort = sort;
		this.isselectimage = isselectimage;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getFieldtype() {
		return fieldtype;
	}

	public void setFieldtype(String fieldtype) {
		this.fieldtype = fieldtype;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getTxtlen() {
		return txtlen;
	}

	public void setTxtlen(String txtlen) {
		this.txtlen = txtlen;
	}

	public String getTxtdefval() {
		return txtdefval;
	}

	public void setTxtdefval(String txtdefval) {
		this.txtdefval = txtdefval;
	}

	public String getTxttype() {
		return txttype;
	}

	public void setTxttype(String txttype) {
		this.txttype = txttype;
	}

	public String getTxtdeclen() {
		return txtdeclen;
	}

	public void setTxtdeclen(String txtdeclen) {
		this.txtdeclen = txtdeclen;
	}

	public String getTimeformat() {
		return timeformat;
	}

	public void setTimeformat(String timeformat) {
		this.timeformat = timeformat;
	}

	public String getTxtwith() {
		return txtwith;
	}

	public void setTxtwith(String txtwith) {
		this.txtwith = txtwith;
	}

	public String getTxtheight() {
		return txtheight;
	}

	public void setTxtheight(String txtheight) {
		this.txtheight = txtheight;
	}

	public String getTxttooblbar() {
		return txttooblbar;
	}

	public void setTxttooblbar(String txttooblbar) {
		this.txttooblbar = txttooblbar;
	}

	public String getTxtoption() {
		return txtoption;
	}

	public void setTxtoption(String txtoption) {
		this.txtoption = txtoption;
	}

	public String getUpimgtype() {
		return upimgtype;
	}

	public void setUpimgtype(String upimgtype) {
		this.upimgtype = upimgtype;
	}

	public String getOneimagesize() {
		return oneimagesize;
	}

	public void setOneimagesize(String oneimagesize) {
		this.oneimagesize = oneimagesize;
	}

	public String getUploadnumber() {
		return uploadnumber;
	}

	public void setUploadnumber(String uploadnumber) {
		this.uploadnumber = uploadnumber;
	}

	public String getLinkageid() {
		return linkageid;
	}

	public void setLinkageid(String linkageid) {
		this.linkageid = linkageid;
	}

	public String getTxtminlength() {
		return txtminlength;
	}

	public void setTxtminlength(String txtminlength) {
		this.txtminlength = txtminlength;
	}

	public String getTxtmaxlength() {
		return txtmaxlength;
	}

	public void setTxtmaxlength(String txtmaxlength) {
		this.txtmaxlength = txtmaxlength;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getErrortips() {
		return errortips;
	}

	public void setErrortips(String errortips) {
		this.errortips = errortips;
	}

	public String getStartstate() {
		return startstate;
	}

	public void setStartstate(String startstate) {
		this.startstate = startstate;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * Named by the JavaBean rule for a boolean field, so the getter for isselectimage becomes
	 * isIsselectimage and the setter setIsselectimage.
	 */
	public boolean isIsselectimage() {
		return isselectimage;
	}

	public void setIsselectimage(boolean isselectimage) {
		this.isselectimage = isselectimage;
	}
	
}
