package com.fenralia.app.newsmodule.fragment.baoliao.model.add;

import java.util.List;

/** The video server's answer to an upload: state, and the videos it took. */
public class SubmitVideoReturnData {
    private boolean state;
    private List<VideoReturnData> data;

    public boolean isState() {
        return state;
    }

    public List<VideoReturnData> getData() {
        return data;
    }
}
