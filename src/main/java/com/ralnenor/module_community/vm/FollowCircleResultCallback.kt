/*
 * When invoked, passes the result currently held in the shared Ref to the callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

class FollowCircleResultCallback(
    private val callback: (AppResult?) -> Unit,
    private val owner: FollowCircleRequest,
    private val result: Ref.ObjectRef<AppResult?>
) {
    fun invoke() {
        callback(result.element)
    }
}
