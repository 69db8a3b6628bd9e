package com.tencent.liteav.demo.superplayer;

/** Stand-in for the Tencent SuperPlayer demo module (not the real library, never published): the player view's callback type. */
public class SuperPlayerView {
    public interface CodeSnippet {
        void code(Object object);
    }
}
