/*
 * Suspending call that returns getMsgBoardAreaData() from myApiService(), obtained anew per call.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

internal suspend fun fetchMsgBoardAreas() = myApiService().getMsgBoardAreaData()
