/*
 * Holds two LiveData that a screen observes: showLoading for the loading indicator and viewStatus
 * for the status page to show. Every helper posts instead of setting, so it may run on any thread,
 * and several posts before the main thread runs keep only the last.
 */
package com.ralnenor.lib_base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel基类：页面loading与状态页(ViewStatus)由 BaseActivity/BaseFragment 订阅
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val showLoading: MutableLiveData<Boolean> = MutableLiveData()
    val viewStatus: MutableLiveData<ViewStatus> = MutableLiveData()

    fun showLoading() = showLoading.postValue(true)

    fun hideLoading() = showLoading.postValue(false)

    /** 请求成功但没有数据：页面显示空状态 */
    fun onLoadEmpty() = viewStatus.postValue(ViewStatus.EMPTY)

    /** 开始请求：页面显示加载中 */
    fun requestData() = viewStatus.postValue(ViewStatus.LOADING)

    /** 请求成功：页面显示内容 */
    fun onLoadSuccess() = viewStatus.postValue(ViewStatus.SHOW_CONTENT)

    /**
     * 加载失败
     */
    open fun onLoadError(code: Int?, error: String?) {
        viewStatus.postValue(ViewStatus.REFRESH_ERROR)
    }
}
