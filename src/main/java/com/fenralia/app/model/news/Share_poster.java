package com.fenralia.app.model.news;

/**
 * Whether an article can be shared as a poster (1), and the poster's background image.
 */
public class Share_poster {
    public int is_poster;
    public String back_img;
}
