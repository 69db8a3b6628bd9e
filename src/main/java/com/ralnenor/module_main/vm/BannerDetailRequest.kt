/*
 * Turns a string into a deferred suspending call that fetches banner detail for it.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

val bannerDetailRequest = fun String.(): suspend () -> Any? = {
    myApiService().getBannerDetail(this)
}
