/*
 * Searches a circle's members page by page and lets the caller grant or remove a manager role.
 * load sends two caller strings, the user id (or "undefined" when logged out) and the current page
 * to the community API, then hands the page's content to the base list handling. Both manager
 * calls report success through setManager, and failures from all three requests go to onLoadError.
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
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin

/**
 * Paging starts at page 0 with 20 items, which load reads as pageNumber and pageSize.
 */
@ListViewModelConfiguration(defaultPageNumber = 0, defaultPageSize = 20)
class SearchMemberViewModel(application: Application) :
    BaseListViewModel<CircleMemberEntity>(application) {
    /**
     * Both manager calls only ever post true here, so observers can't tell which call succeeded.
     */
    var setManager = MutableLiveData<Boolean>()
    override fun load(vararg params: Any?) {
        simpleRequestData<PageCircleMemberEntity>({
            // params needs at least two String values, or the index or cast throws.
            api { communityApiService().searchCircleMember(params[0] as String,params[1] as String,if(isLogin()) getUserInfo().u_id.toString() else "undefined",pageNumber, pageSize) }
        }) {
            when (it.requestStatus) {
                // Success assumes data is non-null; any status other than SUCCESS or ERROR is
                // ignored.
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data!!.content)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {}
            }
        }
    }


    fun postSetManager(circleId: String , type: String, userId: String) {
        simpleRequestData<Any>({
            api { communityApiService().postSetManager(circleId , type, userId) }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> setManager.postValue(true)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {}
            }
        }
    }

    fun deleteSetManager(circleId: String ,  userId: String) {
        simpleRequestData<Any>({
            api { communityApiService().deleteSetManager(circleId , userId) }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> setManager.postValue(true)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {}
            }
        }
    }

}
