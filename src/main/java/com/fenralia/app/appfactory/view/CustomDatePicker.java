/*
 * Wraps the platform DatePickerDialog. The constructor fixes the callback and the allowed range,
 * and the setters record options. show builds a new dialog on each call and opens it at the given
 * day, clamped into the range. The chosen day is reported as a timestamp, and onDestroy dismisses
 * the dialog shown last.
 */
package com.fenralia.app.appfactory.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker within a range (begin and end in milliseconds) telling the chosen day's timestamp to its callback.
 * Kept options: cancelable, whether the time is shown (the day only here), looping and animation of its wheels.
 */
public class CustomDatePicker {
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    private final long begin;
    private final long end;
    private boolean cancelable = true;
    private boolean showPreciseTime;
    private boolean scrollLoop;
    private boolean showAnim;
    private Dialog dialog;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.context = context;
        this.callback = callback;
        this.begin = beginTimestamp;
        this.end = endTimestamp;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanShowPreciseTime(boolean show) {
        showPreciseTime = show;
    }

    public void setScrollLoop(boolean loop) {
        scrollLoop = loop;
    }

    public void setCanShowAnim(boolean anim) {
        showAnim = anim;
    }

    /** Shows the picker at the given day (milliseconds). */
    public void show(long timestamp) {
        Calendar c = Calendar.getInstance();
        // Clamps the opening day into [begin, end]. With begin 100 and end 200, a timestamp of 250
        // opens at 200 and one of 50 opens at 100.
        c.setTimeInMillis(Math.max(begin, Math.min(end, timestamp)));
        android.app.DatePickerDialog d = new android.app.DatePickerDialog(context, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                // clear drops the current time of day, so the reported timestamp is local midnight
                // of the chosen day. The month stays 0-based, as the dialog supplies it.
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                if (callback != null) callback.onTimeSelected(chosen.getTimeInMillis());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The picker enforces the same range the opening day was clamped to, so the user cannot
        // move outside it.
        d.getDatePicker().setMinDate(begin);
        d.getDatePicker().setMaxDate(end);
        d.setCancelable(cancelable);
        dialog = d;
        d.show();
    }

    /**
     * Call this when the host goes away so a showing dialog does not outlive it. Once dialog is
     * null, calling it again does nothing.
     */
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
