/*
 * Holds one state of a request: its RequestStatus, optional data, whether the data came from
 * cache, an optional AppException and a free tag, with a companion factory for each status.
 */
package com.ralnenor.lib_network.request

data class ResultData<out T>(
        val requestStatus: RequestStatus,
        val data: T?,
        val isCache: Boolean = false,
        val error: AppException? = null,
        val tag: Any? = null) {
    companion object {
        fun <T> start(): ResultData<T> {
            return ResultData(RequestStatus.START, null)
        }

        fun <T> success(data: T?, isCache: Boolean = false): ResultData<T> {
            return ResultData(RequestStatus.SUCCESS, data, isCache)
        }

        fun <T> complete(data: T?): ResultData<T> {
            return ResultData(RequestStatus.COMPLETE, data)
        }

        /**
         * Error results never carry data, and isCache stays false.
         */
        fun <T> error(error: AppException): ResultData<T> {
            return ResultData(RequestStatus.ERROR, null, error = error)
        }
    }

}
