package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

// Hands the transformed result to the cache saver
val verifyCaptchaCacheSave =fun(saveCache: (AppResult<*>?) -> Unit, data: AppResult<*>?) {
    // The data is passed through unchanged, including null.
    saveCache(data)
}
