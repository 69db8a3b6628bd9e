/*
 * Writes a user-follow list result through the action's save-cache hook on Dispatchers.IO, passing
 * the result as is, null included; without a hook nothing happens.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.module_community.net.entiy.UserFollowEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunityBaseListViewModel<*>.getUserFollowsCache(
    action: RequestAction<AppResult<List<UserFollowEntity>?>?, AppResult<List<UserFollowEntity>?>?>,
    result: AppResult<List<UserFollowEntity>?>?,
) {
    action.mSaveCache?.let {
        withContext(Dispatchers.IO) {
            it.invoke(result)
        }
    }
}
