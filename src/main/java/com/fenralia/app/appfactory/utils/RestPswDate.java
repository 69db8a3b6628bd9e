/*
 * Sends a password reset through DataInvokeUtil.restpsw with three text inputs, area, identify,
 * session id and the device description. The reply reaches the constructor's callback.
 */
package com.fenralia.app.appfactory.utils;

import android.content.Context;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class RestPswDate extends BaseDataInvoker {
    public RestPswDate(DataInvokeCallBack<BaseMessageReciver> cb) {
        dataReciver = new LoginReciver(cb);

    }

    public void restpsw(String textinputsixphone, String textinputsixaqnum, String textinputsixnewpasw, String area, String identify, String sessionid, Context context) {


        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(context);
        // The identify and sessionid values are forwarded unchanged after the area.
        DataInvokeUtil.restpsw(textinputsixphone, textinputsixaqnum, textinputsixnewpasw, area, identify, sessionid, deviceInfo.getDeviceInfo4Server(), dataReciver, new BaseMessageReciver());

    }

    /**
     * A subclass that only passes the callback to BaseDataReciverHandler.
     */
    class LoginReciver extends BaseDataReciverHandler<BaseMessageReciver> {

        public LoginReciver(DataInvokeCallBack<BaseMessageReciver> cb) {
            super(cb);
        }
    }
}
