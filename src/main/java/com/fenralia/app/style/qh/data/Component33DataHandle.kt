/*
 * Loads a page of article list data for a component and publishes it through LiveData, optionally
 * marked with the current user's like states. getLiveItemArticleData takes one of two paths. On
 * refresh, it loads the featured content list, reads the first element of its first component item
 * to fetch related articles, and merges the two lists. Otherwise, it fetches related articles
 * directly. Both paths convert raw JSON with readArticleListTransform, add like states through
 * getLikeStatusTrans when a user id is given, and apply RxUtils.schedulersTransformer. They then
 * post the list, or null on error, to articleListObserver.
 */
package com.fenralia.app.style.qh.data

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenralia.app.model.news.ArticleListData
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import org.json.JSONObject

/**
 * Observers of articleListObserver receive null after any failure, so they must handle null as
 * well as a list.
 */
class Component33DataHandle : ViewModel() {

    val TAG: String = "CPT33"
    //加载文章列表Live数据
    val articleListObserver = MutableLiveData<ArticleListData>()

    //isRefresh true-为位置0的文章，navigateId为 精选数据的id
    @SuppressLint("CheckResult")
    fun getLiveItemArticleData(
            userId: String,
            isRefresh: Boolean,
            navigateId: String,
            articleId: String,
            page: Int,
            perPage: Int,
            show_default_news: String,
            catalog_id: String
    ): Unit {
        Log.w(
                TAG,
                "userId:$userId  isRefresh:$isRefresh  navigateId:$navigateId " +
                        "articleId:$articleId  page:$page show_default_news:$show_default_news catalog_id:$catalog_id"
        )
        // Shared by both paths: any error in loading, parsing or merging ends here and is reported
        // as a null value.
        var onError: Consumer<Throwable> = Consumer {
            it.printStackTrace()
            articleListObserver.postValue(null)
        }
        // postValue hands the value to the main thread, so it works whatever thread the subscriber
        // runs on.
        var onNext: Consumer<ArticleListData> = Consumer {
            articleListObserver.postValue(it)
        }
        // On refresh the articleId, show_default_news and catalog_id parameters are ignored; the
        // same values are read from the featured data instead.
        if (isRefresh) {
            // flatMap with a result selector: each list emitted by the inner source is paired with
            // the featured list and passed to the BiFunction below.
            var observable: Observable<ArticleListData> = DataInvokeUtil.getLanmeLorApi()
                    .getContentList(navigateId, page, perPage, "android")
                    .compose(readArticleListTransform())
                    .flatMap(object : Function<ArticleListData, ObservableSource<ArticleListData>> {
                        @Throws(Exception::class)
                        override fun apply(contentList: ArticleListData): ObservableSource<ArticleListData> {
                            // With no component items, or no usable first element, the code falls
                            // back to re-emitting the featured list itself.
                            if (contentList.componentItems.isNotEmpty()) {
                                //获取关联文章列表第一个对象
                                val item = contentList.componentItems[0]
                                // optJSONArray and optJSONObject return null rather than throwing,
                                // so a missing "element" key or an empty array leads to the
                                // fallback below.
                                val firstObject = item.orginDataObject.optJSONArray("element")
                                        ?.optJSONObject(0)
                                if (firstObject != null) {
                                    //获取关联文章列表，可以使用第一个对象返回的id字段
                                    var articleId = firstObject.optString("id", "0")
                                    // These locals shadow the method parameters; missing keys
                                    // default to "0", "0" and "1".
                                    var catalog_id = firstObject.optString("get_list_catalog_id", "0")
                                    var show_default_news = firstObject.optString("show_default_news", "1")
                                    //重新获取文章列表
                                    return DataInvokeUtil.getLanmeLorApi()
                                            .getReleativeArticle(
                                                    articleId,
                                                    page,
                                                    perPage,
                                                    show_default_news,
                                                    catalog_id
                                            )
                                            .compose(readArticleListTransform())
                                }
                            }
                            // Emits the featured list unchanged, so the combiner receives the same
                            // object as both arguments and skips merging.
                            return Observable.create(object : ObservableOnSubscribe<ArticleListData> {
                                override fun subscribe(it: ObservableEmitter<ArticleListData>) {
                                    it.onNext(contentList)
                                }
                            })
                        }

                    }, object : BiFunction<ArticleListData, ArticleListData, ArticleListData> {
                        // t1 is the featured list and t2 is the related list. The featured items
                        // are appended after the related items unless both are the same list, and
                        // the related list object is returned.
                        override fun apply(t1: ArticleListData, t2: ArticleListData): ArticleListData {
                            //把精选和第一个关联合并-->加载点赞
                            if (t1 !== t2) {
                                // For example, 10 related items and 3 featured items give 13
                                // componentItems, with the related items first.
                                t2.componentItems.addAll(t1.componentItems)
                            }
                            // The related list object is mutated in place and becomes the value
                            // sent downstream.
                            return t2
                        }
                    })

            //集合点赞
            if (userId.isNotEmpty()) {
                // The like lookup is added to the chain before the thread transformer; with an
                // empty userId it is skipped and items keep their parsed like state.
                observable.compose(getLikeStatusTrans(userId))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(onNext, onError)
            } else {
                //白板,直接显示
                observable.compose(RxUtils.schedulersTransformer()).subscribe(onNext, onError)
            }
        } else {
            // The non-refresh path uses the caller's articleId, show_default_news and catalog_id
            // as given; navigateId is not used.
            var observable: Observable<ArticleListData> = DataInvokeUtil.getLanmeLorApi()
                    .getReleativeArticle(articleId, page, perPage, show_default_news, catalog_id)
                    .compose(readArticleListTransform())
            //点赞
            if (userId.isNotEmpty()) {
                observable.compose(getLikeStatusTrans(userId))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(onNext, onError)
            } else {
                //白板,直接显示
                observable.compose(RxUtils.schedulersTransformer()).subscribe(onNext, onError)
            }
        }
    }

    /**
     * Each JSON response becomes a fresh ArticleListData through readFromJson; anything it throws
     * reaches onError.
     */
    private fun readArticleListTransform(): ObservableTransformer<JSONObject, ArticleListData> {
        return object : ObservableTransformer<JSONObject, ArticleListData> {
            override fun apply(upstream: Observable<JSONObject>): Observable<ArticleListData> {
                return upstream.map(object : io.reactivex.functions.Function<JSONObject, ArticleListData> {
                    @Throws(Exception::class)
                    override fun apply(it: JSONObject): ArticleListData {
                        val articleList = ArticleListData()
                        articleList.readFromJson(it)
                        return articleList
                    }
                })
            }

        }
    }

    /**
     * Runs inside map, so getArticleSupport is called synchronously on whatever thread the chain
     * runs map on, once per emitted list.
     */
    private fun getLikeStatusTrans(userId: String): ObservableTransformer<ArticleListData, ArticleListData> {
        return object : ObservableTransformer<ArticleListData, ArticleListData> {
            override fun apply(upstream: Observable<ArticleListData>): Observable<ArticleListData> {
                return upstream.map(object : io.reactivex.functions.Function<ArticleListData, ArticleListData> {
                    @Throws(Exception::class)
                    override fun apply(it: ArticleListData): ArticleListData {
                        var buffer = StringBuffer()
                        // Builds a comma-separated id list; ids 5, 8 and 12 give "5,8,12". An
                        // empty articleList gives an empty string, which is still sent.
                        it.articleList.forEachIndexed { index, item ->
                            if (index == it.articleList.size - 1) {
                                buffer.append("" + item.id)
                            } else {
                                buffer.append(item.id.toString() + ",")
                            }
                        }
                        var ids = buffer.toString()
                        try {
                            var articleIditems = DataInvokeUtil.getArticleSupport(
                                    ids,
                                    userId,
                                    1,
                                    1,
                                    null
                            )
                            // An empty or null response leaves every item's like state as it was.
                            if (!TextUtils.isEmpty(articleIditems)) {
                                var optJSONObject = JSONObject(articleIditems)
                                // Like states are applied only when "state" is true. The "data"
                                // object maps each article id, as a string, to the user's like state.
                                if (optJSONObject.optBoolean("state", false)) {
                                    // If "data" is missing, jsonObj is null and calling optInt on
                                    // it throws; the catch below takes that exception before any
                                    // item is changed.
                                    var jsonObj = optJSONObject.optJSONObject("data")
                                    // An id that is absent from "data" gets a like state of 0.
                                    it.articleList.forEachIndexed { index, item ->
                                        item.setIsSupport(jsonObj.optInt("" + item.id, 0))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Lookup and parse failures are only printed, so the list still
                            // reaches onNext without like states rather than going to onError.
                            e.printStackTrace()
                        }
                        // The same list object is returned, with like states set in place.
                        return it
                    }

                })
            }

        }
    }

}
