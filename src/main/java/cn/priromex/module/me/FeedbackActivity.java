/*
 * Collects free-text feedback and posts it along with the local user's id and the shared client
 * fields. The submit button is disabled as soon as it is pressed. It is enabled again when the
 * input is empty, or when the response or error callback runs, so only one submission is in flight
 * at a time. A status code of 0 thanks the user and closes the screen; other codes show the
 * server's message.
 */
package cn.priromex.module.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 * 
 * 
 */
public class FeedbackActivity extends BasisActivity implements View.OnClickListener {

	private EditText editTextContent;
	private Button buttonSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		editTextContent = (EditText) findViewById(R.id.editText_content);
		buttonSubmit = (Button) findViewById(R.id.button_submit);
		buttonSubmit.setOnClickListener(this);

		titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.feedback));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_submit:
			// Disabled before validation so repeated taps cannot queue duplicate requests while
			// one is pending.
			buttonSubmit.setEnabled(false);
			// Whitespace-only input trims to "" and is rejected; for example, "   " shows the
			// prompt and re-enables the button.
			if ("".equals(editTextContent.getText().toString().trim())) {
				Toast.makeText(FeedbackActivity.this, "请输入内容!",
						Toast.LENGTH_SHORT).show();
				buttonSubmit.setEnabled(true);
			} else {
				submit();
			}
			break;
		}
	}

	/**
	 * 提交问题
	 **/
	private void submit() {
		// The user is read when submit runs; getParams reads its id later, when the request builds
		// its body.
		final User user = MainApplication.getInstance().getLocalUser();
		Class<BaseData> c = BaseData.class;
		GsonRequest<BaseData> request = new GsonRequest<BaseData>(
				Request.Method.POST, "https://api.newsapp.example/user/feedback", c,
				new Response.Listener<BaseData>() {

					@Override
					public void onResponse(BaseData response) {
                        // Re-enabled before the status check, so the user can resend after the
                        // server rejects a submission.
                        buttonSubmit.setEnabled(true);
						if (response.getStatusCode() == 0) {
							MainApplication.getInstance().myToast(
									getString(R.string.thank_your_feedback),
									true, false);
							finish();
						} else {
							MainApplication.getInstance().myToast(
									response.getMessage(), true, false);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						buttonSubmit.setEnabled(true);
						// A NetworkError shows the shared network message; any other failure shows
						// a retry-later message.
						if(error instanceof NetworkError)
							Toast.makeText(getApplicationContext(),
								getString(R.string.net_error),
								Toast.LENGTH_SHORT).show();
						else
							Toast.makeText(getApplicationContext(),
								"反馈提交失败,请稍后重试!",
								Toast.LENGTH_SHORT).show();
					}
				}) {

			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", user.getUserId());
				// Sends the untrimmed text; the trimmed form is used only for the emptiness check
				// in onClick.
				params.put("content", editTextContent.getText().toString());
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());

				return params;
			}

		};
		// Sends the request asynchronously; the screen closes only from the success branch.
		RequestManager.getRequestQueue().add(request);
	}

}
