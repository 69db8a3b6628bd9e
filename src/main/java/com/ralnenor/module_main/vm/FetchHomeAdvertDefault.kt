/*
 * Requests the home advert with type 2 and no screen size arguments.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

private suspend inline fun fetchHomeAdvertDefault() = apiService().getHomeAdvert(2)
