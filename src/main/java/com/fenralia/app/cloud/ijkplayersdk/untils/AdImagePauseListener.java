/*
 * Handles the end of the image ad shown while playback is paused. Both the timer ending and a
 * close clear the player's pause-ad flag and item and hide the advertise view. Only the timer
 * ending also shows the controller view again, and start and countdown events are ignored.
 */
package com.fenralia.app.cloud.ijkplayersdk.untils;

import com.fenralia.app.cloud.ijkplayersdk.video.VideoPlayer;
import com.fenralia.app.cloud.ijkplayersdk.video.inter.FullscreenAdvertiseListener;

/**
 * 暂停图片广告监听器
 */
public class AdImagePauseListener implements FullscreenAdvertiseListener {

    private VideoPlayer player;

    public AdImagePauseListener(VideoPlayer videoPlayer){
        this.player = videoPlayer;
    }

    @Override
    public void onStart() {

    }

    /**
     * 广告结束
     *
     */
    @Override
    public void onTimeEnd() {
        player.isAdpuaseplay = false;
        player.adpauseImageItem = null;
        if (player.mAdvertiseView != null)
            player.mAdvertiseView.hideAdvertiseView();
        player.showControlerView();
    }

    /**
     * 关闭广告
     *
     */
    @Override
    public void onClose() {
        player.isAdpuaseplay = false;
        player.adpauseImageItem = null;
        if (player.mAdvertiseView != null) player.mAdvertiseView.hideAdvertiseView();
    }

    @Override
    public void setCountDown(int countDown) {

    }

}
