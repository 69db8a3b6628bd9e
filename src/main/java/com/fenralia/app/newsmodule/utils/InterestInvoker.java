/*
 * Adds an interest tag for a user by passing the request to DataInvokeUtil. The constructor wraps
 * the given callback in a BaseNewsListDataReciver and stores it as the inherited dataReciver,
 * which then receives the result.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class InterestInvoker extends BaseDataInvoker {
    public InterestInvoker(DataInvokeCallBack<? extends BaseMessageReciver> back) {
        dataReciver = new BaseNewsListDataReciver(back);
    }

    public void addInsterestTag(String userId , String tagId){
        DataInvokeUtil.addInterestTag(userId , tagId , dataReciver ,new BaseMessageReciver());
    }

}
