/*
 * AlertDialog that shows the popup_fontsize_choose layout as a bottom sheet. onCreate sets the
 * content, then widens the window to the screen, anchors it at the bottom and animates it.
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

public class CustomDialogFontSize extends AlertDialog {
    public CustomDialogFontSize(Context context) {
        super(context);
    }

    public CustomDialogFontSize(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_fontsize_choose);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The width is copied from the default display, for example 1440 pixels on a 1440-wide
        // screen. The height wraps the content.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
