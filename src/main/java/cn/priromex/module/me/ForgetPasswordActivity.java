/*
 * Resets a forgotten password in two steps, driven by two controls on the screen. obtain asks the
 * server to send a verification code to the phone number or email entered. confirm checks the code
 * and the new password, then submits them together with the account. Each request posts the shared
 * client fields and shows its own progress dialog, which cannot be cancelled and stays up until
 * the response or error callback dismisses it. After a successful reset, the user the server
 * returns becomes the local user and the screen closes.
 */
package cn.priromex.module.me;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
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
 * 忘记密码
 * 
 * 
 */
public class ForgetPasswordActivity extends BasisActivity implements
		View.OnClickListener {

	private EditText etAccount;
	private EditText etPassword;
	private EditText etVerifyCode;
	private EditText etConfirmPassword;
	private TextView tvObtain;
	private Button btnConfirm;
	private User user;

	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);

		titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.forget_password));

		etAccount = (EditText) findViewById(R.id.editText_account);
		etVerifyCode = (EditText) findViewById(R.id.editText_verification_code);
		etPassword = (EditText) findViewById(R.id.editText_password);
		etConfirmPassword = (EditText) findViewById(R.id.editText_password_confirm);
		// This text view acts as the "send code" button; it and the confirm button both go through
		// onClick, which dispatches by view id.
		tvObtain = (TextView) findViewById(R.id.textView_obtain);
		btnConfirm = (Button) findViewById(R.id.btn_confirm);
		tvObtain.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_obtain:
			obtain();
			break;
		case R.id.btn_confirm:
			confirm();
			break;
		}
	}

	/**
	 * 获取验证码
	 */
	public void obtain() {
		// Trimmed here and checked the same way as at sign-in: it must not be empty and must be a
		// mobile number or an email.
		final String username = etAccount.getText().toString().trim();

		if (TextUtils.isEmpty(username))
			MainApplication.getInstance().myToast(
					getString(R.string.phone_email_cannot_be_empty), false,
					false);
		else if (!(BaseTools.isMobile(username) || BaseTools
				.isEmail(username))) {// 若不是手机也不是邮箱

			MainApplication.getInstance().myToast(
					getString(R.string.phone_email_be_invalid), false, false);
		} else {

			Class<BaseData> c = BaseData.class;
			// A new dialog is created for each request and declared final so the anonymous
			// listeners can dismiss it. setCancelable(false) keeps the back key from closing it
			// early.
			final ProgressDialog pd = new ProgressDialog(this);
			pd.setMessage(getResources().getString(R.string.please_wait));
			pd.setCancelable(false);
			pd.show();

			GsonRequest<BaseData> request = new GsonRequest<BaseData>(
					Request.Method.POST, "https://api.newsapp.example/user/verifyCode", c,
					new Response.Listener<BaseData>() {

						@Override
						public void onResponse(BaseData response) {
							pd.dismiss();
							// Success only confirms that the code was sent; the user then types it
							// into the verification field and presses confirm.
							if (response.getStatusCode() == 0) {
								MainApplication.getInstance().myToast(
										getString(R.string.verifycode_sent),
										false, false);

							} else {
								MainApplication.getInstance().myToast(
										response.getMessage(), false, false);
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							// Dismissed before any message, so the screen is never left blocked
							// after a failure.
							pd.dismiss();
							if(error instanceof NetworkError)
							MainApplication.getInstance().myToast(
									getString(R.string.net_error), false, false);
							else
							MainApplication.getInstance().myToast(
									getString(R.string.net_error), false, false);
						}
					}) {

				@Override
				protected Map<String, String> getParams() {
					// The request carries the shared client fields and the account the code is
					// sent to.
					Map<String, String> params = new HashMap<String, String>();
					params.put("v", MainApplication.version);
					params.put("ty", "a");
					params.put("appid", "1234567890");
					params.put("dt", MainApplication.deviceId);
					params.put("tn", "");
					params.put("type", String.valueOf(2));
					params.put("username", username);

					return params;
				}
			};
			RequestManager.getRequestQueue().add(request);
		}
	}

	/**
	 * 确定 修改密码
	 */
	public void confirm() {

		// All four inputs are trimmed, so both the password match and the request use the trimmed
		// values.
		final String username = etAccount.getText().toString().trim();
		final String pwd = etPassword.getText().toString().trim();
		final String confirm_pwd = etConfirmPassword.getText().toString()
				.trim();
		final String verifycode = etVerifyCode.getText().toString().trim();

		// Checks run in order: account, verification code, password, confirmation, then whether
		// the two passwords match. Each empty-field failure moves focus to that field. A mismatch,
		// such as "abc123" against "abc124", shows only a message and leaves focus where it is.
		if (TextUtils.isEmpty(username)) {
			MainApplication.getInstance().myToast(
					getString(R.string.phone_email_cannot_be_empty), false,
					false);
			etAccount.requestFocus();
		} else if (TextUtils.isEmpty(verifycode)) {
			MainApplication.getInstance().myToast(
					getString(R.string.verifycode_cannot_be_empty), false,
					false);
			etVerifyCode.requestFocus();
		} else if (TextUtils.isEmpty(pwd)) {
			MainApplication.getInstance().myToast(
					getString(R.string.Password_cannot_be_empty), false, false);
			etPassword.requestFocus();
		} else if (TextUtils.isEmpty(confirm_pwd)) {
			MainApplication.getInstance().myToast(
					getString(R.string.Confirm_password_cannot_be_empty),
					false, false);
			etConfirmPassword.requestFocus();
		} else if (!pwd.equals(confirm_pwd)) {
			MainApplication.getInstance().myToast(
					getString(R.string.Two_input_password), false, false);
		} else if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {

			// Reached only when every earlier check has passed.
			Class<UserData> c = UserData.class;
			final ProgressDialog pd = new ProgressDialog(this);
			pd.setMessage(getResources().getString(R.string.please_wait));
			pd.setCancelable(false);
			pd.show();
			GsonRequest<UserData> request = new GsonRequest<UserData>(
					Request.Method.POST, "https://api.newsapp.example/user/forgotPassword", c,
					new Response.Listener<UserData>() {
						@Override
						public void onResponse(UserData response) {
							// Dismissed first so the dialog closes on every success path.
							pd.dismiss();
							if (response.getStatusCode() == 0) {
								// The returned user replaces the local user before the screen
								// closes, so later screens see the account after the reset.
								MainApplication.getInstance().setLocalUser(response.getUser());
								MainApplication.getInstance().myToast(
										getString(R.string.modify_success),
										false, false);
								finish();
							} else {
								// A non-zero status keeps the screen open with its inputs intact,
								// so the user can correct the code and resend.
								MainApplication.getInstance().myToast(
										response.getMessage(), false, false);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							pd.dismiss();
							if(error instanceof NetworkError)
								MainApplication.getInstance().myToast(
										getString(R.string.net_error), false, false);
							else
								MainApplication.getInstance().myToast(
										getString(R.string.net_error), false, false);
						}
					}) {

				@Override
				protected Map<String, String> getParams() {
					// Unlike obtain, this request sends the current token together with the
					// account, the code and the new password.
					Map<String, String> params = new HashMap<String, String>();
					params.put("v", MainApplication.version);
					params.put("ty", "a");
					params.put("appid", "1234567890");
					params.put("dt", MainApplication.deviceId);
					params.put("tn", MainApplication.getInstance().getToken());
					params.put("username", username);
					params.put("verifyCode", verifycode);
					params.put("password", pwd);

					return params;
				}
			};
			// Queued asynchronously; the dialog shown above stays up until one of the listeners
			// runs.
			RequestManager.getRequestQueue().add(request);
		}
	}

}
