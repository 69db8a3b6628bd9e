/*
 * Requests the home advert from the API with type 1 and the current screen width and height.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_base.ext.screenHeight
import com.ralnenor.lib_base.ext.screenWidth
import com.ralnenor.module_main.net.apiService

private suspend inline fun fetchHomeAdvert() =
    apiService().getHomeAdvert(1, screenWidth(), screenHeight())
