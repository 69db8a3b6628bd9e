/*
 * Pairs a cache-saving function with one result, so that invoking it passes that result to the
 * function.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

class CircleLastestPostsSaveCache(
    private val save: (AppResult<Any>?) -> Unit,
    private val owner: CircleLastestPostsRequest,
    private val result: AppResult<Any>?
) {

    suspend operator fun invoke() {
        save.invoke(result)
    }

}
