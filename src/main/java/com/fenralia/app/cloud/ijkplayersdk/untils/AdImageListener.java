/*
 * Drives the player when a full-screen image ad finishes or is dismissed. The owner sets isAdStart
 * and isLast before the ad runs, and setCountDown records the remaining countdown value. onStart
 * sends the player's ad image message and onClose removes it. On time end or close, the listener
 * hides the advertise view and then either advances adVideoView to the next ad or handles the last
 * one: a pre-roll resumes the main media, and a post-roll shows the player view.
 */
package com.fenralia.app.cloud.ijkplayersdk.untils;

import android.util.Log;

import com.fenralia.app.cloud.ijkplayers.listener.AdPlayListener;
import com.fenralia.app.cloud.ijkplayersdk.video.VideoPlayer;
import com.fenralia.app.cloud.ijkplayersdk.video.inter.FullscreenAdvertiseListener;

/**
 * 图片广告监听器
 */
public class AdImageListener implements FullscreenAdvertiseListener {
    /**
     * True for a pre-roll ad and false for a post-roll ad. Both flags default to false, so a
     * listener whose flags were never set acts as a non-last post-roll ad.
     */
    private boolean isAdStart = false;
    private boolean isLast = false;
    private int mCountDown = 0;

    private VideoPlayer player;

    public AdImageListener(VideoPlayer videoPlayer){
        this.player = videoPlayer;
    }

    public void setIsAdStart(boolean isAdStart){
        this.isAdStart = isAdStart;
    }

    public void setIsLast(boolean isLast){
        this.isLast = isLast;
    }

    @Override
    public void setCountDown(int countDown) {
        this.mCountDown = countDown;
    }

    @Override
    public void onStart() {
        Log.e("onStart()","onStart()");
        player.sendAdImageMsg();
    }

    /**
     * 广告结束
     *
     */
    @Override
    public void onTimeEnd() {
        // Deducts this ad's countdown from the player's running total; for example, a total of 15
        // with a countdown of 5 leaves 10.
        player.adTotalTime = player.adTotalTime - mCountDown;

        if(player.mAdvertiseView!=null) player.mAdvertiseView.hideAdvertiseView();
        Log.w("APPTAG", " player.adTotalTime:" + player.adTotalTime+ " mCountDown:"+mCountDown);

        if(isAdStart){
            player.adComplete(isLast,AdPlayListener.ADType.START_AD);

            if(isLast){
                player.hideAdcontrolview();
                player.clearAdStartItem();
                player.showLoadingView();
                player.playobj(player.currentMediaIndex);
            }else {
                player.adVideoView.playnext();
            }
        }else{
            player.adComplete(isLast,AdPlayListener.ADType.END_AD);

            if(isLast){
                player.hideAdcontrolview();
                player.showView();
            }else{
                player.adVideoView.playnext();
            }
        }
    }

    /**
     * 关闭广告 跳过广告
     *
     */
    @Override
    public void onClose() {
        // Closing skips the adComplete call and the countdown deduction that onTimeEnd performs,
        // and it removes the pending ad image message sent in onStart.
        if(player.mAdvertiseView!=null) player.mAdvertiseView.hideAdvertiseView();
        player.removeAdImageMsg();

        if (isAdStart) {// 前贴片广告
            if (isLast) {
                player.playobj(player.currentMediaIndex);
                player.hideAdcontrolview();
            } else {
                player.adVideoView.playnext();
            }
        } else {// 尾贴片广告
            if (isLast) {
                player.hideAdcontrolview();
                player.showView();
            } else {
                player.adVideoView.playnext();
            }
        }
    }

}
