/*
 * A shared no-argument action that does nothing when invoked.
 */
package com.ralnenor.module_main.activity

object EmptyLiveAction : () -> Unit {
    override fun invoke() {
    }
}
