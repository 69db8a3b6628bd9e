/*
 * Shows an invite code in a dialog that cannot be dismissed by back or by an outside tap.
 * Long-pressing the code copies it to the clipboard and shows a toast. The close button dismisses
 * the dialog, marks the owning activity RESULT_OK, routes through ConcernUtil and finishes that
 * activity. Views are bound in the constructor, but setData must run before any click, because
 * both handlers use the activity it stores.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.fenralia.app.appfactory.utils.ConcernUtil;
import com.fenralia.app.assembly.util.Utility;

public class InviteDialog extends Dialog implements View.OnClickListener, View.OnLongClickListener {
    private ImageView close;
    private TextView code;
    private Activity activity;

    public InviteDialog(Context context) {
        this(context, 0);
    }

    public InviteDialog(Context context, int themeResId) {
        super(context, R.style.ProgressDialogStyle);
        // Inflates the layout and binds the views inside the constructor, so setData can fill the
        // code straight after construction.
        setDialogStyle(context);
        setCancelable(false);
    }

    /**
     * Stores the activity used by both click handlers, and attaches the long-press copy only once
     * a code is set.
     */
    public void setData(Activity activity, String codes) {
        this.activity = activity;
        code.setText(codes);
        code.setOnLongClickListener(this);
    }

    protected void setDialogStyle(Context context) {
        setContentView(R.layout.invite_dialog_layout);
        setCanceledOnTouchOutside(false);
        close = findViewById(R.id.inviteClose);
        code = findViewById(R.id.inviteCode);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Order: dismiss the dialog, set the result, route to the follow-up screen, then finish
        // the activity that owns the dialog.
        cancel();
        activity.setResult(Activity.RESULT_OK);
        ConcernUtil.judgeSubPanelOrFollowActivity(activity);
        activity.finish();
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板

        // The clip gets a null label and holds the code text exactly as it is shown.
        ClipData clipData = ClipData.newPlainText(null, code.getText().toString());
        cmb.setPrimaryClip(clipData);

        // 从剪贴板管理器中获取第一条数据
        if (cmb.hasPrimaryClip()) {
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            CharSequence addedText = item.getText();

        }
        Utility.showToast(activity, activity.getString(R.string.inviteCodeCopy));

        // Returning false leaves the long press unconsumed, so the view's own long-click handling
        // can still run.
        return false;
    }
}
