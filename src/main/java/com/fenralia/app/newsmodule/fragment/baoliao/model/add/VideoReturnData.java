package com.fenralia.app.newsmodule.fragment.baoliao.model.add;

/** One video the video server took: its address (url) and where it keeps the file (path). */
public class VideoReturnData {
    private String url;
    private String path;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }
}
