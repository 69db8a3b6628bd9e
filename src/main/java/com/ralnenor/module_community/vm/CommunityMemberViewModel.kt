/*
 * Loads pages of a circle's members and changes which members are managers. load picks between a
 * keyword search and the full member list, and both take their page size and page number from the
 * base list view model. The annotation sets those defaults to page 0 and 20 per page. List results
 * go to onLoadListSuccess. Manager changes report success through setManager. Every failed request
 * goes to onLoadError.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.request.simpleRequestData

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_community.model.CircleMemberEntity
import com.ralnenor.module_community.model.PageCircleMemberEntity
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

/**
 * 圈子成员
 *
 */
@ListViewModelConfiguration(defaultPageNumber = 0, defaultPageSize = 20)
class CommunityMemberViewModel(application: Application) : BaseListViewModel<CircleMemberEntity>(application) {


    /**
     * Gets true after either postSetManager or deleteSetManager succeeds, so observers cannot tell
     * an add from a removal by the value alone.
     */
    var setManager = MutableLiveData<Boolean>()

    /**
     * Read again on every request, so a login or logout between page loads is sent. A guest sends
     * the literal "undefined" instead of a u_id.
     */
    private val loginUserId get() = if (isLogin()) userInfo.u_id.toString() else "undefined"

    override fun load(vararg params: Any?) {
        // With exactly two params, params[0] is the circle id and params[1] the search keyword.
        // With any other count, only params[0] is used. Either value that is not a String makes
        // the cast throw, and zero params fails at params[0].
        if (params.size == 2) {
            simpleRequestData<PageCircleMemberEntity>({
                api {
                    communityApiService().searchCircleMember(
                        circleId = params[0] as String,
                        keyword = params[1] as String,
                        loginUserId = loginUserId,
                        size = pageSize,
                        page = pageNumber
                    )
                }
            }) {
                // Only SUCCESS and ERROR are acted on. Any other status leaves the list untouched.
                // A null body passes null content to onLoadListSuccess.
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onLoadListSuccess(it.data?.content)
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
            }
        } else {
            simpleRequestData<PageCircleMemberEntity>({
                api {
                    communityApiService().getCircleMemberList(
                        circleId = params[0] as String,
                        loginUserId = loginUserId,
                        size = pageSize,
                        page = pageNumber
                    )
                }
            }) {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onLoadListSuccess(it.data?.content)
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
            }
        }

    }

    /**
     * Sends type and userId unchanged for the given circle. Failures go through the same
     * onLoadError path as list loading.
     */
    fun postSetManager(circleId: String, type: String, userId: String) {
        simpleRequestData<Any>({
            api {
                communityApiService().postSetManager(
                    circleId = circleId,
                    type = type,
                    userId = userId
                )
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // postValue lets this run off the main thread. Observers then receive the value on
                // the main thread.
                setManager.postValue(true)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
            }
        }
    }

    /**
     * Removes the user's manager role in the circle. Success signals setManager with the same true
     * value as postSetManager.
     */
    fun deleteSetManager(circleId: String, userId: String) {
        simpleRequestData<Any>({
            api {
                communityApiService().deleteSetManager(
                    circleId = circleId,
                    userId = userId
                )
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                setManager.postValue(true)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
            }
        }
    }
}
