/*
 * Update prompt that shows a scrollable description with update and cancel buttons, each reporting
 * to a ClickListener. The caller fills the public info and clickListener fields before show();
 * onCreate copies info into the text view and wires both buttons.
 */
package com.fenralia.app.appfactory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.priromex.R;

//升级的弹窗
public class UpdateDialog extends Dialog {
    public ClickListener clickListener;
    /**
     * Read once in onCreate; changes made after that need setDesc.
     */
    public String info;

    private TextView text_des, text_cancel, text_update;


    public UpdateDialog(@NonNull Context context) {
        this(context, R.style.red_envelope_theme_dialog);
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }


    protected UpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initView();
    }

    private void initView() {
        text_des = findViewById(R.id.text_des);
        text_update = findViewById(R.id.text_update);
        text_cancel = findViewById(R.id.text_cancel);
        text_des.setText(info);
        // ScrollingMovementMethod lets a long description scroll inside the TextView itself.
        text_des.setMovementMethod(ScrollingMovementMethod.getInstance());
        text_update.setOnClickListener(view -> {
            // The dialog is dismissed only after the listener has been called; with no listener
            // set, a tap leaves it open.
            if (clickListener != null) {
                clickListener.onUpdateClick();
                dismiss();
            }
        });

        text_cancel.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onCancelClick();
                dismiss();
            }
        });
    }

    /**
     * Has no effect before onCreate, since text_des is still null then; set info instead in that
     * case.
     */
    public void setDesc(String desc) {
        if (text_des != null) {
            text_des.setText(desc);
        }
    }

    public interface ClickListener {
        void onUpdateClick();

        void onCancelClick();
    }
}
