/*
 * Declares a single Retrofit suspend call that fetches the advertisements for a position and
 * source as a plain list.
 */
package com.ralnenor.module_main.net

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.AdModel
import retrofit2.http.GET
import retrofit2.http.Query

interface AdApiService {

    /**
     * The path has no leading slash, so it resolves under the base URL's path. A null channelId is
     * left out of the query entirely.
     */
    @GET("service/api/getAdvertisement")
    suspend fun getAdvertisement(
        @Query("position") position: String,
        @Query("source") source: String,
        @Query("channelId") channelId: String? = null
    ): AppResult<List<AdModel>>
}
