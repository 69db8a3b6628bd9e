/*
 * Sends attention, unAttention and spiderAuth requests through DataInvokeUtil, with all results
 * going to the one callback given to the constructor.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class SpiderAttentionInvoker extends BaseDataInvoker {

    public SpiderAttentionInvoker(DataInvokeCallBack<SpiderFactoryReceiver> dataCallBack){
        // All three requests share this receiver.
        this.dataReciver = new SpiderFollowReceiver(dataCallBack);
    }
    //关注
    public void attention(String userId,String spiderId){
        // Each request passes a new SpiderFactoryReceiver as its result object.
        DataInvokeUtil.attention(userId,spiderId,dataReciver,new SpiderFactoryReceiver());
    }
    //取消关注
    public void unAttention(String userId,String spiderId){
        DataInvokeUtil.unAttention(userId,spiderId,dataReciver,new SpiderFactoryReceiver());
    }
    //蜘蛛认证
    public void spiderAuth(String url,String token){
        DataInvokeUtil.spiderAuth(url,token,dataReciver,new SpiderFactoryReceiver());
    }

    /**
     * Adds nothing to BaseDataReciverHandler beyond fixing its type to SpiderFactoryReceiver.
     */
    class SpiderFollowReceiver extends BaseDataReciverHandler<SpiderFactoryReceiver>{
        public SpiderFollowReceiver(DataInvokeCallBack<SpiderFactoryReceiver> dataCallBack){
            super(dataCallBack);
        }
    }
}
