/*
 * Suspends while it fetches creation rights through the network service, returning that call's
 * result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

suspend fun creationRightsRequest() = apiService().getCreationRights()
