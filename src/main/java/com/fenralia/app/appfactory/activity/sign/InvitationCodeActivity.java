/*
 * Runs the invitation-code step that follows sign-up: it reports a register event, lets the user
 * type an invitation code or skip, and then routes on to a follow-up screen. The user id and token
 * come from the launching intent, and the submit button is enabled only while the input is
 * non-empty. A submitted code goes through InvitationCodeDataInvoker, which reports back through
 * success and fault because the activity is its callback. Routing in setNextPage depends on the
 * tenant resource and on a server config flag, and each target runs only for a logged-in user who
 * has not already been marked as done in shared preferences.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.priromex.R;

import com.fenralia.app.appfactory.utils.InvitationCodeDataInvoker;
import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.assembly.util.StringUtils;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.login.SubUserDataInvokeCallBack;
import com.fenralia.app.model.login.SubUserInvoker;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.datacollect.collect.DataCollectRequest;

import java.util.HashMap;
import java.util.Map;

public class InvitationCodeActivity extends BaseSignActivity implements DataInvokeCallBack<BaseMessageReciver>, TextWatcher {
    private EditText edVerificationCode;
    private Button btSure;
    private Button btJump;
    /**
     * Read from the launching intent in initView and sent with the code on submit; they stay null
     * if the extras are absent.
     */
    private String token;
    private String userid;
    private String platform;
    /**
     * Created at the end of initView with this activity as the callback, so it must exist before
     * the submit button is tapped.
     */
    InvitationCodeDataInvoker invitationCodeDataInvoker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNextPage();
        finish();
        this.initView();
        collect();
    }

    /**
     * Builds the register event from the stored user info and the device info; registerChannel is
     * derived from the user's platform through StringUtils before the map is handed to
     * DataCollectRequest.
     */
    void collect() {
        UserInfo userInfo = UserInfo.getUserInfo(this);
        Map<String, String> map = new HashMap<>();
        map.put("type", "register");
        DeviceInfo device = DeviceInfo.getDeviceInfo(this);
        String devId = device.getMobileIMEI();
        map.put("deviceId", devId);
        map.put("registerId", userInfo.getUserid());
        map.put("registerName", userInfo.getNickname());
        String registerPlatform = userInfo.getPlatform();
        map.put("registerChannel", StringUtils.getRegisterChannel(registerPlatform));
        DataCollectRequest.onRegistEvent(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否显示按钮不可点击状态
        boolean isCanSubmit = !TextUtils.isEmpty(edVerificationCode.getText().toString());
        this.resetLoginButtonState(isCanSubmit);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    private void initView() {
        // A failure here is only logged, so the fields stay null and are passed on as they are
        // when a code is submitted.
        try {
            Intent intent = getIntent();
            token = intent.getStringExtra("token");
            userid = intent.getStringExtra("userid");
            platform = intent.getStringExtra("platform");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "get intent params error");
        }

        edVerificationCode = findViewById(R.id.ed_fill_in_verification_code);
        edVerificationCode.addTextChangedListener(this);

        btSure = findViewById(R.id.bt_login);

        // The button starts in its disabled look, since the input is empty when the screen opens.
        this.resetLoginButtonState(false);

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String invitationCode = edVerificationCode.getText().toString();
                // An empty code is caught here with a toast and never reaches the invoker.
                if (!TextUtils.isEmpty(invitationCode)) {
                    // The request is asynchronous, and its answer arrives in success().
                    invitationCodeDataInvoker.invitationCode(userid, token, invitationCode);
                } else {
                    ToastUtil.show(InvitationCodeActivity.this, R.string.invitation_code_is_not_null);
                }

            }
        });

        btJump = findViewById(R.id.bt_jump);
        btJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping goes through the same routing as a successful code, just without
                // sending anything.
                setNextPage();
                finish();
            }
        });

        invitationCodeDataInvoker = new InvitationCodeDataInvoker(this);
    }

    @Override
    public void success(BaseMessageReciver baseMessageReciver) {
        if (!baseMessageReciver.state) {
            Toast.makeText(this, baseMessageReciver.message, Toast.LENGTH_SHORT).show();
        } else {
            setNextPage();
            finish();
        }
    }

    @Override
    public void fault(Object o) {
    }

    @Override
    protected boolean getFitSystemWindow() {
        return false;
    }

    /**
     * 设置登录button显示
     *
     * @param isCanSubmit 是否可以提交
     */
    protected void resetLoginButtonState(boolean isCanSubmit) {
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.login_button_bg);
        if (!isCanSubmit) {
            gradientDrawable.setColor(0XFFF2989B);
        } else {
            gradientDrawable.setColor(0XFFEE4147);
        }
        btSure.setBackground(gradientDrawable);
        btSure.setClickable(isCanSubmit);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //判断是否显示按钮不可点击状态
        boolean isCanSubmit = !TextUtils.isEmpty(edVerificationCode.getText().toString());
        this.resetLoginButtonState(isCanSubmit);
    }

    /**
     * A tenant that matches the benxi resource always takes the sub-panel path; any other tenant
     * opens the follow screen only when needInterestLabels is set, and otherwise nothing is
     * started.
     */
    private void setNextPage() {
        String tenantid = getResources().getString(R.string.tenantid);
        if (tenantid.equals(getResources().getString(R.string.tenant_benxi))) {
            setSubPanelActivity();
        } else if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.needInterestLabels) {
            setFollowActivity();
        }
    }

    public void setSubPanelActivity() {
        if (UserInfo.isLogin(this)) {
            UserInfo userInfo = UserInfo.getUserInfo(this);
            ConfiguRation configuRation = new ConfiguRation(this);
            // The per-user key "SUB_" plus the user id marks this step as already done, and in
            // that case no request is made.
            boolean isInteresting = configuRation.getShardBoolean("SUB_" + userInfo.getUserid(), false);
            if (!isInteresting) {
                SubUserDataInvokeCallBack callBack = new SubUserDataInvokeCallBack(this);
                SubUserInvoker invoker = new SubUserInvoker(callBack);
                // Requests the first page with a null last argument; what happens next is decided
                // by the SubUserDataInvokeCallBack built on this activity.
                invoker.getSubFindPage(userInfo.getUserid(), userInfo.getToken(), 1, null);
            }
        }
    }

    public void setFollowActivity() {
        if (UserInfo.isLogin(this)) {
            UserInfo userInfo = UserInfo.getUserInfo(this);
            ConfiguRation configuRation = new ConfiguRation(this);
            // Uses the same check as the sub-panel path, but with the "FOLLOW_" key prefix.
            boolean isInteresting = configuRation.getShardBoolean("FOLLOW_" + userInfo.getUserid(), false);
            if (!isInteresting) {
                Intent followActivityIntent = new Intent();
                // The target is named by a class-name string, so a renamed FollowActivity would
                // only fail when this runs.
                followActivityIntent.setClassName(getApplicationContext(), "com.fenralia.app.newsmodule.activity.FollowActivity");
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                followActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(followActivityIntent);
            }
        }
    }

}
