/*
 * Shows whether the cached local user has a verified phone and email, and sends each tap to a bind
 * or unbind screen. refreshUi reads the user again from MainApplication on every onResume, so
 * changes made by the child screens show up when they close. onClick and the unbind methods read
 * the user field that refreshUi sets, so they rely on onResume having run first. Either channel
 * can be unbound only while the other is verified, so at least one stays bound.
 */
package cn.priromex.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;

/**
 * 用途：帐号安全
 */
public class AccountSecureActivity extends BasisActivity implements View.OnClickListener {

    private TextView textViewPhone;
    private TextView textViewPhoneBind;
    private TextView textViewEmail;
    private TextView textViewEmailBind;
    private LinearLayout layoutModifyCode;
    /**
     * Null until the first onResume, then replaced on every refresh.
     */
    User user = null;

    private void findViews() {
        textViewPhone = (TextView) this.findViewById(R.id.textView_phone);
        textViewPhoneBind = (TextView) this.findViewById(R.id.textView_phone_bind);
        textViewEmail = (TextView) this.findViewById(R.id.textView_email);
        textViewEmailBind = (TextView) this.findViewById(R.id.textView_email_bind);
        layoutModifyCode = (LinearLayout) this.findViewById(R.id.layout_modify_code);

        // setOnClickListener
        textViewPhoneBind.setOnClickListener(this);
        textViewEmailBind.setOnClickListener(this);
        layoutModifyCode.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_secure);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.account_secure));
        // Must follow setContentView, since findViews looks the views up in the inflated layout.
        findViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done here rather than in onCreate so that the result of a finished bind or unbind screen
        // appears as soon as the user comes back.
        refreshUi();
    }

    public void refreshUi() {
        // 手机相关
        user = MainApplication.getInstance().getLocalUser();
        if (user.isPhoneIsVerify()) {
            textViewPhone.setText(user.getPhone());
            textViewPhoneBind.setText("解除绑定");
            // Selected is false in the bound state and true where a bind action is offered; the
            // email row below follows the same rule.
            textViewPhoneBind.setSelected(false);
        } else {
            textViewPhone.setText("");
            textViewPhoneBind.setText("点击绑定");
            textViewPhoneBind.setSelected(true);
        }

        // 邮箱相关
        if (user.isEmailIsVerify()) {
            textViewEmail.setText(user.getEmail());
            textViewEmailBind.setText("解除绑定");
            textViewEmailBind.setSelected(false);
        } else {
            textViewEmail.setText("");
            textViewEmailBind.setText("点击绑定");
            textViewEmailBind.setSelected(true);
        }

        // 修改密码
        if (user.isPhoneIsVerify() || user.isEmailIsVerify()) {
            layoutModifyCode.setVisibility(View.VISIBLE);
        }
    }

    // 电话、邮箱已验证则解绑，否则去绑定
    @Override
    public void onClick(View v) {
        // Each bind label does two jobs: it unbinds when that channel is verified and opens the
        // binding screen when it is not.
        switch (v.getId()) {
            case R.id.textView_phone_bind:
                if (user.isPhoneIsVerify()) {
                    unBindPhone();
                } else {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                }
                break;
            case R.id.textView_email_bind:
                if (user.isEmailIsVerify()) {
                    unBindEmail();
                } else {
                    startActivity(new Intent(this, BindEmailActivity.class));
                }
                break;
            case R.id.layout_modify_code:
                // All child screens are started with request code 0; the screen is refreshed
                // through onResume when they finish.
                startActivityForResult(new Intent(this, ResetPasswordActivity.class), 0);
                break;
            default:
                break;
        }
    }

    // 解绑手机
    public void unBindPhone() {
        // Example: phone verified and email not, so the toast unbind_forbidden appears and no
        // screen opens.
        if (!user.isEmailIsVerify()) {// 判断邮箱是否绑定,如邮箱没绑定则不允许解除绑定手机
            MainApplication.getInstance().myToast(getString(R.string.unbind_forbidden), false,
                    false);
        } else {

            Intent intent = new Intent(this, UnBindPhoneActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    // 解绑邮箱
    public void unBindEmail() {
        if (!user.isPhoneIsVerify()) {// 判断手机是否绑定,如手机没绑定则不允许解除绑定邮箱
            MainApplication.getInstance().myToast(getString(R.string.unbind_forbidden), false,
                    false);
        } else {
            Intent intent = new Intent(this, UnBindEmailActivity.class);
            startActivityForResult(intent, 0);
        }
    }
}
