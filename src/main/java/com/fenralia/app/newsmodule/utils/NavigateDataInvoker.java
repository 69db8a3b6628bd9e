/*
 * Requests the child navigation entries of a parent id through DataInvokeUtil. NavigateListReciver
 * parses the reply, and the callback given to the constructor, wrapped in BaseNewsListDataReciver,
 * receives it.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.Context;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.newsmodule.model.NavigateListReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class NavigateDataInvoker extends BaseDataInvoker {
    public NavigateDataInvoker(DataInvokeCallBack<? extends BaseMessageReciver> dataInvokeCallBack) {
        dataReciver = new BaseNewsListDataReciver<>(dataInvokeCallBack);
    }

    /**
     * Defaults sec to false.
     */
    public void invokeChildNavigate(String childId, Context context) {
        invokeChildNavigate(childId, context, false);
    }

    public void invokeChildNavigate(String childId, Context context, boolean sec) {
        // The parser gets the context before the request starts; sec is sent as 1 or 0.
        NavigateListReciver navigateListReciver= new NavigateListReciver();
        navigateListReciver.context = context;
        DataInvokeUtil.getNavigateChildren(childId, sec ? 1 : 0, dataReciver, navigateListReciver);
    }

}
