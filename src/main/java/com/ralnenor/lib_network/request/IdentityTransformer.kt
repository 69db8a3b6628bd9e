/*
 * Returns its argument unchanged: a non-null value comes back as itself, and null stays null.
 */
package com.ralnenor.lib_network.request

internal object IdentityTransformer: Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return if (value is Any )value else null
    }

}
