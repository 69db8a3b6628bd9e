/*
 * Runs the SMS-code step of account cancellation. It masks and shows the signed-in user's mobile
 * number, requests a code, runs a 60-second resend countdown, and then verifies the typed code
 * with the server. The send button encrypts the number with the RSA public key resource and asks
 * for a code of type "9". GetMobileCaptchaCallBack starts the countdown only when the reply state
 * is true. The confirm button encrypts the number and the code for checking; the activity itself
 * receives that check's result and, on success, hands the encrypted code to LogoutConfirmActivity.
 */
package com.fenralia.app.appfactory.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.fenralia.app.appfactory.utils.CheckMobileCaptchaDataInvoker;
import com.fenralia.app.appfactory.utils.GetMobileCaptchaDataInvoker;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.view.SimpleDialog;
import com.utils.RSAUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 注销验证手机号码页
 */
public class LogoutCheckSmsActivity extends BaseBackActivity implements View.OnClickListener, DataInvokeCallBack<BaseMessageReciver> {
    private Button confirm;
    private EditText code;
    private TextView showNumber;
    private TextView sendCodeBtn;
    /**
     * Seconds left before another code may be requested; 0 means sending is allowed. It is
     * volatile because the countdown thread decrements it while the main thread reads it in
     * onClick and zeroes it in resetBtn and onDestroy.
     */
    private volatile int countDown = 0;
    /**
     * Holds the typed code, then, after checkCode, its RSA-encrypted form, which success forwards
     * to the confirmation page.
     */
    private String verify;
    /**
     * Shown before a code request and dismissed in both branches of GetMobileCaptchaCallBack.
     */
    protected SimpleDialog progressDialog;
    private GetMobileCaptchaDataInvoker getMobileCaptchaDataInvoker;
    private GetMobileCaptchaCallBack getMobileCaptchaCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("身份验证");
        findViewById(R.id.mTitileBar).setBackgroundColor(Color.WHITE);
        confirm = findViewById(R.id.check_sms_confirm);
        code = findViewById(R.id.check_sms_edit);
        showNumber = findViewById(R.id.check_sms_show_number);
        sendCodeBtn = findViewById(R.id.send_sms_btn);

        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child started with request code 6905 that returns 9090 makes this page return 9090 to
        // its own caller and close, so the cancellation pages unwind together.
        if (requestCode == 6905 && resultCode == 9090){
            setResult(9090);
            finish();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_logout_check_sms;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    private void init() {
        getMobileCaptchaCallBack = new GetMobileCaptchaCallBack();
        getMobileCaptchaDataInvoker = new GetMobileCaptchaDataInvoker(getMobileCaptchaCallBack);
        progressDialog = new SimpleDialog(LogoutCheckSmsActivity.this);
        progressDialog.setCancelable(true);
        sendCodeBtn.setOnClickListener(this);
        confirm.setOnClickListener(this);
        UserInfo userInfo = UserInfo.getUserInfo(this);
        String mobile = userInfo.getMobile();
        // Keeps the first three and last four digits; for example "13812345678" is shown as
        // "138****5678".
        String mobileFormat = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
        showNumber.setText("验证码将发送至:" + mobileFormat);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.send_sms_btn:
                // A nonzero countdown means a code went out less than 60 seconds ago, so taps are
                // ignored until it reaches 0.
                if (countDown == 0) {
                    progressDialog.updateText(R.string.isgetinvalidatanum_wait);
                    progressDialog.show();
                    UserInfo userInfo = UserInfo.getUserInfo(LogoutCheckSmsActivity.this);
                    String mobile = userInfo.getMobile();
                    try {
                        mobile = RSAUtils.encrypt(mobile, getResources().getString(R.string.rsa_public_key));
                    } catch (Exception throwable) {
                        throwable.printStackTrace();
                    }
                    // The same type "9" is passed again in checkCode when the code is verified.
                    getMobileCaptchaDataInvoker.getMobileCaptcha(mobile, "9");
                }
                break;
            case R.id.check_sms_confirm:
                verify = code.getText().toString();
                // Input shorter than four characters is ignored without any message.
                if (verify != null && verify.length() >= 4) {
                    checkCode();
                }
                break;
        }

    }

    private void sendCodeCountdown() {
        // Set on the main thread before subscribing, so the loop condition sees a positive value
        // at once.
        countDown = 60;
        //倒计时
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // Each pass emits the current value and then sleeps about a second before
                // decrementing, so the button shows 60, 59 … 1. When resetBtn or onDestroy sets
                // the counter to 0, the loop ends within one tick.
                while (countDown > 0) {
                    //发送
                    e.onNext(countDown);
                    try {
                        Thread.sleep(999);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                    // Decrements under the activity lock and only while positive, so a concurrent
                    // reset to 0 cannot be pushed below zero.
                    synchronized (LogoutCheckSmsActivity.this) {
                        if (countDown > 0) {
                            countDown--;
                        }
                    }
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())//指定线程
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer s) {
                        sendCodeBtn.setText(s + "秒后重发");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and completion both restore the button label and zero the counter,
                        // which allows sending again.
                        resetBtn();
                    }

                    @Override
                    public void onComplete() {
                        resetBtn();
                    }
                });
    }

    private void resetBtn() {
        synchronized (LogoutCheckSmsActivity.this) {
            countDown = 0;
        }
        sendCodeBtn.setText(getString(R.string.get_verification_code));
    }

    @Override
    protected void onDestroy() {
        // Zeroing the counter lets the background loop exit instead of ticking on after the page
        // is gone.
        synchronized (LogoutCheckSmsActivity.this) {
            if (countDown > 0) {
                countDown = 0;
            }
        }
        super.onDestroy();
    }

    /**
     * Uses the same public key as the send step. The encrypted code overwrites verify, so success
     * forwards ciphertext, not the typed digits.
     */
    private void checkCode() {
        UserInfo userInfo = UserInfo.getUserInfo(LogoutCheckSmsActivity.this);
        String mobile = null;
        try {
            mobile = RSAUtils.encrypt(userInfo.getMobile(), getResources().getString(R.string.rsa_public_key));
            verify = RSAUtils.encrypt(verify, getResources().getString(R.string.rsa_public_key));
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }

        // A new checker per attempt reports back to this activity's success or fault.
        CheckMobileCaptchaDataInvoker check = new CheckMobileCaptchaDataInvoker(LogoutCheckSmsActivity.this);
        check.checkMobileCaptchaData(mobile, "9", verify);
    }

    @Override
    public void success(BaseMessageReciver baseMessageReciver) {
        // A false state and a transport fault both produce the same wrong-code toast.
        if (!baseMessageReciver.state) {
            ToastUtil.show(this,"验证码不正确!");
        }else {
            //success
            LogoutConfirmActivity.startActivity(this,verify);
            finish();
        }
    }

    @Override
    public void fault(Object o) {
        ToastUtil.show(this,"验证码不正确!");
    }

    /**
     * Handles only the code-request reply, because the activity's own success and fault are taken
     * by the code check.
     */
    class GetMobileCaptchaCallBack implements DataInvokeCallBack<BaseMessageReciver> {

        @Override
        public void success(BaseMessageReciver baseMessageReciver) {
            progressDialog.dismiss();
            if (baseMessageReciver.state) {
                setBtn();
                sendCodeCountdown();
            } else {
                Toast.makeText(LogoutCheckSmsActivity.this, baseMessageReciver.message, Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void fault(Object o) {
            progressDialog.dismiss();
        }
    }

    private void setBtn() {
    }

    /**
     * Uses request code 6905, so a 9090 result can be caught in the caller's onActivityResult.
     */
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,LogoutCheckSmsActivity.class);
        activity.startActivityForResult(intent,6905);
    }
}
