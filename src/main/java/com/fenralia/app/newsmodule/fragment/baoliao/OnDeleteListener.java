package com.fenralia.app.newsmodule.fragment.baoliao;

import com.fenralia.app.newsmodule.fragment.baoliao.model.LocalMediaWithState;

/** Told when a picked picture or video is taken off a report form (the list's delete button). */
public interface OnDeleteListener {
    void onDelete(LocalMediaWithState deleteItem);
}
