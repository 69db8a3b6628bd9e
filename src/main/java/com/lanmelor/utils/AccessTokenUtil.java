/*
 * Exchanges the user's sign-in token and user id for an access token through
 * DataInvokeUtil.spiderAuth, adapting that call's DataInvokeCallBack to the small Call interface;
 * the one shared instance keeps no state, so calls don't affect one another.
 */
package com.lanmelor.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver;
import com.fenralia.app.util.DataInvokeUtil;

/** Signs the user in to the account server (their sign-in token and id) for its access token. */
public class AccessTokenUtil {
    public interface Call {
        void success(SpiderFactoryReceiver data);

        void fault(Object obj);
    }

    private static final AccessTokenUtil INSTANCE = new AccessTokenUtil();

    public static AccessTokenUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Each outcome passes straight through: success gets the filled SpiderFactoryReceiver and
     * fault gets the error object unchanged.
     */
    public void getAccessToken(String token, String uid, final Call call) {
        DataInvokeUtil.spiderAuth(token, uid, new BaseDataReciverHandler<>(new DataInvokeCallBack<SpiderFactoryReceiver>() {
            @Override
            public void success(SpiderFactoryReceiver data) {
                call.success(data);
            }

            @Override
            public void fault(Object data) {
                call.fault(data);
            }
        }), new SpiderFactoryReceiver());
    }
}
