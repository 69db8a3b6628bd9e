/*
 * Binds a phone number to a third-party login, where the openid and platform come from the
 * launching intent. Requesting a code RSA-encrypts the phone number, starts a 60-second countdown
 * on the code button and calls the captcha invoker. Submitting encrypts the phone number and the
 * code and sends them with openid and platform through SocialloginInvoker. BindMobileCallBack then
 * saves the returned user and either finishes with RESULT_OK or opens InvitationCodeActivity. Both
 * callbacks share mProgressDialog and the views, and the invokers must exist (initCallBack) before
 * any click reaches onClick.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.priromex.R;

import com.app.dahelifang.util.OnClickDeWeight;
import com.fenralia.app.appfactory.utils.GetMobileCaptchaDataInvoker;
import com.fenralia.app.appfactory.utils.LoginStateReresh;
import com.fenralia.app.appfactory.utils.SocialloginInvoker;
import com.fenralia.app.assembly.util.StringUtils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.eventbus.event.BindSuccessEvent;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.view.SimpleDialog;
import com.fenralia.datacollect.collect.DataCollectRequest;
import com.utils.RSAUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:三方登录时，绑定手机号
 */

public class TelNumberBindActivity extends BaseSignActivity implements View.OnClickListener, View.OnFocusChangeListener,
        TextWatcher {

    /**
     * Set to true when a code request starts and back to false in resetValidateButtonState.
     */
    protected boolean invokeGetMobileCaptcha = false;
    /**
     * One timer of 60 seconds that ticks every 1000 ms (see the CountDown constructor); it is
     * reused and restarted for each code request.
     */
    protected CountDown mCountDownTimer = new CountDown(60 * 1000);
    /**
     * Built in initCallBack, each invoker paired with the callback object that receives its
     * result.
     */
    GetMobileCaptchaDataInvoker getMobileCaptchaDataInvoker;
    GetMobileCaptchaCallBack getMobileCaptchaCallBack;
    SocialloginInvoker socialloginInvoker;
    BindMobileCallBack bindMobileCallBack;

    private EditText mPhoneEditText, verificationCodeEditText;
    private TextView mValidateButton;
    private Button mSubmitButton;
    SimpleDialog mProgressDialog;
    View inviteCodeLayout;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_tel_number_bind;
    }

    /**
     * Read from the intent extras in onCreate and passed unchanged to every bind request; platform
     * is also written into the saved user JSON and the BindSuccessEvent.
     */
    String openid, platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before the init calls, and initViews must run before initOther
        // because initOther uses the buttons and fields that initViews finds.
        super.onCreate(savedInstanceState);
        openid = getIntent().getStringExtra("openid");
        platform = getIntent().getStringExtra("platform");
        initViews();
        initOther();
        initCallBack();
    }

    protected void initViews() {
        setTitle("");
        mPhoneEditText = (EditText) Utility.findViewById(mRootView, R.id.et_phone_number);
        mPhoneEditText.addTextChangedListener(this);
        verificationCodeEditText = (EditText) Utility.findViewById(mRootView, R.id.ed_fill_in_verification_code);
        verificationCodeEditText.addTextChangedListener(this);
        mValidateButton = (TextView) Utility.findViewById(mRootView, R.id.tv_get_verification_code);
        mSubmitButton = (Button) Utility.findViewById(mRootView, R.id.bt_next_step);
        // The submit button starts with the faded background until afterTextChanged sees valid
        // input.
        resetButtonState(false);
        mValidateButton.setClickable(false);
        findViewById(R.id.tv_user_agreement).setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View v) {
                UserAgreementDetailActivity.startActivity(TelNumberBindActivity.this, UserAgreementDetailActivity.TYPE_USER_AGREEMENT, UserAgreementDetailActivity.class);
            }
        });
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View v) {
                UserAgreementDetailActivity.startActivity(TelNumberBindActivity.this, UserAgreementDetailActivity.TYPE_PRIVACY_POLICY, UserAgreementDetailActivity.class);
            }
        });
        FrameLayout backBtn = findViewById(R.id.public_tool_bar_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    protected void resetButtonState(boolean enable)
    {
        // The drawable is loaded on each call and its fill replaced: the same RGB at alpha 0x80
        // (about half transparent) when disabled, and 0xFF (opaque) when enabled.
        GradientDrawable buttonBg = (GradientDrawable) ContextCompat.getDrawable(this,R.drawable.login_button_bg);
        if(!enable){
            buttonBg.setColor(0x80FEBF00);
        }else{
            buttonBg.setColor(0xFFFEBF00);
        }
        mSubmitButton.setBackground(buttonBg);
        mSubmitButton.setClickable(enable);
    }

    protected void initOther() {
        mProgressDialog = new SimpleDialog(this);
        // Lets the user dismiss the progress dialog with back while a request is pending.
        mProgressDialog.setCancelable(true);
        mSubmitButton.getPaint().setFakeBoldText(true);
        mSubmitButton.setEnabled(true);

        mSubmitButton.setOnClickListener(this);
        mValidateButton.setOnClickListener(this);
        mPhoneEditText.setOnFocusChangeListener(this);
    }

    protected void initCallBack() {
        getMobileCaptchaCallBack = new GetMobileCaptchaCallBack();
        getMobileCaptchaDataInvoker = new GetMobileCaptchaDataInvoker(getMobileCaptchaCallBack);

        bindMobileCallBack = new BindMobileCallBack();
        socialloginInvoker = new SocialloginInvoker(bindMobileCallBack);
    }


    @Override
    public void onClick(final View v) {
        String number, verificationCode;
        final int vId = v.getId();
        // A phone number counts as valid only if it is exactly 11 characters long and
        // Utility.isMobileNO also accepts it.
        if (vId == R.id.tv_get_verification_code) {
            if (mPhoneEditText.getText().length() == 11 && Utility.isMobileNO(mPhoneEditText.getText().toString())) {
                invokeGetValidateNumber();
            }
            else {
                ToastUtil.show(this, getResources().getString(R.string.uninvalidata_phonenumber));
            }
        } else if (vId == R.id.bt_next_step) {
            if (mPhoneEditText.getText().length() == 11 && Utility.isMobileNO(mPhoneEditText.getText().toString())) {
                // Here the code only has to be non-empty; afterTextChanged is the one that waits
                // for exactly 4 characters.
                if (verificationCodeEditText.getText().length() == 0) {
                    ToastUtil.show(this, "请输入验证码");
                    return;
                }
                number = mPhoneEditText.getText().toString();
                verificationCode = verificationCodeEditText.getText().toString();
                // The phone number and the code are each encrypted with the RSA public key kept in
                // a string resource.
                try {
                    number = RSAUtils.encrypt(mPhoneEditText.getText().toString(),getResources().getString(R.string.rsa_public_key));
                    verificationCode = RSAUtils.encrypt(verificationCodeEditText.getText().toString(),getResources().getString(R.string.rsa_public_key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the bind call throws, new callback and invoker objects replace the fields and
                // the call is retried once; an exception from that retry leaves onClick.
                try {
                    socialloginInvoker.outwardBindMobile(number, openid, platform, verificationCode, "");
                }
                catch (Exception e) {
                    bindMobileCallBack = new BindMobileCallBack();
                    socialloginInvoker = new SocialloginInvoker(bindMobileCallBack);
                    socialloginInvoker.outwardBindMobile(number, openid, platform, verificationCode, "");
                }
            }
            else {
                ToastUtil.show(this, getResources().getString(R.string.uninvalidata_phonenumber));
            }

        }
    }

    /**
     * Starts the countdown before the request is sent, so the button shows the remaining seconds
     * at once; GetMobileCaptchaCallBack dismisses the progress dialog shown here.
     */
    protected void invokeGetValidateNumber() {
        invokeGetMobileCaptcha = true;
        mValidateButton.setClickable(false);
        mCountDownTimer.start();
        mProgressDialog.updateText(R.string.isgetinvalidatanum_wait);
        mProgressDialog.show();
        String number = mPhoneEditText.getText().toString();
        try {
            number = RSAUtils.encrypt(mPhoneEditText.getText().toString(),getResources().getString(R.string.rsa_public_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getMobileCaptchaDataInvoker.getMobileCaptcha(number, "6");
    }

    /**
     * Receives the code request result; on any failure it stops the countdown so the user can ask
     * again right away.
     */
    class GetMobileCaptchaCallBack implements DataInvokeCallBack<BaseMessageReciver> {

        public GetMobileCaptchaCallBack() {
        }

        @Override
        public void success(BaseMessageReciver mMessage) {
            mProgressDialog.dismiss();
            // On success the countdown keeps running, and the button only comes back when
            // CountDown.onFinish fires.
            if (mMessage.state) {
                ToastUtil.show(TelNumberBindActivity.this, R.string.getinvalidatanum_success);
            } else {
                // The server's error.description is shown when it exists; otherwise the generic
                // failure string is shown.
                JSONObject error = mMessage.orginData.optJSONObject("error");
                String desc = getString(R.string.getinvalidatanum_failed);
                if (error != null) {
                    desc = error.optString("description", desc);
                }
                Utility.showToast(TelNumberBindActivity.this, desc);
                // Cancelling alone would not re-run onFinish, so the button state is restored here
                // by hand.
                mCountDownTimer.cancel();
                resetValidateButtonState();
                Log.d(TAG, mMessage.orginData.toString());
            }
        }

        @Override
        public void fault(Object reciver) {
            mProgressDialog.dismiss();
            ToastUtil.show(TelNumberBindActivity.this, R.string.getinvalidatanum_failed);
            mCountDownTimer.cancel();
            resetValidateButtonState();
        }
    }



    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both edit texts register this watcher, so an edit in either field re-checks the two
        // fields together.
        if (mPhoneEditText.getText().length() == 11 && Utility.isMobileNO(mPhoneEditText.getText().toString())) {

            // For example, a valid 11-digit number with the code "1234" enables submit, while
            // "123" or "12345" does not call resetButtonState.
            if (verificationCodeEditText.getText().length() == 4) {
                resetButtonState(true);
            }
        }
    }



    /**
     * Counts down in whole seconds on the code button, then restores it through
     * resetValidateButtonState.
     */
    protected class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows as 59.
            int reseting = (int) (millisUntilFinished / 1000);

            String less = getResources().getString(R.string.reget);
            // The seconds are placed in front of the reget text, giving for example "59" followed
            // by that string.
            mValidateButton.setText(reseting + less);
            mValidateButton.setDrawingCacheBackgroundColor(getResources().getColor(R.color.darkgrey));

        }

        @Override
        public void onFinish() {
            resetValidateButtonState();
        }
    }

    /**
     * Called from onFinish and from both captcha failure paths; the button becomes clickable
     * again, and it is only enabled when the phone field has text.
     */
    protected void resetValidateButtonState() {
        mValidateButton.setText(R.string.getvalidatenum);
        invokeGetMobileCaptcha = false;
        if (mPhoneEditText.getText().length() > 0) {
                mValidateButton.setEnabled(true);
        }
        mValidateButton.setClickable(true);
    }

    /**
     * Handles the bind response by reading the raw JSON in orginData and branching on
     * meta.isInsert.
     */
    class BindMobileCallBack implements DataInvokeCallBack<BaseMessageReciver> {

        @Override
        public void success(BaseMessageReciver recvmsg) {

            String errorDescription = getResources().getString(R.string.bind_fail_info);

            // Both objects are optional in the response, and optJSONObject gives null when either
            // is missing.
            JSONObject data = recvmsg.orginData.optJSONObject("data");
            final JSONObject errors = recvmsg.orginData.optJSONObject("error");
            // Success needs both state true and a data object; if meta is absent, no toast is
            // shown and control falls through to the dismiss below.
            if (recvmsg.state && data != null) {
                final JSONObject user = data.optJSONObject("meta");
                if (user != null) {
                    String isInsert = user.optString("isInsert");
                    // For isInsert "0", the tokens taken from data are stored for the user,
                    // platform is added, and the user is saved and announced; then the activity
                    // returns RESULT_OK with its own intent. The return skips the dismiss and the
                    // JPush call at the end.
                    if (isInsert != null && isInsert.equals("0")) {
                        UserInfo.putRongYunToken(data, user);
                        UserInfo.putYouZanToken(data, user);
                        try {
                            user.put("platform",platform);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d("wytestUserInfo", "user info saved, platform: " + platform);
                        UserInfo.saveUserInfo(user, TelNumberBindActivity.this);
                        BindSuccessEvent event = new BindSuccessEvent(platform);
                        EventBus.getDefault().post(event);
                        ToastUtil.showCustomView(TelNumberBindActivity.this, "绑定成功");
                        TelNumberBindActivity.this.setResult(RESULT_OK,getIntent());
                        TelNumberBindActivity.this.finish();
                        return;
                    } else if (isInsert != null && isInsert.equals("1")) {
                        Intent intent = new Intent(TelNumberBindActivity.this, InvitationCodeActivity.class);
                        intent.putExtra("token", user.optString("token"));
                        intent.putExtra("userid", user.optString("userid"));
                        intent.putExtra("platform", platform);
                        try {
                            user.put("platform",platform);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UserInfo.saveUserInfo(user, TelNumberBindActivity.this);
                        ToastUtil.showCustomView(TelNumberBindActivity.this, "绑定成功！");
                        BindSuccessEvent event = new BindSuccessEvent(platform);
                        EventBus.getDefault().post(event);
                        ToastUtil.showCustomView(TelNumberBindActivity.this, "绑定成功");
                        startActivity(intent);
                        finish();
                    }
                    else {
                        // Any other isInsert value, including an empty one, counts as a failed
                        // bind.
                        Utility.showToast(TelNumberBindActivity.this, R.string.bind_fail_info);
                    }
                }
            } else if (errors != null) {
                // Used when state is false or data is missing; the server description replaces the
                // default bind_fail_info text if there is one.
                errorDescription = errors.optString("description", errorDescription);
                Utility.showToast(TelNumberBindActivity.this, errorDescription);
            }
            // Runs on every path except the isInsert "0" branch, which has already returned.
            mProgressDialog.dismiss();
            DataInvokeUtil.bindOrUnBindJpush(0,TelNumberBindActivity.this,null);
        }

        @Override
        public void fault(Object reciver) {
            // Request-level failure: no response fields are read, and the generic bind failure
            // message is shown.
            mProgressDialog.dismiss();
            Utility.showToast(TelNumberBindActivity.this, R.string.bind_fail_info);
        }

    }

    /**
     * Reads the stored user, so its values are those of the last saveUserInfo call; a register
     * event is only reported when isRegiste is false, with the device IMEI, user id, nickname and
     * a channel derived from the platform.
     */
    void collect() {
        UserInfo user = UserInfo.getUserInfo(this);
        if (!user.isRegiste()) {
            Map<String,String> map = new HashMap<>();
            map.put("type","register");
            map.put("deviceId", DeviceInfo.getDeviceInfo(this).getMobileIMEI());
            map.put("registerId", user.getUserid());
            map.put("registerName", user.getNickname());
            map.put("registerChannel", StringUtils.getRegisterChannel(user.getPlatform()));
            DataCollectRequest.onRegistEvent(map);
        }
    }

    /**
     * super.finish runs first, and then the timer is cancelled so onTick stops writing to the
     * views. The captcha invoker is destroyed and its callback dropped, the invoker references are
     * cleared, and LoginStateReresh.refresh runs on every finish, including the back button.
     */
    @Override
    public void finish() {
        super.finish();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (getMobileCaptchaDataInvoker != null) {
            getMobileCaptchaDataInvoker.destory();
            getMobileCaptchaDataInvoker = null;
        }

        getMobileCaptchaCallBack = null;

        // Only clears the reference; nothing like destory is called on this invoker.
        if (socialloginInvoker != null) {
            socialloginInvoker = null;
        }
        LoginStateReresh.refresh(this);
    }

    /**
     * Shows a confirmation dialog that a touch outside does not close. Cancel just dismisses it,
     * while OK shows the progress dialog, encrypts the phone and code the same way onClick does,
     * and sends the bind request.
     */
    protected void showNoticePopupWindow() {
        final View mPopupWindowLayout = View.inflate(this, R.layout.bind_notice, null);
        final TextView bindCancel = (TextView) mPopupWindowLayout.findViewById(R.id.bind_cancel);
        final TextView bindOK = (TextView) mPopupWindowLayout.findViewById(R.id.bind_ok);
        final Dialog dialog = new Dialog(this,R.style.loadingDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mPopupWindowLayout);
        bindCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p1) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        bindOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p1) {
                // The progress dialog is shown before the confirmation closes, so one dialog is
                // always on screen while the request starts.
                mProgressDialog.updateText(R.string.bind_tel_submit_wait);
                mProgressDialog.show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                String number = mPhoneEditText.getText().toString();
                String verificationCode = verificationCodeEditText.getText().toString();
                try {
                    number = RSAUtils.encrypt(mPhoneEditText.getText().toString(),getResources().getString(R.string.rsa_public_key));
                    verificationCode = RSAUtils.encrypt(verificationCodeEditText.getText().toString(),getResources().getString(R.string.rsa_public_key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                socialloginInvoker.outwardBindMobile(number, openid, platform, verificationCode, "");
            }
        });
        dialog.show();
    }
}
