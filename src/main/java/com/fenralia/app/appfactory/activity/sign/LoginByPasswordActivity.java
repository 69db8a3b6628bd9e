/*
 * Logs in with a phone number and password, both RSA-encrypted with a public key from resources
 * before they reach loginController. The base login activity drives the login button and reports
 * the outcome through onLoginFailed and onLoginSuccess. Those hooks keep a failure count for the
 * current phone number, and from the third failure on a click opens AuthenticationActivity
 * instead. Its result, read in onActivityResult, decides whether login is retried. Several
 * controls switch to SMS login by starting LoginBySMSActivity with ispwd=true and finishing this
 * screen.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;

import com.app.dahelifang.AppFacRoute;
import com.fenralia.app.appfactory.dialog.EncounterProblemsBottomSheetDialog;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.OtherFunctionBean;
import com.utils.RSAUtils;

public class LoginByPasswordActivity extends BaseLoginActivity {

    private EditText etPhoneNum;
    private EditText etPassword;
    /**
     * A password must have at least this many characters before login is allowed; see canLogin.
     */
    private final int PASSWORD_MIN_LENGTH = 6;
    /**
     * Counts failed attempts for lastPhoneNumber only, and is reset to 0 when the number changes
     * or a login succeeds.
     */
    private int passwordErrorCount = 0;
    private TextView tvEncounterProblems;
    /**
     * Set to true before a normal login and updated from the authentication result in
     * onActivityResult.
     */
    boolean shouldCheck = true;
    String lastPhoneNumber;
    protected LinearLayout noticeLayout;
    /**
     * Compared against the current time in login() as a 3000 ms throttle.
     */
    private long lastLoginTime = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login_by_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtherFunctionBean otherFunction = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction();
        // The register-button event is recorded only when the screen was not opened from SMS login
        // with issms=true.
        boolean fromSms = getIntent().getBooleanExtra("issms", false);
        if (!fromSms) {
            AppFacRoute.addAnswerCollect("", "btn_reg", "btn_reg", "mb", 0, "CL018");
        }

        initView();
    }

    private void initView() {

        topRightText.setText(this.getResources().getString(R.string.login_by_sms));
        topRightText.setVisibility(View.VISIBLE);
        topRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginByPasswordActivity.this, LoginBySMSActivity.class);
                intent.putExtra("ispwd", true);
                startActivity(intent);
                finish();
            }
        });

        mMoreText.setVisibility(View.VISIBLE);
        mMoreText.setText(this.getResources().getString(R.string.login_by_sms));

        etPhoneNum = findViewById(R.id.et_login_phone_number);
        etPassword = findViewById(R.id.ed_password);
        tvEncounterProblems = findViewById(R.id.tv_encounter_problems);
        tvEncounterProblems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击弹出显示的dialog
                EncounterProblemsBottomSheetDialog bottomSheetDialog = new EncounterProblemsBottomSheetDialog(LoginByPasswordActivity.this, R.style.bottom_sheet_fully_transparent);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_encounter_problems);
                bottomSheetDialog.show();
            }
        });
        etPhoneNum.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        OtherFunctionBean otherFunction = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction();
        // The third-party notice is shown only when the server config has a login section and its
        // qq value is greater than 0; a missing config hides it.
        boolean isOtherLogin = otherFunction != null ? otherFunction.getLogin() != null : false;
        if (isOtherLogin) {//是否显示第三方登录
            isOtherLogin = otherFunction.getLogin().getQq() > 0;
        }
        noticeLayout = findViewById(R.id.layout_other_notice);
        noticeLayout.setVisibility(isOtherLogin ? View.VISIBLE : View.GONE);

        FrameLayout publicToolBarBack = findViewById(R.id.public_tool_bar_back);
        publicToolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout llPwdLogin = this.findViewById(R.id.socialPwdLogin);
        llPwdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginByPasswordActivity.this, LoginBySMSActivity.class);
                intent.putExtra("ispwd", true);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onLoginButtonClick(View v) {
        if (canLogin()) {
            Log.d(TAG, "passwordErrorCount = " + passwordErrorCount + " shouldCheck: " + shouldCheck);
            // Changing the number starts a fresh count, so three failures on one number do not
            // carry over to another.
            if (!etPhoneNum.getText().toString().equals(lastPhoneNumber)) {
                lastPhoneNumber = etPhoneNum.getText().toString();
                passwordErrorCount = 0;
            }
            // Example: after three failed logins for the same number, the next valid click opens
            // authentication instead of calling login().
            if (passwordErrorCount >= 3) {
                // The request code 12358 is matched in onActivityResult.
                startActivityForResult(new Intent(this, AuthenticationActivity.class), 12358);
            } else {
                shouldCheck = true;
                login();
            }
        } else {
            Utility.showToast(this, this.getResources().getString(R.string.login_pass_error_notice));
        }
    }

    @Override
    protected boolean canLogin() {
        // Example: a valid mobile number with the password "12345" fails, because its length is 5,
        // which is below 6.
        return Utility.isMobileNO(etPhoneNum.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString()) && etPassword.getText().toString().length() >= PASSWORD_MIN_LENGTH;
    }

    @Override
    protected void login() {
        // Disables the button and shows the progress dialog before the request is sent.
        loginButton.setClickable(false);
        progressDialog.updateText(R.string.islogin_wait);
        progressDialog.show();
        String platform = this.getResources().getString(R.string.platform_appfactory);
        loginCallBack.setSocialLogin(false);
        loginCallBack.setPlatform(platform);
        try {
            // Both the password and the phone number are encrypted with the same resource key; an
            // encryption exception is printed, and no request is made.
            String password = RSAUtils.encrypt(etPassword.getText().toString(), this.getResources().getString(R.string.rsa_public_key));
            String userName = RSAUtils.encrypt(etPhoneNum.getText().toString(), this.getResources().getString(R.string.rsa_public_key));
            // The request is sent only if more than 3000 ms have passed since lastLoginTime.
            if ((System.currentTimeMillis()-lastLoginTime)>3000){
                loginController.login(userName, platform, password, null, null, loginCallBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean loginButtonCanClick() {
        return canLogin();
    }

    @Override
    protected void moreClicked() {
        super.moreClicked();
        Intent intent = new Intent(this, LoginBySMSActivity.class);
        intent.putExtra("ispwd", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onLoginFailed() {
        passwordErrorCount++;
    }

    @Override
    protected void onLoginSuccess() {
        passwordErrorCount = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If check_authentication is true, shouldCheck becomes false and login is retried at once.
        // If the extra is false or missing, or no data comes back, shouldCheck ends up true and
        // nothing is sent.
        if (requestCode == 12358) {
            if (data != null) {
                shouldCheck = data.getBooleanExtra("check_authentication", false);
                shouldCheck = !shouldCheck;
                if (!shouldCheck) {
                    login();
                }
            } else {
                shouldCheck = true;
            }
        }
    }
}
