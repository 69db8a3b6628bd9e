/*
 * Builds the screen in code and drives two requests: sendCode asks for a code for the typed
 * mobile, and login sends the mobile and code to LoginDataInvoker. Both check the number with
 * Utility.isMobileNO first and disable their button until the callback arrives. A successful
 * sign-in saves the user found under data.meta of the raw answer, refreshes the app and closes the
 * screen. A failure re-enables the button and shows the server's message. The static message
 * helper also builds the failure toasts of the other sign screens.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenralia.app.appfactory.utils.GetMobileCaptchaDataInvoker;
import com.fenralia.app.appfactory.utils.LoginDataInvoker;
import com.fenralia.app.appfactory.utils.LoginStateReresh;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.user.model.UserInfo;

import org.json.JSONObject;

/**
 * Sign-in (and sign-up: a new mobile becomes a new account) with the code the account server sends to the
 * mobile. The user the server answers is saved as the signed-in user and the app is told (LoginStateReresh); a new
 * account is asked for its invitation code. 密码登录 opens the password sign-in (LoginByPasswordActivity, which reads
 * "issms": opened from here).
 */
public class LoginBySMSActivity extends AppCompatActivity {
    EditText phone;
    EditText code;
    Button getCode;
    Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("手机号登录");
        title.setTextSize(20);
        root.addView(title);
        phone = new EditText(this);
        phone.setHint("请输入手机号");
        root.addView(phone);
        code = new EditText(this);
        code.setHint("请输入验证码");
        root.addView(code);
        getCode = new Button(this);
        getCode.setText("获取验证码");
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        root.addView(getCode);
        login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        root.addView(login);
        TextView byPassword = new TextView(this);
        byPassword.setText("密码登录");
        byPassword.setPadding(0, pad, 0, pad);
        byPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password sign-in's own way back here is its top-right text; it reads "issms" (opened from here).
                startActivity(new Intent(LoginBySMSActivity.this, LoginByPasswordActivity.class).putExtra("issms", true));
                finish();
            }
        });
        root.addView(byPassword);
        setContentView(root);
    }

    /**
     * Sends the mobile as typed, not encrypted, with an empty second argument, where
     * FindPasswordActivity passes "2".
     */
    void sendCode() {
        String mobile = phone.getText().toString().trim();
        if (!Utility.isMobileNO(mobile)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        // Each callback re-enables it, so only one code request is out at a time.
        getCode.setEnabled(false);
        new GetMobileCaptchaDataInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                getCode.setEnabled(true);
                ToastUtil.show(LoginBySMSActivity.this, "验证码已发送");
            }

            @Override
            public void fault(Object data) {
                getCode.setEnabled(true);
                ToastUtil.show(LoginBySMSActivity.this, message(data, "验证码发送失败"));
            }
        }).getMobileCaptcha(mobile, "");
    }

    /**
     * The mobile is checked before the code, so only one toast shows, naming the first problem
     * found.
     */
    void login() {
        String mobile = phone.getText().toString().trim();
        String sms = code.getText().toString().trim();
        if (!Utility.isMobileNO(mobile)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(sms)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        // Only fault re-enables the button; success finishes the screen instead.
        login.setEnabled(false);
        new LoginDataInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                // orginData is the raw JSON answer. A missing data or meta object leaves user
                // null, and that null is still passed to saveUserInfo.
                JSONObject d = data.orginData.optJSONObject("data");
                JSONObject user = d == null ? null : d.optJSONObject("meta");
                UserInfo.saveUserInfo(user, LoginBySMSActivity.this);
                LoginStateReresh.refresh(LoginBySMSActivity.this);
                ToastUtil.show(LoginBySMSActivity.this, "登录成功");
                // isRegiste is compared as text, and optString turns a JSON boolean true into
                // "true", so both forms match; a missing key gives "" and skips the invitation
                // step.
                if (user != null && "true".equals(user.optString("isRegiste"))) {
                    // A new account: the invitation code is asked for next, as the sign-in callbacks do (AbsLoginCallBack).
                    startActivity(new Intent(LoginBySMSActivity.this, InvitationCodeActivity.class)
                            .putExtra("token", user.optString("token")).putExtra("userid", user.optString("userid")));
                }
                // Finishes after starting InvitationCodeActivity, so going back from there does
                // not return to this screen.
                finish();
            }

            @Override
            public void fault(Object data) {
                login.setEnabled(true);
                ToastUtil.show(LoginBySMSActivity.this, message(data, "登录失败"));
            }
        }).loginBySmsVerificationCode(this, mobile, sms, "");
    }

    /**
     * Returns otherwise when data is null or not a BaseMessageReciver, or when its message is null
     * or empty.
     */
    static String message(Object data, String otherwise) {
        return data instanceof BaseMessageReciver && !TextUtils.isEmpty(((BaseMessageReciver) data).message)
                ? ((BaseMessageReciver) data).message : otherwise;
    }
}
