/*
 * Suspends on myApiService() to get the hot news list, passing 1 as the only argument.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

suspend fun fetchHotNewsList() =
    myApiService().getHotNewsList(1)
