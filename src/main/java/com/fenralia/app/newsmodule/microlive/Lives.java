/*
 * Plain data holder for one feed entry, with a getter and setter per field and no logic of its
 * own.
 */
package com.fenralia.app.newsmodule.microlive;

/** One entry of a live's feed (a text, picture or video post by a host). */
public class Lives {
    /**
     * Every field except topflag is a String. Unset strings stay null, so readers must allow for a
     * null content, path, name or time.
     */
    private String id;
    private String content;
    private String avatar;
    private String realname;
    /**
     * Two forms of the publish time are kept side by side, each passed through unchanged by its
     * accessors.
     */
    private String publishtime;
    private String publishdate_format;
    private String videopath;
    private String imagepath;
    /**
     * Kept as the int it is set to, and it reads 0 when never set.
     */
    private int topflag;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    public String getPublishtime() { return publishtime; }
    public void setPublishtime(String publishtime) { this.publishtime = publishtime; }
    public String getPublishdate_format() { return publishdate_format; }
    public void setPublishdate_format(String publishdate_format) { this.publishdate_format = publishdate_format; }
    public String getVideopath() { return videopath; }
    public void setVideopath(String videopath) { this.videopath = videopath; }
    public String getImagepath() { return imagepath; }
    public void setImagepath(String imagepath) { this.imagepath = imagepath; }
    public int getTopflag() { return topflag; }
    public void setTopflag(int topflag) { this.topflag = topflag; }
}
