/*
 * Suspends while the user api service fetches app manager info.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.userApiService

internal suspend fun fetchAppManagerInfo() = userApiService().getAppManagerInfo()
