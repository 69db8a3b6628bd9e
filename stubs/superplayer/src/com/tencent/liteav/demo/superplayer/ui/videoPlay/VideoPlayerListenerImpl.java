package com.tencent.liteav.demo.superplayer.ui.videoPlay;

/** Stand-in for the Tencent SuperPlayer demo module (not the real library, never published): a listener that ignores every event, for overriding the ones wanted. */
public class VideoPlayerListenerImpl implements VideoPlayerListener {
    @Override public void onEndBuffer(int playerId) { }
    @Override public void onError(int playerId, int errorCode, int arg1) { }
    @Override public void onFirstFrames(int playerId) { }
    @Override public void onPlayingBufferCache(int playerId, int startPlayerBufferStatus) { }
    @Override public void onPrepared(int playerId) { }
    @Override public void onResume(int playerId) { }
    @Override public void onSeek(int playerId, long progress, long total) { }
    @Override public void onSeekComplete(int playerId) { }
    @Override public void oncomplete(int playerId) { }
    @Override public void onpause(int playerId) { }
    @Override public void onstartBuffer(int playerId) { }
    @Override public void onstop(int playerId) { }
    @Override public void onVideoComletionAd() { }
    @Override public void ontoggleFullScreen(int playerId, boolean isFullScreen) { }
    @Override public void onVideoTimeUpdate(int playerId, int currentPosition) { }
}
