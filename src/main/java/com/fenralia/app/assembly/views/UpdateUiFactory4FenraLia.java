/*
 * Builds and shows the update dialog from a PgyerUpdateBean, taking its version name and release
 * note. It keeps the bean's download URL in a public field and the dialog in a field, so Dissmiss
 * can later close the dialog.
 */
package com.fenralia.app.assembly.views;

import android.content.Context;

import com.fenralia.app.assembly.interfaces.OnUpdateClickListener;
import com.fenralia.app.model.PgyerUpdateBean;

public class UpdateUiFactory4FenraLia {
    /**
     * 自定义的广播action
     */
    public static final String UPDATE_ACTION = "com.fenralia.app.chinalmcloud.updateapps";
    UpdateDialog4FenraLia mUpdateDialog;
    public  String url;


    public UpdateUiFactory4FenraLia() {
    }

    /**
     * Any exception while reading the bean or showing the dialog is printed and swallowed. url is
     * assigned first, so it stays set even if building or showing fails.
     */
    public void getUpdateDialog(Context mcontext, PgyerUpdateBean pgyerUpdateBean, OnUpdateClickListener onUpdateClickListener) {

        try {

            url = pgyerUpdateBean.getDownloadURL();
            mUpdateDialog = new UpdateDialog4FenraLia(mcontext, pgyerUpdateBean.getVersionName(), pgyerUpdateBean.getReleaseNote());

            mUpdateDialog.setOnUpdateClickListener(onUpdateClickListener);
            mUpdateDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Dissmiss() {

        // Does nothing before getUpdateDialog has created a dialog.
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }
    }
}
