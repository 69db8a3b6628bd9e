package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.model.ActVoteUpModel
import com.ralnenor.module_community.net.communityApiService

/**
 * 保存投票
 */
internal suspend fun saveVoteRemote(model: ActVoteUpModel): AppResult<*>? =
    communityApiService().saveVote(model)
