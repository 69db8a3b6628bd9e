/*
 * Fetches the current weather for a city and reports it to a caller-supplied callback, choosing
 * between two paths by the city's cache key. Without a key, a coroutine runs the request by hand
 * through a RequestAction: it tries a cache loader, calls the API, sorts the response by result
 * code and saves what the transformer returns. With a key, RequestApi wraps the same call in a
 * flow using the cache-and-remote strategy and checks each result it collects. Both paths route
 * states through handleResult, which drops start and complete, so the callback receives only data
 * or null.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.WeatherModel
import com.ralnenor.module_main.net.cache.locateWeatherCacheKey
import com.ralnenor.module_main.net.commonApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.shouheng.utils.stability.L
import org.jaaksi.rxcache.ICacheable
import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.type.CacheType

class LocateWeatherVM(application: Application) : HomeFeedViewModel(application) {

    /**
     * The callback may run on several emissions, or on none: an empty API response reports only
     * complete, which is dropped.
     */
    fun getWeather(
        city: String,
        onResult: (WeatherModel?) -> Unit
    ) {
        // Both branches pass the value through unchanged, so a null model reaches onResult as
        // null.
        fun handleSuccess(weatherModel: WeatherModel?) {
            weatherModel?.let {
                onResult.invoke(it)
            } ?: onResult.invoke(null)
        }

        // Only finished states reach the caller; an error is reported as null
        fun handleResult(data: ResultData<WeatherModel>) {
            if (data.requestStatus == RequestStatus.SUCCESS) {
                handleSuccess(data.data)
            } else if (data.requestStatus == RequestStatus.ERROR) {
                handleSuccess(null)
            }
        }

        // A null or empty key selects the manual path; any other key is used by RequestApi to
        // store and read cache entries.
        val cacheKey = locateWeatherCacheKey(city)
        if (cacheKey.isNullOrEmpty()) {
            // Only api is set on this action here; mLoadCache, transformer and mSaveCache are used
            // below only when they are non-null.
            val action = RequestAction<AppResult<WeatherModel>, AppResult<WeatherModel>>()
            action.api { commonApiService().getNow(city) }
            viewModelScope.launch {
                // A cache result is marked as coming from cache, and a non-null value ends the
                // coroutine before any network call.
                action.mLoadCache?.invoke()?.let { cacheLiveData ->
                    val cacheResult = Transformations.map(MutableLiveData(cacheLiveData.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    if (cacheResult.value != null) {
                        handleResult(cacheResult.value!!)
                        return@launch
                    }
                }
                // The start state is ignored by handleResult, so the caller sees nothing yet.
                handleResult(ResultData.start())
                val response = try {
                    ApiResponse.create(action.api?.invoke())
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that cancelling viewModelScope still stops this
                    // coroutine.
                    if (e is CancellationException) throw e
                    // Other exceptions from the call are turned into an error response, so the
                    // coroutine does not fail.
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }
                val result = when (response) {
                    is ApiEmptyResponse -> null
                    is ApiSuccessResponse -> {
                        // With no transformer, transformed is null, its code is null, the else
                        // branch runs and the error code falls back to -100.
                        val transformed = action.transformer?.invoke(response.body)
                        if (transformed != null) {
                            // The cache is written on the IO dispatcher before the result is
                            // reported, and only for a non-null transformed value.
                            action.mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) { saveCache(transformed) }
                            }
                        }
                        when (transformed?.code) {
                            // Code 0 is the only success case, reported as fresh data rather than
                            // cached.
                            0 -> handleResult(ResultData.success(transformed?.resultData, false))
                            -1, 488888888 -> handleResult(ResultData.error(AppException(-1, transformed?.resultMessage)))
                            else -> handleResult(
                                ResultData.error(AppException(transformed?.resultCode ?: -100, transformed?.resultMessage))
                            )
                        }
                        transformed
                    }
                    is ApiErrorResponse -> {
                        L.e("\u51fa\u9519\u6570\u636e", response.toString())
                        handleResult(ResultData.error(response.exception))
                        null
                    }
                }
                // The complete state is dropped by handleResult, so the error or success reported
                // above is the caller's final value.
                handleResult(ResultData.complete(result?.resultData))
            }
        } else {
            val action = RequestAction<AppResult<WeatherModel>, AppResult<WeatherModel>>()
            action.api { commonApiService().getNow(city) }
            action.api?.let { dsl ->
                handleResult(ResultData.start())
                viewModelScope.launch {
                    // The flow emits the single result of the API call, which RequestApi combines
                    // with any cached entry for cacheKey.
                    RequestApi(flow { emit(dsl()) })
                        .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
                        .cacheKey(cacheKey)
                        .cacheable(object : ICacheable<AppResult<WeatherModel>> {
                            // Only successful results are written to the cache.
                            override fun cacheable(data: AppResult<WeatherModel>): Boolean = data.isResultSuccess
                        })
                        .buildCacheWithCacheResult(object : CacheType<AppResult<WeatherModel>>() {})
                        .flowOn(Dispatchers.IO)
                        .catch {
                            // A missing cache entry is not an error
                            if (it !is NoCacheException) {
                                // Errors other than a missing cache are reported with code 0,
                                // which the caller receives as null.
                                handleResult(ResultData.error(AppException(0, it.message)))
                            }
                        }
                        .collect { response ->
                            val data = response.data
                            // Each collected response calls onResult, whether it came from the
                            // cache or the network; a failed or null body is reported as null.
                            if (data != null && data.isResultSuccess) {
                                handleResult(ResultData.success(data.resultData, response.isFromCache))
                            } else {
                                handleResult(ResultData.error(AppException(data?.resultCode ?: -100, data?.resultMessage)))
                            }
                        }
                }
            }
        }
    }
}
