/*
 * Suspending call forwarding isRegion unchanged to getMsgBoardLeaderData on myApiService().
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

internal suspend fun fetchMsgBoardLeaders(isRegion: Int) = myApiService().getMsgBoardLeaderData(isRegion)
