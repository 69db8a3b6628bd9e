/*
 * Wraps an untyped search-circle result as a successful ResultData typed to
 * CommunitySearchCircleEntity, always passing true as the second argument.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.net.entiy.CommunitySearchCircleEntity

object SearchCircleSuccessMapper : Function<Any?, ResultData<CommunitySearchCircleEntity>> {
    override fun apply(data: Any?): ResultData<CommunitySearchCircleEntity> {
        // A null input stays null, but a non-null value of another type throws ClassCastException
        // here.
        return ResultData.success(data = data as CommunitySearchCircleEntity?, true)
    }
}
