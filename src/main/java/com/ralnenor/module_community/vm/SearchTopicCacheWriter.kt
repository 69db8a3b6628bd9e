/*
 * Holds a cache-save function and a result; invoke calls save with that result.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

class SearchTopicCacheWriter(val save:(AppResult<*>?) -> Unit?,val  owner: SearchTopicRequest,val result: AppResult<*>?) {

    suspend fun invoke(){
        save(result)
    }

}
