package com.fenralia.app.newsmodule.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * What the audio service tells its listener: the playing time ("AudioVod_UpdateTime"), the end of the audio
 * ("AudioVodComplete"), a pause or resume from elsewhere ("toggle_vod_audio") and a finished seek
 * ("AudioVodSeekComplete").
 */
public class AudioVodBroadcast extends BroadcastReceiver {
    public interface AudioVodBroad {
        void updateCurrentTime(Intent intent);

        void audioComplete(Intent intent);

        void togglePauseAudio(Intent intent);

        void seekComplete();
    }

    public boolean isRegits;
    public AudioVodBroad audioLiveBroadHanlder;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (audioLiveBroadHanlder == null || intent.getAction() == null) return;
        switch (intent.getAction()) {
            case "AudioVod_UpdateTime":
                audioLiveBroadHanlder.updateCurrentTime(intent);
                break;
            case "AudioVodComplete":
                audioLiveBroadHanlder.audioComplete(intent);
                break;
            case "toggle_vod_audio":
                audioLiveBroadHanlder.togglePauseAudio(intent);
                break;
            case "AudioVodSeekComplete":
                audioLiveBroadHanlder.seekComplete();
                break;
            default:
                break;
        }
    }
}
