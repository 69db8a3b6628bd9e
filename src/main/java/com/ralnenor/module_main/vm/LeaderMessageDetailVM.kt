/*
 * Sends network requests for a leader message's details and for liking or collecting it, and
 * passes the results to callbacks the caller supplies. Each request goes through
 * simpleRequestData, and each handler branches on the RequestStatus of the result. getMsgDetail
 * also calls the base view model's requestData, onLoadSuccess and onLoadError hooks around its
 * request. postLike and postCollection report only through their callback.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.LeaderMessageDetailModel
import com.ralnenor.module_main.net.myApiService

class LeaderMessageDetailVM(application: Application) :
    BaseViewModel(application) {

    fun getMsgDetail(
        msgId: String,
        onSuccess: (LeaderMessageDetailModel) -> Unit,
        onError: (code: Int?, msg: String?) -> Unit
    ) {
        // requestData is called before the request is issued, so these base hooks wrap only the
        // detail request.
        requestData()
        simpleRequestData<LeaderMessageDetailModel>({
            api {
                myApiService().getMsgDetail(
                    msgId
                )
            }
        }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) {
                onLoadSuccess()
                // A SUCCESS result with null data still calls onLoadSuccess but skips onSuccess,
                // so the caller gets no callback at all.
                result.data?.let {
                    onSuccess(it)
                }
            } else if (result.requestStatus == RequestStatus.ERROR) {
                // The base load-error hook runs before the caller's onError, and both get the same
                // code and message, either of which may be null.
                onLoadError(result.error?.errCode, result.error?.errorMsg)
                onError(result.error?.errCode, result.error?.errorMsg)
            }
        }
    }

    fun postLike(
        type:Int,
        n_id:String,
        n_type: Int,
        n_title: String,
        n_cover_url: List<String>,
        action: Int,
        to_u_id: Int,
        callback: (Boolean, Int, String?) -> Unit
    ) {
        simpleRequestData<Any>({
            api {
                // The cover URL list is sent as one JSON string made by toJsonStr, while the other
                // fields go into the map as given.
                myApiService().postLike(
                    mutableMapOf(
                        "type" to type ,
                        "n_id" to n_id,
                        "n_type" to n_type,
                        "n_title" to n_title,
                        "n_cover_url" to n_cover_url.toJsonStr(),

                        "action" to action,
                        "to_u_id" to to_u_id,
                    )
                )
            }
        }) { result ->
            when (result.requestStatus) {
                // START and COMPLETE are ignored, so the callback fires only on SUCCESS or ERROR.
                RequestStatus.START -> {}
                RequestStatus.COMPLETE -> {}
                RequestStatus.SUCCESS -> {
                    // action is passed back so the caller can match the result to its request, for
                    // example callback(true, 1, null) after posting action 1.
                    callback(true, action, null)
                }
                RequestStatus.ERROR -> {
                    callback(false, action, result.error?.errorMsg)
                }
            }
        }
    }

    fun postCollection(
        n_id:String,
        n_type: Int,
        n_title: String,
        n_cover_url: List<String>,
        action: Int,
        to_u_id: Int,
        callback: (Boolean, Int, String?) -> Unit
    ) {
        simpleRequestData<Any>({
            api {
                // The body has the same fields as postLike's body, except that it has no type
                // field.
                myApiService().postCollection(
                    mutableMapOf(
                        "n_id" to n_id,
                        "n_type" to n_type,
                        "n_title" to n_title,
                        "to_u_id" to to_u_id,
                        "n_cover_url" to n_cover_url.toJsonStr(),

                        "action" to action,
                    )
                )
            }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.START -> {}
                RequestStatus.COMPLETE -> {}
                RequestStatus.SUCCESS -> {
                    callback(true, action, null)
                }
                RequestStatus.ERROR -> {
                    // The message may be null if the result has no error object.
                    callback(false, action, result.error?.errorMsg)
                }
            }
        }
    }
}
