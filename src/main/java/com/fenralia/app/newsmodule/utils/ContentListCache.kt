package com.fenralia.app.newsmodule.utils

import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.ArticleListData
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil
import org.json.JSONObject

/**
 * Prefetches one page of a catalog's content list and keeps it by page number. preload fetches
 * through the Rx API and stores mapCall's result in pageCache. preload2 goes through
 * NewsListDataInvoker, which calls success or fault on this object, and success fills cache2. Set
 * catalogId and pageNum before preloading.
 */
class ContentListCache<T : Any>(var mapCall:((data:JSONObject)-> T)?=null):DataInvokeCallBack<ArticleListData> {
    var pageNum=1
    var pageSize=15;
    var pageCache= HashMap<Int,T>()
    var cache2=HashMap<Int,ArticleListData>()

    var catalogId=""
      /**
       * Passes this object as the callback, so its results reach success and fault.
       */
      var dataInvoker=NewsListDataInvoker(this)
   fun preload(){

      DataInvokeUtil.getLanmeLorApi()
          .getContentList(catalogId,pageNum,pageSize,"android")
          .compose(RxUtils.schedulersTransformer())
          .map{
              mapCall?.invoke(it)
          }.subscribe({
              // A null mapCall or a null mapped result fails the map instead, and the page is not cached.
              pageCache[pageNum]=it!!

          }, {
          })

   }

    fun preload2() {
        dataInvoker.getArticleListById(catalogId, pageNum, pageSize)
    }

    override fun success(data: ArticleListData) {
        // Keyed by pageNum as it is when the callback runs.
        cache2[pageNum]=data
    }

    /**
     * Failures store nothing for the page.
     */
    override fun fault(data: Any?) {
    }

    fun clear(){
        pageCache.clear()
        cache2.clear()
    }

    fun getCache(page: Int): T? {
        // Looks only in pageCache, never in cache2.
        return if (pageCache.containsKey(page)) pageCache[page] else null
    }
}
