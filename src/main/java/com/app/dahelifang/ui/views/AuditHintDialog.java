/*
 * Shows a short hint dialog from the dialog_audit_hint layout and hands Util.awaitUpdateUi a
 * callback that dismisses it. The back key is ignored, the window is not dimmed and a touch
 * outside cancels it.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;

public class AuditHintDialog extends BaseDialog {
    public CommonDialogListener onClickBottomListener;
    private String hint;
    public AuditHintDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Runs from BaseDialog.onCreate when the dialog is first shown, so hint has to be set
        // before show() is called.
        TextView content = findViewById(R.id.hint_text);
        content.setText(hint);


        // BaseDialog.onCreate reads these flags right after initView returns.
        showDimAmount = false;
        isCancel = false;
        pressWhiteCancel = true;
    }

    public void mShow(int position) {
        hint = "审核中，审核通过后才能操作哦～";
        show();
        Util.awaitUpdateUi(position, new CodeSnippet() {
            @Override
            public void code(Object params) {
                dismiss();
            }
        });
    }

    public void mShow(int position,String str) {
        hint = str;
        // The text is also set directly after show() because initView runs only when the dialog is
        // first created. Without it, a reused dialog would keep its earlier hint.
        show();
        ((TextView) findViewById(R.id.hint_text)).setText(hint);
        Util.awaitUpdateUi(position, new CodeSnippet() {
            @Override
            public void code(Object params) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audit_hint;
    }

    public interface CommonDialogListener {
        // 绑定view
        void onBindingView(Window window);

    }
}
