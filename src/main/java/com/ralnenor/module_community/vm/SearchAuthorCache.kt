/*
 * Hands an author search result to the save callback it is given.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

private fun CommunitySearchViewModel.saveAuthorCache(
    save: (AppResult<*>?) -> Unit,
    appResult: AppResult<*>?
) {
    save.invoke(appResult)
}
