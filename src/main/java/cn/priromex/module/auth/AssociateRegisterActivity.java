/*
 * Registers a new account and then binds it to the login data held in LoginActivity's static Th_
 * fields. onClick asks the server for a verification code for the phone number or email entered.
 * register checks the form, posts the registration, and on status 0 calls bindingAccount, which
 * posts the binding request. The pd field links these steps: register shows it, and the callback
 * that ends the chain dismisses it. Status 11002 from any request logs the user out and shows the
 * server's message.
 */
package cn.priromex.module.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.UserData;
import cn.priromex.module.me.ServiceAgreementActivity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class AssociateRegisterActivity extends BasisActivity implements View.OnClickListener {

    private EditText userNameEditText;
    private EditText passwordEditText;
    private EditText confirmPwdEditText;
    private EditText verifycodeEditText;
    private Button btnGetVerifycode;
    private CheckBox checkBox;
    private TextView textViewService;
    private TextView textViewHint;

    /**
     * Shared by register and bindingAccount; the dialog shown in register stays up until a
     * bindingAccount callback or a registration failure dismisses it.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_associate);
        TitleController titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.quick_register));

        userNameEditText = (EditText) findViewById(R.id.username);
        passwordEditText = (EditText) findViewById(R.id.password);
        confirmPwdEditText = (EditText) findViewById(R.id.confirm_password);
        verifycodeEditText = (EditText) findViewById(R.id.verifycode);
        btnGetVerifycode = (Button) findViewById(R.id.btn_get_verifycode);
        btnGetVerifycode.setOnClickListener(this);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        textViewService = (TextView) findViewById(R.id.textView_service_agreement);
        textViewService.setOnClickListener(this);

        pd = new ProgressDialog(this);

        // If the extra is absent, msg is null and String.format writes the text "null" into the
        // hint.
        String msg = getIntent().getStringExtra("accountclass");
        textViewHint = (TextView) findViewById(R.id.textView_hint);
        textViewHint.setText(String.format(getResources().getString(R.string.account_association_register),msg));
    }


    /**
     * Checks run in this order: username, verification code, password, confirmation, password
     * match, agreement box. The first failure shows a message and returns. Focus moves only for
     * the empty-field cases. All inputs are trimmed, so whitespace-only input counts as empty and
     * passwords are compared after trimming.
     */
    public void register(View view) {
        final String username = userNameEditText.getText().toString().trim();
        final String pwd = passwordEditText.getText().toString().trim();
        String confirm_pwd = confirmPwdEditText.getText().toString().trim();
        final String verifycode = verifycodeEditText.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            MainApplication.getInstance().myToast(getString(R.string.phone_email_cannot_be_empty), false, false);
            userNameEditText.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(verifycode)) {
            MainApplication.getInstance().myToast(getString(R.string.verifycode_cannot_be_empty), false, false);
            verifycodeEditText.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            MainApplication.getInstance().myToast(getString(R.string.Password_cannot_be_empty), false, false);
            passwordEditText.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(confirm_pwd)) {
            MainApplication.getInstance().myToast(getString(R.string.Confirm_password_cannot_be_empty), false, false);
            confirmPwdEditText.requestFocus();
            return;
        }

        if (!pwd.equals(confirm_pwd)) {
            MainApplication.getInstance().myToast(getString(R.string.Two_input_password), false, false);
            return;
        }

        if (!checkBox.isChecked()) {
            // The agreement check uses a plain Toast, while the other checks go through
            // MainApplication.myToast.
            Toast.makeText(this,getString(R.string.service_agree), Toast.LENGTH_SHORT).show();
            return;
        }
        pd.setMessage(getResources().getString(R.string.please_wait));
        // Because the dialog cannot be cancelled, the form stays blocked until a response or error
        // callback dismisses it.
        pd.setCancelable(false);
        pd.show();

        GsonRequest<UserData> request = new GsonRequest<UserData>(Request.Method.POST, "https://api.newsapp.example/user/register",
                UserData.class, new Response.Listener<UserData>() {
            @Override
            public void onResponse(UserData response) {
                // On success the returned user is stored and the binding request follows at once.
                // The dialog is not dismissed here; bindingAccount's callbacks close it.
                if (response.getStatusCode() == 0) {
                    MainApplication.getInstance().setLocalUser(response.getUser());
                    bindingAccount(username,pwd);
                } else if (response.getStatusCode() == 11002) {
                    pd.dismiss();
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }else {
                    pd.dismiss();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                // Only a NetworkError shows a message; any other VolleyError just closes the
                // dialog.
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        }) {
            // Volley calls this when it builds the POST body, so the token is read at send time,
            // while username, code and password are the final values captured during validation.
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "YOUR_APP_ID");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                params.put("username", username);
                params.put("verifyCode", verifycode);
                params.put("password", pwd);
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Binds the account just registered, identified by phoneOrEmail and pwd, to the login data in
     * LoginActivity's static Th_ fields. It only runs after a registration response with status 0.
     */
    private void bindingAccount(final String phoneOrEmail, final String pwd) {
        String url = "https://api.newsapp.example/user/bindingAccount";

        GsonRequest<UserData> request = new GsonRequest<UserData>(Request.Method.POST, url, UserData.class, new Response.Listener<UserData>() {
            @Override
            public void onResponse(UserData response) {
                // Dismissed before the status is checked, so the dialog from register closes
                // whatever the outcome.
                pd.dismiss();
                if (response.getStatusCode() == 0) {
                    // Stores the returned user in place of the one saved after registration. This
                    // activity is not finished here.
                    MainApplication.getInstance().setLocalUser(response.getUser());
                }else if (response.getStatusCode() == 11002) {
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }

        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                if ((error instanceof NetworkError)) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "YOUR_APP_ID");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                params.put("username", phoneOrEmail);
                params.put("associationName", LoginActivity.Th_nickname);
                params.put("password",pwd);
                params.put("type", LoginActivity.Th_type);
                params.put("access_token", LoginActivity.Th_access_token);
                // String.valueOf turns the stored expiry into the String value the params map
                // needs.
                params.put("expires_in", String.valueOf(LoginActivity.Th_expires_in));
                params.put("uid", LoginActivity.Th_uid);
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        // Handles the listeners set in onCreate; the register button goes to register instead.
        switch (v.getId()) {

            case R.id.btn_get_verifycode:
                final String username = userNameEditText.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    MainApplication.getInstance().myToast(getString(R.string.phone_email_cannot_be_empty), false, false);
                    return;
                }
                // The code is requested only when the input passes BaseTools' mobile-number or
                // email check.
                if (!BaseTools.isMobile(username) && !BaseTools.isEmail(username)) {
                    MainApplication.getInstance().myToast(getString(R.string.phone_email_be_invalid), false, false);
                    return;
                }

                // This local dialog hides the pd field, so every tap gets its own dialog, separate
                // from the one used by register.
                final ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setCancelable(false);
                pd.show();

                GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, "https://api.newsapp.example/user/verifyCode",
                        BaseData.class, new Response.Listener<BaseData>() {
                    @Override
                    public void onResponse(BaseData response) {
                        pd.dismiss();
                        if (response.getStatusCode() == 0) {
                            MainApplication.getInstance().myToast(getString(R.string.verifycode_sent), false, false);
                        } else if (response.getStatusCode() == 11002) {
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        if (error instanceof NetworkError) {
                            MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("v", MainApplication.version);
                        params.put("ty", "a");
                        params.put("appid",  "YOUR_APP_ID");
                        params.put("dt", MainApplication.deviceId);
                        params.put("tn", MainApplication.getInstance().getToken());
                        // Sent as the string "1"; bindingAccount's type comes from
                        // LoginActivity.Th_type instead.
                        params.put("type", String.valueOf(1));
                        params.put("username", username);
                        return params;
                    }
                };
                RequestManager.getRequestQueue().add(request);
                break;
            case R.id.textView_service_agreement:
                // Opened without a result, so reading the agreement does not tick the checkbox.
                startActivity(new Intent(this, ServiceAgreementActivity.class));
                break;
        }
    }
}
