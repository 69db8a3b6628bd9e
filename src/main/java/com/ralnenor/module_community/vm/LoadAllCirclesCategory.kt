/*
 * Suspends while requesting the circle category list from the community API service.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

suspend fun loadAllCirclesCategory() = communityApiService().getAllCirclesCategory()
