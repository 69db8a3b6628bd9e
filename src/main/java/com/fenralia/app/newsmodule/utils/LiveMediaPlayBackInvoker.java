/*
 * Fetches a playback address for a live stream between startTime and endTime through
 * DataInvokeUtil. The result is parsed as a BaseMessageReciver and passed to the constructor's
 * callback through a BaseDataReciverHandler.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class LiveMediaPlayBackInvoker  extends BaseDataInvoker {
    public static final String  Url ="url";
    public static final String ReviewUrl ="reviewUrl";


    public LiveMediaPlayBackInvoker(DataInvokeCallBack<BaseMessageReciver> back) {
        dataReciver = new BaseDataReciverHandler<BaseMessageReciver>(back);
    }
    /**
     * Sends the same request as the four-argument overload, with device passed as null.
     */
    public void getLiveUrlPlayBackUrl(String id, long startTime, long endTime){
        DataInvokeUtil.getLiveUrlPlayBackUrl(id,null, startTime, endTime,  dataReciver,new BaseMessageReciver());
    }
    public void getLiveUrlPlayBackUrl(String id, String device, long startTime, long endTime){
        DataInvokeUtil.getLiveUrlPlayBackUrl(id,device, startTime, endTime,  dataReciver,new BaseMessageReciver());
    }
}
