/*
 * Runs a home-data request through RxCache's cache-and-remote strategy and turns each emission
 * into a ResultData before calling back into the view model. The request lambda is wrapped in a
 * single-emission flow. Results are stored under the given cache key, subject to
 * ResultSuccessCacheable, and upstream work runs on the IO dispatcher. Success data goes to
 * onLoadListSuccess and errors go to onLoadError.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.HomeNewsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.stategy.CacheStrategy

// Loads home data with a cache-then-remote strategy and reports each result to the model.
private suspend fun requestHomeData(
    model: ShortVideoViewModel,
    dsl: suspend () -> AppResult<AppListResult<HomeNewsBean>>,
    cacheKey: String
) = RequestApi(
    flow {
        // The request runs lazily, once per collection, and emits its single result.
        emit(dsl.invoke()) })
    .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
    .cacheKey(cacheKey)
    .cacheable( ResultSuccessCacheable())
    .buildCacheWithCacheResult(ResultCacheType())
    .flowOn(Dispatchers.IO)
    .catch{
        // A NoCacheException is ignored, so a missing cache entry produces no callback.
        if (it !is NoCacheException){
            // Any other exception becomes an error with code 0 and the exception's message.
            val data = ResultData.error<AppListResult<HomeNewsBean>>(AppException(0,it.message))
            when(data.requestStatus){
                RequestStatus.SUCCESS->{
                    model.onLoadListSuccess(data.data?.returnData)
                    data.data?.returnData?.map { it.n_id }?.toList()
                }
                RequestStatus.ERROR->{
                    model.onLoadError(data.error?.errCode,data.error?.errorMsg)
                }
                else->{}
            }
        }
    }.collect{
        // Only an explicit true isResultSuccess counts as success; null data or a null flag falls
        // to the error branch.
        if (it.data?.isResultSuccess == true){
            // The emission's cache flag is carried into the ResultData.
            val data = ResultData.success(it.data?.resultData,it.isFromCache)
            when(data.requestStatus){
                RequestStatus.SUCCESS->{
                    model.onLoadListSuccess(data.data?.returnData)
                    data.data?.returnData?.map { it.n_id }?.toList()
                }
                RequestStatus.ERROR->{
                    model.onLoadError(data.error?.errCode,data.error?.errorMsg)
                }
                else->{}
            }
        }else {
            // A missing result code defaults to -100, so null data yields code -100 with a null
            // message.
            val data = ResultData.error<AppListResult<HomeNewsBean>>(AppException(it.data?.resultCode ?: -100,it.data?.resultMessage))
            when(data.requestStatus){
                RequestStatus.SUCCESS->{
                    model.onLoadListSuccess(data.data?.returnData)
                    data.data?.returnData?.map { it.n_id }?.toList()
                }
                RequestStatus.ERROR->{
                    model.onLoadError(data.error?.errCode,data.error?.errorMsg)
                }
                else->{}
            }
        }
    }
