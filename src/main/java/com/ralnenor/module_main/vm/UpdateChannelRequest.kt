/*
 * Suspending wrapper that sends a channel category to the API service.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

/**
 * Calls apiService() on every use and returns updateMyChannel's result unchanged.
 */
suspend fun updateChannelRequest(category: String) =  apiService().updateMyChannel(category)
