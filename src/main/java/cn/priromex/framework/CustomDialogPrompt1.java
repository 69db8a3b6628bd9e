/*
 * AlertDialog that shows the popup_prompt_choose layout anchored to the bottom edge. onCreate sets
 * the content, then makes the window screen-wide and applies the dialog_share animation.
 */
package cn.priromex.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.priromex.R;

public class CustomDialogPrompt1 extends AlertDialog {
    public CustomDialogPrompt1(Context context) {
        super(context);
    }

    public CustomDialogPrompt1(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_prompt_choose);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The width is taken from the default display, so a 1080-pixel screen yields a 1080-wide
        // dialog. The height follows the content.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
