/*
 * Requests hot search keys starting at page 0, with the page size taken from the common
 * SEARCH_TERM_PAGE_SIZE parameter.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.net.communityApiService

suspend fun hotSearchKeyRequest() =
    communityApiService().getHotSearchKey(
        0,
        Constant.getCommonParamInt(Constant.CommonParamType.SEARCH_TERM_PAGE_SIZE)
    )
