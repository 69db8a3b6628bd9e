/*
 * Both calls post the map as the request body and return an untyped AppResult<Any>.
 */
package com.ralnenor.module_main.net

import com.ralnenor.lib_network.base.AppResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 埋点日志上报
 */
interface DingLogApiService {
    @POST("/log/point")
    suspend fun postDingPoint(@Body map: Map<String, @JvmSuppressWildcards Any>): AppResult<Any>

    @POST("/log/community")
    suspend fun postCommunityInfo(@Body map: Map<String, @JvmSuppressWildcards Any>): AppResult<Any>
}
