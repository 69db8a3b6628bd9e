/*
 * Collects sign-up input, requests a verification code for a phone number or email, and submits
 * the registration, each as a Volley form POST. onCreate binds the views and sends clicks on the
 * code button and the agreement link to onClick. register checks the fields in a fixed order,
 * shows a blocking progress dialog and queues the request. Its callbacks dismiss the dialog, then
 * either store the returned user and close the screen or show the server's message. Both requests
 * send the same common parameters from MainApplication next to their own fields.
 */
package cn.priromex.module.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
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

public class RegisterActivity extends BasisActivity implements View.OnClickListener{
	/**
	 * Log tag, used only by the warning log of the verify-code request in onClick.
	 */
	private final String TAG="RegisterActivity";
    // 用户名
    private EditText userNameEditText;
    // 密码
    private EditText passwordEditText;
    // 再次输入密码
    private EditText confirmPwdEditText;
    // 验证码
    private EditText verifycodeEditText;
    // 获取验证码
    private Button btnGetVerifycode;
    // 已阅读服务协议
    private CheckBox checkBox;
    // 服务协议
    private TextView textViewService;
	/**
	 * Drives the title bar found by R.id.subTitleBar; created in onCreate with the register title.
	 */
	private TitleController titleController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below, or they find nothing and the later
        // listener calls fail.
        setContentView(R.layout.activity_register);

		titleController = new TitleController(this, findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.register));

		userNameEditText = (EditText) findViewById(R.id.username);
        passwordEditText = (EditText) findViewById(R.id.password);
        confirmPwdEditText = (EditText) findViewById(R.id.confirm_password);
        verifycodeEditText = (EditText) findViewById(R.id.verifycode);
        btnGetVerifycode = (Button) findViewById(R.id.btn_get_verifycode);
        // Only the code button and the agreement text use this activity as listener; onClick tells
        // them apart by view id.
        btnGetVerifycode.setOnClickListener(this);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        textViewService = (TextView) findViewById(R.id.textView_service_agreement);
        textViewService.setOnClickListener(this);
    }

    /**
     * 注册
     * 
     * @param view
     */
    public void register(View view) {
        // All four fields are trimmed, as the sign-in trims the password it sends.
        final String username = userNameEditText.getText().toString().trim();
        final String pwd = passwordEditText.getText().toString().trim();
        String confirm_pwd = confirmPwdEditText.getText().toString().trim();
        final String verifycode=verifycodeEditText.getText().toString().trim();

        // Checks stop at the first failure, each showing one message and mostly focusing its
        // field. For example, username "a" with password "abc" fails the length check and never
        // reaches the confirmation checks. The username's format is not checked here, only whether
        // it is empty, unlike the code request in onClick.
        if (TextUtils.isEmpty(username)) {
        	MainApplication.getInstance().myToast(getString(R.string.phone_email_cannot_be_empty),false,false);
        	userNameEditText.requestFocus();
            return;
        } else if (TextUtils.isEmpty(pwd)) {
        	MainApplication.getInstance().myToast(getString(R.string.Password_cannot_be_empty), false, false);
        	passwordEditText.requestFocus();
            return;
        }else if (pwd.length()<4){
        	MainApplication.getInstance().myToast(getString(R.string.Password_too_short), false, false);
        	passwordEditText.requestFocus();
        	return;
        }else if (TextUtils.isEmpty(confirm_pwd)) {
        	MainApplication.getInstance().myToast(getString(R.string.Confirm_password_cannot_be_empty),false,false);
        	confirmPwdEditText.requestFocus();
            return;
        } else if (!pwd.equals(confirm_pwd)) {
        	MainApplication.getInstance().myToast(getString(R.string.Two_input_password),false,false);
            return;
        } else if (TextUtils.isEmpty(verifycode)){
        	MainApplication.getInstance().myToast(getString(R.string.verifycode_cannot_be_empty),false,false);
        	verifycodeEditText.requestFocus();
        	return;
        } else if (!checkBox.isChecked()){
        	Toast.makeText(RegisterActivity.this, getString(R.string.service_agree), Toast.LENGTH_SHORT).show();
        	return;
        }

        // 注册操作
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.Is_the_registered));
        pd.setCancelable(false);
        pd.show();

        String url = "https://api.news.example/user/register";
        // The fields are final locals so that the anonymous getParams below can still read them
        // when Volley builds the body, after register has returned.
        GsonRequest<UserData> request=new GsonRequest<UserData>(Request.Method.POST, url, UserData.class,
                new Response.Listener<UserData>() {
                    @Override
                    public void onResponse(UserData response) {
                        pd.dismiss();

                        // Status 0 means success: the returned user becomes MainApplication's
                        // local user and the activity finishes. Any other status shows the
                        // server's message and keeps the form filled in.
                        if (response.getStatusCode() == 0){
                        	MainApplication.getInstance().setLocalUser(response.getUser());

                            MainApplication.getInstance().myToast(getString(R.string.Registered_successfully),false,false);
                            finish();
                        }else {
                            MainApplication.getInstance().myToast(response.getMessage(),false,false);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        // Only a NetworkError produces a message; any other Volley error just
                        // closes the dialog.
                        if (error instanceof NetworkError){
                            MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                        }
                    }
                }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> map = new HashMap<String, String>();
                // v, ty, appid, dt and tn are the same as in the verify-code request; tn is
                // whatever getToken returns when the parameters are built.
                map.put("v", MainApplication.version);
                map.put("ty", "a");
                map.put("appid", "1234567890");
                map.put("dt", MainApplication.deviceId);
                map.put("tn", MainApplication.getInstance().getToken());
                map.put("username", username);
                map.put("verifyCode", verifycode);
                // The trimmed password is sent, which the checks above have shown equals the
                // confirmation.
                map.put("password", pwd);
                return map;
            }
        };

        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_get_verifycode:
                // Only the username is needed to ask for a code, and it is read again here,
                // independently of register.
                final String username=userNameEditText.getText().toString().trim();
                if (TextUtils.isEmpty(username)){
                	MainApplication.getInstance().myToast(getString(R.string.phone_email_cannot_be_empty),false,false);
                    return;
                }else if (!BaseTools.isMobile(username)&&!BaseTools.isEmail(username)){
                	MainApplication.getInstance().myToast(getString(R.string.phone_email_be_invalid),false,false);
                    return;
                }

                // Same blocking dialog pattern as register; both callbacks below dismiss it.
                final ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setCancelable(false);
                pd.show();

                String url = "https://api.news.example/user/verifyCode";
                GsonRequest<BaseData> request=new GsonRequest<BaseData>(Request.Method.POST, url, BaseData.class,
                        new Response.Listener<BaseData>() {
                            @Override
                            public void onResponse(BaseData response) {
                                pd.dismiss();

                                // Status 0 means the code was sent; any other status shows the
                                // server's message.
                                if (response.getStatusCode() == 0){
                                    MainApplication.getInstance().myToast(getString(R.string.verifycode_sent),false,false);
                                }else {
                                    MainApplication.getInstance().myToast(response.getMessage(),false,false);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                pd.dismiss();
                                if (error instanceof NetworkError){
                                    MainApplication.getInstance().myToast(getString(R.string.net_error),false,false);
                                }
                            }
                        }){
                    @Override
                    protected Map<String, String> getParams(){
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("v", MainApplication.version);
                        map.put("ty", "a");
                        map.put("appid", "1234567890");
                        map.put("dt", MainApplication.deviceId);
                        map.put("tn", MainApplication.getInstance().getToken());
                        // type is fixed at 1 for this screen's code request; register does not
                        // send it.
                        map.put("type", String.valueOf(1));
                        map.put("username", username);
                        return map;
                    }
                };
                // Logs the request's description at warning level before it is queued.
                Log.w(TAG,request.toString());
                RequestManager.getRequestQueue().add(request);
                break;
            case R.id.textView_service_agreement:
                // Opens the agreement screen; the checkbox is left as it is and must still be
                // ticked by hand before register passes.
                startActivity(new Intent(this, ServiceAgreementActivity.class));
                break;
            default:
                break;
        }
    }
}
