/*
 * Builds its form in code and is the callback of the bind request. sendCode asks for a code for
 * the new number. submit sends the stored user's id, token and current mobile, together with the
 * new mobile and the code, to ModifyPhoneDate. The title names the current number, or asks to bind
 * one when none is stored. On success the returned user, when present, replaces the stored one and
 * the caller gets RESULT_OK; a failure keeps the screen open and re-enables 确定.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenralia.app.appfactory.utils.GetMobileCaptchaDataInvoker;
import com.fenralia.app.appfactory.utils.LoginStateReresh;
import com.fenralia.app.appfactory.utils.ModifyPhoneDate;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.user.model.UserInfo;

import org.json.JSONObject;

/**
 * Binds the signed-in account to a (new) mobile, proved by the code sent to it (from the account settings and
 * the profile). The account server's answer is saved as the user; the result is RESULT_OK once it is bound.
 */
public class ModifyPhoneActivity extends AppCompatActivity implements DataInvokeCallBack<BaseMessageReciver> {
    EditText phone;
    EditText code;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        String mobile = UserInfo.getUserInfo(this).getMobile();
        // TextUtils.isEmpty treats null and "" alike, so either gives the bind title instead of
        // the change title.
        title.setText(TextUtils.isEmpty(mobile) ? "绑定手机号" : "更换手机号（当前：" + mobile + "）");
        title.setTextSize(18);
        root.addView(title);
        phone = new EditText(this);
        phone.setHint("请输入新手机号");
        root.addView(phone);
        code = new EditText(this);
        code.setHint("请输入验证码");
        root.addView(code);
        // Kept local, unlike submit: this button is never disabled, so it can be tapped again
        // while a code request is out.
        Button getCode = new Button(this);
        getCode.setText("获取验证码");
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        root.addView(getCode);
        submit = new Button(this);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(submit);
        setContentView(root);
    }

    void sendCode() {
        String mobile = phone.getText().toString().trim();
        if (!Utility.isMobileNO(mobile)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        // The request carries the signed-in user's token as its second argument, where the SMS
        // sign-in passes an empty string.
        new GetMobileCaptchaDataInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                ToastUtil.show(ModifyPhoneActivity.this, "验证码已发送");
            }

            @Override
            public void fault(Object data) {
                ToastUtil.show(ModifyPhoneActivity.this, LoginBySMSActivity.message(data, "验证码发送失败"));
            }
        }).getMobileCaptcha(mobile, UserInfo.getUserInfo(this).getToken());
    }

    void submit() {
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
        // Read fresh at submit time; user.getMobile() is the old number, sent alongside the new
        // one.
        UserInfo user = UserInfo.getUserInfo(this);
        // Re-enabled only in fault; success closes the screen.
        submit.setEnabled(false);
        new ModifyPhoneDate(this).modifyphone(user.getUserid(), user.getToken(), user.getMobile(), mobile, sms, this);
    }

    @Override
    public void success(BaseMessageReciver data) {
        JSONObject d = data.orginData.optJSONObject("data");
        JSONObject meta = d == null ? null : d.optJSONObject("meta");
        // Without meta the stored user keeps the old mobile, but RESULT_OK is still set.
        if (meta != null) {
            UserInfo.saveUserInfo(meta, this);
            LoginStateReresh.refresh(this);
        }
        ToastUtil.show(this, "绑定成功");
        // Set before finish so the calling screen receives it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void fault(Object data) {
        submit.setEnabled(true);
        // Uses LoginBySMSActivity.message: the server's text when it has one, else 绑定失败.
        ToastUtil.show(this, LoginBySMSActivity.message(data, "绑定失败"));
    }
}
