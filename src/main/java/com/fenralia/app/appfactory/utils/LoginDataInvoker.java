/*
 * Wraps four login calls (password, refresh, SMS code and token) to DataInvokeUtil. All four share
 * one handler built from the constructor's callback, so every reply reaches the same callback.
 * Three of them read the device description from a context first; the refresh call does not need
 * one.
 */
package com.fenralia.app.appfactory.utils;

import android.content.Context;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class LoginDataInvoker extends BaseDataInvoker {
    public LoginDataInvoker(DataInvokeCallBack<BaseMessageReciver> cb) {
        // One handler serves all methods; if two requests are in flight, the callback cannot tell
        // which one a reply belongs to.
        dataReciver = new LoginReciver(cb);

    }

    public void signIn(String user, String pwd, String area,Context context) {
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(context);
        // Sends the app version from the server config along with two null arguments and the
        // device info.
        DataInvokeUtil.signIn(user, pwd, area,AppFactoryGlobalConfig.getAppServerConfigInfo(context).getVersion(),null,null, deviceInfo.getDeviceInfo4Server(), dataReciver, new BaseMessageReciver());
    }

    public void refreshLoginInfo(String user, String userId, String area) {
        // The argument order changes here: userId is passed before user.
        DataInvokeUtil.refreshLoginInfo(userId, user, area, dataReciver, new BaseMessageReciver());
    }
    /**
     * @description 通过验证码登录
     * @param context
     * @param phone 手机号
     * @param phone_passwd 手机验证码
     * @param area 地区
     */
    public void loginBySmsVerificationCode(Context context, String phone, String phone_passwd, String area) {
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(context);
        DeviceInfo.DeviceInfo4Server deviceInfo4Server = deviceInfo.getDeviceInfo4Server();
        // Unlike signIn, no app version is sent.
        DataInvokeUtil.loginBySmsVerificationCode(deviceInfo4Server,phone,phone_passwd,area,dataReciver,new BaseMessageReciver());
    }

    public void loginByToken(Context context,String token,String userid) {
        DeviceInfo di = DeviceInfo.getDeviceInfo(context);
        DeviceInfo.DeviceInfo4Server deviceInfo4Server = di.getDeviceInfo4Server();
        // The token and userid arrive in that order but are passed as userid then token.
        DataInvokeUtil.loginByToken(deviceInfo4Server,userid,token,dataReciver,new BaseMessageReciver());
    }

    /**
     * Only forwards the callback to BaseDataReciverHandler.
     */
    class LoginReciver extends BaseDataReciverHandler<BaseMessageReciver> {

        public LoginReciver(DataInvokeCallBack<BaseMessageReciver> cb) {
            super(cb);
        }
    }
}
