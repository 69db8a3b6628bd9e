/*
 * Lists, deletes and binds a user's external accounts through DataInvokeUtil. The list call
 * replies to the constructor's callback, while delete and bind each take their own callback and
 * build a new handler for it.
 */
package com.fenralia.app.appfactory.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class OutwardListDataInvoker extends BaseDataInvoker {
    public OutwardListDataInvoker(DataInvokeCallBack<BaseMessageReciver> cb) {
        // This handler is used only by getOutwardList.
        dataReciver = new BaseDataReciverHandler<BaseMessageReciver>(cb);
    }


    public void getOutwardList(String userid, String token) {
        // Sends only the user id and token; a new reply object is created for each call.
        DataInvokeUtil.getOutwardList(userid, token,dataReciver,new BaseMessageReciver());
    }

    public void deleteOutward(String userid,String token,String oauth_id,DataInvokeCallBack<BaseMessageReciver> cb){
        // Replies go to the callback passed to this call, not to the one given to the constructor.
        DataInvokeUtil.deleteOutward(userid,token,oauth_id,new BaseDataReciverHandler<BaseMessageReciver>(cb),new BaseMessageReciver());
    }

    public void bindOutward(String userid,String token,String type,String openid, String unionid, String nickname,String siteid, String username,String description, String sex, String avatar,DataInvokeCallBack<BaseMessageReciver> cb){
        // All the account fields are forwarded in order, and a new handler wraps the per-call
        // callback.
        DataInvokeUtil.bindOutward(userid,token,type,openid,unionid,nickname,siteid,username,description,sex,avatar,new BaseDataReciverHandler<>(cb),new BaseMessageReciver());
    }
}
