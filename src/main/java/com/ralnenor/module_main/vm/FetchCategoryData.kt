/*
 * Suspends while the service from myApiService() loads the message-board category data, returning
 * that call's result unchanged.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

internal suspend fun fetchCategoryData() = myApiService().getMsgBoardCategoryData()
