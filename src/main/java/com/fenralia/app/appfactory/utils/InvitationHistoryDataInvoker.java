/*
 * Fetches one page of the user's invite log via DataInvokeUtil.getInviteLog, passing the reply to
 * the constructor's callback.
 */
package com.fenralia.app.appfactory.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class InvitationHistoryDataInvoker extends BaseDataInvoker {
    public InvitationHistoryDataInvoker(DataInvokeCallBack<BaseMessageReciver> cb) {
        dataReciver = new BaseDataReciverHandler<BaseMessageReciver>(cb);
    }


    public void getInviteLog(String userid, String token,int curpage) {
        // The page size is fixed at 20; curpage is passed as given, so paging is the caller's job.
        DataInvokeUtil.getInviteLog(userid, token,curpage,20,dataReciver,new BaseMessageReciver());
    }

}
