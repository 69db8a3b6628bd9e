/*
 * Collects a feedback text and a contact that must be either an email address or a mobile number,
 * then sends them to the server on a background thread. A click on submit runs checkEditText, and
 * only if that passes does it build a FeedbackBean with getFeedbackInfor and start ReFreshThread.
 * The thread reports progress and outcome to the UI-thread handler through message codes 0, 1, -1
 * and -2, which show or close the loading dialog and toast the result. The GetMethod of the
 * running request is kept in a field so the back key can abort it while the dialog is up.
 */
package com.galvedex.news.ui.tab.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.FeedbackBean;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Tools;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.widget.LoadingDialog;

import org.apache.commons.httpclient.methods.GetMethod;

/**
 * 版本反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Written by the worker thread when it builds the request and read by onKeyDown to abort it;
     * it holds only the latest request.
     */
    private GetMethod method;

    private TitleBarContainer mTitleBar;
    private EditText suggestView;
    private EditText contactView;

    private LoadingDialog ld = null;
    private Handler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout), R.string.feedback);
        mTitleBar.setRightMenuVisible(false).setLeftMenuResource(R.drawable.back, false);
        mTitleBar.setLeftOnClickListener(this);
        findViewById(R.id.feedback_submit).setOnClickListener(this);

        suggestView = (EditText) findViewById(R.id.your_suggest);
        contactView = (EditText) findViewById(R.id.your_contact);
        ld = new LoadingDialog(this, R.style.moreDialogNoAnimationDim);
        // Created in onCreate on the main thread, so handleMessage runs there and may touch the
        // dialog and finish the activity even though the messages come from ReFreshThread.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        ld.show();
                        ld.setShowMsg("数据正在提交中");
                        break;
                    case 1:
                        ld.dismiss();
                        DaHeApplication.getInstance().showToast("提交成功");
                        finish();
                        break;
                    // -1 carries the server's own message text in msg.obj, while -2 is sent when
                    // there is no parsed reply at all.
                    case -1:
                        ld.dismiss();
                        DaHeApplication.getInstance().showToast((String) msg.obj);
                        break;
                    case -2:
                        ld.dismiss();
                        DaHeApplication.getInstance().showToast("提交失败，请稍后尝试。");
                        break;
                }

            }

        };

    }

    /**
     * The contact text goes into the email slot when it passes the email check and otherwise into
     * the phone slot. Email is tested first, so a string passing both checks is sent as email.
     * Returns null when neither matches, which onClick avoids by calling checkEditText first with
     * the same two tests.
     */
    private FeedbackBean getFeedbackInfor() {
        if (Tools.isEmail(contactView.getText().toString())) {
            return new FeedbackBean(suggestView.getText().toString(), null, null, contactView
                    .getText().toString());
        } else if (Tools.isMobileNO(contactView.getText().toString())) {
            return new FeedbackBean(suggestView.getText().toString(), null, contactView.getText()
                    .toString(), null);
        } else {
            return null;
        }

    }

    /**
     * Checks in order whether the feedback is empty, the contact is empty, or the contact is
     * neither an email nor a mobile number. The first failure shows its toast and the later checks
     * are skipped.
     */
    private boolean checkEditText() {
        boolean isok = false;
        Log.i("test", "contactView.getText().toString()" + contactView.getText().toString());
        if (suggestView.getText().toString().equals("")) {
            DaHeApplication.getInstance().showToast("请输入你想对我们说的。");
        } else if (contactView.getText().toString().equals("")) {
            DaHeApplication.getInstance().showToast("请先输入你的联系方式。");
        } else if (!Tools.isEmail(contactView.getText().toString())
                && !Tools.isMobileNO(contactView.getText().toString())) {
            DaHeApplication.getInstance().showToast("请输入正确的联系方式");
        } else {
            isok = true;
        }
        return isok;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_icon_left_layout:// 返回
                onBackPressed();
                break;
            case R.id.feedback_submit:
                if (checkEditText()) {
                    new ReFreshThread(getFeedbackInfor()).start();
                }
                break;
        }
    }

    private class ReFreshThread extends Thread {

        private FeedbackBean fb;

        public ReFreshThread(FeedbackBean fb) {
            this.fb = fb;
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(0);
            // The bean's name, email, tel and content become the query of a GET request against
            // the feedback address.
            method = new GetMethod(UrlAddr.host(UrlAddr.Feedback(fb.getName(), fb.getEmail(), fb.getTel(),
                    fb.getContent())));
            MsgBean mb = Parse.ParseRegister(HttpTookit.doGet(method, true));
            // A null parse result maps to the generic failure toast (-2), and a reply whose state
            // is not 1 shows its own message (-1); only state 1 counts as success.
            if (mb == null) {
                handler.sendEmptyMessage(-2);
            } else if (mb.getState() != 1) {
                handler.sendMessage(handler.obtainMessage(-1, mb.getMsg()));
            } else {
                handler.sendEmptyMessage(1);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the loading dialog is visible closes it and aborts the request instead of
        // leaving. Otherwise the activity finishes directly, which skips onBackPressed and so
        // ActivityUtils.goBack, which only the title-bar back button reaches.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ld.isShowing()) {
                ld.dismiss();
                method.abort();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.goBack(this);
    }
}
