/*
 * Fetches the reasons list from the community API using type "0".
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

internal suspend fun getReasonsType0() =
    communityApiService().getReasons("0")
