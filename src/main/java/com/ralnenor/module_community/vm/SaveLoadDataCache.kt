/*
 * Passes a possibly null result unchanged to the given cache-saving callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.entiy.PostPageEntity

private suspend fun saveLoadDataCache(saveCache: (AppResult<PostPageEntity>?) -> Unit, result: AppResult<PostPageEntity>?) {
    saveCache(result)
}
