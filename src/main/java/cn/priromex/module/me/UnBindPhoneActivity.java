/*
 * Lets the signed-in user remove the phone number bound to their account: first request a
 * verification code for the number, then submit number and code together. onCreate pre-fills the
 * phone field from the locally cached user, and each handler reads the field again on click. Both
 * requests are form POSTs on the shared Volley queue, wrapped in a non-cancelable progress dialog
 * that each response or error listener dismisses. A successful unbind clears the user's
 * phone-verified flag, saves the user back to MainApplication and closes the activity.
 */
package cn.priromex.module.me;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
 * 解除绑定手机
 */
public class UnBindPhoneActivity extends BasisActivity implements View.OnClickListener {

	/**
	 * Set in findViews after the layout is inflated; they stay null until onCreate has run.
	 */
	private EditText phone, verifycode;

	/**
	 * Cached user read in onCreate; unBindPhone sends its userId and, on success, changes and
	 * stores this same instance.
	 */
	User user = null;

	/**
	 * Must follow setContentView, because findViewById searches the current content view.
	 */
	private void findViews() {

		phone = (EditText) findViewById(R.id.phone);
		verifycode = (EditText) findViewById(R.id.verifycode);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unbind_phone);
		// Needs the subTitleBar view from the layout set just above.
		titleController = new TitleController(this,findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.unbind_phone));
		findViews();

		// No null check on the returned user, so a missing local user would throw on the next
		// line.
		user = MainApplication.getInstance().getLocalUser();
		phone.setText(user.getPhone());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {


		}
	}


	/**
	 * 获取验证码
	 *
	 * @param view
	 */
	public void getVerifyCode(View view) {


		// The final, trimmed value is what getParams later sends as username.
		final String username = phone.getText().toString().trim();

		// Checks for emptiness first and then mobile format with BaseTools.isMobile; on failure a
		// toast is shown and no request is made.
		if (TextUtils.isEmpty(username)) {
			MainApplication.getInstance().myToast(getString(R.string.phone_cannot_be_empty), false, false);
			return;
		} else if (!BaseTools.isMobile(username)) {
			MainApplication.getInstance().myToast(getString(R.string.phone_be_invalid), false, false);
			return;
		} else {

			// Blocks the screen until Volley calls one of the listeners, because back-press cannot
			// cancel it.
			final ProgressDialog pd = new ProgressDialog(this);
			pd.setMessage(getResources().getString(R.string.please_wait));
			pd.setCancelable(false);
			pd.show();

			GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,
					"https://api.newsapp.example/user/verifyCode",
					BaseData.class,
					new Response.Listener<BaseData>() {
						@Override
						public void onResponse(BaseData response) {
							pd.dismiss();
							// Status 0 means the code was sent; otherwise the server's own message
							// is shown.
							if (response.getStatusCode() == 0) {
								MainApplication.getInstance().myToast(getString(R.string.verifycode_sent), false, false);
							} else {
								MainApplication.getInstance().myToast(response.getMessage(), false, false);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {

							pd.dismiss();
							// Only network failures produce a toast; other errors close the dialog
							// silently.
							if (null != error && error instanceof NetworkError) {
								MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
							}
						}
					}) {
				// Evaluated by Volley when it builds the form body, so the token and device id are
				// read at send time.
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> map = new HashMap<String, String>();

					//请求参数
					map.put("v", MainApplication.version);
					map.put("ty", "a");
					map.put("appid", "YOUR_APP_ID");
					map.put("dt", MainApplication.deviceId);
					map.put("tn", MainApplication.getInstance().getToken());

					// Same type value "2" as the email screen, with the phone number as username.
					map.put("type", String.valueOf(2));
					map.put("username", username);
					return map;
				}
			};
			RequestManager.getRequestQueue().add(request);
		}

	}

	/**
	 * 解除绑定手机操作
	 *
	 * @param view
	 */
	public void unBindPhone(View view) {


		final String phoneStr = phone.getText().toString().trim();
		final String verifycodeStr = verifycode.getText().toString().trim();

		// Each empty field stops the request, shows its own toast and takes focus, checking the
		// phone before the code.
		if (TextUtils.isEmpty(phoneStr)) {
			MainApplication.getInstance().myToast(getString(R.string.phone_cannot_be_empty), false, false);
			phone.requestFocus();
			return;
		}else if (TextUtils.isEmpty(verifycodeStr)) {
			MainApplication.getInstance().myToast(getString(R.string.verifycode_cannot_be_empty), false, false);
			verifycode.requestFocus();
			return;
		}  else {

			// Dismissed in both listeners, so the dialog closes whatever the outcome.
			final ProgressDialog pd = new ProgressDialog(this);
			pd.setMessage(getResources().getString(R.string.please_wait));
			pd.setCancelable(false);
			pd.show();

			GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,
					"https://api.newsapp.example/user/unBindingPhone",
					BaseData.class,
					new Response.Listener<BaseData>() {
						@Override
						public void onResponse(BaseData response) {
							pd.dismiss();
							// Success clears the phone-verified flag on the cached user, saves it
							// through setLocalUser and finishes the activity.
							if (response.getStatusCode() == 0) {
								user.setPhoneIsVerify(false);
								MainApplication.getInstance().setLocalUser(user);
								MainApplication.getInstance().myToast(getString(R.string.unbind_successfully), false, false);
								finish();
							} else {
								MainApplication.getInstance().myToast(response.getMessage(), false, false);
							}
						}
					}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {

					// Both branches show net_error, so every error reaches the user the same way.
					pd.dismiss();
					if (null != error && error instanceof NetworkError) {
						MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
					} else {
						MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
					}
				}
			}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> map = new HashMap<String, String>();

					//请求参数
					map.put("v", MainApplication.version);
					map.put("ty", "a");
					map.put("appid", "YOUR_APP_ID");
					map.put("dt", MainApplication.deviceId);
					map.put("tn", MainApplication.getInstance().getToken());

					// userId comes from the onCreate snapshot, and phone and verifyCode from the
					// trimmed inputs.
					map.put("userId", user.getUserId());
					map.put("phone", phoneStr);
					map.put("verifyCode", verifycodeStr);
					return map;
				}
			};
			RequestManager.getRequestQueue().add(request);


		}

	}
}
