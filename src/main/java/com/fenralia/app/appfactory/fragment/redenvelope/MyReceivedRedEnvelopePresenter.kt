/*
 * Loads the current user's red envelopes filtered by a status, one page of ten at a time, and
 * reports the results to a refresh view. refresh restarts at page 1 and loadMore asks for the next
 * page. Both go through the same API call and scheduler transformer, and each routes its response
 * to its own observer. The two observers share the page counter. A response whose state flag is
 * false, whose data fails to parse, or that errors moves the view into its failed state, and a
 * failed load-more also steps the page back.
 */
package com.fenralia.app.appfactory.fragment.redenvelope

import android.content.Context
import android.util.Log

import com.base.BaseRefreshContract
import com.google.gson.Gson
import com.fenralia.app.appfactory.model.RedEnvelopeListData
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONObject

class MyReceivedRedEnvelopePresenter(
        view: BaseRefreshContract.BaseRefreshView<RedEnvelopeListData>, context: Context,
        status: Int
) : BaseRefreshContract.BaseRefreshPresenter {
    val TAG = this.javaClass.simpleName
    val refreshView = view
    private val lanmeLorApi = DataInvokeUtil.getLanmeLorApi()
    private val userInfo = UserInfo.getUserInfo(context)
    /**
     * Example: after refresh, page is 1 and loadMore sends 2. A failure returns it to 1, while a
     * success leaves 2 for the next call to advance to 3.
     */
    private var page = 1
    private var pageSize = 10
    private val mStatus = status

    override fun refresh() {
        page = 1
        lanmeLorApi.redPacketList(userInfo.userid, mStatus, page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(refreshObserver)

    }

    override fun loadMore() {
        // The page is incremented before the request and rolled back when the request fails,
        // so a failed load-more retries that page on the next try.
        page++
        lanmeLorApi.redPacketList(userInfo.userid,mStatus, page, pageSize)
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

        override fun onNext(t: JSONObject) {
            // The body is used only when its boolean state is true. The data field is read as a
            // string and parsed by Gson into RedEnvelopeListData, and a parse exception reports
            // failure with the whole response.
            if (t.optBoolean("state")) {
                try {
                    val data = t.optString("data")
                    val readEnvelopeListData = Gson().fromJson(data.toString(), RedEnvelopeListData::class.java)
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
            // Transport errors carry no response, so an empty string is passed to the failure
            // callback instead.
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
                    val readEnvelopeListData = Gson().fromJson(data.toString(), RedEnvelopeListData::class.java)
                    refreshView.onLoadMoreSuccess(readEnvelopeListData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "loadMoreObserver onNext error")
                    page--
                    refreshView.onLoadMoreFailed(t)
                }

            } else {
                page--
                refreshView.onLoadMoreFailed(t)
            }
        }

        override fun onError(e: Throwable) {
            page--
            refreshView.onLoadMoreFailed("")
            e.printStackTrace()
        }
    }


}
