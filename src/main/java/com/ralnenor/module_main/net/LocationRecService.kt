/*
 * Three GET calls, each taking its query parameters straight from its arguments; poi and search
 * share the PoiResult response type.
 */
package com.ralnenor.module_main.net

import com.ralnenor.module_main.model.LocationCrrentResult
import com.ralnenor.module_main.model.PoiResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 腾讯位置服务：逆地址解析、周边与关键字检索
 */
interface LocationRecService {
    @GET("/ws/geocoder/v1/")
    suspend fun location(@Query("location") location: String): LocationCrrentResult

    @GET("/ws/place/v1/search")
    suspend fun poi(@Query("boundary") boundary: String): PoiResult

    /**
     * The suggestion search is limited to region and matched against keyword, both passed through
     * unchanged.
     */
    @GET("/ws/place/v1/suggestion")
    suspend fun search(@Query("region") region: String, @Query("keyword") keyword: String): PoiResult
}
