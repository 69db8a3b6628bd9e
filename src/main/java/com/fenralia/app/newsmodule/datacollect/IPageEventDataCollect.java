package com.fenralia.app.newsmodule.datacollect;

/** An article page's usage log of its life: opened, closed, and the beat while it is shown. */
public interface IPageEventDataCollect {
    void collectPageStart();

    void collectPageDestroy();

    void collectPageBeat();

    void stopCollectPageBeat();
}
