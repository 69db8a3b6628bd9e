/*
 * Creates one CommunityApiService for the community server on the first call, keeps it in a
 * file-level variable and returns that same instance on every later call.
 */
package com.ralnenor.module_community.net

import com.ralnenor.lib_network.communityServer
import com.ralnenor.lib_network.request.NewRetrofitHelper

private var communityApiService: CommunityApiService? = null
fun communityApiService(): CommunityApiService {
    if (communityApiService == null) {
        communityApiService = NewRetrofitHelper.getService(
            CommunityApiService::class.java,
            communityServer()!!
        )
    }
    return communityApiService!!
}
