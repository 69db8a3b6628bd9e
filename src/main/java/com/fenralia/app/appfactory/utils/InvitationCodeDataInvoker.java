/*
 * Sends an invite code for a user to DataInvokeUtil.invitationCode, with the reply passed to the
 * caller's callback through a BaseDataReciverHandler.
 */
package com.fenralia.app.appfactory.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class InvitationCodeDataInvoker extends BaseDataInvoker {
    public InvitationCodeDataInvoker(DataInvokeCallBack<BaseMessageReciver> cb) {
        dataReciver = new BaseDataReciverHandler<BaseMessageReciver>(cb);
    }


    public void invitationCode(String userid, String token,String invite_code) {
        // Each call uses the handler built in the constructor and a new reply object.
        DataInvokeUtil.invitationCode(userid, token,invite_code,dataReciver,new BaseMessageReciver());
    }

}
