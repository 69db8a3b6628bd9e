/*
 * A single GET returns suggestion words for the typed text.
 */
package com.ralnenor.module_main.net

import com.ralnenor.module_main.model.BaiduRecResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 百度搜索联想词
 */
interface SearchRecService {
    /**
     * prod=pc is fixed in the path; Retrofit appends wd after it.
     */
    @GET("/sugrec?prod=pc")
    suspend fun getBaiduRecommend(@Query("wd") content: String): BaiduRecResult
}
