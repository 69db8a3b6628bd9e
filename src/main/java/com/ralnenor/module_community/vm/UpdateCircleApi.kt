/*
 * A thin suspend wrapper that sends a circle update, keyed by uuid, to the community API service.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.model.PublicCircleModel
import com.ralnenor.module_community.net.communityApiService

suspend fun updateCircleApi(uuid:String, publicCircleModel: PublicCircleModel) = communityApiService().updateCircle(uuid, publicCircleModel)
