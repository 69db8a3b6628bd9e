package com.fenralia.app.newsmodule.service.servicenotification;

/** The kinds of audio the player's notification shows: an article read aloud, a recorded audio, a live one. */
public class MediaNotificationManager {
    public static final int TYPE_IMAGE_TEXT = 1;
    public static final int TYPE_AUDIO_VOD = 2;
    public static final int TYPE_AUDIO_LIVE = 3;
}
