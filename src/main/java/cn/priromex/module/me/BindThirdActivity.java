/*
 * Lets a user link a third-party sign-in to an account identified by a phone number or email
 * address. onCreate reads the "accountclass" and "from" extras, fills in the hint text and creates
 * the progress dialog that bindThird reuses. bindThird checks the input, then posts the typed
 * credentials together with third-party sign-in data that it reads from static fields of
 * LoginActivity. On success it stores the returned user, logs in and closes. It reports RESULT_OK
 * only when the caller passed "AssociateAccount" as "from".
 */
package cn.priromex.module.me;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.LoginActivity;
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
 * 账号关联
 * 
 * 
 */
public class BindThirdActivity extends BasisActivity implements View.OnClickListener {

	private EditText userNameEditText, password;
	private CheckBox checkBox;
	private TextView textViewHint, textViewServiceAgreement;
	/**
	 * Tag naming the caller, read from the "from" extra; the success listener checks it to decide
	 * whether to report RESULT_OK.
	 */
	private String from;

	/**
	 * Must run after setContentView, because findViewById searches the inflated layout. Only the
	 * agreement link gets a click listener here.
	 */
	private void findViews() {
		userNameEditText = (EditText) findViewById(R.id.email_phone);
		password = (EditText) findViewById(R.id.password);
		checkBox = (CheckBox) findViewById(R.id.checkBox);
		textViewHint = (TextView) findViewById(R.id.textView_hint);
		textViewServiceAgreement = (TextView) findViewById(R.id.textView_service_agreement);
		textViewServiceAgreement.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_third);

		titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.bind));

		findViews();

		String accountClass = getIntent().getStringExtra("accountclass");
		from = getIntent().getStringExtra("from");
		textViewHint.setText(String.format(getResources().getString(
				R.string.account_association), accountClass));

		// Created once here; bindThird shows it and both response listeners dismiss it, so it must
		// exist before any bind request starts.
		pd = new ProgressDialog(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_service_agreement:
			Intent intent = new Intent(this, ServiceAgreementActivity.class);
			startActivity(intent);
			break;
		}
	}

	ProgressDialog pd;

	/**
	 * Runs the checks in order and stops at the first one that fails: username empty, username
	 * neither a mobile number nor an email, password empty, agreement box unchecked. For example,
	 * "abc" with any password fails at the second check, so the password and agreement checks are
	 * never reached.
	 */
	public void bindThird(View view) {

		// Both values are trimmed, so whitespace-only input counts as empty and the trimmed text
		// is what gets sent.
		final String username = userNameEditText.getText().toString().trim();
		final String pwd = password.getText().toString().trim();

		if (TextUtils.isEmpty(username)) {
			MainApplication.getInstance().myToast(
					getString(R.string.phone_email_cannot_be_empty), false,
					false);
		} else if (!(BaseTools.isMobile(username) || BaseTools
				.isEmail(username))) {
			MainApplication.getInstance().myToast(
					getString(R.string.phone_email_be_invalid), false, false);
		} else if (TextUtils.isEmpty(pwd)) {
			MainApplication.getInstance().myToast(
					getString(R.string.Password_cannot_be_empty), false, false);
		} else if (!checkBox.isChecked()) {
			// Unlike the other checks, this one uses a plain short Toast rather than myToast.
			Toast.makeText(
					BindThirdActivity.this,
					getString(R.string.service_agree),
					Toast.LENGTH_SHORT).show();
		} else {

			// 账号关联
			Class<UserData> c = UserData.class;
			pd.setMessage(getResources().getString(R.string.please_wait));
			// Shown before the request is queued and dismissed as the first step of each listener,
			// so the dialog closes whether the call succeeds or fails.
			pd.show();
			GsonRequest<UserData> request = new GsonRequest<UserData>(Request.Method.POST,
					"https://api.newsapp.example/user/bindingAccount", c, new Response.Listener<UserData>() {
						@Override
						public void onResponse(UserData response) {
							pd.dismiss();
							// A status code of 0 means the account was linked; any other code
							// shows the server's message and keeps the screen open for another
							// try.
							if (response.getStatusCode() == 0) {

								User user = response.getUser();
								MainApplication.getInstance().setLocalUser(user);
								MainApplication.getInstance().login();
								// The null check comes first because the extra is absent when the
								// caller did not set it.
								if (from != null
										&& from.equals("AssociateAccount")) {
									setResult(RESULT_OK);
								}
								finish();

							} else {
								MainApplication.getInstance().myToast(
										response.getMessage(), false, false);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							pd.dismiss();
							if(error instanceof NetworkError){
								MainApplication.getInstance().myToast(
										getString(R.string.net_error), false, false);
							} else {
								MainApplication.getInstance().myToast(
										getString(R.string.net_error), false, false);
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
					params.put("associationName", LoginActivity.Th_nickname);
					params.put("password", pwd);
					params.put("type", LoginActivity.Th_type);
					params.put("access_token", LoginActivity.Th_access_token);
					params.put("expires_in", String.valueOf(LoginActivity.Th_expires_in));
					params.put("uid", LoginActivity.Th_uid);
					return params;
				}
			};
			// Queuing returns at once; the outcome arrives later through the two listeners above.
			RequestManager.getRequestQueue().add(request);
		}
	}
}
