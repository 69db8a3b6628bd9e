/*
 * Extends NewsListBean with phone and tablet titles plus a column id and name. The full
 * constructor fills the inherited fields through their setters and converts the int arguments to
 * strings. getTlilte is overridden to return the phone title.
 */
package com.galvedex.news.model;

public class MorningNightListbean extends NewsListBean{

	private String cellphonetlilte;//手机端标题  
	private String padtlilte;//平板端标题 
	private int columnid;
	private String columnname;
	
	public MorningNightListbean() {
		super();
	}
	public MorningNightListbean(String newsid,String cellphonetlilte,String padtlilte,
			String updatetime,int articletype,String breviaryimges,String newsorigin,
			String notes,int clicknum,String connectid) {
		super();
		this.cellphonetlilte = cellphonetlilte;
		this.padtlilte = padtlilte;
		// Written straight to the inherited field, which this class can reach directly, rather
		// than through the setter.
		this.newsorigin = newsorigin;
		this.setNewsid(newsid);
		this.setUpdatetime(updatetime);
		// The inherited type and click count are strings, so the ints are converted; for example,
		// 3 becomes "3".
		this.setArticletype(String.valueOf(articletype));
		this.setBreviaryimges(breviaryimges);
		this.setNotes(notes);
		this.setConnectid(connectid);
		this.setClickNum(String.valueOf(clicknum));
	}
	
	/**
	 * Returns the phone title, so any code reading a NewsListBean title gets cellphonetlilte here.
	 * padtlilte is reachable only through its own getter.
	 */
	@Override
	public String getTlilte() {
		return cellphonetlilte;
	}
	
	public String getCellphonetlilte() {
		return cellphonetlilte;
	}
	public void setCellphonetlilte(String cellphonetlilte) {
		this.cellphonetlilte = cellphonetlilte;
	}
	public String getPadtlilte() {
		return padtlilte;
	}
	public void setPadtlilte(String padtlilte) {
		this.padtlilte = padtlilte;
	}
	@Override
	public String getNewsorigin() {
		return newsorigin;
	}
	@Override
	public void setNewsorigin(String newsorigin) {
		this.newsorigin = newsorigin;
	}
	public int getColumnid() {
		return columnid;
	}
	public void setColumnid(int columnid) {
		this.columnid = columnid;
	}
	public String getColumnname() {
		return columnname;
	}
	public void setColumnname(String columnname) {
		this.columnname = columnname;
	}
	
}
