package com.fenralia.app.newsmodule.fragment.comment;

import android.view.View;

/** The comment list's root, where a comment shared as a picture is drawn before it is sent. */
public class ShareViewHolder {
    public final View rootView;

    public ShareViewHolder(View rootView) {
        this.rootView = rootView;
    }
}
