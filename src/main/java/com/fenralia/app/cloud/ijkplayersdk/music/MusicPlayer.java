package com.fenralia.app.cloud.ijkplayersdk.music;

import android.content.Context;

import com.fenralia.app.newsmodule.service.AudioItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ijkplayer-based music player (not the real player): keeps its play list, play mode and
 * state (playing, paused, stopped) as the calls set them; no sound is decoded or played.
 */
public class MusicPlayer {
    public enum PlayCode {ORDER_PLAY, LOOP_PLAY}

    private final List<AudioItem> mediaObjs = new ArrayList<>();
    private PlayCode playCode = PlayCode.ORDER_PLAY;
    private boolean playing;
    private boolean paused;

    public MusicPlayer(Context context) {
    }

    public void setPlayCode(PlayCode code) {
        playCode = code;
    }

    public PlayCode getPlayCode() {
        return playCode;
    }

    public void addMediaObjs(AudioItem item) {
        mediaObjs.add(item);
    }

    public void play() {
        playing = !mediaObjs.isEmpty();
        paused = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            playing = true;
        }
    }

    public void stop() {
        playing = false;
        paused = false;
    }
}
