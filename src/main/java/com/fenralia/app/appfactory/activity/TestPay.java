/*
 * Test screen that starts a payment through PayUtils.payByZhiFuBaoApp when its single button is
 * tapped. onCreate initializes the pay SDK with an app id and secret, sets up WeChat pay, builds
 * an indeterminate loading dialog and wires the button. onClick shows the dialog, and each of the
 * three outcome callbacks dismisses it.
 */
package com.fenralia.app.appfactory.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import beecloudpaysdk.pay.IPayCallback;
import beecloudpaysdk.utils.PayUtils;

import cn.beecloud.entity.BCPayResult;
import cn.priromex.R;

public class TestPay extends AppCompatActivity implements View.OnClickListener {
    PayUtils payUtils;

    ProgressDialog loadingDialog;

    Button payTestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pay);

        payUtils = PayUtils.getInstance();

        // 要支付的APP id/secret，是您的应用在控制台设置的psid、secret
        String appID = "YOUR_APP_ID";
        String appSecret = "YOUR_APP_SECRET";

        //初始化支付
        payUtils.initPaySdk(appID, appSecret, false);

        //初始化微信支付
        payUtils.initWeChatPay(this, "YOUR_WECHAT_APP_ID");

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        // Cancelable, so the user can close the dialog with back before a callback dismisses it.
        loadingDialog.setCancelable(true);

        payTestButton = (Button) findViewById(R.id.test_pay_button);
        payTestButton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        loadingDialog.show();
        // Passes a fixed title, an amount of 10, a fixed bill number string and null. Success,
        // failure and cancel all end the same way, by dismissing the dialog.
        payUtils.payByZhiFuBaoApp(this, "测试付费", 10, "CPS20190125121209ALAPP111361F876",null, new IPayCallback() {
            @Override
            public void onSuccess(BCPayResult bcPayResult) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(BCPayResult bcPayResult) {
                loadingDialog.dismiss();
            }

            @Override
            public void onCancel(BCPayResult bcPayResult) {
                loadingDialog.dismiss();
            }
        });

    }
}
