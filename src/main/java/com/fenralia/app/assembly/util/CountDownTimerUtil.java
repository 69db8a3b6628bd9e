package com.fenralia.app.assembly.util;

import android.os.CountDownTimer;

/**
 * A countdown (the launch screen's): ticks every interval until the time is up, then finishes.
 */
public abstract class CountDownTimerUtil {
    private final CountDownTimer timer;

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimerUtil.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownTimerUtil.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountDownTimerUtil start() {
        timer.start();
        return this;
    }

    public final void cancel() {
        timer.cancel();
    }
}
