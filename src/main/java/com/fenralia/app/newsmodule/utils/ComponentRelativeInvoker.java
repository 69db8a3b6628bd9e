package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

/**
 * Thin wrapper that sends content component requests through DataInvokeUtil with this invoker's
 * list receiver.
 */
public class ComponentRelativeInvoker extends BaseDataInvoker
{

    public ComponentRelativeInvoker(DataInvokeCallBack<? extends BaseMessageReciver> callBack)
    {
        dataReciver = new BaseNewsListDataReciver<>(callBack);
    }

    /**
     * Uses a new ArticleListData as the result holder and passes no catalog item names.
     */
    public void getContentComponent(String s,String s1,String s2,String s3, String s4, int i,int i1,int i2)
    {
        DataInvokeUtil.contentComponent(s, s1, s2,
                s3, s4, i,
                null, i1,i2,dataReciver,
                new ArticleListData());
    }


    /**
     * The int arguments are passed in a different order than in the other overloads: i2 goes
     * first, then i and i1.
     */
    public void getContentComponent(String s, String s1,String s2,String s3,String s4, int i,int i1,int i2, BaseMessageReciver messageReciver)
    {
        DataInvokeUtil.contentComponent(s, s1,
                s2, s3, s4,
                i2, null, i,
                i1, dataReciver, messageReciver);
    }

    public void getContentComponent(String s,String s1,String s2,String s3, String s4,String catalog_item_names, int i,int i1,int i2, BaseMessageReciver messageReciver)
    {
        DataInvokeUtil.contentComponent(s, s1, s2,
                s3, s4, i2,
                catalog_item_names, i,i1,dataReciver,
                messageReciver);
    }
}
