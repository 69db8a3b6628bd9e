// Stand-in for XPopup (not the real library): a loading popup, a dialog with a spinner and a title.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.PopupInfo;

/**
 * Unlike XPopup, where this class is itself a view, this stub wraps a plain Android Dialog with a
 * ProgressBar and title.
 */
public class LoadingPopupView {
    public PopupInfo popupInfo;
    private final Dialog dialog;
    private final TextView title;

    public LoadingPopupView(Context context, PopupInfo info) {
        popupInfo = info;
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(new ProgressBar(context));
        title = new TextView(context);
        box.addView(title);
        dialog.setContentView(box);
    }

    public LoadingPopupView setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public LoadingPopupView show() {
        dialog.setCancelable(Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed));
        dialog.setCanceledOnTouchOutside(Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside));
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
