package com.fenralia.app.newsmodule.activity.microlive;

import com.fenralia.app.newsmodule.microlive.LivesType3;

import java.util.List;

/** The live page as its parts see it: its streams, a failed load, the loading view. */
public interface IMicroLiveView {
    void updateVideoLiveStream(List<LivesType3> array);

    void errorCall();

    void hideLoadingView();

    /** Lets go of the page's lists (before it closes). */
    void destory();
}
