/*
 * Loads the service agreement from the server and shows it as formatted text. load sends a GET
 * with the common query parameters. Gson maps the response's "data" object into InfoData.info, and
 * the agreementDetails HTML goes through Html.fromHtml into the TextView.
 */
package cn.priromex.module.me;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.annotations.SerializedName;

public class ServiceAgreementActivity extends BasisActivity {
	private TextView textViewServiceAgreement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_service);
		titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.dhb_service_agreement));
		textViewServiceAgreement = (TextView) findViewById(R.id.textView_service_agreement);
		load();
	}

	private void load() {
		// appendQueryParameter URL-encodes each value. The + "" turns a null into the text "null",
		// so a null version is sent as v=null instead of failing.
		Uri.Builder uriBuilder = Uri.parse("https://api.newsapp.example/base/agreement").buildUpon();
		uriBuilder.appendQueryParameter("v", MainApplication.version + "").appendQueryParameter("ty", "a").appendQueryParameter("appid", "1234567890").appendQueryParameter("dt",
		        MainApplication.deviceId + "").appendQueryParameter("tn", MainApplication.getInstance().getToken() + "");

		String uri = uriBuilder.build().toString();
		GsonRequest<InfoData> requestServiceAgreement = new GsonRequest<InfoData>(Request.Method.GET, uri, InfoData.class, new Response.Listener<InfoData>() {
			@Override
			public void onResponse(InfoData response) {
				// Status 0 renders the HTML. Any other status shows the server message as a toast.
				// Network errors are only logged, which leaves the text view as the layout set it.
				if (response.getStatusCode() == 0) {
					String userService = response.getInfo().getAgreementDetails();
					textViewServiceAgreement.setText(Html.fromHtml(userService));
				} else {
					Toast.makeText(ServiceAgreementActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("onErrorResponse", error.getMessage(), error);
			}
		});

		RequestManager.getRequestQueue().add(requestServiceAgreement);
	}

	/**
	 * Gson fills info from the JSON key "data"; status and message come from BaseData.
	 */
	public class InfoData extends BaseData {
		@SerializedName("data")
		private Info info;

		protected InfoData() {
		}

		public InfoData(int statusCode, int page, int count, int pageSize, String message) {
			super(statusCode, page, pageSize, count, message);
		}

		public Info getInfo() {
			return info;
		}

	}

	/**
	 * Gson fills agreementDetails by field name, so renaming the field breaks the mapping.
	 */
	public class Info {
		private String agreementDetails;

		public String getAgreementDetails() {
			return agreementDetails;
		}

	}
}
