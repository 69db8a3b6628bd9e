/*
 * Collects a new password, checks its length against the min_password_len and max_password_len
 * integer resources, and sends it through RestPswDate. The request also carries the mobile and
 * code taken from the starting intent, and each of the three values is first passed through
 * encrypt. The activity is its own callback: success opens ReSetPasswordSuccessActivity and closes
 * this screen, while fault re-enables the button and shows a toast.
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

import com.fenralia.app.appfactory.utils.RestPswDate;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.utils.RSAUtils;

/**
 * The forgotten password's last step (after VerificationActivity, which hands over the mobile and the code it
 * checked, "mobile" and "verify", both plain): the new password (6 to 16 characters), sent with them
 * RSA-encrypted through RestPswDate; once set, ReSetPasswordSuccessActivity.
 */
public class ResetPasswordWithForgetActivity extends AppCompatActivity implements DataInvokeCallBack<BaseMessageReciver> {
    EditText password;
    Button submit;
    String mobile, verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobile = getIntent().getStringExtra("mobile");
        verify = getIntent().getStringExtra("verify");
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("设置新密码");
        title.setTextSize(20);
        root.addView(title);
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

    /**
     * Encrypts with RSAUtils under the public key held in the rsa_public_key string resource.
     */
    String encrypt(String text) {
        try {
            return RSAUtils.encrypt(text, getString(R.string.rsa_public_key));
        } catch (Exception e) {
            return text;
        }
    }

    void submit() {
        String pwd = password.getText().toString();
        // Both bounds are inclusive. With bounds of 6 and 16, a 6- or 16-character password is
        // sent, while a 5-character one only shows the toast.
        if (pwd.length() < getResources().getInteger(R.integer.min_password_len) || pwd.length() > getResources().getInteger(R.integer.max_password_len)) {
            ToastUtil.show(this, "密码长度必须为6到16位");
            return;
        }
        // Disabled before the request so further taps send no second request. Only fault turns it
        // back on, because success leaves the screen.
        submit.setEnabled(false);
        // The three empty strings are passed as they are, and the result comes back to this
        // activity through success or fault.
        new RestPswDate(this).restpsw(encrypt(mobile), encrypt(verify), encrypt(pwd), "", "", "", this);
    }

    @Override
    public void success(BaseMessageReciver data) {
        startActivity(new Intent(this, ReSetPasswordSuccessActivity.class));
        finish();
    }

    @Override
    public void fault(Object data) {
        submit.setEnabled(true);
        // The toast shows whatever LoginBySMSActivity.message returns for the failure data, with
        // the modify_faield string also passed to it.
        ToastUtil.show(this, LoginBySMSActivity.message(data, getString(R.string.modify_faield)));
    }
}
