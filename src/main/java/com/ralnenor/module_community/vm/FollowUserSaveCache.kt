package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

//调用方切到 IO 线程后，把请求结果交给缓存函数保存
val FollowUserSaveCache: suspend ((AppResult<*>?) -> Unit, AppResult<*>?) -> Unit = { saveCache, result ->
        saveCache.invoke(result)
}
