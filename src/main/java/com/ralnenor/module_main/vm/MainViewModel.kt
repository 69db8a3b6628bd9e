/*
 * Serves the home screen with three separate requests: a version check that fills newVersion only
 * for a newer version code, a home popup advert that fills homeAdvert, and an unread-message count
 * returned through a caller's callback. The advert and count requests act only on SUCCESS and
 * ignore every other state.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.ext.screenHeight
import com.ralnenor.lib_base.ext.screenWidth
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.AdvertModel
import com.ralnenor.module_main.model.AppVersionModel
import com.ralnenor.module_main.model.MessageNum
import com.ralnenor.module_main.net.ApiService
import com.ralnenor.module_main.net.NewsApiService
import kotlinx.coroutines.launch

/**
 * 首页(MainActivity)的ViewModel：版本检查、弹窗广告、未读消息数
 */
class MainViewModel(application: Application) : BaseViewModel(application) {
    var apiService = NewRetrofitHelper.getService(ApiService::class.java)
    private val newsApiService = NewRetrofitHelper.getService(NewsApiService::class.java)

    /** 服务器上比本机新的版本 */
    val newVersion = MutableLiveData<AppVersionModel>()

    /** 首页弹窗广告 */
    val homeAdvert = MutableLiveData<AdvertModel>()

    /**
     * 版本检查：服务器版本号大于本机版本号时发出 newVersion
     */
    fun checkAppVersion(currentVersionCode: Long) {
        // The action only sets api, so requestAppVersion gets no cache or transformer from here.
        val action = RequestAction<AppResult<AppVersionModel>, AppResult<AppVersionModel>>().apply {
            api { fetchAppVersion(this@MainViewModel) }
        }
        viewModelScope.launch {
            // A null version or an equal code leaves newVersion untouched. For example, a server
            // code of 12 against a local 11 publishes, but 11 against 11 does not. The third
            // lambda does nothing.
            requestAppVersion(action, { version ->
                if (version != null && version.version_code_num > currentVersionCode) newVersion.value = version
            }, {})
        }
    }

    /**
     * 首页弹窗广告：类型1，带屏幕尺寸
     */
    fun getHomeAdvert() {
        // The 1 is the advert type, sent with the current screen width and height.
        simpleRequestData<AdvertModel>({ api { newsApiService.getHomeAdvert(1, screenWidth(), screenHeight()) } }) {
            if (it.requestStatus == RequestStatus.SUCCESS) it.data?.let { ad -> homeAdvert.value = ad }
        }
    }

    /**
     * 未读消息数，成功时回调其数量
     */
    fun getNoReadNums(block: (String?) -> Unit) {
        simpleRequestData<MessageNum>({ api { newsApiService.getNoReadNums() } }) {
            // A successful response with null data still calls block, with null.
            if (it.requestStatus == RequestStatus.SUCCESS) block(it.data?.count)
        }
    }
}
