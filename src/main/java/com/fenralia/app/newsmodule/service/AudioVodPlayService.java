/*
 * A started, unbound service that owns at most one MediaPlayer. onStartCommand maps the Action
 * extra to play, pause, resume or stop. play releases any previous player first, so only one plays
 * at a time. A main-thread tick that repeats itself broadcasts progress; each play posts it, and
 * stop removes it. Subclasses change only the two broadcast action names.
 */
package com.fenralia.app.newsmodule.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Plays a recorded audio (an article read aloud, an audio article). Its "Action": 7 plays "url" from the start, 2
 * pauses, 3 resumes, 4 stops. While playing it tells the time each second ("AudioVod_UpdateTime": "current",
 * "duration", in ms) and the end ("AudioVodComplete").
 */
public class AudioVodPlayService extends Service {
    protected MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The tick reschedules itself every 1000 ms even while paused or preparing, sending nothing
     * then; only stop() ends the loop.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                sendBroadcast(new Intent(updateAction()).putExtra("current", player.getCurrentPosition())
                        .putExtra("duration", player.getDuration()));
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * AudioLivePlayService overrides this and completeAction with its own names, so listeners can
     * tell the two players apart.
     */
    protected String updateAction() {
        return "AudioVod_UpdateTime";
    }

    protected String completeAction() {
        return "AudioVodComplete";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra gives 0, which the default case ignores.
        int action = intent == null ? 0 : intent.getIntExtra("Action", 0);
        switch (action) {
            case 7:
                play(intent.getStringExtra("url"));
                break;
            case 2:
                if (player != null && player.isPlaying()) player.pause();
                break;
            case 3:
                if (player != null) player.start();
                break;
            case 4:
                stop();
                stopSelf();
                break;
            default:
                break;
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated.
        return START_NOT_STICKY;
    }

    private void play(String url) {
        // Releasing first keeps a single player, so a null or empty url ends up acting as a plain
        // stop.
        stop();
        if (url == null || url.isEmpty()) return;
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            // Playback starts only once asynchronous preparation finishes, so the main thread
            // never blocks on the network.
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> sendBroadcast(new Intent(completeAction())));
            player.prepareAsync();
            handler.post(tick);
        } catch (Exception e) {
            // If setDataSource or prepareAsync throws, the half-built player is released and the
            // tick is removed again.
            stop();
        }
    }

    private void stop() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
