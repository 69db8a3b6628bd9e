/*
 * Lets a user reset a password either by phone, with an SMS verification code and a new password,
 * or by email, where the server is asked to send a reset mail. A CustomViewPager holds the two
 * pages, which are inflated once in onCreate, and the title-bar buttons switch between them. Every
 * network call runs on a plain Thread and reports back through UIhandler with integer codes. These
 * codes drive the loading dialog, the countdown on the code button and the result toasts. The
 * phone flow needs a code request first: its reply, kept in msgVerCode, supplies the user id that
 * the reset call sends with the typed code and password.
 */
package com.galvedex.news.ui.tab.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.model.MsgBean;
import com.galvedex.news.tool.Tools;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.widget.CustomViewPager;
import com.galvedex.news.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回密码界面
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText phone;
    private EditText identifyingCode;
    private EditText newPassword;
    private EditText email;

    private View smsView;
    private View emailView;
    private Button btProveYard;

    private CustomViewPager pager;
    private ViewPagerAdapter adapter;

    /**
     * Holds the SMS page at index 0 and the email page at index 1. The adapter uses this same
     * list, and onPageSelected relies on that order.
     */
    private List<View> lists = new ArrayList<View>();

    private boolean isSMS = true;

    /**
     * Reply to the last code request, written by a worker thread. The UI thread reads it in
     * checkFindPass, and the reset thread reads it for its user id. It stays null until a code has
     * been requested.
     */
    private MsgBean msgVerCode;

    private UIhandler handler = new UIhandler();

    private LoadingDialog dialog = null;

    private TitleBarContainer mTitleBar;

    /**
     * One Toast is reused for every message, so a new text replaces the one on screen instead of
     * queueing behind it.
     */
    private Toast mToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);

        dialog = new LoadingDialog(this, R.style.moreDialogNoAnimationDim);

        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout), "找回密码");
        mTitleBar.setLeftMenuResource(R.drawable.back, false);

        mTitleBar.setLeftOnClickListener(this);

        findViewById(R.id.find_from_phone).setOnClickListener(this);
        findViewById(R.id.find_from_email).setOnClickListener(this);

        smsView = getLayoutInflater().inflate(R.layout.layout_find_password_sms, null);
        emailView = getLayoutInflater().inflate(R.layout.layout_find_password_email, null);

        lists.add(smsView);
        lists.add(emailView);

        pager = (CustomViewPager) findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(lists);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    isSMS = true;
                } else {
                    isSMS = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // These fields and buttons live in the inflated page views, not in the activity layout, so
        // they are looked up on smsView and emailView rather than with findViewById.
        phone = (EditText) smsView.findViewById(R.id.user_phone);
        identifyingCode = (EditText) smsView.findViewById(R.id.user_prove_yard);
        newPassword = (EditText) smsView.findViewById(R.id.user_new_passwrod);
        email = (EditText) emailView.findViewById(R.id.user_email);
        btProveYard = (Button) smsView.findViewById(R.id.btn_prove_yard);

        smsView.findViewById(R.id.btn_sms_submit).setOnClickListener(this);
        smsView.findViewById(R.id.btn_prove_yard).setOnClickListener(this);
        emailView.findViewById(R.id.btn_email_submit).setOnClickListener(this);
    }

    private void showToast(String message) {
        mToast.setText(message);
        mToast.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_icon_left_layout:
                onBackPressed();
                break;
            case R.id.find_from_phone:
                pager.setCurrentItem(0);
                break;
            case R.id.find_from_email:
                pager.setCurrentItem(1);
                break;
            case R.id.btn_sms_submit:  /** 提交短信   **/
                if (checkFindPass()) {
                    new Thread() {
                        @Override
                        public void run() {
                            handler.sendMessage(handler.obtainMessage(0));
                            // Sends the typed code, the user id from the earlier code reply and
                            // the new password; the EditTexts are read from this worker thread.
                            MsgBean msg = getDaheManager().resetPassword(identifyingCode.getText().toString(),
                                    msgVerCode.getUserid(),
                                    newPassword.getText().toString());
                            if (msg != null) {
                                // A non-null reply goes to case 2, which decides success by its
                                // state, and a null reply goes to case -1.
                                handler.sendMessage(handler.obtainMessage(2, msg));
                            } else {
                                handler.sendMessage(handler.obtainMessage(-1));
                            }
                        }
                    }.start();
                }
                break;
            case R.id.btn_email_submit:  /** 提交邮箱  **/
                if (checkEmail()) {
                    new Thread() {
                        @Override
                        public void run() {
                            handler.sendMessage(handler.obtainMessage(4));
                            // The same code-request call as the SMS flow, here with an empty phone
                            // and the email filled in, asks the server to send the reset mail.
                            MsgBean msg = getDaheManager().getVerificationCode("", email.getText().toString());
                            if (msg != null) {
                                handler.sendMessage(handler.obtainMessage(3, msg));
                            } else {
                                handler.sendMessage(handler.obtainMessage(-2, msg));
                            }
                        }
                    }.start();
                }
                break;
            case R.id.btn_prove_yard: /** 获取验证码 **/
                if (checkVerCode()) {
                    // The button is disabled and unhooked for the countdown, and case 1 of
                    // UIhandler restores both when the count reaches zero.
                    btProveYard.setEnabled(false);
                    btProveYard.setOnClickListener(null);

                    new Thread() {
                        private int count = 60;

                        @Override
                        public void run() {
                            // count-- posts the current value and then lowers it. Ticks 60, 59,
                            // ... 0 are sent about one second apart, 61 messages in all, and the
                            // loop ends once count is -1.
                            while (count >= 0) {
                                handler.sendMessage(handler.obtainMessage(1, count--));
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();

                    // Runs alongside the countdown, so the button stays locked for the full minute
                    // whether this request succeeds, fails or returns null.
                    new Thread() {
                        @Override
                        public void run() {
                            msgVerCode = getDaheManager().getVerificationCode(phone.getText().toString(), "");
                            if (msgVerCode != null && msgVerCode.getState() == 0) {
                                // Shown on the UI thread; only state 0 gets a toast and other
                                // replies are silent.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast("验证码已发出，请查收。");
                                    }
                                });
                            }
                        }

                    }.start();
                }
                break;
        }
    }

    /**
     * Only the phone field is checked here; an empty value and a malformed one get different
     * toasts.
     */
    private boolean checkVerCode() {
        String phoneValue = phone.getText().toString();
        boolean isok = false;
        if (phoneValue.equals("")) {
            showToast("请输入手机号！");
        } else if (!Tools.isMobileNO(phoneValue)) {
            showToast("请输入正确的手机号！");
        } else {
            isok = true;
        }
        return isok;
    }

    private boolean checkFindPass() {
        String idCode = identifyingCode.getText().toString();
        String newPass = newPassword.getText().toString();
        // With no code reply yet, the user id is taken as empty. That fails the first check and
        // blocks the reset before the code and password are even looked at.
        String userId = msgVerCode == null ? "" : msgVerCode.getUserid();
        boolean isok = false;
        if (userId.equals("")) {
            showToast("验证码 不正确！");
        } else if (idCode.equals("")) {
            showToast("请输入验证码！");
        } else if (newPass.equals("")) {
            showToast("请输入密码");
        } else if (!(newPass.length() >= 6 && newPass.length() <= 12)) {
            showToast("请确认密码长度大于6 小于12");
        } else {
            isok = true;
        }
        return isok;
    }

    private boolean checkEmail() {
        String emailValue = email.getText().toString();
        boolean isok = false;
        if (emailValue.equals("")) {
            showToast("请输入邮箱！");
        } else if (!Tools.isEmail(emailValue)) {
            showToast("请输入正确的邮箱！");
        } else {
            isok = true;
        }
        return isok;
    }

    /**
     * Serves the pre-inflated page views rather than creating new ones. Each view object is its
     * own page key, which is why isViewFromObject compares by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        List<View> viewLists;

        public ViewPagerAdapter(List<View> lists) {
            viewLists = lists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Removes the same view that instantiateItem added, so a page scrolled back in is re-added
         * rather than recreated and keeps its typed text.
         */
        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(viewLists.get(position));
        }

        @Override
        public Object instantiateItem(View view, int position) {
            ((ViewPager) view).addView(viewLists.get(position), 0);
            return viewLists.get(position);
        }
    }

    private class UIhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Codes 0 and 4 open the dialog for reset and email, and 1 is a countdown tick. Codes
            // 2 and 3 are server replies for reset and email, and -1 and -2 are their null-reply
            // cases.
            switch (msg.what) {
                case 0:
                    dialog.show();
                    dialog.setShowMsg("密码正在重置中..");
                    break;
                case 1:
                    // Tick values arrive boxed. On 0 the button gets its label, click listener and
                    // enabled state back, overwriting the countdown text set just above.
                    Integer count = (Integer) msg.obj;
                    btProveYard.setText(count + " 秒");
                    if (count == 0) {
                        btProveYard.setEnabled(true);
                        btProveYard.setOnClickListener(FindPasswordActivity.this);
                        btProveYard.setText("获取验证码");
                    }
                    break;
                case 2:
                    dialog.dismiss();
                    MsgBean message = (MsgBean) msg.obj;
                    // Only state 400 is treated as a wrong code; every other state counts as a
                    // successful reset and closes the screen.
                    if (message.getState() == 400) {
                        showToast("验证码错误");
                    } else {
                        showToast("密码重置成功！");
                        finish();
                    }
                    break;
                case 3:
                    dialog.dismiss();
                    MsgBean message3 = (MsgBean) msg.obj;
                    // Here, unlike case 2, success is state 0, and any other state shows the
                    // server's message.
                    if (message3.getState() == 0) {
                        showToast("邮件发送成功，请查收邮件，重置密码！");
                        finish();
                    } else {
                        showToast(message3.getMsg());
                    }
                    break;
                case 4:
                    dialog.show();
                    dialog.setShowMsg("邮件正在发送中..");
                    break;
                case -1:
                    dialog.dismiss();
                    showToast("密码重置失败！");
                    break;
                case -2:
                    dialog.dismiss();
                    showToast("邮件发送失败！");
                    break;
                default:
                    break;
            }
        }

    }
}
