package com.tencent.liteav.demo.superplayer.ui.videoPlay;

/** Stand-in for the Tencent SuperPlayer demo module (not the real library, never published): the player's events. */
public interface VideoPlayerListener {
    void onEndBuffer(int playerId);

    void onError(int playerId, int errorCode, int arg1);

    void onFirstFrames(int playerId);

    void onPlayingBufferCache(int playerId, int startPlayerBufferStatus);

    void onPrepared(int playerId);

    void onResume(int playerId);

    void onSeek(int playerId, long progress, long total);

    void onSeekComplete(int playerId);

    void oncomplete(int playerId);

    void onpause(int playerId);

    void onstartBuffer(int playerId);

    void onstop(int playerId);

    void onVideoComletionAd();

    void ontoggleFullScreen(int playerId, boolean isFullScreen);

    void onVideoTimeUpdate(int playerId, int currentPosition);
}
