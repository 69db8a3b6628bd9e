/*
 * The activity is its own request callback. The save button checks the typed name, disables itself
 * and passes the stored user's id and token to ModifyNickNameDate along with the name. success
 * re-enables the button, stores the returned user when data.meta is present, and closes. fault
 * re-enables the button and leaves the screen open. The field starts with the stored nickname, and
 * the sensitive-word hint shows only when the extra asks for it.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenralia.app.appfactory.utils.LoginStateReresh;
import com.fenralia.app.appfactory.utils.ModifyNickNameDate;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.user.model.UserInfo;

import org.json.JSONObject;

/**
 * Changes the signed-in user's nickname (opened from the profile, or after sign-in when the server found
 * sensitive words in it: extra "hasSensitiveWords"). The account server's answer is saved as the user.
 */
public class ModifyNickNameActivity extends AppCompatActivity implements DataInvokeCallBack<BaseMessageReciver> {
    EditText nickName;
    Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("修改昵称");
        title.setTextSize(18);
        root.addView(title);
        if (getIntent().getBooleanExtra("hasSensitiveWords", false)) {
            TextView hint = new TextView(this);
            hint.setText("您的昵称包含敏感词，请修改");
            root.addView(hint);
        }
        nickName = new EditText(this);
        nickName.setHint("请输入昵称");
        // Prefilled so the user edits the current name; the stored user is read again at save time
        // for the id and token.
        nickName.setText(UserInfo.getUserInfo(this).getNickname());
        root.addView(nickName);
        save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nickName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(ModifyNickNameActivity.this, "请输入昵称");
                    return;
                }
                UserInfo user = UserInfo.getUserInfo(ModifyNickNameActivity.this);
                save.setEnabled(false);
                // The fourth argument is an empty string; this activity is passed both as the
                // context and as the callback.
                new ModifyNickNameDate(ModifyNickNameActivity.this).modifynickname(user.getUserid(), user.getToken(), name, "", ModifyNickNameActivity.this);
            }
        });
        root.addView(save);
        setContentView(root);
    }

    @Override
    public void success(BaseMessageReciver data) {
        save.setEnabled(true);
        JSONObject d = data.orginData.optJSONObject("data");
        JSONObject meta = d == null ? null : d.optJSONObject("meta");
        // Without meta the stored user stays as it was, yet the success toast still shows and the
        // screen closes.
        if (meta != null) {
            UserInfo.saveUserInfo(meta, this);
            LoginStateReresh.refresh(this);
        }
        ToastUtil.show(this, "修改成功");
        finish();
    }

    @Override
    public void fault(Object data) {
        save.setEnabled(true);
        // Shows a BaseMessageReciver's own message; any other failure object gets the fixed text
        // 修改失败.
        ToastUtil.show(this, data instanceof BaseMessageReciver ? ((BaseMessageReciver) data).message : "修改失败");
    }
}
