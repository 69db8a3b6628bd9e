/*
 * Wraps the subscription-page request. The constructor puts the listener inside a
 * SubUserReceiverHandler held in the inherited dataReciver field. getSubFindPage hands that
 * handler and a fresh receiver to DataInvokeUtil.
 */
package com.fenralia.app.model.login;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.SubUserReceiver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class SubUserInvoker extends BaseDataInvoker {
    public SubUserInvoker(DataInvokeCallBack<SubUserReceiver> listener) {
        dataReciver=new SubUserReceiverHandler(listener);
    }

    class SubUserReceiverHandler extends BaseDataReciverHandler<SubUserReceiver>{
        public SubUserReceiverHandler(DataInvokeCallBack<SubUserReceiver> handler) {
            super(handler);
        }
    }
    public void getSubFindPage(String userid, String token, int page,String catids){
        // Each call gets its own SubUserReceiver.
        DataInvokeUtil.getSubFindPage(userid, token, page,catids,dataReciver,new SubUserReceiver());
    }
}
