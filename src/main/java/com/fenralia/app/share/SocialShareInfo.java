package com.fenralia.app.share;

/** What is shared: the link, its title, a description and a picture. */
public class SocialShareInfo {
    public String url;
    /** The link shared (the article's, with the app's share parameters). */
    public String shareUrl;
    public String title;
    public String content;
    public String imageUrl;

    public SocialShareInfo(String url, String title, String content, String imageUrl) {
        this.url = url;
        this.shareUrl = url;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }
}
