/*
 * Phone-binding screen. The user types an 11-character phone number, requests a verification code,
 * enters it and, if it matches, is sent to HouseInfoActivity with the phone and code. Two text
 * watchers control the controls: the get-code link turns on at exactly 11 characters and the
 * confirm button at 4 or more. getPhoneCode starts a 60-second countdown on the link and then
 * sends the request. The server returns the code itself, which is stored and compared locally on
 * confirm. The request and countdown subscriptions are kept in fields so that a failed request can
 * stop the countdown and onDestroy can dispose both.
 */
package cn.priromex.view.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.priromex.R;
import cn.priromex.base.BaseActivity;
import cn.priromex.retrofit.RetrofitManager;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.NetUtils;
import cn.priromex.utils.ToastUtils;
import cn.priromex.view.bean.BaseGenericResult;
import cn.priromex.view.bean.CommonInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.editaccount_phone)
    EditText editaccountPhone;
    @BindView(R.id.bindphone_code)
    EditText bindphoneCode;
    @BindView(R.id.bindphone_getcode)
    TextView bindphoneGetcode;
    @BindView(R.id.bindphone_ensure)
    Button bindphoneEnsure;
    /**
     * Code returned by the server, checked against the user's input on confirm. phoneCodeReceived
     * guards it: without the flag, the default 0 would match an input of "0000", because parseInt
     * gives 0.
     */
    private int phoneCode;
    private boolean phoneCodeReceived;
    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void initViewsAndEvents() {
        txtTitle.setText("绑定手机号");
        // Confirm starts grey and disabled, and only the code watcher enables it.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getResources().getColor(R.color.color_cccccc));
        gd.setCornerRadius(5);
        bindphoneEnsure.setBackground(gd);
        bindphoneEnsure.setEnabled(false);
        bindphoneEnsure.setText("确认");

        editaccountPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than 11 characters disables the link and greys it. Exactly 11 enables it
                // in red. Lengths above 11 change nothing, so the link keeps the state the 11th
                // character set.
                if (s.length()<11){
                    bindphoneGetcode.setTextColor(getResources().getColor(R.color.color_FF999999));
                    bindphoneGetcode.setEnabled(false);
                }else if (s.length()==11){
                    bindphoneGetcode.setTextColor(getResources().getColor(R.color.app_red));
                    bindphoneGetcode.setEnabled(true);
                }

            }
        });

        bindphoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four or more characters enable confirm with a red background, and fewer disable
                // it with a grey one. A new drawable is built on every edit.
                if (s.length()>=4){
                    bindphoneEnsure.setEnabled(true);
                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(getResources().getColor(R.color.app_red));
                    gd.setCornerRadius(5);
                    bindphoneEnsure.setBackground(gd);
                }else {
                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(getResources().getColor(R.color.color_cccccc));
                    gd.setCornerRadius(5);
                    bindphoneEnsure.setBackground(gd);
                    bindphoneEnsure.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.bindphone_ensure, R.id.bindphone_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bindphone_ensure:
                // Navigates only when a code has arrived and the trimmed input parses to the same
                // number (server 1234, input "1234 " gives 1234, a match). A mismatch does
                // nothing.
                if (phoneCodeReceived && phoneCode == Integer.parseInt(bindphoneCode.getText().toString().trim())){
                    Intent intent = new Intent(this,HouseInfoActivity.class);
                    intent.putExtra("phone",editaccountPhone.getText().toString().trim());
                    intent.putExtra("isHaveHouse",false);
                    // The code is passed as an int extra, together with isHaveHouse set to false.
                    intent.putExtra("code",phoneCode);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.bindphone_getcode:
                getPhoneCode(editaccountPhone.getText().toString().trim());
                break;
        }
    }

    private Disposable codeDisposable;


    /**
     * 发送验证码
     */
    public void getPhoneCode(String user_login_name) {
        // The network check comes before countDown, so no countdown starts while offline.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showShort(mContext, getResources().getString(R.string.net_error));
            return;
        }
        // The countdown starts before the request is sent, which disables the link at once and
        // blocks repeat taps.
        countDown();
        JSONObject jsonObject = new JSONObject();
        // The request body is the JSON object {"userPhone": <input>}.
        jsonObject.put("userPhone", user_login_name);
        LogUtils.d("jsonObject" + jsonObject.toString());
        Observable<BaseGenericResult<CommonInfo>> caiWenNewsIndex = RetrofitManager.getInstance(mContext).getService().getHousePhoneCode("YOUR_API_KEY", jsonObject.toString());
        caiWenNewsIndex.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<CommonInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so that onDestroy can cancel an in-flight request.
                        codeDisposable = d;

                    }

                    @Override
                    public void onNext(@NonNull BaseGenericResult<CommonInfo> result) {
                        LogUtils.getResult(result);
                        // Each response overwrites the stored code, so only the latest request's
                        // code is accepted.
                        phoneCode = result.getData().getCode();
                        phoneCodeReceived = true;
                        LogUtils.d("code==" + result.getData().getCode());


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Calls countObserver.onError by hand to reset the link text and re-enable
                        // it. The interval is not stopped by that call, so the next line disposes
                        // it to stop further ticks.
                        countObserver.onError(null);
                        if (counDisposable != null && !counDisposable.isDisposed()) counDisposable.dispose();
                        LogUtils.d("--11--onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 倒计时控制
     */
    private Disposable counDisposable;

    private void countDown() {
        // interval emits 0, 1, 2 … once a second starting at once, take(60) stops after 60 values,
        // and the map turns them into 60, 59 … 1 seconds left. The link is disabled on subscribe.
        // observeOn moves ticks to the main thread, because interval emits on RxJava's computation
        // scheduler.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60).map(new Function<Long, Long>() {
            @Override
            public Long apply(@NonNull Long aLong) throws Exception {
                return 60 - aLong;
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                bindphoneGetcode.setEnabled(false);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(countObserver);
    }

    /**
     * One shared observer serves every countdown, and each new subscription overwrites
     * counDisposable. Both completion and error restore the "retry" text and enable the link.
     */
    private Observer<Long> countObserver = new Observer<Long>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            counDisposable = d;
        }

        @Override
        public void onNext(@NonNull Long aLong) {
            bindphoneGetcode.setText(aLong + "秒");
        }

        @Override
        public void onError(@NonNull Throwable e) {
            bindphoneGetcode.setText("重新获取");
            bindphoneGetcode.setEnabled(true);
        }

        @Override
        public void onComplete() {
            bindphoneGetcode.setText("重新获取");
            bindphoneGetcode.setEnabled(true);
        }
    };

    private Disposable reporterDis;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeDisposable != null && !codeDisposable.isDisposed()) codeDisposable.dispose();
        if (counDisposable != null && !counDisposable.isDisposed()) counDisposable.dispose();
    }
}
