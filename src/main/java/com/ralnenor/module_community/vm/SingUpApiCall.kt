/*
 * Wraps a sign-up request as a suspend function value, so each invocation sends the stored
 * SignUpModel through communityApiService().signUp and returns its result.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.model.SignUpModel
import com.ralnenor.module_community.net.communityApiService

internal class SingUpApiCall(private val singupModel: SignUpModel) : suspend () -> AppResult<*>? {
    override suspend fun invoke(): AppResult<*>? {
        return communityApiService().signUp(singupModel)
    }


}
