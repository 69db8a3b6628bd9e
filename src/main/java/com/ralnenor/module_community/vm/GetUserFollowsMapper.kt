/*
 * Wraps a possibly null list of followed users into a success ResultData with true as its second
 * argument, as a Function for LiveData transformations.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.net.entiy.UserFollowEntity

internal object GetUserFollowsMapper : Function<List<UserFollowEntity>?, ResultData<List<UserFollowEntity>>?> {
    override fun apply(input: List<UserFollowEntity>?): ResultData<List<UserFollowEntity>>? {
        return ResultData.success(input, true)
    }
}
