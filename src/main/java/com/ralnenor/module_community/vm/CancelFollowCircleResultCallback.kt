/*
 * Runs a two-argument suspend body that ignores its arguments and hands the AppResult held in
 * resultRef to block; create copies the captured state into a new instance, and invoke runs that
 * copy straight away with a Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

// 协程体：把请求结果交给回调
class CancelFollowCircleResultCallback(private val block: (AppResult<*>) -> Unit, completion: Continuation<Any?>?, private val owner: Any, private val resultRef: Ref.ObjectRef<*>) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only the first entry, label 0, is valid, and nothing here advances label.
        if (this.label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        // Rethrows a failure the coroutine was resumed with, so block is then skipped.
        result.getOrThrow()
        this.block(resultRef.element as AppResult<*>)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CancelFollowCircleResultCallback(block, (completion as Continuation<Any?>), owner, resultRef)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as CancelFollowCircleResultCallback).invokeSuspend(Result.success(Unit))
    }
}
