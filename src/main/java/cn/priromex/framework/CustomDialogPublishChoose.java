/*
 * AlertDialog that shows the popup_bind_phone_choose layout as a bottom sheet. After setting the
 * content, onCreate stretches the window to the screen width, anchors it at the bottom and applies
 * the dialog_share animation.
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

public class CustomDialogPublishChoose extends AlertDialog {
    public CustomDialogPublishChoose(Context context) {
        super(context);
    }

    public CustomDialogPublishChoose(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_bind_phone_choose);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The width is the full display width, for example 1440 pixels on a 1440-wide screen.
        // WRAP_CONTENT leaves the height to the layout.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
