package com.fenralia.app.admode.ssp.bean;

/**
 * What an ad shows (its user-defined content): its kind (0 and 1 a still picture, else an
 * animation), pictures, how many seconds it shows, its title and layout.
 */
public class Creative {
    private int type;
    private String imageUrl;
    private String animationUrl;
    private int duration;
    private String title;
    private String style;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The layout it asks for: 单图 (one picture), 多图 (several), 大图 (a big one). */
    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
