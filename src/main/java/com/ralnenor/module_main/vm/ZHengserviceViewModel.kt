/*
 * Requests a list of ZhengServiceModel entries for an id through simpleRequestData and hands the
 * outcome to caller-supplied callbacks.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.ZhengServiceModel
import com.ralnenor.module_main.net.apiService

class ZHengserviceViewModel(application: Application) : BaseFeedVM(application) {
    override fun load(vararg params: Any?) {


    }


    fun loadInfo(id: Int, onSuccess:(list:ArrayList<ZhengServiceModel>)->Unit,onError:()->Unit) {
        simpleRequestData<ArrayList<ZhengServiceModel>>({
            api {
                apiService().getZhengServiceInfo(id)
            }
        }) {
            // A successful response with null data still calls onSuccess, passing an empty list;
            // statuses other than SUCCESS and ERROR call neither callback.
            if (it.requestStatus == RequestStatus.SUCCESS) onSuccess(it.data ?: ArrayList())
            else if (it.requestStatus == RequestStatus.ERROR) onError()
        }
    }

}
