/*
 * Base ViewModel for number-paged lists. Subclasses implement load, then report back through
 * onLoadListSuccess or onLoadListFail, and onLoadError forwards to the latter. Results accumulate
 * in listData, an observable list held in a SingleLiveData, and a ViewStatus is posted to
 * listViewStatus for the page to show. pageNumber starts at defaultPageNumber, tryToRefresh resets
 * it, and each non-empty success advances it by one. Comparing pageNumber with defaultPageNumber
 * is how the callbacks tell a first load from load-more.
 */
package com.ralnenor.lib_base.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.utils.SingleLiveData

abstract class BaseListViewModel<D>
    (application: Application) : BaseViewModel(application) {
    /**
     * Set by tryToRefresh and tryToNextPage to describe the current request.
     */
    open var isRefresh: Boolean = false
    /**
     * Private holder behind both listData and baseDataList, which return this same instance.
     */
    private var dataList: MutableLiveData<ObservableList<D>> =
        SingleLiveData()
    private val listViewStatusLiveData: MutableLiveData<ViewStatus> =
        MutableLiveData()
    var errorMessage: MutableLiveData<String> =
        MutableLiveData("")
    /**
     * Number of the next page to load; any code can read it, but only this class and its
     * subclasses set it.
     */
    var pageNumber: Int = 1
        protected set

    protected var defaultPageNumber: Int = 1
    /**
     * Here it is only logged; the id-paged subclass compares page lengths against it.
     */
    var pageSize: Int = 20 // 本地（用户）每页展示的条数
        protected set
    /**
     * Holds only the items of the latest successful response and is cleared on every success.
     */
    open var requestData: ArrayList<D> = ArrayList()

    protected val baseDataList: MutableLiveData<ObservableList<D>>
        get() = dataList

    /**
     * Without the annotation the field defaults stay: page 1 and size 20.
     */
    init {
        val annotation =
            javaClass.getAnnotation(ListViewModelConfiguration::class.java)
        if (annotation != null) {
            defaultPageNumber = annotation.defaultPageNumber
            pageSize = annotation.defaultPageSize
            pageNumber = defaultPageNumber
            Log.d("zxl", "当前pagesize=${pageSize}  dftPageNum=${defaultPageNumber}")
        }
    }

    /**
     * Passes error through as given, so the default message of onLoadListFail applies only to
     * direct calls that omit it.
     */
    override fun onLoadError(code: Int?, error: String?) {
        onLoadListFail(code, error)
    }

    /**
     * 第一次加载及页面的刷新
     */
    protected abstract fun load(vararg params: Any?)

    /**
     * 尝试刷新
     *
     * @param params 传给 load 的参数
     */
    open fun tryToRefresh(vararg params: Any?) {
        // Resetting pageNumber makes the coming success replace the list instead of appending to
        // it.
        isRefresh = true
        pageNumber = defaultPageNumber
        load(*params)
        // LOADING is shown only on an empty list, so a refresh keeps existing items on screen.
        if (listData.value == null || listData.value!!.size < 1) {
            //如果当前页面没有数据就设置状态为loading
            listViewStatus.setValue(ViewStatus.LOADING)
        }
    }

    /**
     * 尝试下一页
     */
    open fun tryToNextPage(vararg params: Any?) {
        isRefresh = false
        // Still being on the first page means no page has loaded yet, so this call also counts as
        // a refresh.
        if (pageNumber == defaultPageNumber) {
            isRefresh = true
        }
        load(*params)
    }

    /**
     * 数据加载成功
     */
    open fun onLoadListSuccess(data: List<D>?) {
        requestData.clear()
        val list02 = ArrayList<D>()

        if (data != null && !data.isEmpty()) {
            list02.addAll(data)
            requestData.addAll(data)
        }
        synchronized(this) {
            val listViewStatus: ViewStatus?
            if (pageNumber == defaultPageNumber) {
                // On page one, old items are cleared in place before the new page is added.
                if (listData.value != null && listData.value!!.size > 0) {
                    //刷新之前清空之前的数据
                    listData.value!!.clear()
                }
            }

            /**list设置处理，加载成功list为空
             * 有两种情况，如果刚初始化或者刷新状态显示空数据，如果加载更多，就显示无更多数据
             */
            if (list02.isEmpty()) {
                //请求的数据为空
                if (pageNumber == defaultPageNumber) {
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
                    // Appended in place, then the same list is posted again to notify observers.
                    listData.value!!.addAll(list02)
                    listData.postValue(listData.value)
                } else {
                    val group = ObservableArrayList<D>()
                    group.addAll(list02)
                    listData.postValue(group)
                }
                // A short page does not end paging here; only a later empty result gives
                // NO_MORE_DATA. Example with default 1: a page of 20 items gives SHOW_CONTENT and
                // pageNumber 2; a following empty result gives NO_MORE_DATA and pageNumber stays
                // 2.
                listViewStatus =
                    if (list02.size == 0) ViewStatus.NO_MORE_DATA else ViewStatus.SHOW_CONTENT

                //设置pageNum
                pageNumber += 1
            }
            Log.d("zxl","加载成功状态=${listViewStatus} ")
            listViewStatusLiveData.postValue(listViewStatus)
        }
    }

    /**
     * 数据加载无响应
     */
    open fun onLoadListFail(code: Int?, message: String? = "加载失败") {
        var listViewStatus: ViewStatus

        synchronized(this) {
            errorMessage.postValue(message)
            // Example: after two good pages pageNumber is 3, which gives LOAD_MORE_FAILED; at
            // pageNumber 1, code -1 gives EMPTY and any other code gives NETWORK_ERROR.
            listViewStatus = if (pageNumber > defaultPageNumber) {
                //当前页大于默认页是加载更多
                ViewStatus.LOAD_MORE_FAILED
            } else if (code == -1) ViewStatus.EMPTY
            else {
                //之一默认页是加载
                ViewStatus.NETWORK_ERROR
            }
            listViewStatusLiveData.postValue(listViewStatus)

        }
    }

    /**
     * The same object as baseDataList, exposed publicly for views to observe.
     */
    val listData: MutableLiveData<ObservableList<D>>
        get() = dataList

    /**
     * Read-only view of errorMessage for observers.
     */
    fun getErrorMessageData(): LiveData<String> {
        return errorMessage
    }


    /**
     * Exposed as MutableLiveData so callers such as tryToRefresh can set LOADING directly.
     */
    val listViewStatus: MutableLiveData<ViewStatus>
        get() = listViewStatusLiveData
}
