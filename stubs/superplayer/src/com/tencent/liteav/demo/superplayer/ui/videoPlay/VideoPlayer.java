package com.tencent.liteav.demo.superplayer.ui.videoPlay;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent SuperPlayer demo module (not the real library, never published): the player view. No video is decoded here (no media engine is reached); it keeps what it is
 * asked to play and its play / pause / full-screen state, and tells its listener of them.
 * mediaPlayer stays null, as before the real player has prepared.
 */
public class VideoPlayer extends FrameLayout {
    public boolean fullScreenAdd2WindowContentLayer;
    public MediaPlayer mediaPlayer;
    private final List<VideoPlayObj> mediaObjs = new ArrayList<>();
    private VideoPlayerListener listener;
    private SuperPlayerView.CodeSnippet justHiddenControllerClick;
    private String poster;
    private String url;
    private boolean autoPlay;
    private boolean playing;
    private boolean full;

    public VideoPlayer(Context context) {
        super(context);
    }

    public void setOnPlayerListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public void setJustHiddenControllerClick(SuperPlayerView.CodeSnippet click) {
        this.justHiddenControllerClick = click;
    }

    public List<VideoPlayObj> getMediaObjs() {
        return mediaObjs;
    }

    public void addMediaObjs(VideoPlayObj obj) {
        mediaObjs.add(obj);
    }

    /** Plays the first line of the index-th video. */
    public void playVideobj(int index) {
        if (index < mediaObjs.size() && !mediaObjs.get(index).getMediaItem().isEmpty()) {
            playVideoWithUrl(mediaObjs.get(index).getMediaItem().get(0).getAddress());
        }
    }

    public void playVideoWithUrl(String url) {
        this.url = url;
        playing = true;
        if (listener != null) listener.onPrepared(getId());
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        if (playing && listener != null) listener.onpause(getId());
        playing = false;
    }

    /** Resumes what was playing when the page paused. */
    public void onResume() {
        if (url != null && !playing) {
            playing = true;
            if (listener != null) listener.onResume(getId());
        }
    }

    public void stop() {
        playing = false;
        if (listener != null) listener.onstop(getId());
    }

    public void release() {
        playing = false;
        url = null;
    }

    public boolean isFull() {
        return full;
    }

    public void setFullScreen(boolean full) {
        this.full = full;
        if (listener != null) listener.ontoggleFullScreen(getId(), full);
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void hideButtonBack() {
    }

    public void hiddenController() {
    }

    public void hiddenControllerTmp() {
    }

    public void hiddenControllerBack() {
    }

    public void showTxController(boolean show) {
    }

    public void showVideoTitleInfo(String title) {
    }

    public void setDamuEnable(boolean enable) {
    }

    public void setvideoQualityTitleViseble(int visibility) {
    }

    public void setShareAndMoreButtonGone() {
    }

    public void setFullScreenBtnVisible(int visibility) {
    }

    public void setShareBtnVisible(boolean visible) {
    }

    public void setNonWifiTipsMainColor(int color) {
    }

    public void setControlanthologyEnable(boolean enable) {
    }

    public void setControlProgrammeEnable(boolean enable) {
    }

    public void toggleFullScreenEnable(boolean enable) {
    }
}
