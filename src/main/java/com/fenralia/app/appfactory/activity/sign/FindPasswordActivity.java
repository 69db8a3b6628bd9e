/*
 * Builds one screen in code: the mobile field and a button that checks the number, encrypts it and
 * asks the server for a code. The button stays disabled while the request is out, and either
 * callback enables it again. On success the screen moves on to VerificationActivity with the plain
 * mobile and closes, so going back skips it. On failure the screen stays for another try.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.priromex.R;

import com.fenralia.app.appfactory.utils.GetMobileCaptchaDataInvoker;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.utils.RSAUtils;

/**
 * Forgotten password (from the password sign-in's "encounter problems"): the mobile, to which the code is sent
 * (RSA-encrypted with rsa_public_key as the other password screens do); once it is sent, VerificationActivity takes
 * the code (it assumes the first one sent), then ResetPasswordWithForgetActivity the new password.
 */
public class FindPasswordActivity extends AppCompatActivity {
    EditText phone;
    Button getCode;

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
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phone);
        getCode = new Button(this);
        getCode.setText("获取验证码");
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        root.addView(getCode);
        setContentView(root);
    }

    void sendCode() {
        final String mobile = phone.getText().toString().trim();
        // An invalid number stops here with a toast, before anything is encrypted or sent.
        if (!Utility.isMobileNO(mobile)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        // Starts as the plain number, so if RSAUtils.encrypt throws, the request goes out with the
        // unencrypted mobile.
        String encrypted = mobile;
        try {
            encrypted = RSAUtils.encrypt(mobile, getString(R.string.rsa_public_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disabled so repeated taps can't start a second request; each callback turns it back on.
        getCode.setEnabled(false);
        new GetMobileCaptchaDataInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                getCode.setEnabled(true);
                ToastUtil.show(FindPasswordActivity.this, R.string.getinvalidatanum_success);
                // The plain mobile, not the encrypted one, is passed on under "mobile".
                startActivity(new Intent(FindPasswordActivity.this, VerificationActivity.class).putExtra("mobile", mobile));
                finish();
            }

            @Override
            public void fault(Object data) {
                getCode.setEnabled(true);
                // Shows the server's own message when the failure carries one, else the text of
                // the getinvalidatanum_failed resource.
                ToastUtil.show(FindPasswordActivity.this, LoginBySMSActivity.message(data, getString(R.string.getinvalidatanum_failed)));
            }
        }).getMobileCaptcha(encrypted, "2");
    }
}
