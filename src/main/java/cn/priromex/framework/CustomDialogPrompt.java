package cn.priromex.framework;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.priromex.R;

/** A question with OK and Cancel (btn_ok, btn_cancel), whose clicks the caller sets after show(). */
public class CustomDialogPrompt extends Dialog {

    private final String message;

    public CustomDialogPrompt(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_prompt);
        ((TextView) findViewById(R.id.textView_prompt)).setText(message);
    }
}
