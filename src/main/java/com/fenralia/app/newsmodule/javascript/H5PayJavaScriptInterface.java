package com.fenralia.app.newsmodule.javascript;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;

/**
 * The article page's script interface for paying (window.H5APP): a page's pay button asks the app
 * to pay; a signed-out user is sent to sign in, else the app says paying is not available here.
 */
public class H5PayJavaScriptInterface {
    private final Activity activity;

    public H5PayJavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void pay(String goodsJson) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!UserInfo.isLogin(activity)) LoginUtils.invokeLogin(activity);
                else Toast.makeText(activity, "支付暂不可用", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
