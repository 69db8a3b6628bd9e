/*
 * Stops the app's audio playback and controls its floating player window. Each of the two play
 * services gets an Intent with the extra Action set to 4 through startService, and the window is
 * hidden or shown by local broadcasts. stopAudioPlay does what stopAuidoPlay does and also
 * requests transient audio focus, so any other app holding focus is told of a transient loss.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.service.AudioLivePlayService;
import com.fenralia.app.newsmodule.service.AudioVodPlayService;

public class KillMusicUtils {
    public static void stopAuidoPlay(Context context){
        stopAudioLive(context);
        stopAudioVod(context);
        hideFloatWin(context);
    }

    public static void stopAudioVod(Context context){
        Intent _intent = new Intent();
        _intent.putExtra("Action", 4);
        _intent.setClass(context, AudioVodPlayService.class);
        // startService delivers the Intent to the service's onStartCommand, and creates the
        // service first if it is not running.
        context.startService(_intent);
    }

    public static void stopAudioLive(Context context){
        Intent _intent = new Intent();
        _intent.putExtra("Action", 4);
        _intent.setClass(context, AudioLivePlayService.class);
        context.startService(_intent);
    }

    public static void stopAudioPlay(Context context){
        stopAudioLive(context);
        stopAudioVod(context);
        hideFloatWin(context);
        stopOtherApp(context);
    }

    private static void stopOtherApp(Context context) {
        final AudioManager mAudioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // The listener does nothing, so later focus changes are ignored. The request matters only
        // for its effect on the current focus holder.
        mAudioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        },AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void hideFloatWin(Context context){
        Intent intent=new Intent();
        // Only receivers registered with LocalBroadcastManager in this process for HideAction get
        // this. ShowAction below carries the article, the catalog and the album flag for the same
        // window.
        intent.setAction("HideAction");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendShowFloatWinMsg(Context context, ArticleItem newsItem, CatalogItem catalogItem, boolean isAlbumArticle) {
        Intent intent=new Intent();
        intent.setAction("ShowAction");
        intent.putExtra("data",newsItem);
        intent.putExtra("catalog",catalogItem);
        intent.putExtra("isAlbum",isAlbumArticle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
