package cn.priromex.framework;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.priromex.R;

/**
 * A one-line input (editText_input) with OK and Cancel, whose clicks the caller sets after show(); and the
 * picture intents of the older screens (see PictureCustomDialog).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_input);
    }

    public static Intent gallery() {
        return PictureCustomDialog.gallery();
    }

    public static Intent lowCamera(String fileName) {
        return PictureCustomDialog.lowCamera(fileName);
    }
}
