/*
 * Builds an ijkplayer-based ISBPlayer with a fixed set of format, decoder and display options.
 */
package com.fenralia.app.splayer.utils;

import android.content.Context;

import com.fenralia.app.splayer.ijkplayer.impl.SBIjkPlayer;
import com.fenralia.app.splayer.interfaces.ISBPlayer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerTools {

    /**
     * Both PlayerType values go to createIJKPlayer, so either type gives the same player; a null
     * type throws at the switch.
     */
    public static ISBPlayer createPlayer(Context context,PlayerType playerType,boolean enable_mediacodec) {
        ISBPlayer player = null;
        switch (playerType){
            case DangHong:{
                player= createIJKPlayer(enable_mediacodec);
            }
            break;
            case IJK:{
                player= createIJKPlayer(enable_mediacodec);
            }
            break;
        }
        return player;
    }

    public static SBIjkPlayer createIJKPlayer(boolean enable_mediacodec) {
        SBIjkPlayer player = new SBIjkPlayer();
        // The native log level is a static setting, and it is set again on every creation before
        // the options.
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
        player. setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0);

        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);

        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);

        // 硬解只对HEVC生效
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", enable_mediacodec ? 1 : 0);

        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);

        return player;
    }

    public enum PlayerType{
        IJK,DangHong
    }

}
