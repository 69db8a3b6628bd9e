/*
 * Carries the newsid, cellphonetlilte, breviaryimges and articletype of one picture item. The
 * no-argument constructor leaves all four null for the setters, while the four-argument one sets
 * them at once.
 */
package com.galvedex.news.model;

/**
 * 图文直播实体类
 * 
 * 
 */
public class NewsPictureBean {
	private String newsid;
    private String cellphonetlilte;
    private String breviaryimges;
    private String articletype;
    public NewsPictureBean() {
    }

    public NewsPictureBean(String newsid, String cellphonetlilte,
			String breviaryimges, String articletype) {
		this.newsid = newsid;
		this.cellphonetlilte = cellphonetlilte;
		this.breviaryimges = breviaryimges;
		this.articletype = articletype;
	}

	public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getCellphonetlilte() {
        return cellphonetlilte;
    }

    public void setCellphonetlilte(String cellphonetlilte) {
        this.cellphonetlilte = cellphonetlilte;
    }

    /**
     * A raw string with no comma splitting, unlike NewsListBean.getGalleryUrls.
     */
    public String getBreviaryimges() {
        return breviaryimges;
    }

    public void setBreviaryimges(String breviaryimges) {
        this.breviaryimges = breviaryimges;
    }

    public String getArticletype() {
        return articletype;
    }

    public void setArticletype(String articletype) {
        this.articletype = articletype;
    }

}
