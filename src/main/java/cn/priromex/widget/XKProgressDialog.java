/*
 * Shows a centered, lightly dimmed loading dialog built from layout_progress_dialog. The most
 * recent dialog is kept in a static field, so hideDialog can close it later without a reference.
 * Both show overloads build and configure a new dialog the same way, one from text and one from a
 * string resource. Each overwrites the field without closing a dialog already held there.
 */
package cn.priromex.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.priromex.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * 使用 AVLoadingIndicatorView 来实现此控件
 */
public class XKProgressDialog extends Dialog {


    /**
     * Holds the last dialog made by either show and is set to null by hideDialog. A second show
     * replaces it, and the first dialog then has no reference here.
     */
    public static XKProgressDialog dialog;

    // 构造函数
    public XKProgressDialog(Context context) {
        super(context);
    }

    public XKProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * @param context 上下文
     * @param message 内容文本
     * @return
     */
    public static XKProgressDialog show(Context context, CharSequence message) {
        // The context must be an Activity, since it is cast below. A null or empty message hides
        // the text view.
        dialog = new XKProgressDialog(context, R.style.XK_Toast_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.layout_progress_dialog);
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt.setText(message);
        }
        AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) dialog.findViewById(R.id.avLoading);
        // Starts the indicator's animation.
        avLoadingIndicatorView.show();
        dialog.setCanceledOnTouchOutside(false); // 禁止操作窗口以外的地方，取消
        // The back key still cancels the dialog while a touch outside does not, and no cancel
        // listener is attached.
        dialog.setCancelable(true); // 监听返回键处理
        dialog.setOnCancelListener(null); // 设置监听返回键的监听器
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER; // 设置居中显示
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;// 设置背景色灰度
        dialog.getWindow().setAttributes(lp);
        // 防止Dialog崩溃，主要在Activity的!isFinishing
        if (null != context && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Dialog
     *
     * @param context 上下文
     * @param resId   string.xml文本标识
     * @return
     */
    public static XKProgressDialog show(Context context, int resId) {
        dialog = new XKProgressDialog(context, R.style.XK_Toast_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.layout_progress_dialog);
        // getString throws for an unknown id instead of returning null, so in practice only the
        // empty-length check can hide the text.
        CharSequence contentText = context.getResources().getString(resId);
        if (contentText == null || contentText.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt.setText(contentText);
        }
        dialog.setCanceledOnTouchOutside(false); // 禁止操作窗口以外的地方，取消
        dialog.setCancelable(true); // 监听返回键处理
        dialog.setOnCancelListener(null); // 设置监听返回键的监听器
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER; // 设置居中显示
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;// 设置背景色灰度
        dialog.getWindow().setAttributes(lp);
        // 防止Dialog崩溃，主要在Activity的!isFinishing
        if (null != context && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 隐藏dialog 如果显示的话
     *
     * @param context
     */
    public static void hideDialog(Context context) {
        // The field is cleared even when the activity is finishing, and in that case dismiss is
        // skipped.
        if (dialog != null) {
            if (null != context && !((Activity) context).isFinishing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }


}
