/*
 * Lets a user send a question to one expert. The expert's name and id arrive as intent extras, a
 * category is picked from a dialog built from the locally cached category list, and up to three
 * keywords are joined with the question text. The chosen category id is kept as a view tag on the
 * category label, which is how the picker dialog hands its result to publish. publish checks
 * category, then text, then keywords, stopping at the first gap with a toast, then posts the form
 * and closes the screen when the server reports status 0.
 */
package cn.priromex.module.me.mineZhiku;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.ContentClass;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitAskActivity extends BasisActivity implements
		View.OnClickListener {

	/**
	 * Read once in onCreate from the "expertId" extra and sent later as the "qxpertId" parameter;
	 * it stays null if the extra is absent.
	 */
	private String expertId;

	private TextView textViewName, textViewQuestionType;
	private EditText editTextContent;
	private Button buttonSubmit;
	private EditText editKeyword1;
	private EditText editKeyword2;
	private EditText editKeyword3;
	

	private void findViews() {
		textViewName = (TextView) findViewById(R.id.textView_name);
		textViewQuestionType = (TextView) findViewById(R.id.textView_question_type);
		editTextContent = (EditText) findViewById(R.id.editText_content);
		buttonSubmit = (Button) findViewById(R.id.button_submit);
		editKeyword1 = (EditText) findViewById(R.id.edit_keyword1);
		editKeyword2 = (EditText) findViewById(R.id.edit_keyword2);
		editKeyword3 = (EditText) findViewById(R.id.edit_keyword3);
		// Both clickable views route to onClick, which tells them apart by object identity.
		buttonSubmit.setOnClickListener(this);
		textViewQuestionType.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_ask);

		titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(this.getString(R.string.I_want_ask));

		findViews();
		// findViews must run first, since these fields stay null until it has looked the views up.
		textViewName.setText(getIntent().getStringExtra("expertName"));
		expertId = getIntent().getStringExtra("expertId");

	}

	@Override
	public void onClick(View v) {
		if (v == buttonSubmit) {
			publish();
		} else if (v == textViewQuestionType) {
			dialogShowContentClass(MainApplication.getInstance().getLocalBasis()
					.getContentClassList());
		}
	}

	// 问题分类选择器
	private void dialogShowContentClass(final List<ContentClass> initData) {
		// names is built in the same order as initData, so the row index i in the click handler
		// also indexes initData.
		List<String> names = new ArrayList<String>();
		for (ContentClass contentClass : initData) {
			names.add(contentClass.getName());
		}

		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		// The custom layout is set only after show(), because AlertDialog fills its window with
		// its own layout when first shown and would replace content set earlier.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_muti_items_chooser);

		ListView listView = (ListView) window.findViewById(R.id.list);

		TextView title = (TextView) window.findViewById(R.id.title);
		title.setText("问题分类");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.simple_list_item_dhb, names);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> adapterView,
					final View view, final int i, final long l) {
				textViewQuestionType.setText(initData.get(i).getName());
				// The tag is keyed by the label's own id rather than the plain tag slot; publish
				// reads it with the same key, and a null there means no category has been picked
				// yet.
				textViewQuestionType.setTag(textViewQuestionType.getId(),
						Integer.valueOf(initData.get(i).getCategoryId()));
				dialog.cancel();
			}
		});
	}

	private void publish() {
		if (textViewQuestionType.getTag(textViewQuestionType.getId()) == null) {
			MainApplication.getInstance().myToast("请选择问题分类", false, false);
			return;
		}
		final int questionCategoryId = (Integer) textViewQuestionType
				.getTag(textViewQuestionType.getId());
		final String question = editTextContent.getText().toString().trim();
		if (question.equals("")) {
			MainApplication.getInstance().myToast("请输入问题描述", false, false);
			return;
		}
		
        // Empty keyword fields are skipped, and a comma is added only when the buffer already
        // holds something, so fields "a", "", "c" give "a,c" and a lone third keyword "c" gives
        // "c" with no leading comma.
        final StringBuffer keywords = new StringBuffer();
        String keyword1 = editKeyword1.getText().toString().trim();
        String keyword2 = editKeyword2.getText().toString().trim();
        String keyword3 = editKeyword3.getText().toString().trim();
        if(!keyword1.equals("")){
        	keywords.append(keyword1);
        }
        if(!keyword2.equals("")){
        	if(!keywords.toString().equals("")){
        		keywords.append(",");
        	}
        	keywords.append(keyword2);
        }
        if(!keyword3.equals("")){
        	if(!keywords.toString().equals("")){
        		keywords.append(",");
        	}
        	keywords.append(keyword3);
        }
        // At least one keyword is required, so three blank fields stop the submission here.
        if(keywords.toString().equals("")){
        	MainApplication.getInstance().myToast("请输入至少一个关键词", false, false);
			return;
        }
        
		// The dialog cannot be closed by touching outside, and both callbacks below dismiss it, so
		// it stays up until the request ends either way.
		final ProgressDialog pd = new ProgressDialog(SubmitAskActivity.this);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage(getString(R.string.dl_waiting));
		pd.show();

		GsonRequest<BaseData> request = new GsonRequest<BaseData>(
				Method.POST, "https://api.newsapp.example/questions/createQA", BaseData.class,
				new Response.Listener<BaseData>() {

					@Override
					public void onResponse(BaseData response) {
						pd.dismiss();
						// Status 0 counts as success; any other code shows the server's message
						// and keeps the form filled for another try.
						if (response.getStatusCode() == 0) {
							MainApplication.getInstance().myToast("提交成功", false,
									false);
							SubmitAskActivity.this.onBackPressed();
						} else {
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pd.dismiss();
						MainApplication.getInstance().myToast("网络不给力呀", false,
								false);

					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance()
						.getUserId_2());
				params.put("qxpertId", expertId);
				params.put("categoryId", String.valueOf(questionCategoryId));
				params.put("keywords", keywords.toString());
				params.put("question", question);
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "YOUR_APP_ID");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}

		};
		RequestManager.getRequestQueue().add(request);
	}

}
