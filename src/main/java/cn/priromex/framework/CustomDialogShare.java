/*
 * AlertDialog that shows the view_custom_dialog_share layout pinned to the bottom of the screen.
 * onCreate sets the content, then sizes the window to the display width and animates it with
 * dialog_share.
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

public class CustomDialogShare extends AlertDialog {
    public CustomDialogShare(Context context) {
        super(context);
    }

    public CustomDialogShare(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_custom_dialog_share);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The width matches the default display, so a 720-pixel screen gives a 720-wide dialog.
        // The height wraps the content.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
