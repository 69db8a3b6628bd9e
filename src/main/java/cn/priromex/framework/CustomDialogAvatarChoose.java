/*
 * AlertDialog that shows the activity_profile_choose_avatar layout as a sheet at the bottom of the
 * screen. onCreate sets the content, then sizes, anchors and animates the window.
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

public class CustomDialogAvatarChoose extends AlertDialog {
    public CustomDialogAvatarChoose(Context context) {
        super(context);
    }

    public CustomDialogAvatarChoose(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_choose_avatar);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The width is the full default display width, for example 720 pixels on a 720-wide
        // screen. WRAP_CONTENT lets the layout decide the height.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
