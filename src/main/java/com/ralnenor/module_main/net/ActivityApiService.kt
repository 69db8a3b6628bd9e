/*
 * Declares Retrofit suspend calls for the activity square: a search whose query string comes from
 * a caller-built map, and a fetch of the first-level classifications.
 */
package com.ralnenor.module_main.net

import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.ActivityClassifyModel
import com.ralnenor.module_main.model.ActivitySquareModel
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Each map entry becomes a query parameter. Retrofit rejects a null key or value in a query map
 * when it builds the request, so callers must drop absent entries first.
 */
interface ActivityApiService {

    /**
     * 获取 产品活动
     */
    @GET("/activity/api/square/search")
    suspend fun getActivityList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): AppResult<AppListResult<ActivitySquareModel>>

    /**
     * 获取 一级分类
     */
    @GET("/activity/api/square/columnClassify")
    suspend fun getActivityClassify(): AppResult<ActivityClassifyModel>
}
