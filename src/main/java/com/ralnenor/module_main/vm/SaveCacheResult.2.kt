package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * Invokes the supplied save callback with result on the caller's thread.
 */
fun saveCacheResult(save: (AppResult<*>) -> Unit, result: AppResult<*>) { save(result) }
