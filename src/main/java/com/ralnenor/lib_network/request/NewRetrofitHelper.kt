/*
 * Hands out Retrofit service proxies built over one shared OkHttpClient.Builder. The builder gets
 * the common-parameter and logging interceptors first, then each entry of interceptors, in that
 * order. getService asks getRetrofit for a Retrofit per service class and base URL, reusing one
 * from retrofitMap or building and storing it on first use.
 */
package com.ralnenor.lib_network.request

import com.ralnenor.lib_network.newsServer
import com.ralnenor.lib_network.interceptor.CommonParamInterceptor
import com.ralnenor.lib_network.interceptor.LoggingInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NewRetrofitHelper {

    val builder: OkHttpClient.Builder

    init {
        builder = OkHttpClient.Builder()
                .addInterceptor(CommonParamInterceptor())
                .addInterceptor((
                        LoggingInterceptor()))
        interceptors.forEach {
            builder.addInterceptor(it)
        }
    }

    val retrofitMap = mutableMapOf<String, Retrofit>()

    fun <T> getService(apiService: Class<T>, baseUrl: String = newsServer()): T {
        return getRetrofit(apiService, baseUrl)
                .create(apiService)
    }

    private fun <T> getRetrofit(apiService: Class<T>, baseUrl: String = newsServer()): Retrofit {
        // The key joins class name and URL with no separator, so class a.Api with base u gives the
        // key a.Apiu.
        val baseUrlKey = apiService.name + baseUrl
        return retrofitMap[baseUrlKey]
                ?: Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(builder.build())
                        .build()
                        .also {
                            retrofitMap[baseUrlKey] = it
                        }
    }
}
