/*
 * Asks the community API service for the circle types and returns its raw result.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

suspend  fun requestCircleType(): Any?{
    return communityApiService().getCircleType()
}
