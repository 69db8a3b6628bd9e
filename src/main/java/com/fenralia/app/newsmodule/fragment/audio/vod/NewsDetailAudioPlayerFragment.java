/*
 * Declares an AndroidX Fragment subclass that adds no members of its own.
 */
package com.fenralia.app.newsmodule.fragment.audio.vod;

public class NewsDetailAudioPlayerFragment extends androidx.fragment.app.Fragment {
}
