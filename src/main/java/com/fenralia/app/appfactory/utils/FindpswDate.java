/*
 * Sends a password-recovery request through DataInvokeUtil.findpsw, combining the caller's three
 * text inputs and area with the device's server-side description. The reply goes to the callback
 * through a handler built in the constructor.
 */
package com.fenralia.app.appfactory.utils;

import android.content.Context;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class FindpswDate extends BaseDataInvoker {
    public FindpswDate(DataInvokeCallBack<BaseMessageReciver> cb) {
        dataReciver = new LoginReciver(cb);

    }

    public void Findpsw(String textinputforgetphonenum, String textinputforgetphoneaqnum, String textinputforgetphonenumnewpasw,String area,Context context) {
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(context);
        // The device info is read from the context on every call, so the caller must pass a live
        // context.
        DataInvokeUtil.findpsw(textinputforgetphonenum,textinputforgetphoneaqnum,textinputforgetphonenumnewpasw, area,deviceInfo.getDeviceInfo4Server(), dataReciver, new BaseMessageReciver());
    }

    /**
     * Adds nothing to BaseDataReciverHandler; the given callback receives each reply.
     */
    class LoginReciver extends BaseDataReciverHandler<BaseMessageReciver> {

        public LoginReciver(DataInvokeCallBack<BaseMessageReciver> cb) {
            super(cb);
        }
    }
}
