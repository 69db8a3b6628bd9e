/*
 * Runs a caller-supplied save callback with a parent circle result on Dispatchers.IO and suspends
 * until the callback returns.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.model.CommunityParentListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun AllCommunityViewModel.saveParentCircleCache(
    noinline save: (result: AppResult<List<CommunityParentListModel>?>?) -> Unit?,
    result: AppResult<List<CommunityParentListModel>?>?
) {
    //保存缓存
    withContext(Dispatchers.IO) {
        save(result)
    }
}
