/*
 * Fetches content-component data through DataInvokeUtil.contentComponent, with the callback
 * wrapped once at construction in a BaseNewsListDataReciver that every request shares. The three
 * getContentComponent overloads differ in what they pass. The first sends no catalog item names
 * and a fresh ArticleListData as the message receiver. The second takes the caller's receiver, and
 * the third also forwards catalog item names.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class ComponentRelativeInvoker extends BaseDataInvoker
{

    public ComponentRelativeInvoker(DataInvokeCallBack<? extends BaseMessageReciver> callBack)
    {
        // Stored in the inherited dataReciver field, which each overload passes as the receiver of
        // its request.
        dataReciver = new BaseNewsListDataReciver<>(callBack);
    }

    public void getContentComponent(String articleTitle,String componentId,String articleId,String userId, String vid, int type,int page,int perPage)
    {
        DataInvokeUtil.contentComponent(articleTitle, componentId, articleId,
                userId, vid, type,
                null, page,perPage,dataReciver,
                new ArticleListData());
    }


    /**
     * The int arguments come in a different order than in the first overload: the page and page
     * size first, then the type.
     */
    public void getContentComponent(String articleTitle, String componentId,String articleId,String userId,String vid, int page,int perPage,int type, BaseMessageReciver messageReciver)
    {
        DataInvokeUtil.contentComponent(articleTitle, componentId,
                articleId, userId, vid,
                type, null, page,
                perPage, dataReciver, messageReciver);
    }

    /**
     * Same call as the second overload, except that catalog_item_names is forwarded instead of
     * null.
     */
    public void getContentComponent(String articleTitle,String componentId,String articleId,String userId, String vid,String catalog_item_names, int page,int perPage,int type, BaseMessageReciver messageReciver)
    {
        DataInvokeUtil.contentComponent(articleTitle, componentId, articleId,
                userId, vid, type,
                catalog_item_names, page,perPage,dataReciver,
                messageReciver);
    }
}
