/*
 * Logs each RxJava error it receives as a warning tagged "TAG", using only the throwable's
 * toString, with no stack trace and no rethrow.
 */
package com.fenralia.app.msg

import android.util.Log

import io.reactivex.functions.Consumer

internal class ActionCountErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.w("TAG", throwable.toString())
    }
}
