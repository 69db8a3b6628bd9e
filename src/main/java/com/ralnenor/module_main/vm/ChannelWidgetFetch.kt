/*
 * Asks the API service for the channel widget of a category.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

suspend fun fetchChannelWidget(category: String) =
    apiService().getChannelWidget(category)
