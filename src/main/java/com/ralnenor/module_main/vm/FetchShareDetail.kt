/*
 * Suspending call that fetches share detail for a type through myApiService().
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

suspend fun fetchShareDetail(
    type: Int,
) = myApiService().getShareDetail(
    type
)
