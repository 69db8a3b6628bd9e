/*
 * Shows agreement HTML in a WebView and stores the agreement time when the user taps the
 * acknowledge button. Content may be set before or after show(): setContentData always keeps it
 * and loads it at once only when the WebView exists, and onCreate loads any kept content that is
 * non-empty.
 */
package com.fenralia.app.appfactory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.priromex.R;

import com.fenralia.app.appfactory.utils.UserAgreementUtils;

public class UserAgreementDialog extends Dialog {

    private TextView tvIKnow;

    private WebView webBrowser;

    private String data;

    public UserAgreementDialog(@NonNull Context context) {
        this(context, R.style.red_envelope_theme_dialog);
    }

    public UserAgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UserAgreementDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        initView();
    }

    private void initView() {
        tvIKnow = findViewById(R.id.tv_i_known);
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires an owner activity, since getOwnerActivity() supplies the Application;
                // the time saved is System.currentTimeMillis(), in milliseconds since the epoch.
                dismiss();
                //此处记录下用户同意了使用协议了
                UserAgreementUtils.getInstance(getOwnerActivity().getApplication()).saveAgreeTime(System.currentTimeMillis());
            }
        });
        webBrowser = findViewById(R.id.wb_user_agreement_content);
        if (!TextUtils.isEmpty(data)) {
            // Loaded with a null base URL as UTF-8 HTML; null or empty content leaves the WebView
            // blank.
            webBrowser.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);
        }
    }

    /**
     * Before onCreate this only stores the data; afterwards it also loads it at once, and unlike
     * initView it loads an empty string without checking.
     */
    public void setContentData(String data) {
        if (webBrowser != null) {
            webBrowser.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);
        }
        this.data = data;
    }
}
