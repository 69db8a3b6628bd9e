/*
 * Builds one single-choice alert dialog in the constructor and keeps it, so show and dismiss act
 * on that same dialog; tapping an option reports its index and closes the dialog.
 */
package com.fenralia.app.appfactory.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The gender choice of the profile: 保密 (0), 男 (1), 女 (2), the current one marked; the listener is told the one chosen. */
public class SelectDialog {
    public interface OnDateSetListener {
        void onDateSet(int sex);
    }

    private final AlertDialog dialog;

    public SelectDialog(Context context, final OnDateSetListener listener, int current) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择性别")
                .setSingleChoiceItems(new String[]{"保密", "男", "女"}, current >= 0 && current <= 2 ? current : 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                // The option index is passed on unchanged as the sex value; with
                                // no listener the tap only closes the dialog.
                                if (listener != null) listener.onDateSet(which);
                                d.dismiss();
                            }
                        })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
