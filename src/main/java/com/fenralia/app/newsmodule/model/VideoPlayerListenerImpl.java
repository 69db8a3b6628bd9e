package com.fenralia.app.newsmodule.model;

/** A player listener that ignores every event, for overriding the ones wanted: the one the SuperPlayer view takes. */
public class VideoPlayerListenerImpl extends com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayerListenerImpl {
}
