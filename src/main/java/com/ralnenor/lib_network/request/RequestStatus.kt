/*
 * The four states a request reports, from its start to its completion.
 */
package com.ralnenor.lib_network.request

/**
 * 请求状态
 */
enum class RequestStatus {
    START, SUCCESS, COMPLETE, ERROR
}
