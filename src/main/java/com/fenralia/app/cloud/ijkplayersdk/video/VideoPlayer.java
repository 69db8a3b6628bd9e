package com.fenralia.app.cloud.ijkplayersdk.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fenralia.app.cloud.ijkplayersdk.video.inter.CollectionListener;
import com.fenralia.app.newsmodule.model.VideoPlayObj;

import java.util.ArrayList;
import java.util.List;

/** The ijkplayer video view of the older article screens: its collect button shows the article's collect state. */
public class VideoPlayer extends RelativeLayout {
    private boolean collectionChecked;
    private CollectionListener collectionListener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The media engine: none is reached in this build (no video is decoded), so it stays null, as before a player has prepared. */
    public MediaPlayer mediaPlayer;
    /** The control bar's full-screen switch. */
    public final ControlBarViewControl controlBarViewControl = new ControlBarViewControl();
    private final List<VideoPlayObj> mediaObjs = new ArrayList<>();
    private String poster;
    private boolean wifiAutoPlay;
    private int volume;

    public void addMediaObjs(VideoPlayObj obj) {
        mediaObjs.add(obj);
    }

    public List<VideoPlayObj> getMediaObjs() {
        return mediaObjs;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /** Plays by itself when on Wi-Fi. */
    public void setWifiAutoPlay() {
        wifiAutoPlay = true;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public void stop() {
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    /** Lets go of what it was given to play. */
    public void release() {
        mediaObjs.clear();
    }

    public class ControlBarViewControl {
        private boolean fullScreen;

        public void toggleFullScreen() {
            fullScreen = !fullScreen;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }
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
