/*
 * AlertDialog that shows the popup_unbind_choose layout as a full-width bottom sheet. After
 * setting the content, onCreate widens the window to the screen, anchors it at the bottom and
 * applies the dialog_share animation.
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

public class CustomDialogUnbindChoose extends AlertDialog {
    public CustomDialogUnbindChoose(Context context) {
        super(context);
    }

    public CustomDialogUnbindChoose(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_unbind_choose);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The width comes from the default display, for example 1080 pixels on a 1080-wide screen.
        // The height is only as tall as the layout needs.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
