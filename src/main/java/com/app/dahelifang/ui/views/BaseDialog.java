/*
 * Base for the app's dialogs: a subclass supplies a layout id and an initView step. It also sets
 * three flags that control dimming, back-key cancelling and cancelling on a touch outside.
 */
package com.app.dahelifang.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.renvivel.dahelifang.R;

public abstract class BaseDialog extends Dialog {
    protected boolean isCancel = true;
    protected boolean showDimAmount = true;
    protected boolean pressWhiteCancel = true;

    public BaseDialog(Context context) {
        super(context, R.style.ProgressDialogStyleDimEnable);
    }
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    protected abstract void initView();
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initView runs before the flags are read, so subclasses may set them there.
        initView();

        if (!showDimAmount) {
            // 背景透明
            getWindow().setDimAmount(0f);
        }
        // 是否能够使用点外面回退
        setCanceledOnTouchOutside(pressWhiteCancel);
    }

    @Override
    public void onBackPressed() {
        // When isCancel is false the back key does nothing and the dialog stays open.
        if (isCancel) {
            super.onBackPressed();
        }
    }
}
