/*
 * Loads one page at a time of either the fans or the followed users of the user in uId, and sends
 * follow and unfollow requests. load reads type, uId and the inherited pageNumber and pageSize on
 * each call, so type and uId must be set first. Results go to the inherited onLoadListSuccess or
 * onLoadError. The follow calls report only success through followEvent.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.model.FanEntity
import com.ralnenor.module_community.model.FanModel
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

/**
 * Pages start at number 0 and hold 20 items each.
 */
@ListViewModelConfiguration(defaultPageSize = 20,defaultPageNumber = 0)
class FanListViewModel(application: Application) :
    BaseListViewModel<FanEntity>(application) {

    /**
     * Read on every load, so a change applies from the next request.
     */
    var type = 0

    /**
     * Starts false. Set to true after a successful follow and to false after a successful
     * unfollow.
     */
    var followEvent = MutableLiveData<Boolean>(false)

    /**
     * The user whose list is loaded. It is empty until set and is sent unchanged.
     */
    var uId:String = ""

    override fun load(vararg params: Any?) {
        simpleRequestData<FanModel>({
            api {
                communityApiService().run {
                    // type 0 loads the fans list, anything else the follow list
                    if (type == 0) {
                        getFansList(
                            uId,
                            // visitors without login are sent as "undefined"
                            if (isLogin()) getUserInfo().u_id.toString() else "undefined",
                            pageNumber,
                            pageSize
                        )
                    } else {
                        getFollowList(
                            uId,
                            if (isLogin()) getUserInfo().u_id.toString() else "undefined",
                            pageNumber,
                            pageSize
                        )
                    }
                }
            }
        }) {
            // Any status other than SUCCESS or ERROR is ignored.
            when (it.requestStatus) {
                // data is asserted non-null, so a success without data throws here.
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data!!.content)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {
                }
            }
        }
    }

    fun followUser(uuid: String) {
        simpleRequestData<Any>({
            api {
                communityApiService().followUser(uuid)
            }
        }) {
            // A failed request posts nothing, so observers keep the previous value.
            if (it.requestStatus == RequestStatus.SUCCESS) {
                followEvent.postValue(true)
            }
        }
    }

    fun cancelFollowUser(uuid: String) {
        simpleRequestData<Any>({
            api {
                communityApiService().cancelFollowUser(uuid)
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                followEvent.postValue(false)
            }
        }
    }
}
