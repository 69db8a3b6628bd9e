package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

internal object GetUserFollowsMapper : Function<UserFollowModel?, ResultData<UserFollowModel>?> {
    /**
     * Wraps input as a success flagged true, the flag used for cached results; a null input is
     * passed on.
     */
    override fun apply(input: UserFollowModel?): ResultData<UserFollowModel>? {
        return ResultData.success(input, true)
    }
}
