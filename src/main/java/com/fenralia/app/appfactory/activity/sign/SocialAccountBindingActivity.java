package com.fenralia.app.appfactory.activity.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenralia.app.user.model.UserInfo;

/**
 * The third-party accounts (QQ, WeChat, Weibo) and whether the signed-in account is bound to one: the platform
 * it signed in with is bound; the others are not (their sign-in SDKs are not reached here).
 */
public class SocialAccountBindingActivity extends AppCompatActivity {
    static final String[][] PLATFORMS = {{"qq", "QQ"}, {"wechat", "微信"}, {"weibo", "微博"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("第三方账号绑定");
        title.setTextSize(18);
        root.addView(title);
        String platform = UserInfo.getUserInfo(this).getPlatform();
        for (String[] p : PLATFORMS) {
            TextView row = new TextView(this);
            row.setPadding(0, pad, 0, pad);
            row.setText(p[1] + "    " + (!TextUtils.isEmpty(platform) && platform.toLowerCase().contains(p[0]) ? "已绑定" : "未绑定"));
            root.addView(row);
        }
        setContentView(root);
    }
}
