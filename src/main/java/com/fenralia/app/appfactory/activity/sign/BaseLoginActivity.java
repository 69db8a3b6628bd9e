package com.fenralia.app.appfactory.activity.sign;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.priromex.R;

import com.fenralia.app.model.login.AbsLoginCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.user.controller.SignInController;
import com.fenralia.app.view.SimpleDialog;

/**
 * The base of the sign-in screens: the sign-in button (enabled while loginButtonCanClick), the text at the
 * top right (the other way to sign in), the "signing in" dialog, the account server's sign-in (loginController)
 * and what follows its answer (loginCallBack: the user saved, then the next page, or the failure shown).
 */
public abstract class BaseLoginActivity extends BaseSignActivity implements TextWatcher {
    protected TextView topRightText;
    protected TextView loginButton;
    protected SimpleDialog progressDialog;
    protected SignInController loginController = new SignInController();
    protected LoginCallBack loginCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new SimpleDialog(this);
        loginCallBack = new LoginCallBack();
        topRightText = findViewById(R.id.top_right_text);
        loginButton = findViewById(R.id.login_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginButtonClick(v);
            }
        });
    }

    protected abstract void onLoginButtonClick(View v);

    protected abstract boolean canLogin();

    protected abstract void login();

    protected abstract boolean loginButtonCanClick();

    protected void onLoginFailed() {
    }

    protected void onLoginSuccess() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        loginButton.setAlpha(loginButtonCanClick() ? 1f : 0.5f);
    }

    /** The sign-in's answer: the button and dialog are released, then the common sign-in handling runs. */
    protected class LoginCallBack extends AbsLoginCallBack {
        LoginCallBack() {
            super(BaseLoginActivity.this);
        }

        @Override
        protected void finishCurrentPage() {
            finish();
        }

        @Override
        public void success(BaseMessageReciver data) {
            release();
            if (data.state) onLoginSuccess();
            else onLoginFailed();
            super.success(data);
        }

        @Override
        public void fault(Object msg) {
            release();
            onLoginFailed();
            super.fault(msg);
        }

        private void release() {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            loginButton.setClickable(true);
        }
    }
}
