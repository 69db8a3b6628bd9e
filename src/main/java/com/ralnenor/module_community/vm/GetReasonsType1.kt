/*
 * Fetches the reasons list from the community API using type "1".
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

internal suspend fun getReasonsType1() =
    communityApiService().getReasons("1")
