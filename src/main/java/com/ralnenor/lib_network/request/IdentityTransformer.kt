package com.ralnenor.lib_network.request

/**
 * Returns the argument unchanged; null in gives null out.
 */
internal object IdentityTransformer: Function1<Any?, Any?> {
    override fun invoke(err: Any?): Any? {
        val a:Any? = null
        return if (err is Any )err else a
    }

}
