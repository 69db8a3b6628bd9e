/*
 * Requests a captcha for a mobile number via DataInvokeUtil.getMobileCaptcha, passing the reply to
 * the caller's callback through an inner handler.
 */
package com.fenralia.app.appfactory.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class  GetMobileCaptchaDataInvoker extends BaseDataInvoker{
    public GetMobileCaptchaDataInvoker(DataInvokeCallBack<BaseMessageReciver> cb) {
        dataReciver  = new GetMobileCaptchaHandler(cb);
    }

    /**
     * 获取验证码
     * @param mobile 手机号
     * @param token
     */
    public void getMobileCaptcha(String mobile,String token){
        // The token is forwarded unchanged; a new reply object is created for each request.
        DataInvokeUtil.getMobileCaptcha(mobile,token,dataReciver,new BaseMessageReciver());
    }
    /**
     * A plain subclass of BaseDataReciverHandler that only forwards the callback to the
     * superclass.
     */
    class GetMobileCaptchaHandler extends BaseDataReciverHandler<BaseMessageReciver>{
        public GetMobileCaptchaHandler(DataInvokeCallBack<BaseMessageReciver> cb) {
            super(cb);
        }
    }
}
