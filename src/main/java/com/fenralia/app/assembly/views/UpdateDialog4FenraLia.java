/*
 * A themed dialog that shows a new version's name and release notes, each after a prefix from
 * string resources. Its cancel and confirm labels forward taps to an OnUpdateClickListener. The
 * public constructor stores the two strings, and onCreate inflates the layout, binds the text and
 * wires the clicks. Tapping either label does not dismiss the dialog; the listener decides what
 * happens.
 */
package com.fenralia.app.assembly.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenralia.app.assembly.interfaces.OnUpdateClickListener;
import com.fenralia.app.reslib.R;

public class UpdateDialog4FenraLia extends Dialog {

    private TextView versionNum;
    private TextView updateDetails;
    private TextView cancel;
    private TextView makesure;

    OnUpdateClickListener mOnUpdateClickListener;

    String name;
    String title;

    public UpdateDialog4FenraLia(Context context, String name, String title) {
        super(context, R.style.ProgressDialogStyle);

        this.name = name;
        this.title = title;

    }

    private UpdateDialog4FenraLia(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_layout_4jn);

        versionNum = (TextView) findViewById(R.id.t2);
        updateDetails = (TextView) findViewById(R.id.t3);
        cancel = (TextView) findViewById(R.id.tx_cancel);
        makesure = (TextView) findViewById(R.id.tx_makesure);

        // The version name and release note are appended after localized prefixes; a null name or
        // title appears as the text "null".
        versionNum.setText(getContext().getResources().getString(R.string.find_newverson) + name);
        updateDetails.setText(getContext().getResources().getString(R.string.webhad_download_inwifi) + title);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, a tap does nothing.
                if (mOnUpdateClickListener != null) {
                    mOnUpdateClickListener.onCancel();
                }
            }
        });
        makesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUpdateClickListener != null) {
                    mOnUpdateClickListener.onMakeSure();
                }
            }
        });

    }

    public void setVerDetails(String verinfo, String versuccess) {

    }

    /**
     * The field is read at tap time, so the listener can be set before or after show().
     */
    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {

        this.mOnUpdateClickListener = onUpdateClickListener;
    }
}
