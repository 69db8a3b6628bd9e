/*
 * Declares common Retrofit suspend calls: picture exchange, current weather, region lookup and
 * transcoding. Reads pass their argument as a query parameter, while the region and transcoding
 * calls post form fields.
 */
package com.ralnenor.module_main.net

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.RegionModel
import com.ralnenor.module_main.model.ReplaceUrlModel
import com.ralnenor.module_main.model.WeatherModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getRegions has defaults for both fields. Kotlin callers that omit them still post re_id and tree
 * with the values shown. transcodings returns AppResult<Any>, so callers must check the shape of
 * the data at runtime.
 */
interface CommonApiService {

    /**
     * 转换图片
     */
    @GET("/common/upload/exchangePicture")
    suspend fun exchangePicture(@Query("url") url: String): AppResult<ReplaceUrlModel>

    /**
     * 获取当前城市的天气
     */
    @GET("/api/weather/getNow")
    suspend fun getNow(@Query("city") city: String): AppResult<WeatherModel>

    /**
     * 获取 省份信息
     */
    @FormUrlEncoded
    @POST("/common/common/region")
    suspend fun getRegions(
        @Field("re_id") re_id: Int = 100000,
        @Field("tree") tree: Int = 1
    ): AppResult<List<RegionModel>>

    // ============================ 转码 start ============================

    /**
     * 转码用的，返回的是已经转好的map，更改地址用的
     *
     * @param url 要去请求转码的地址
     *
     */
    @FormUrlEncoded
    @POST("/api/hw/transcodings")
    suspend fun transcodings(
        @Field("url") url: String
    ): AppResult<Any>

}
