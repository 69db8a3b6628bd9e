package com.fenralia.app.newsmodule.service;

/** Plays a live audio stream, with the same "Action" commands as the recorded-audio player. */
public class AudioLivePlayService extends AudioVodPlayService {
    @Override
    protected String updateAction() {
        return "AudioLive_UpdateTime";
    }

    @Override
    protected String completeAction() {
        return "AudioLiveComplete";
    }
}
