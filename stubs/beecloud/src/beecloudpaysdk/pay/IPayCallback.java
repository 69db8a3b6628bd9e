// Stand-in for the BeeCloud pay SDK (not the real library): how a payment ended.
package beecloudpaysdk.pay;

import cn.beecloud.entity.BCPayResult;

public interface IPayCallback {
    void onSuccess(BCPayResult result);

    void onFailed(BCPayResult result);

    void onCancel(BCPayResult result);
}
