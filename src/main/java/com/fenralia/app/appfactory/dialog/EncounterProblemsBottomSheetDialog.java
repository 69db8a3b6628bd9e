/*
 * Bottom sheet offering login help: a forgotten-password option and a manual-appeal option each
 * open their activity, and a close option only dismisses. The layout is set and the three views
 * are wired in onCreate, and one click handler routes by view id. The constructor context is kept
 * for starting those activities.
 */
package com.fenralia.app.appfactory.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.priromex.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenralia.app.appfactory.activity.sign.ComplainActivity;
import com.fenralia.app.appfactory.activity.sign.FindPasswordActivity;

public class EncounterProblemsBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Context passed at construction; used to start the activities, not the dialog's own wrapped
     * context.
     */
    private Context mContext;
    private TextView tvForgetPassword;
    private TextView tvManualAppeal;
    private TextView tvClose;


    public EncounterProblemsBottomSheetDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public EncounterProblemsBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    protected EncounterProblemsBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sheet_dialog_encounter_problems);
        initView();
    }

    /**
     * Must run after setContentView, because findViewById only finds views once the layout is set.
     */
    private void initView() {
        tvForgetPassword = findViewById(R.id.tv_forget_password);
        tvForgetPassword.setOnClickListener(this);

        tvManualAppeal = findViewById(R.id.tv_manual_appeal);
        tvManualAppeal.setOnClickListener(this);

        tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routes by view id; tv_close matches neither branch, so it reaches only the dismiss
        // below.
        int id = v.getId();
        if (id == R.id.tv_forget_password) {
            Intent intent = new Intent(mContext, FindPasswordActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.tv_manual_appeal) {
            Intent intent = new Intent(mContext, ComplainActivity.class);
            mContext.startActivity(intent);
        }

        // Runs after every click, so the sheet closes even after an activity has been started.
        this.dismiss();
    }
}
