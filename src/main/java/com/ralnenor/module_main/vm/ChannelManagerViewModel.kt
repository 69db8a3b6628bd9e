/*
 * Loads the user's channels and sends channel updates through apiService, publishing loaded
 * channels on channelLiveData; only loadChannelInfo writes to it.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.ChannelInfoModel
import com.ralnenor.module_main.net.apiService

class ChannelManagerViewModel(application:Application):BaseViewModel(application) {

    var channelLiveData = MutableLiveData<List<ChannelInfoModel>>()

    /**
     * 获取我的栏目
     */
    fun loadChannelInfo(){
        simpleRequestData<List<ChannelInfoModel>>({
            api {
                apiService().getChannelDetail()
            }
        }) {
            // 成功时发布栏目数据，出错时发布空列表
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // postValue can be called off the main thread, but if several posts arrive before
                // the main thread runs, observers get only the last.
                channelLiveData.postValue(it.data)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                channelLiveData.postValue(emptyList())
            }
        }
    }

    /**
     * 更新栏目信息
     * category  选中栏目收拾资源
     */
    fun updateChannelInfo(category:String){
        simpleRequestData<Any>({
            api {
                // The empty result block means channelLiveData keeps its old list until
                // loadChannelInfo runs again.
                apiService().updateMyChannel(category)
            }
        }) {
        }
    }
}
