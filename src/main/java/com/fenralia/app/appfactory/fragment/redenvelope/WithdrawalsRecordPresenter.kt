/*
 * Pages through the current user's withdrawal records, ten per request, and reports each page to a
 * refresh view. refresh resets to page 1 and loadMore requests the next one through the same API
 * call and scheduler transformer, with separate observers for the two paths. A response is
 * accepted only when its state flag is true and its data string parses into WithdrawListData.
 * Otherwise the view's failed callback gets the response, or an empty string on a transport error.
 */
package com.fenralia.app.appfactory.fragment.redenvelope

import android.content.Context
import android.util.Log

import com.base.BaseRefreshContract
import com.google.gson.Gson
import com.fenralia.app.appfactory.model.WithdrawListData
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONObject

class WithdrawalsRecordPresenter(
        view: BaseRefreshContract.BaseRefreshView<WithdrawListData>, context: Context
) : BaseRefreshContract.BaseRefreshPresenter {
    val TAG = this.javaClass.simpleName
    val refreshView = view
    private val lanmeLorApi = DataInvokeUtil.getLanmeLorApi()
    private val userInfo = UserInfo.getUserInfo(context)
    /**
     * Shared with loadMoreObserver, which steps it back on every failure; the refresh observer
     * does not, since refresh always sets it to 1 before requesting.
     */
    private var page = 1
    private var pageSize = 10

    override fun refresh() {
        page = 1
        lanmeLorApi.withdrawList(userInfo.userid,page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(refreshObserver)

    }

    override fun loadMore() {
        // The page is advanced here and stepped back if this request fails.
        page++
        lanmeLorApi.withdrawList(userInfo.userid,page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(loadMoreObserver)

    }

    override fun start() {
        refresh()
    }

    private val refreshObserver = object : Observer<JSONObject> {
        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {

        }

        // A failed refresh leaves page at 1, so a following loadMore still requests page 2.
        override fun onNext(t: JSONObject) {
            if (t.optBoolean("state")) {
                try {
                    val data = t.optString("data")
                    val readEnvelopeListData = Gson().fromJson(data.toString(), WithdrawListData::class.java)
                    refreshView.onRefreshSuccess(readEnvelopeListData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "refreshObserver onNext error")
                    refreshView.onRefreshFailed(t)
                }

            } else {
                refreshView.onRefreshFailed(t)
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            refreshView.onRefreshFailed("")
        }
    }
    private val loadMoreObserver = object : Observer<JSONObject> {
        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: JSONObject) {
            if (t.optBoolean("state")) {
                try {
                    val data = t.optString("data")
                    val readEnvelopeListData = Gson().fromJson(data.toString(), WithdrawListData::class.java)
                    refreshView.onLoadMoreSuccess(readEnvelopeListData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "refreshObserver onNext error")
                    // E.g. a failed request for page 4 puts page back to 3, so the next loadMore
                    // asks for page 4 again.
                    page--
                    refreshView.onLoadMoreFailed(t)
                }

            } else {
                page--
                refreshView.onLoadMoreFailed(t)
            }
        }

        override fun onError(e: Throwable) {
            // Errors from the stream, such as network failures, roll back the page like a rejected
            // response.
            page--
            refreshView.onLoadMoreFailed("")
            e.printStackTrace()
        }
    }


}
