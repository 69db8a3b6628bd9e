// Stand-in for Android-uix (not the real library): a dialog title of one centred line of text.
package me.shouheng.uix.widget.dialog.title;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SimpleTitle implements IDialogTitle {
    private final String title;

    private SimpleTitle(String title) {
        this.title = title;
    }

    public static SimpleTitle get(String title) {
        return new SimpleTitle(title);
    }

    @Override
    public View getView(Context ctx) {
        TextView view = new TextView(ctx);
        view.setText(title);
        view.setTextSize(16);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (15 * ctx.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
