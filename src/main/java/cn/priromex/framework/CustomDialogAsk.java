/*
 * Bottom-anchored AlertDialog whose content is the view_custom_dialog_ask layout. onCreate sets
 * the content, then stretches the window to screen width and applies the dialog_share animation.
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

public class CustomDialogAsk extends AlertDialog {
    public CustomDialogAsk(Context context) {
        super(context);
    }

    public CustomDialogAsk(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_custom_dialog_ask);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The width comes from the default display, so a 1080-pixel-wide screen gives a 1080-wide
        // dialog. The height follows the content.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
