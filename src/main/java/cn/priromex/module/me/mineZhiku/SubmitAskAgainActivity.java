/*
 * Sends a follow-up to an existing question. The expert name and original question from the intent
 * are only displayed, while the "qaId" extra identifies the thread. publish requires non-blank
 * text, shows a blocking progress dialog and posts the follow-up. On status 0 it toasts and leaves
 * the screen; otherwise the server message or a network toast appears and the typed text stays for
 * a retry.
 */
package cn.priromex.module.me.mineZhiku;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class SubmitAskAgainActivity extends BasisActivity implements
		View.OnClickListener {

	/**
	 * Null if the launching intent carries no "qaId" extra; it is sent unchanged as the "qAId"
	 * parameter.
	 */
	private String qaId;

	private TextView textViewName, textViewQuestion;
	private EditText editTextContent;
	private Button buttonSubmit;

	private void findViews() {
		textViewName = (TextView) findViewById(R.id.textView_name);
		textViewQuestion = (TextView) findViewById(R.id.textView_question);
		editTextContent = (EditText) findViewById(R.id.editText_content);
		buttonSubmit = (Button) findViewById(R.id.button_submit);
		// Only the submit button gets a listener, so onClick handles a single source.
		buttonSubmit.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_ask_again);

		titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(this.getString(R.string.continue_ask));

		findViews();
		textViewName.setText(getIntent().getStringExtra("expertName"));
		textViewQuestion.setText(getIntent().getStringExtra("question"));
		qaId = getIntent().getStringExtra("qaId");

	}

	@Override
	public void onClick(View v) {
		if (v == buttonSubmit) {
			publish();
		}
	}

	private void publish() {
		// The text is trimmed, so input of only spaces counts as empty and is rejected.
		final String content = editTextContent.getText().toString().trim();
		if (content.equals("")) {
			MainApplication.getInstance().myToast("请输入问题描述", false, false);
			return;
		}
		final ProgressDialog pd = new ProgressDialog(SubmitAskAgainActivity.this);
        // Touching outside does not close the dialog; only the two callbacks dismiss it.
        pd.setCanceledOnTouchOutside(false);
		pd.setMessage(getString(R.string.dl_waiting));
        pd.show();
		
        GsonRequest<BaseData> request = new GsonRequest<BaseData>(
        		Method.POST, 
                "https://api.newsapp.example/questions/requestion",
                BaseData.class,
				new Response.Listener<BaseData>() {
                	
                    @Override
                    public void onResponse(BaseData response) {
                    	pd.dismiss();
                    	if(response.getStatusCode()==0){
                    		MainApplication.getInstance().myToast("提交成功", false, false);
						    // onBackPressed closes this screen the same way the back key would,
						    // returning to whatever opened it.
						    SubmitAskAgainActivity.this.onBackPressed();
						}else{
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}
					}
				}, 
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                        	pd.dismiss();
                        	MainApplication.getInstance().myToast("网络不给力呀", false, false);
                        	
                        }
                    }){
				@Override
		        protected Map<String,String> getParams(){
		            Map<String,String> params = new HashMap<String,String>();  
		            params.put("userId",MainApplication.getInstance().getUserId_2());
		            params.put("qAId",qaId); 
		            params.put("content",content); 
		            params.put("v",MainApplication.version); 
		            params.put("ty","a"); 
		          	params.put("appid", "YOUR_APP_ID"); 
		        	params.put("dt", MainApplication.deviceId);
		        	params.put("tn", MainApplication.getInstance().getToken());
		            return params;  
		        }

            };
            RequestManager.getRequestQueue().add(request);

	}

}
