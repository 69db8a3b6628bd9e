/*
 * Suspends on myApiService() to get the recommended message board tags, with no arguments.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

suspend fun fetchMessageBoardRecommendTag() =
    myApiService().getMessageBoardRecommendTag()
