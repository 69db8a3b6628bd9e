/*
 * Fetches one page of child circles for a category and keyword from communityApiService. When
 * logged in, the user's u_id is sent as a string; otherwise the literal "undefined" is sent in
 * that position.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

class SearchCircleCall(
        private val categoryId: String,
        private val keyword: String,
        private val pageNumber: Int,
        private val pageSize: Int
) {

    suspend fun call(): AppResult<*> = this.let {
        communityApiService().getChildCircle(
                it.categoryId,
                it.keyword,
                if (isLogin()) getUserInfo().u_id.toString() else "undefined",
                it.pageNumber,
                it.pageSize
        )
    }
}
