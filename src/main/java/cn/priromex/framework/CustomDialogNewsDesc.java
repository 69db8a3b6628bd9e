/*
 * AlertDialog that shows the activity_news_desc_popup layout as a full-width bottom sheet.
 * onCreate sets the content first, then sizes, positions and animates the window.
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

public class CustomDialogNewsDesc extends AlertDialog {
    public CustomDialogNewsDesc(Context context) {
        super(context);
    }

    public CustomDialogNewsDesc(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_desc_popup);
        Window window = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The width is the display width, for example 720 pixels on a 720-wide screen. The height
        // wraps the inflated content.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
    }
}
