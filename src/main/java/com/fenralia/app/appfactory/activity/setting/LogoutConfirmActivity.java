/*
 * Performs the final, permanent cancellation of the signed-in account. The confirm button posts
 * the user id, the RSA-encrypted mobile number and the "verify" extra. On a true state the local
 * session is torn down across the live module, the user store, the toolbar, the SDK transfer, the
 * login broadcast, EventBus and AppConfig. A dialog then either returns 9090 up the chain or opens
 * the home screen. The request's subscription is kept in a CompositeDisposable that onDestroy
 * clears.
 */
package com.fenralia.app.appfactory.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.priromex.R;

import com.norretra.livesdk.view.HintDialog;
import com.app.dahelifang.util.AppConfig;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.nav2.AppHome23Style;
import com.fenralia.app.nav2.ToolBarIconUtilsKt;
import com.fenralia.app.sdk.model.sdk_activity.SDKUserTransfer;
import com.fenralia.app.splayer.live.sdk.FenraLiaLiveModule;
import com.fenralia.app.user.broad.LoginBroadcast;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.utils.RSAUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 注销确认页
 */
public class LogoutConfirmActivity extends BaseBackActivity {
    /**
     * Clearing this in onDestroy disposes the pending logoff request, so its callbacks do not run
     * against a destroyed page.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注销确认");
        findViewById(R.id.mTitileBar).setBackgroundColor(Color.WHITE);
        findViewById(R.id.logout_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoff();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_logout_confirm;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    private void logoff() {
        UserInfo userInfo = UserInfo.getUserInfo(this);
        String userId = userInfo.getUserid();
        String mobile = userInfo.getMobile();
        try {
            mobile = RSAUtils.encrypt(mobile, getResources().getString(R.string.rsa_public_key));
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
        Map<String, Object> postLogoffBody = new HashMap<>();
        postLogoffBody.put("user_id", userId);
        postLogoffBody.put("mobile", mobile);
        // LogoutCheckSmsActivity passes the code it already encrypted in checkCode, so the value
        // is sent exactly as received.
        postLogoffBody.put("verify", getIntent().getStringExtra("verify"));
        DataInvokeUtil.getLanmeLorApi()
                .postLogoff(userId, postLogoffBody)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        Log.d(TAG, "postLogoff success");
                        // Only a true "state" counts as success; a missing field reads as false
                        // and ends in the failure toast.
                        if (jsonObject.optBoolean("state")) {
                            Log.d(TAG, "永久注销成功");
                            // The live module receives the user info read before UserInfo.loginOut
                            // runs; the toolbar, SDK, broadcast receivers, EventBus listeners and
                            // the cached AppConfig user are updated after it.
                            FenraLiaLiveModule.loginOutReLogin(UserInfo.getUserInfo(LogoutConfirmActivity.this), false);
                            UserInfo.loginOut(LogoutConfirmActivity.this);
                            ToolBarIconUtilsKt.noLoginUI();
                            SDKUserTransfer.mofunLoginOut();
                            // The broadcast carries a fresh, empty UserInfo as the new login
                            // state.
                            LoginBroadcast.sendLoginStatusBorad(new UserInfo(), LogoutConfirmActivity.this, true);
                            EventBus.getDefault().post(new LoginEvent());
                            AppConfig.userInfo=null;
                            new HintDialog(LogoutConfirmActivity.this, new HintDialog.HintDialogListener() {
                                @Override
                                public void onFinish(HintDialog dialog, int position) {
                                    // Position 0 returns 9090, so each earlier page that checks
                                    // for it also closes. Any other position closes this page and
                                    // opens the home screen with the "page" extra set to 3.
                                    if (position == 0){
                                        setResult(9090);
                                        finish();
                                    }else {
                                        finish();
                                        Intent intent = new Intent(LogoutConfirmActivity.this, AppHome23Style.class);
                                        intent.putExtra("page", 3);
                                        startActivity(intent);
                                    }
                                }
                            }).mShow("该账号已注销成功", "注销账号", "回到首页", "注销完成");
                        } else {
                            Toast.makeText(LogoutConfirmActivity.this, "注销失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.e(TAG, "postLogoff onError " + e.getMessage());
                        Toast.makeText(LogoutConfirmActivity.this, "注销失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The code passed here arrives as the "verify" extra read in logoff; request code 6905 is the
     * value the earlier pages check in onActivityResult.
     */
    public static void startActivity(Activity activity, String verify){
        Intent intent = new Intent(activity,LogoutConfirmActivity.class);
        intent.putExtra("verify",verify);
        activity.startActivityForResult(intent,6905);
    }
}
