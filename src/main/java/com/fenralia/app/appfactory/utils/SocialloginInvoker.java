/*
 * Sends third-party login, account binding, phone binding and profile updates through
 * DataInvokeUtil, and each call reports to the one handler built from the constructor's callback.
 */
package com.fenralia.app.appfactory.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class SocialloginInvoker extends BaseDataInvoker {

    /**
     * Shares its name with the handler in SignUpDataInvoker but is a separate inner class; it only
     * fixes the generic type.
     */
    class SignUpDataHandler extends BaseDataReciverHandler<BaseMessageReciver> {
        public SignUpDataHandler(DataInvokeCallBack<BaseMessageReciver> callBack) {
            super(callBack);
        }
    }

    public SocialloginInvoker(DataInvokeCallBack<BaseMessageReciver> callBack) {
        dataReciver = new SignUpDataHandler(callBack);

    }

    public void signUp(String openId, String nickName, String avatar, String type) {
        // The nickname gets an "appfactory_" prefix here and in signUpBind, but not in
        // changeUserInfo, which sends it unchanged.
        DataInvokeUtil.SharePop(openId, "appfactory_" + nickName, avatar, type, dataReciver, new BaseMessageReciver());

    }

    public void signUpBind(String openId, String nickName, String avatar, String type, String userName) {
        DataInvokeUtil.outwardLoginBind(openId, "appfactory_" + nickName, avatar, type, userName, dataReciver, new BaseMessageReciver());

    }

    public void outwardBindMobile(String openId, String userName, String code, String refer_code, String type) {

        // Takes no nickname; a verification code and a referral code are sent instead.
        DataInvokeUtil.outwardBindMobile(openId, userName, code, refer_code, type, dataReciver, new BaseMessageReciver());
    }

    //修改用户的昵称跟头像nick_name
    public void changeUserInfo(String sessionkey, String nickName, String avatar, String userId) {
        DataInvokeUtil.userInfo(sessionkey, nickName, avatar, userId, dataReciver, new BaseMessageReciver());
    }


}
