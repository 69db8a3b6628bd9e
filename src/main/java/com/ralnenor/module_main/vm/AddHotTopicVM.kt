/*
 * Fetches and creates hot topics through myApiService, sending each result to either the base list
 * callbacks or caller-supplied callbacks. load and getHotTopic both page with the inherited
 * pageNumber and pageSize. Only SUCCESS and ERROR statuses produce a callback; any other status is
 * ignored.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.net.myApiService

class AddHotTopicVM(application: Application) : BaseListViewModel<HotTopicModel>(application) {
    /**请求分页数据*/
    override fun load(vararg params: Any?) {
        simpleRequestData<List<HotTopicModel>>({
            api {
                // The first vararg is the search keyword. It must be present, and a null argument
                // becomes the string "null".
                myApiService().getHotTopic(params[0].toString(), pageNumber, pageSize)
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data)
                // If the error carries no message, the fallback text is shown.
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg ?: "搜索失败")
                else -> {}
            }
        }
    }

    fun addTopic(title:String,success:((model :HotTopicModel)->Unit),fail:((String)->Unit)){
        simpleRequestData<HotTopicModel>({
            api {
                myApiService().addHotTopic(title)
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    val model = it.data
                    // A success that returns no model is still reported through fail.
                    if (model == null){
                        fail("添加失败")
                    }else{
                        success(model)
                    }
                }
                RequestStatus.ERROR -> fail(it.error?.errorMsg ?: "添加失败")
                else -> {}
            }
        }
    }

    fun getHotTopic(success:((data:List<HotTopicModel>)->Unit),fail:((code:Int?,message:String)->Unit)){
        simpleRequestData<List<HotTopicModel>>({
            api {
                // Uses an empty keyword, and its results skip onLoadListSuccess, so the base list
                // is not updated.
                myApiService().getHotTopic("",pageNumber,pageSize)
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> success(it.data ?: emptyList())
                RequestStatus.ERROR -> fail(it.error?.errCode, it.error?.errorMsg ?: "搜索失败")
                else -> {}
            }
        }
    }

}
