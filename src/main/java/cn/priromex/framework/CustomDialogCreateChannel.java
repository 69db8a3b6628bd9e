package cn.priromex.framework;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.priromex.R;

/** The form of a custom channel: its name and up to three keywords, with OK and Cancel. */
public class CustomDialogCreateChannel extends Dialog {

    public CustomDialogCreateChannel(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_channel);
    }
}
