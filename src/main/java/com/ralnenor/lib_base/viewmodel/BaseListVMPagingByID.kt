/*
 * Pages a list by item id instead of by page number. requestStartID starts at the annotation's
 * defaultRequestStartID, tryToRefresh resets it, and each successful non-empty page moves it to
 * the last item's requestId for the next load. Page one is recognised only by requestStartID
 * equalling that default. That test decides whether results replace or extend listData, and
 * whether an empty result or a failure shows a full-page status or a load-more status.
 */
package com.ralnenor.lib_base.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.model.PageByIdBaseModel

abstract class BaseListVMPagingByID<D : PageByIdBaseModel>(application: Application) : BaseListViewModel<D>(
    application
) {
    /**
     * The id the next load starts from; when it equals defaultRequestStartID, the first page is
     * being requested.
     */
    protected var requestStartID: String = ""  //总第一页的id=defaultRequestStartID
    private var defaultRequestStartID: String = ""

    /**
     * Runs after the base init, so the annotation's defaultPageSize is applied a second time here;
     * without the annotation both ids keep their initial values.
     */
    init {
        val annotation =
            javaClass.getAnnotation(ListViewModelConfiguration::class.java)
        if (annotation != null) {
            defaultRequestStartID = annotation.defaultRequestStartID
            pageSize = annotation.defaultPageSize
            requestStartID = defaultRequestStartID
        }
    }

    /**
     * 尝试刷新
     *
     * @param params 传给 load 的参数
     */
    override fun tryToRefresh(vararg params: Any?) {
        // Resetting before load makes the next success count as page one, so old items get
        // cleared.
        requestStartID = defaultRequestStartID
        load(*params)
        // LOADING is set only when nothing is shown yet, so a refresh keeps current items visible;
        // setValue must run on the main thread.
        if (listData.value == null || listData.value!!.size < 1) {
            //如果当前页面没有数据就设置状态为loading
            listViewStatus.setValue(ViewStatus.LOADING)
        }
    }

    override fun onLoadListSuccess(data: List<D>?) {
        // Ends true only when this result belongs to page one.
        isRefresh = false

        val list02 = ArrayList<D>()

        requestData.clear()
        if (data != null && !data.isEmpty()) {
            list02.addAll(data)
            requestData.addAll(data)
        }

        synchronized(this) {
            // This local shadows the listViewStatus property, which is why the post below needs
            // the this@ qualifier.
            val listViewStatus: ViewStatus?
            if (requestStartID == defaultRequestStartID) {
                //刷新就设置是刷新
                isRefresh = true
                if (listData.value != null && listData.value!!.size > 0) {
                    //刷新之前清空之前的数据
                    listData.value!!.clear()
                }
            }
            if (list02.isEmpty()) {
                //请求的数据为空
                if (requestStartID == defaultRequestStartID) {
                    //请求的为第一页的就是有数据而且为空的
                    listViewStatus = ViewStatus.EMPTY
                    //第一页数据设置没有数据
                    listData.postValue(ObservableArrayList())
                } else {
                    //不是第一页没有数据
                    listViewStatus = ViewStatus.NO_MORE_DATA
                }
            } else {
                //设置数据
                if (listData.value != null) {
                    // Items are appended in place and the same list is posted again so observers
                    // of listData are notified.
                    listData.value!!.addAll(list02)
                    listData.postValue(listData.value)
                } else {
                    val group = ObservableArrayList<D>()
                    group.addAll(list02)
                    listData.postValue(group)
                }
                //当前返回的条数小于约定的条数就是已经是最后一页了
                listViewStatus =
                    if (list02.size < pageSize) ViewStatus.NO_MORE_DATA else ViewStatus.SHOW_CONTENT
                //下一页从最后一条的id开始请求
                requestStartID = list02[list02.size - 1].requestId
            }

            // With pageSize 20, a page of 20 items posts SHOW_CONTENT and the next request starts
            // from the 20th item's requestId; a page of 12 posts NO_MORE_DATA.
            this@BaseListVMPagingByID.listViewStatus.postValue(listViewStatus)
        }
    }

    /**
     * Overrides the base onLoadListFail, which pages by pageNumber: here the page is told by the
     * start id, so onLoadError reaches this version.
     */
    override fun onLoadListFail(code: Int?, message: String?) {
        var listViewStatus: ViewStatus

        synchronized(this) {
            this@BaseListVMPagingByID.errorMessage.postValue(message)

            // A failure on page one shows a full-screen error (code -1 an empty page, as in the
            // base); a later page only marks load-more as failed.
            listViewStatus =
                if (requestStartID == defaultRequestStartID) (if (code == -1) ViewStatus.EMPTY else ViewStatus.NETWORK_ERROR) else ViewStatus.LOAD_MORE_FAILED
            // postValue lets a failure reported from a worker thread update the status.
            this@BaseListVMPagingByID.listViewStatus.postValue(listViewStatus)
        }
    }
}
