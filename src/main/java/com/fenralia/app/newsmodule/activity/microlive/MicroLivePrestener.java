package com.fenralia.app.newsmodule.activity.microlive;

/** The live page's presenter; the page loads its data itself, so it only lets go of the page. */
public class MicroLivePrestener {
    private IMicroLiveView view;

    public MicroLivePrestener(IMicroLiveView view) {
        this.view = view;
    }

    public void destory() {
        view = null;
    }
}
