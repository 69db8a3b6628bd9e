package com.fenralia.app.newsmodule.fragment.imagetext;

/** Posted as the article's text scrolls: gotoTop true when it is back at the top. */
public class ScrollNewsEvent {
    public final boolean gotoTop;

    public ScrollNewsEvent(boolean gotoTop) {
        this.gotoTop = gotoTop;
    }
}
