/*
 * AlertDialog that shows the dialog_handle_choose layout at the bottom of the screen. After
 * setting the content, onCreate stretches the window to the display width and applies the
 * dialog_share animation.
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

public class CustomDialogHandleChoose extends AlertDialog {
    public CustomDialogHandleChoose(Context context) {
        super(context);
    }

    public CustomDialogHandleChoose(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_handle_choose);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The width equals the default display width, so a 1080-pixel screen gives a 1080-wide
        // dialog. The height is only as tall as the content.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
