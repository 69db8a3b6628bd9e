/*
 * Shows one question passed in through the starting intent and posts the user's typed answer to
 * the server. onCreate fills the header from the Qanswers extra, and a tap on the submit button
 * runs publish. publish refuses empty input, shows a progress dialog and sends a POST whose fields
 * come from getParams. On a zero status code it reports success, sets RESULT_OK and leaves the
 * screen; any other status or a network error is shown as a toast and the screen stays open.
 */
package cn.priromex.module.me.mineZhiku;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class SubmitAnswerActivity extends BasisActivity implements View.OnClickListener {

    private TextView textViewName;
    private ImageView imageViewAvatar;
    private TextView textViewTime;
    private TextView textViewQuestion;
    private EditText editTextContent;
    private Button buttonSubmit;

    /**
     * Set once in onCreate from the intent, and read again by getParams when the request is built.
     */
    private Qanswers qanswers;

    private void findViews() {
        textViewName = (TextView) findViewById(R.id.textView_question_nickname);
        imageViewAvatar = (ImageView) findViewById(R.id.imageView_question_icon);
        textViewTime = (TextView) findViewById(R.id.textView_time);
        textViewQuestion = (TextView) findViewById(R.id.textView_question);
        editTextContent = (EditText) findViewById(R.id.editText_content);
        buttonSubmit = (Button) findViewById(R.id.button_submit);

        // Only the submit button gets a listener, so onClick acts on that id alone.
        buttonSubmit.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_answer);

        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText("我的回答");

        findViews();

        // The starting intent must carry a Serializable Qanswers under "qanswers"; the name, time,
        // avatar and question text below are all filled from it.
        qanswers = (Qanswers) getIntent().getSerializableExtra("qanswers");
        textViewName.setText(qanswers.getqNickname());
        textViewTime.setText(DateUtils.getTimestampString(qanswers.getPublishedDate()));
        BaseTools.picassoDayShowImg(qanswers.getqUserIcon() + "?imageView2/0/w/150", imageViewAvatar);
        textViewQuestion.setText(qanswers.getQuestions());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                publish();
                break;
        }


    }

    private void publish() {
        // Trimmed, so input made only of spaces counts as empty and gets a toast instead of a
        // request.
        final String content = editTextContent.getText().toString().trim();
        if (content.equals("")) {
            MainApplication.getInstance().myToast("请输入问题描述", false, false);
        } else {
            // A new dialog is created for each submit; touching outside does not close it, and
            // both callbacks dismiss it.
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage(getString(R.string.dl_waiting));
            pd.show();
            GsonRequest<BaseData> request = new GsonRequest<BaseData>
                    (Request.Method.POST, "https://api.example/questions/answer", BaseData.class,
                            new Response.Listener<BaseData>() {
                                @Override
                                public void onResponse(BaseData response) {
                                    pd.dismiss();
                                    if (response.getStatusCode() == 0) {
                                        MainApplication.getInstance().myToast("提交成功", false, false);
                                        // RESULT_OK tells the calling screen that the answer was
                                        // accepted before onBackPressed closes this one.
                                        setResult(RESULT_OK);
                                        onBackPressed();

                                    } else
                                        MainApplication.getInstance().myToast(response.getMessage(), false, false);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pd.dismiss();
                            // The Volley error's message is shown as it is.
                            MainApplication.getInstance().myToast(error.getMessage(), false, false);
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> templetParams = new HashMap<String, String>();
                            templetParams.put("userId", MainApplication.getInstance().getUserId_2());
                            templetParams.put("qAId", qanswers.getqAId());
                            templetParams.put("content", content);
                            templetParams.put("v", MainApplication.version);
                            templetParams.put("ty", "a");
                            templetParams.put("appid", "YOUR_APP_ID");
                            templetParams.put("dt", MainApplication.deviceId);
                            templetParams.put("tn", MainApplication.getInstance().getToken());
                            return templetParams;
                        }
                    };
            // Queuing returns at once, and the result arrives later through the listener or the
            // error listener above.
            RequestManager.getRequestQueue().add(request);
        }
    }
}
