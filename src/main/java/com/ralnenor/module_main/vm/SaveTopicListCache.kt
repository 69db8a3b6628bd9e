/*
 * Passes the result, which may be null, unchanged to the given save function.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.BaseAppResult

internal fun saveTopicListCache(
    save: (BaseAppResult<*>?) -> Unit,
    result: BaseAppResult<*>?
) {
    save.invoke(result)
}
