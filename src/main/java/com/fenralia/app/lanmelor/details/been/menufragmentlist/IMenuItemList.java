/*
 * Declares the accessors that a row of these lists reads and updates, on top of the follow state
 * from ILanmeLor2ListItemInfo. They cover counts of pictures, comments, hits and likes, the
 * article's id, type, title, logo, link and formatted date, and its author account.
 */
package com.fenralia.app.lanmelor.details.been.menufragmentlist;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.Spider;

/**
 * An item of an author's page lists and the follow feed: the article behind it and what its row shows.
 */
public interface IMenuItemList extends com.fenralia.app.model.adaptor.ILanmeLor2ListItemInfo {
    int getImage_counts();
    void setImage_counts(int image_counts);
    String getLivetype();
    void setLivetype(String livetype);
    Spider getSpider_user();
    void setSpider_user(Spider spider_user);
    int getTagsflag();
    void setTagsflag(int tagsflag);
    long getSupportCount();
    void setSupportCount(long supportCount);
    long getId();
    void setId(long id);
    int getType();
    void setType(int type);
    String getTitle();
    void setTitle(String title);
    String getLogo();
    void setLogo(String logo);
    String getUrl();
    void setUrl(String url);
    String getContent();
    long getCommentCount();
    void setCommentCount(long commentCount);
    String getProp4();
    void setProp4(String prop4);
    long getHitCount();
    void setHitCount(long hitCount);
    String getPublishDate_format();
    void setPublishDate_format(String publishDate_format);
    boolean isSspVideoStyle();
    void setSspVideoStyle(boolean isSspVideoStyle);
    /**
     * Unlike the other is-methods here, the like state is an int, not a boolean.
     */
    int isSupport();
    void setSupport(int support);
    /**
     * The article behind the row; like getContent, it has only a getter.
     */
    ArticleItem getGetArticleItem();
}
