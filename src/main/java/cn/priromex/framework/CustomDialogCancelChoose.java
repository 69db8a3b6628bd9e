/*
 * AlertDialog that shows the activity_publish_cancel_choose layout pinned to the bottom edge.
 * After setting the content, onCreate makes the window full width and applies the dialog_share
 * animation.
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

public class CustomDialogCancelChoose extends AlertDialog {
    public CustomDialogCancelChoose(Context context) {
        super(context);
    }

    public CustomDialogCancelChoose(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_cancel_choose);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The window spans the display width, so a 1080-pixel screen gives a 1080-wide dialog. The
        // height wraps the layout's content.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
