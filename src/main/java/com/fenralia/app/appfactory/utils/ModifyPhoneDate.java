/*
 * Sends a phone-change request through DataInvokeUtil.modifyphone, passing the user id, token,
 * three text inputs and the device description. The reply goes to the constructor's callback.
 */
package com.fenralia.app.appfactory.utils;

import android.content.Context;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class ModifyPhoneDate extends BaseDataInvoker {
    public ModifyPhoneDate(DataInvokeCallBack<BaseMessageReciver> cb) {
        dataReciver = new LoginReciver(cb);

    }

    public void modifyphone(String userid, String token, String text_mobile, String textimputtxmobile, String textinputtxcode,Context context) {

        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(context);
        // The three text arguments are forwarded in the order received.
        DataInvokeUtil.modifyphone(userid, token, text_mobile, textimputtxmobile, textinputtxcode,deviceInfo.getDeviceInfo4Server(), dataReciver, new BaseMessageReciver());
    }

    /**
     * A subclass that only forwards the callback to BaseDataReciverHandler.
     */
    class LoginReciver extends BaseDataReciverHandler<BaseMessageReciver> {

        public LoginReciver(DataInvokeCallBack<BaseMessageReciver> cb) {
            super(cb);

        }
    }
}
