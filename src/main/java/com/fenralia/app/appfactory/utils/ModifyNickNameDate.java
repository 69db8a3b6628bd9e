/*
 * Sends a nickname change for a user through DataInvokeUtil.modifynickname, adding the area and
 * the device's server-side description. The reply reaches the caller's callback through the
 * handler built in the constructor.
 */
package com.fenralia.app.appfactory.utils;

import android.content.Context;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class ModifyNickNameDate extends BaseDataInvoker {
    public ModifyNickNameDate(DataInvokeCallBack<BaseMessageReciver> cb) {
        dataReciver = new SignUpDataHandler(cb);

    }

    public void modifynickname(String userid, String token, String textinputname,String area,Context context) {
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(context);
        // Device info is read from the given context on every call.
        DataInvokeUtil.modifynickname(userid, token, textinputname, area,deviceInfo.getDeviceInfo4Server(), dataReciver, new BaseMessageReciver());
    }

    /**
     * Despite its name, this handler serves the nickname request and only passes the callback to
     * its superclass.
     */
    class SignUpDataHandler extends BaseDataReciverHandler<BaseMessageReciver> {

        public SignUpDataHandler(DataInvokeCallBack<BaseMessageReciver> cb) {
            super(cb);
        }
    }
}
