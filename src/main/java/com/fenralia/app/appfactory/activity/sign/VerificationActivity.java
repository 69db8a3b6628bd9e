/*
 * Runs a phone-code check screen: it shows the number from the "mobile" extra, counts down a
 * resend link, and checks the code once the input view reports every box filled. Resend requests
 * report to an anonymous callback on GetMobileCaptchaDataInvoker, while check requests report to
 * the activity's own success and fault methods. One 60-second CountDown is shared by the resend
 * link, both resend callbacks and onDestroy, and it decides when the link is clickable again. On a
 * positive check the number and the typed code go on to ResetPasswordWithForgetActivity and this
 * screen closes.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.priromex.R;

import com.fenralia.app.appfactory.utils.CheckMobileCaptchaDataInvoker;
import com.fenralia.app.appfactory.utils.GetMobileCaptchaDataInvoker;
import com.fenralia.app.appfactory.view.VerificationCodeInputView;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.view.SimpleDialog;
import com.utils.RSAUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码
 */
public class VerificationActivity extends BaseSignActivity implements DataInvokeCallBack<BaseMessageReciver> {

    /**
     * inputCompleteAll rejects a code of any other length before a check request is sent.
     */
    private final int VERIFICATION_CODE_LENGTH = 4;//验证码位数

    private String mobile;
    private String verify;

    private TextView tvGetCode;
    private TextView tvPhoneNumber;
    private VerificationCodeInputView verificationCodeInputView;
    /**
     * A single 60000 ms timer ticking once a second, reused for every resend; cancel it whenever
     * the link must become clickable early.
     */
    private CountDown countDownTimer = new CountDown(60000);
    private Button btNextStep;
    private GetMobileCaptchaDataInvoker getMobileCaptchaDataInvoker;

    private CheckMobileCaptchaDataInvoker checkMobileCaptchaDataInvoker;
    protected SimpleDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resend results: the wait dialog opened by the link click is dismissed on every outcome,
        // and any failure stops the countdown so the link can be tapped again at once.
        getMobileCaptchaDataInvoker = new GetMobileCaptchaDataInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver messageReciver) {
                progressDialog.dismiss();
                String msg;
                String result;
                if (messageReciver.state) {
                    try {
                        // getJSONObject throws when "data" is absent; the catch sets result to
                        // null, so the default success text is shown instead.
                        result = messageReciver.orginData.getJSONObject("data").optString("description");
                    } catch (JSONException e) {
                        result = null;
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(result)) {
                        result = getResources().getString(R.string.getinvalidatanum_success);
                    }
                    ToastUtil.show(VerificationActivity.this, result);
                } else {
                    // On refusal the server's error.description is shown if present, otherwise the
                    // generic failure string, which is also used when there is no "error" object
                    // at all.
                    JSONObject errorObj = messageReciver.orginData.optJSONObject("error");
                    msg = getString(R.string.getinvalidatanum_failed);
                    if (errorObj != null) {
                        result = errorObj.optString("description", msg);
                    } else {
                        result = msg;
                    }
                    int num = errorObj != null ? errorObj.optInt("code") : 0;
                    Utility.showToast(VerificationActivity.this, result);
                    // Stopping the timer and resetting the link here lets the user retry without
                    // waiting out the remaining seconds.
                    countDownTimer.cancel();
                    resetGetInvalidataBtn();
                    Log.d(TAG, messageReciver.orginData.toString());
                }
            }

            @Override
            public void fault(Object errorMsg) {//获取验证码请求失败
                progressDialog.dismiss();
                ToastUtil.show(VerificationActivity.this, R.string.getinvalidatanum_failed);
                // A transport failure takes the same reset path as a refused request.
                countDownTimer.cancel();
                resetGetInvalidataBtn();
            }
        });
        initView();
    }

    private void initView() {
        progressDialog = new SimpleDialog(this);
        progressDialog.setCancelable(true);
        verificationCodeInputView = (VerificationCodeInputView) findViewById(R.id.VerificationCodeInputView);
        tvGetCode = (TextView) findViewById(R.id.get_verification_code);
        // The countdown starts as soon as the screen opens, so the resend link stays disabled for
        // the first minute.
        countDownTimer.start();
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is disabled and the countdown restarted before the request goes out, so
                // further taps are ignored until the countdown ends or a failure resets it.
                tvGetCode.setClickable(false);
                countDownTimer.start();
                progressDialog.updateText(R.string.isgetinvalidatanum_wait);
                progressDialog.show();
                String mobileDES = mobile;
                try {
                    mobileDES = RSAUtils.encrypt(mobile, getResources().getString(R.string.rsa_public_key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getMobileCaptchaDataInvoker.getMobileCaptcha(mobileDES, "2");
            }
        });
        // setOnClickListener makes a view clickable again, so the disabled state is reapplied
        // after the listener is registered.
        tvGetCode.setClickable(false);
        btNextStep = (Button) findViewById(R.id.bt_next_step);
        btNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The next-step button starts half transparent and unclickable; partial input or a
        // deletion returns it to this state.
        resetButtonState(false);
        verificationCodeInputView.setInputCompleteListener(new VerificationCodeInputView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                resetButtonState(false);
            }

            @Override
            public void deleteContent() {
                resetButtonState(false);
            }

            @Override
            public void inputCompleteAll() {
                // Fires when every box is filled: the button is enabled, and a code of exactly
                // VERIFICATION_CODE_LENGTH characters is sent with the number, both RSA-encrypted,
                // while e.g. a three-character code only gets a toast.
                resetButtonState(true);
                String code = verificationCodeInputView.getTextContent();
                if (code.length() != VERIFICATION_CODE_LENGTH) {
                    ToastUtil.show(VerificationActivity.this, "验证码不正确!");
                    return;
                }
                // The plain code is kept in verify because success forwards it unencrypted to the
                // reset screen.
                verify = code;
                String mobileDES = mobile;
                String verifyDES = verify;
                try {
                    mobileDES = RSAUtils.encrypt(mobile, getResources().getString(R.string.rsa_public_key));
                    verifyDES = RSAUtils.encrypt(verify, getResources().getString(R.string.rsa_public_key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkMobileCaptchaDataInvoker.checkMobileCaptchaData(mobileDES, "2", verifyDES);
            }
        });
        checkMobileCaptchaDataInvoker = new CheckMobileCaptchaDataInvoker(this);
        try {
            // When the extra is absent mobile stays null and the label below reads the literal
            // text null.
            mobile = getIntent().getStringExtra("mobile");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        tvPhoneNumber.setText("验证码已发送至 " + mobile);
        FrameLayout backButton = (FrameLayout) this.findViewById(R.id.public_tool_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void success(BaseMessageReciver messageReciver) {
        // A false state and a transport failure both show the same "incorrect code" toast and
        // leave the user here to try again.
        if (!messageReciver.state) {
            ToastUtil.show(this, "验证码不正确!");//验证失败
            return;
        }
        Intent resetPassIntent = new Intent(VerificationActivity.this, ResetPasswordWithForgetActivity.class);
        resetPassIntent.putExtra("mobile", mobile);
        resetPassIntent.putExtra("verify", verify);
        startActivity(resetPassIntent);
        // Finishing removes this screen from the back stack, so Back from the reset screen does
        // not return here.
        finish();
    }

    @Override
    public void fault(Object errorMsg) {//验证失败
        ToastUtil.show(this, "验证码不正确!");
    }

    /**
     * 根据是否都检出文本框内容后重置按钮状态
     *
     * @param state 为true表示有文本框中有内容
     */
    protected void resetButtonState(boolean state) {
        // Alters a private copy of the drawable fetched from resources, and the alpha 0x80 gives
        // the disabled look at half opacity.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.login_button_bg).mutate();
        if (!state) {
            drawable.setColor(0x80FEBF00);
        } else {
            drawable.setColor(0xFFFEBF00);
        }
        btNextStep.setBackground(drawable);
        // Clickability follows the same flag as the colour, so look and behaviour always agree.
        btNextStep.setClickable(state);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps pending ticks from writing to tvGetCode after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_verification;
    }

    /**
     * Reads tvGetCode on every tick, so it must only be started after initView has found that
     * view.
     */
    class CountDown extends CountDownTimer {
        public CountDown(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59999 ms left shows 59 seconds.
            int time = (int) (millisUntilFinished / 1000);
            tvGetCode.setText(time + "秒后可重新获取");
            tvGetCode.setTextColor(ContextCompat.getColor(VerificationActivity.this, R.color.color_999));
        }

        @Override
        public void onFinish() {
            resetGetInvalidataBtn();
        }
    }

    // 重置获取验证码按钮文字
    protected void resetGetInvalidataBtn() {
        // Shared by onFinish and both resend-failure paths; restores the blue text and the
        // clickability that the click handler removed.
        tvGetCode.setText(R.string.resetgetcode);
        tvGetCode.setTextColor(Color.parseColor("#407BFF"));
        tvGetCode.setClickable(true);
    }
}
