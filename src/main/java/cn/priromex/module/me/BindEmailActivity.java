/*
 * Binds an email address to the cached local user in two network steps. getVerifyCode checks the
 * typed address and POSTs it to the verifyCode endpoint so that the server sends a code. bindEmail
 * checks the form and POSTs the address, the code and a password to bindingEmail. When neither
 * phone nor email is verified yet, onCreate shows a password row; bindEmail then requires at least
 * four characters, and otherwise sends "0". A successful bind updates the cached User through
 * MainApplication and finishes. Each request shows a dialog the user cannot cancel, and every
 * callback closes it first.
 */
package cn.priromex.module.me;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * 用途：绑定邮箱
 */
public class BindEmailActivity extends BasisActivity implements View.OnClickListener {

    private EditText email, verifycode, password;
    private Button btnGetVerifycode;
    private CheckBox checkBox;
    /**
     * Read once in onCreate; the bind callback changes and stores this same object.
     */
    User user = null;
    private TextView textViewServiceAgreement;
    private RelativeLayout layoutPassword;

    private void findViews() {
        email = (EditText) this.findViewById(R.id.email);
        verifycode = (EditText) this.findViewById(R.id.verifycode);
        btnGetVerifycode = (Button) this.findViewById(R.id.btn_get_verifycode);
        checkBox = (CheckBox) this.findViewById(R.id.checkBox);
        textViewServiceAgreement = (TextView) this.findViewById(R.id.textView_service_agreement);
        // Only the agreement link is routed through onClick; getVerifyCode and bindEmail are
        // separate public methods that take the tapped View.
        textViewServiceAgreement.setOnClickListener(this);

        layoutPassword = (RelativeLayout) this.findViewById(R.id.layout_password);
        password = (EditText) this.findViewById(R.id.password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.bind_email));
        findViews();

        // 先获取当前登录对象
        user = MainApplication.getInstance().getLocalUser();

        // Shown only when the user has no verified channel at all; later, this visibility alone
        // decides whether bindEmail checks and sends a password.
        if (!user.isEmailIsVerify() && !user.isPhoneIsVerify()) {
            layoutPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_service_agreement:
                startActivity(new Intent(this, ServiceAgreementActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     * 
     * @param view
     */
    public void getVerifyCode(View view) {
        final String username = email.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            MainApplication.getInstance().myToast(
                    getString(R.string.email_cannot_be_empty), false, false);
        } else if (!BaseTools.isEmail(username)) {
            MainApplication.getInstance().myToast(
                    getString(R.string.email_be_invalid), false, false);
        } else {

            final ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage(getResources().getString(R.string.please_wait));
            // Cannot be cancelled, so the user cannot send again until a callback closes it.
            pd.setCancelable(false);
            pd.show();

            GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,
                    "https://api.newsapp.example/user/verifyCode", BaseData.class,
                    new Response.Listener<BaseData>() {

                        @Override
                        public void onResponse(BaseData response) {
                            pd.dismiss();

                            // Status 0 means the server accepted the request; any other code shows
                            // the server's own message as it is.
                            if (response.getStatusCode() == 0) {
                                MainApplication.getInstance().myToast(
                                        getString(R.string.verifycode_sent), false, false);
                            } else {
                                MainApplication.getInstance()
                                        .myToast(response.getMessage(), false, false);
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pd.dismiss();

                            // Only a NetworkError shows a toast; other Volley errors, such as
                            // timeouts or server errors, just close the dialog.
                            if (error instanceof NetworkError) {
                                MainApplication.getInstance().myToast(
                                        getString(R.string.net_error), false, false);
                            }
                        }
                    }) {

                // 重写getParams()，以供给服务器提交的参数
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "YOUR_APP_ID");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    // type is sent as "1", and the email address travels under the key username.
                    params.put("type", String.valueOf(1));
                    params.put("username", username);

                    return params;
                }

            };

            // 将请求添加到队列中
            RequestManager.getRequestQueue().add(request);

        }
    }

    /**
     * 绑定邮箱
     * 
     * @param view
     */
    public void bindEmail(View view) {

        final String emailStr = email.getText().toString().trim();
        final String verifycodeStr = verifycode.getText().toString().trim();
        // "0" is the password value the server receives whenever the password row is hidden.
        String passwordStr = "0";

        if (TextUtils.isEmpty(emailStr)) {
            MainApplication.getInstance().myToast(
                    getString(R.string.email_cannot_be_empty), false, false);
            email.requestFocus();
        } else {
            // 判断是否输入登录密码
            if (layoutPassword.getVisibility() == View.VISIBLE) {
                passwordStr = password.getText().toString();
                if (passwordStr.length() == 0) {
                    MainApplication.getInstance().myToast(
                            getString(R.string.Password_cannot_be_empty), false, false);
                    password.requestFocus();
                    return;
                } else if (passwordStr.length() < 4) {
                    MainApplication.getInstance().myToast(getString(R.string.Password_too_short),
                            false, false);
                    password.requestFocus();
                    return;
                }
            }
            if (TextUtils.isEmpty(verifycodeStr)) {
                MainApplication.getInstance().myToast(
                        getString(R.string.verifycode_cannot_be_empty), false, false);
                verifycode.requestFocus();
            } else if (!checkBox.isChecked()) {
                // Shown with a plain Toast rather than myToast, and no field gets focus.
                Toast.makeText(this, getString(R.string.service_agree), Toast.LENGTH_SHORT).show();
            } else {

                final ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setCancelable(false);
                pd.show();

                // passwordStr may be reassigned above, so it is not effectively final; this copy
                // is what getParams can capture.
                final String finalPasswordStr = passwordStr;
                GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,
                        "https://api.newsapp.example/user/bindingEmail", BaseData.class,
                        new Response.Listener<BaseData>() {

                            @Override
                            public void onResponse(BaseData response) {
                                pd.dismiss();

                                if (response.getStatusCode() == 0) {
                                    // The local user changes only after the server confirms;
                                    // setLocalUser stores it, so later getLocalUser calls see the
                                    // email as verified.
                                    user.setEmailIsVerify(true);
                                    user.setEmail(emailStr);
                                    MainApplication.getInstance().setLocalUser(user);
                                    MainApplication.getInstance().myToast(
                                            getString(R.string.bind_successfully), false, false);
                                    // Closing returns to the previous screen; when that is
                                    // AccountSecureActivity, its onResume shows the bound state.
                                    finish();
                                } else {
                                    MainApplication.getInstance().myToast(response.getMessage(),
                                            false, false);
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                pd.dismiss();

                                // Both branches show net_error, so every failure reads as a
                                // network problem to the user.
                                if (error instanceof NetworkError) {
                                    MainApplication.getInstance().myToast(
                                            getString(R.string.net_error), false, false);
                                } else {
                                    MainApplication.getInstance().myToast(
                                            getString(R.string.net_error), false, false);
                                }
                            }
                        }) {

                    // 重写getParams()，以供给服务器提交的参数
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();

                        params.put("v", MainApplication.version);
                        params.put("ty", "a");
                        params.put("appid", "YOUR_APP_ID");
                        params.put("dt", MainApplication.deviceId);
                        params.put("tn", MainApplication.getInstance().getToken());
                        // userId comes from the user read in onCreate; the email and code are the
                        // values trimmed when bind was tapped.
                        params.put("userId", user.getUserId());
                        params.put("email", emailStr);
                        params.put("verifyCode", verifycodeStr);
                        // Either the typed password or "0", depending on whether the password row
                        // was visible.
                        params.put("password", finalPasswordStr);

                        return params;
                    }

                };

                // 将请求添加到队列中
                RequestManager.getRequestQueue().add(request);
            }
        }
    }

}
