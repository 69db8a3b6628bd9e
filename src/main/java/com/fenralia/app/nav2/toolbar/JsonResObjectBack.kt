package com.fenralia.app.nav2.toolbar

import com.fenralia.app.assembly.interfaces.IJsonParsable
import com.fenralia.app.assembly.interfaces.LoadNetworkBack
import com.fenralia.app.model.news.BaseMessageReciver

/**
 * An answer of the CMS read into the model that the parsable gives (deliverResult), or its fault
 * (loadError).
 */
abstract class JsonResObjectBack(private val parsable: IJsonParsable) : LoadNetworkBack<BaseMessageReciver> {
    abstract fun loadError(code: Int, msg: String)

    abstract fun deliverResult(obj: Any?)

    override fun Suceess(obj: BaseMessageReciver) {
        deliverResult(parsable.getModelObject(obj.orginData?.toString()))
    }

    override fun Failure(error: Any?) {
        loadError(-1, if (error is BaseMessageReciver) error.message ?: "" else error.toString())
    }
}
