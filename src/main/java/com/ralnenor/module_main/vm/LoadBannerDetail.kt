/*
 * Suspending call that fetches banner detail from the API service, always passing the argument
 * "1".
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

suspend fun loadBannerDetail() = myApiService().getBannerDetail("1")
