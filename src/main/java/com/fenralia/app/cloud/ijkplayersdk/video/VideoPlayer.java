package com.fenralia.app.cloud.ijkplayersdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenralia.app.cloud.ijkplayersdk.video.inter.CollectionListener;

/** The ijkplayer video view of the older article screens: its collect button shows the article's collect state. */
public class VideoPlayer extends FrameLayout {
    private boolean collectionChecked;
    private CollectionListener collectionListener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCollectionchecked(boolean checked) {
        collectionChecked = checked;
    }

    public boolean isCollectionchecked() {
        return collectionChecked;
    }

    public void setonCollectionListener(CollectionListener listener) {
        collectionListener = listener;
    }
}
