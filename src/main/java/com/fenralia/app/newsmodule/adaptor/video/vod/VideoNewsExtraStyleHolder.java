package com.fenralia.app.newsmodule.adaptor.video.vod;

import android.view.View;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener;

/** The extended styles of a video row: style 1's layout (a stub until first shown) and its holder. */
public class VideoNewsExtraStyleHolder {
    public View extraVideoStyleLayout1;
    public VideoNewsExtraStyleHolderTag extraVideoStyle1Holder;

    public VideoNewsExtraStyleHolder(View view) {
        extraVideoStyleLayout1 = view.findViewById(R.id.extraVideoStyleLayout1);
    }

    public void initExtraVideoStyle1Holder() {
        extraVideoStyle1Holder = new VideoNewsExtraStyleHolderTag(extraVideoStyleLayout1);
    }

    public void initExtraVideoStyle1Holder(PlayClickListener playClickListener) {
        extraVideoStyle1Holder = new VideoNewsExtraStyleHolderTag(extraVideoStyleLayout1, playClickListener);
    }
}
