/*
 * Shows the cancellation notice, fetched as HTML from the server, in a WebView. The user can go on
 * to SMS verification only after ticking the consent box and after the notice has loaded. It opens
 * LogoutCheckSmsActivity with request code 6905, and when 9090 comes back it returns 9090 to its
 * own caller and closes.
 */
package com.fenralia.app.appfactory.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.priromex.R;

import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 注销须知页
 */
public class RemoverAccountHintActivity extends BaseBackActivity implements View.OnClickListener {
    private CheckBox check;
    private Button confirm;
    /**
     * Becomes true only after non-empty notice HTML has been loaded into the WebView; confirming
     * requires it.
     */
    private boolean isLoad = false;
    private WebView contentView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("注销须知");
        findViewById(R.id.mTitileBar).setBackgroundColor(Color.WHITE);
        check = findViewById(R.id.remover_account_checkbox);
        confirm = findViewById(R.id.remover_account_confirm);
        check.setOnClickListener(this);
        confirm.setOnClickListener(this);
        contentView = findViewById(R.id.remover_account_content);
        loadData();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_remover_account_hint;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,RemoverAccountHintActivity.class);
        activity.startActivityForResult(intent,6905);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6905 && resultCode == 9090){
            setResult(9090);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations, so every close, including the chain close on a 9090
        // result, happens without a transition.
        overridePendingTransition(0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.remover_account_confirm:
                // If the box is ticked but the notice has not loaded, the tap does nothing; the
                // toast appears only when the box is unticked.
                if (check.isChecked() && isLoad){
                    LogoutCheckSmsActivity.startActivity(this);
                }else if (!check.isChecked()){
                    Toast.makeText(v.getContext(),"您还没有勾选注销须知。",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void loadData() {
        DataInvokeUtil.getLanmeLorApi()
                .getLogoffAccount()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        Log.d(TAG, "getLogoffAccount success");
                        // The HTML is read from data.meta.account_log_off. A false state, missing
                        // data or an empty string leaves isLoad false, which keeps confirm
                        // blocked.
                        if (jsonObject.optBoolean("state")) {
                            try {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    // If "meta" is absent, optJSONObject returns null and this
                                    // call throws; the surrounding catch prints the exception and
                                    // isLoad stays false.
                                    String content = data.optJSONObject("meta").optString("account_log_off");
                                    if (TextUtils.isEmpty(content)) {
                                        Log.e(TAG, "getLogoffAccount success but privacy or privacy is null");
                                    } else {
                                        // With a null base URL the HTML loads as standalone
                                        // content, with no base for relative links.
                                        contentView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                                        isLoad = true;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch is only logged, leaving the notice blank and confirm
                        // blocked.
                        e.printStackTrace();
                        Log.e(TAG, "getLogoffAccount onError " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
