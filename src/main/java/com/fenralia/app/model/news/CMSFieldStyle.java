package com.fenralia.app.model.news;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom style the CMS gives an article row: its kind and the images to show.
 */
public class CMSFieldStyle {
    public int type;
    public List<String> imgPath = new ArrayList<>();

    public List<String> getImgPath() {
        return imgPath;
    }

    public int getType() {
        return type;
    }
}
