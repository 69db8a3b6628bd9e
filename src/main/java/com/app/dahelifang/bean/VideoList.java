/*
 * Plain holder for one video's address, poster image and duration, all kept as strings; the
 * duration is never parsed or checked here, so any text set passes through unchanged.
 */
package com.app.dahelifang.bean;

/**
 * A video of a feed item: its address and poster.
 */
public class VideoList {
    private String url;
    private String poster;
    private String duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
