// Stand-in for the BeeCloud pay SDK (not the real library, an outside pay service): takes the app's pay settings
// and answers every payment as not paid; no pay app or server is reached.
package beecloudpaysdk.utils;

import android.app.Activity;

import java.util.Map;

import beecloudpaysdk.pay.IPayCallback;
import cn.beecloud.entity.BCPayResult;

public class PayUtils {
    private static final PayUtils instance = new PayUtils();

    public static PayUtils getInstance() {
        return instance;
    }

    public void initPaySdk(String appId, String appSecret, boolean sandbox) {
    }

    public void initWeChatPay(Activity activity, String weChatAppId) {
    }

    /** An Alipay app payment: no pay service here, so it fails at once and nothing is paid. */
    public void payByZhiFuBaoApp(Activity activity, String title, int amount, String orderNumber,
                                 Map<String, String> optional, IPayCallback callback) {
        if (callback != null) callback.onFailed(new BCPayResult(BCPayResult.RESULT_FAIL));
    }
}
