/*
 * Fetches the message board hot list through the module's API service.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

suspend fun LeaderBoardVM.requestLeaderBoardHotList() = myApiService().getMessageBoardHotList()
