package com.tencent.liteav.demo.superplayer.ui.videoPlay;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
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

    /** Set while the page holding the player is paused (it then does not start by itself). */
    public boolean pagePause;
    private SuperPlayerView.OnSuperPlayerViewCallback viewCallback;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(SuperPlayerView.OnSuperPlayerViewCallback callback) {
        this.viewCallback = callback;
    }

    /** The video's length in ms (0 when none is loaded). */
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    /** The playing position in ms. */
    public long getcurrentPlayPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void setTitleMargin(int left, int top, int right, int bottom) {
    }

    /** Plays again from where it was paused. */
    public void start() {
        onResume();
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

    /** What the owner keeps with the player (the row it plays in). */
    public Object data;
    /** The index of the video playing among getMediaObjs(). */
    public int currentMediaIndex;
    /** Whether the user paused it by hand (it then does not resume by itself). */
    public boolean isHandModePause;
    private boolean live;
    private boolean complete;
    private View.OnClickListener posterClickListener;
    private Object adClickListener;
    private Object collectionListener;
    private boolean collectionChecked;

    public void stop(boolean reset) {
        stop();
        if (reset) complete = false;
    }

    public void setPoster(String poster, boolean centerCrop, boolean show) {
        setPoster(poster);
    }

    public void stopPlayback() {
        stop(true);
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isNeedReset() {
        return complete;
    }

    public void playCache() {
        if (!mediaObjs.isEmpty()) playVideobj(currentMediaIndex);
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void resume_button_playstatus() {
    }

    public void onUnregisterReceiver() {
    }

    public void showLoadingView() {
    }

    public void hideLoadingView() {
    }

    public void showVideoTitle() {
    }

    public void hideVideoTitle() {
    }

    public void hiddenCoverTitle() {
    }

    public void displayQualityBtn(boolean show) {
    }

    public void setErrorViewVisible(int visibility) {
    }

    public void setTopControlViewVisible(int visibility) {
    }

    public void showPlayCenterButton(boolean show) {
    }

    public void setCollectionBtnVisible(boolean visible) {
    }

    public void setCollectionchecked(boolean checked) {
        collectionChecked = checked;
    }

    public void setConfigDuration(int seconds) {
    }

    public void setTimeLabelShowHour(boolean show) {
    }

    public void setPosterClickListener(View.OnClickListener listener) {
        posterClickListener = listener;
    }

    public void setAdCliclkListenter(Object listener) {
        adClickListener = listener;
    }

    /** What a tap on a share item of the player's share panel does. */
    public void setShareOnItemClick(Object listener) {
    }

    public void setShareItemData(java.util.List<?> items) {
    }

    public void setonCollectionListener(Object listener) {
        collectionListener = listener;
    }
}
