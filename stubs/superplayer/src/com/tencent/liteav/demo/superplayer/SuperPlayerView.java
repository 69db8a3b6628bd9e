package com.tencent.liteav.demo.superplayer;

/** Stand-in for the Tencent SuperPlayer demo module (not the real library, never published): the player view's callback type. */
public class SuperPlayerView {
    public interface CodeSnippet {
        void code(Object object);
    }

    /** The player view's buttons and modes: the small window's back and close, the float window, the full screen. */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }
}
