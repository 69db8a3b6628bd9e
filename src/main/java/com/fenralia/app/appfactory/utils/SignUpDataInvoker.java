/*
 * Sends a registration request: the constructor wraps the caller's callback in a handler stored in
 * the inherited dataReciver, and signUp forwards the form fields plus a device description to
 * DataInvokeUtil.signUp.
 */
package com.fenralia.app.appfactory.utils;

import android.content.Context;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class SignUpDataInvoker extends BaseDataInvoker {

    /**
     * Adds no behaviour; it only fixes the base handler's generic type to BaseMessageReciver.
     */
    class SignUpDataHandler extends BaseDataReciverHandler<BaseMessageReciver> {
        public SignUpDataHandler(DataInvokeCallBack<BaseMessageReciver> callBack) {
            super(callBack);
        }
    }

    public SignUpDataInvoker(DataInvokeCallBack<BaseMessageReciver> callBack) {
        dataReciver = new SignUpDataInvoker.SignUpDataHandler(callBack);

    }

    public void signUp(String username, String password, String nickname, String type, String referCode, String phone, Context context) {
        // The device string is built from the given context at call time, and phone is passed
        // after it, in the argument order DataInvokeUtil.signUp takes.
        DataInvokeUtil.signUp(username, password, nickname, type, referCode, DeviceInfo.getDeviceInfo(context).getDeviceInfo4Server(), phone, dataReciver, new BaseMessageReciver());

    }
}
