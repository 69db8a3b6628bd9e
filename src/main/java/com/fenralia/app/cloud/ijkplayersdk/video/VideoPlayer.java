package com.fenralia.app.cloud.ijkplayersdk.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenralia.app.cloud.ijkplayersdk.video.inter.CollectionListener;
import com.fenralia.app.newsmodule.model.VideoPlayObj;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayerListener;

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

    /** The control bar and the big play button in the middle (the player's own views). */
    public View controlView = new View(getContext());
    public View centerBigPlay = new View(getContext());

    {
        addView(controlView);
        addView(centerBigPlay);
    }
    /** Set by a page once its video has prepared. */
    public boolean flag;
    private VideoPlayerListener listener;
    private int playingIndex = -1;
    private int lastIndex = -1;

    public void setOnPlayerListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    /** Plays the index-th video (its first line); no video is decoded here, the listener hears it prepared. */
    public void playVideobj(int index) {
        if (index < 0 || index >= mediaObjs.size() || mediaObjs.get(index).getMediaItem().isEmpty()) return;
        playingIndex = index;
        lastIndex = index;
        if (listener != null) listener.onPrepared(index);
    }

    public boolean isPlaying() {
        return playingIndex >= 0;
    }

    /** The big play button's tap: plays the last video again from its start. */
    public void centerBigPlayClick() {
        playVideobj(Math.max(lastIndex, 0));
    }

    /** This player shows no back button and no loading view of its own. */
    public void hideButtonBack() {
    }

    public void hideLoadingView() {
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
        if (playingIndex >= 0 && listener != null) listener.onpause(playingIndex);
        playingIndex = -1;
    }

    public void stop() {
        if (mediaPlayer != null) mediaPlayer.stop();
        playingIndex = -1;
    }

    /** Lets go of what it was given to play. */
    public void release() {
        mediaObjs.clear();
        playingIndex = -1;
        lastIndex = -1;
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
