/*
 * Sorts a call's outcome into three cases: a null body becomes empty, any other body a success,
 * and an AppException an error response.
 */
package com.ralnenor.lib_network.request

/**
 * 请求的响应：成功(带响应体)、空响应、出错(带异常)
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: AppException): ApiResponse<T> = ApiErrorResponse(error)

        fun <T> create(body: T?): ApiResponse<T> = if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body)
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val exception: AppException) : ApiResponse<T>()
