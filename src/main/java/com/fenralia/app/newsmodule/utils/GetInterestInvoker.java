/*
 * Requests one page of interest tags through DataInvokeUtil and delivers results to the callback
 * through the BaseNewsListDataReciver built in the constructor; each call passes a new
 * FollowDataReceiver as the message receiver.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.model.news.FollowDataReceiver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class GetInterestInvoker extends BaseDataInvoker{

    public GetInterestInvoker(DataInvokeCallBack<? extends BaseMessageReciver> callBack) {
        dataReciver = new BaseNewsListDataReciver<>(callBack);
    }

    public void getInterestTagList(int page,int size){
        DataInvokeUtil.getInterestTagList(page,size,dataReciver,new FollowDataReceiver());
    }
}
