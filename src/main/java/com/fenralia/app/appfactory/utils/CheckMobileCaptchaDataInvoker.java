/*
 * Sends a mobile number, a captcha and a user id to DataInvokeUtil.checkMobileCaptcha, and routes
 * the server reply through a BaseDataReciverHandler that wraps the caller's callback.
 */
package com.fenralia.app.appfactory.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class CheckMobileCaptchaDataInvoker extends BaseDataInvoker {

    public CheckMobileCaptchaDataInvoker(DataInvokeCallBack<BaseMessageReciver> cb) {
        dataReciver = new BaseDataReciverHandler<BaseMessageReciver>(cb);
    }

    public void   checkMobileCaptchaData(String mobile, String checkCaptcha,String userId) {
        // A new BaseMessageReciver is passed on every call as the reply object, so repeated checks
        // never share parsed state.
        DataInvokeUtil.checkMobileCaptcha(mobile, checkCaptcha,userId, dataReciver, new BaseMessageReciver());
    }
}
