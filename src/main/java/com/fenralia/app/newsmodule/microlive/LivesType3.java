/*
 * Plain data holder for one stream of a live, with a getter and setter per field and no logic of
 * its own.
 */
package com.fenralia.app.newsmodule.microlive;

/** One stream (video section) of a live: its poster, title, summary, status and address. */
public class LivesType3 {
    private String title;
    private String summary;
    private String imagepath;
    private String videopath;
    private String content;
    /**
     * Held as a String, so any comparison against a status must use string values.
     */
    private String liveStatus;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getImagepath() { return imagepath; }
    public void setImagepath(String imagepath) { this.imagepath = imagepath; }
    public String getVideopath() { return videopath; }
    public void setVideopath(String videopath) { this.videopath = videopath; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getLiveStatus() { return liveStatus; }
    public void setLiveStatus(String liveStatus) { this.liveStatus = liveStatus; }
}
