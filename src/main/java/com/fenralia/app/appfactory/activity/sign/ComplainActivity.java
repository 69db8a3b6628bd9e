package com.fenralia.app.appfactory.activity.sign;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Manual appeal (from the password sign-in's "encounter problems"): how to reach the service for an account that can't sign in. */
public class ComplainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("人工申诉");
        title.setTextSize(20);
        root.addView(title);
        TextView text = new TextView(this);
        text.setText("手机号无法接收验证码或账号无法登录时，请联系客服处理。");
        root.addView(text);
        setContentView(root);
    }
}
