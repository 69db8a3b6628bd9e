/*
 * A dialog with one padded line of text. It starts with a loading message, which updateText
 * replaces with a string or a string resource.
 */
package com.fenralia.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** A small "working..." dialog with one line of text. */
public class SimpleDialog extends Dialog {
    private final TextView text;

    public SimpleDialog(Context context) {
        super(context);
        text = new TextView(context);
        text.setText("加载中...");
        // 16 density-independent pixels converted to device pixels.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        setContentView(text);
    }

    public void updateText(String message) {
        text.setText(message);
    }

    public void updateText(int resId) {
        text.setText(resId);
    }
}
