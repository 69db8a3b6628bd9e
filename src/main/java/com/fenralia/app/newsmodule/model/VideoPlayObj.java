package com.fenralia.app.newsmodule.model;

/** A video to play in the app's players (title, lines): the one the SuperPlayer view takes. */
public class VideoPlayObj extends com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayObj {
}
