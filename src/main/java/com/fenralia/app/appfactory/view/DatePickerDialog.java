package com.fenralia.app.appfactory.view;

import android.content.Context;

/** The date picker dialog of the profile (the birthday): the platform's, its month counted from 0. */
public class DatePickerDialog extends android.app.DatePickerDialog {
    public DatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }
}
