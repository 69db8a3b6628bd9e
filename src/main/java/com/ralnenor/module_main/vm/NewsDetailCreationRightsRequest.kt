/*
 * Suspending invoke that returns the result of apiService().getCreationRights() unchanged.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

private class NewsDetailCreationRightsRequest {
    suspend operator fun invoke() = apiService().getCreationRights()
}
