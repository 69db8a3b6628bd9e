/*
 * Password change form with username, old password, new password, a confirmation and an agreement
 * checkbox. modify validates the fields in a fixed order, shows only the first failure and moves
 * focus to that field. It then posts the change with the common request parameters. A status code
 * of 0 signs the user out of the chat helper and the analytics profile and closes the screen.
 */
package cn.priromex.module.me;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BasisActivity {
	
	private EditText userNameEditText;
	private EditText newPwdEditText;
	private EditText confirmPwdEditText;
	private EditText oldPwdEditText;
	private CheckBox checkBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		TitleController titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.modify_code));
		userNameEditText = (EditText) findViewById(R.id.username);
		oldPwdEditText = (EditText) findViewById(R.id.old_password);
		newPwdEditText = (EditText) findViewById(R.id.new_password);
		confirmPwdEditText = (EditText) findViewById(R.id.confirm_password);
		checkBox = (CheckBox) findViewById(R.id.checkBox);
	}
	
	/**
	 * Values are trimmed, so whitespace-only input counts as empty and "  abc " matches "abc".
	 * With both username and old password empty, only the username toast appears.
	 */
	public void modify(View view) {
		final String username = userNameEditText.getText().toString().trim();
		final String new_pwd = newPwdEditText.getText().toString().trim();
		final String confirm_pwd = confirmPwdEditText.getText().toString()
				.trim();
		final String old_pwd = oldPwdEditText.getText().toString()
				.trim();
		if (TextUtils.isEmpty(username)) {
			MainApplication.getInstance().myToast(
					getString(R.string.phone_email_cannot_be_empty), false, false);
			userNameEditText.requestFocus();
		} else if (TextUtils.isEmpty(old_pwd)) {// 旧密码
			MainApplication.getInstance().myToast(
					getString(R.string.Old_Password_cannot_be_empty), false, false);
			oldPwdEditText.requestFocus();
		} else if (TextUtils.isEmpty(new_pwd)) {// 新密码
			MainApplication.getInstance().myToast(
					getString(R.string.New_Password_cannot_be_empty), false, false);
			newPwdEditText.requestFocus();
		} else if (TextUtils.isEmpty(confirm_pwd)) {
			MainApplication.getInstance().myToast(
					getString(R.string.Confirm_password_cannot_be_empty), false, false);
			confirmPwdEditText.requestFocus();
		} else if (!new_pwd.equals(confirm_pwd)) {
			MainApplication.getInstance().myToast(
					getString(R.string.Two_input_password_old_new), false, false);
		} else if (!checkBox.isChecked()) {
			Toast.makeText(this, getString(R.string.service_agree),
					Toast.LENGTH_SHORT).show();
		} else {
			// Dismissed in both listeners, so it closes on success, server rejection and network
			// failure alike.
			final ProgressDialog pd = new ProgressDialog(this);
			pd.setMessage(getResources().getString(R.string.Is_the_registered));
			pd.show();
			String url = "https://api.newsapp.example/user/resetPassword";
			GsonRequest<BaseData> request = new GsonRequest<BaseData>(
					Request.Method.POST, url, BaseData.class,
					new Response.Listener<BaseData>() {
						@Override
						public void onResponse(BaseData data) {
							pd.dismiss();
							// Only status 0 counts as success. Any other code shows the server's
							// message and leaves the form filled in for another try.
							if (data.getStatusCode() == 0) {
								MainApplication
									.getInstance()
									.myToast(
											getString(R.string.modify_success),
											false, false);
								// Signs out of the chat helper and the analytics profile before
								// closing, so the session that used the old password does not stay
								// active here.
								DemoHXSDKHelper.getInstance().logout(true, null);
								MobclickAgent.onProfileSignOff();
								finish();
							} else {
								MainApplication.getInstance().myToast(
										data.getMessage(), false, false);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							pd.dismiss();
							// Every failure produces a toast, so the user knows the password was
							// not changed.
							if ((error instanceof NetworkError)) {
								MainApplication.getInstance().myToast(
										getString(R.string.net_error), false,
										false);
							} else {
								MainApplication.getInstance().myToast(
										getString(R.string.net_error), false,
										false);
							}
						}
					}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("v", MainApplication.version);
					params.put("ty", "a");
					params.put("appid", "1234567890");
					params.put("dt", MainApplication.deviceId);
					params.put("tn", MainApplication.getInstance().getToken());
					params.put("username", username);
					params.put("originalPassword", old_pwd);
					params.put("newPassword", new_pwd);
					return params;
				}
			};
			RequestManager.getRequestQueue().add(request);
		}
	}
}
