/*
 * Sends a registered-login request for a user, passing its u_id as a string and the model held in
 * the Ref.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.model.UserInfoRegisterModel
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_community.net.communityApiService

import kotlin.jvm.internal.Ref

internal suspend fun registeredLoginUserRequest(
    userInfo: UserInfoModel,
    userModel: Ref.ObjectRef<UserInfoRegisterModel>
) = communityApiService().registeredLoginUser("${userInfo.u_id}", userModel.element)
