package com.fenralia.app.appfactory.activity.sign;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.priromex.R;

import com.fenralia.app.appfactory.utils.FindpswDate;
import com.fenralia.app.appfactory.utils.GetMobileCaptchaDataInvoker;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.utils.RSAUtils;

/**
 * Forgotten password (from the password sign-in's "encounter problems"): the mobile, the code sent to it and a
 * new password (6 to 16 characters), sent RSA-encrypted with rsa_public_key as the other password screens do.
 */
public class FindPasswordActivity extends AppCompatActivity implements DataInvokeCallBack<BaseMessageReciver> {
    EditText phone;
    EditText code;
    EditText password;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("找回密码");
        title.setTextSize(20);
        root.addView(title);
        phone = new EditText(this);
        phone.setHint("请输入手机号");
        root.addView(phone);
        code = new EditText(this);
        code.setHint("请输入验证码");
        root.addView(code);
        Button getCode = new Button(this);
        getCode.setText("获取验证码");
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        root.addView(getCode);
        password = new EditText(this);
        password.setHint("请输入新密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(password);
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

    String encrypt(String text) {
        try {
            return RSAUtils.encrypt(text, getString(R.string.rsa_public_key));
        } catch (Exception e) {
            return text;
        }
    }

    void sendCode() {
        String mobile = phone.getText().toString().trim();
        if (!Utility.isMobileNO(mobile)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        new GetMobileCaptchaDataInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                ToastUtil.show(FindPasswordActivity.this, R.string.getinvalidatanum_success);
            }

            @Override
            public void fault(Object data) {
                ToastUtil.show(FindPasswordActivity.this, R.string.getinvalidatanum_failed);
            }
        }).getMobileCaptcha(encrypt(mobile), "2");
    }

    void submit() {
        String mobile = phone.getText().toString().trim();
        String sms = code.getText().toString().trim();
        String pwd = password.getText().toString();
        if (!Utility.isMobileNO(mobile)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(sms)) {
            ToastUtil.show(this, "验证码不能为空");
            return;
        }
        if (pwd.length() < getResources().getInteger(R.integer.min_password_len) || pwd.length() > getResources().getInteger(R.integer.max_password_len)) {
            ToastUtil.show(this, "密码长度必须为6到16位");
            return;
        }
        submit.setEnabled(false);
        new FindpswDate(this).Findpsw(encrypt(mobile), encrypt(sms), encrypt(pwd), "", this);
    }

    @Override
    public void success(BaseMessageReciver data) {
        ToastUtil.show(this, R.string.modify_success);
        finish();
    }

    @Override
    public void fault(Object data) {
        submit.setEnabled(true);
        ToastUtil.show(this, LoginBySMSActivity.message(data, getString(R.string.modify_faield)));
    }
}
