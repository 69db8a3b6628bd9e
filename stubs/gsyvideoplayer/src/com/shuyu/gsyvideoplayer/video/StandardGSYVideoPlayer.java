// Stand-in for GSYVideoPlayer (not the real library): the player's view, a plain frame where the video would show;
// it keeps the options it is given, plays nothing and never goes full screen.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView titleTextView;
    private View thumbImageView;
    private String url;
    private String playTag = "";
    private int playPosition = -22;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        titleTextView = new TextView(context);
    }

    public void setUp(String url, String title, String playTag, int playPosition, View thumb,
                      VideoAllCallBack callBack, LockClickListener lockClickListener) {
        this.url = url;
        titleTextView.setText(title);
        this.playTag = playTag;
        this.playPosition = playPosition;
        setThumbImageView(thumb);
        this.videoAllCallBack = callBack;
        this.lockClickListener = lockClickListener;
    }

    /** The lazy form of setUp: keeps the address and title until a play that never comes here. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, java.io.File cachePath,
                             java.util.Map<String, String> mapHeadData, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    /** The full-screen switch's images; shown by the full-screen button, which this stand-in never enters. */
    private int enlargeImageRes;
    private int shrinkImageRes;

    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        fullscreenButton.setImageResource(res);
    }

    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void setLooping(boolean looping) {
    }

    public void setDismissControlTime(int dismissControlTime) {
    }

    /** Leaving full screen: this stand-in never enters it, so there is nothing to leave. */
    public void onBackFullscreen() {
    }

    /** Nothing plays in this stand-in. */
    public boolean isInPlayingState() {
        return false;
    }

    public String getUrl() {
        return url;
    }

    public String getPlayTag() {
        return playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View thumb) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = thumb;
        if (thumb != null && thumb.getParent() == null) addView(thumb);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public int getCurrentState() {
        return GSYVideoView.CURRENT_STATE_NORMAL;
    }

    public boolean isIfCurrentIsFullscreen() {
        return false;
    }

    /** Full screen: this stand-in stays in place and returns itself. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, Object orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }

    /** Starts the video: the manager records it as the one playing (nothing is decoded here). */
    public void startPlayLogic() {
        GSYVideoManager.instance().setPlayTag(playTag);
        GSYVideoManager.instance().setPlayPosition(playPosition);
    }

    public void onVideoPause() {
        GSYVideoManager.onPause();
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        GSYVideoManager.onResume();
    }

    public void release() {
        GSYVideoManager.releaseAllVideos();
    }
}
