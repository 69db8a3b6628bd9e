/*
 * Requests category info from the API service, passing the argument 1.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

private suspend fun fetchCategoryInfo() = (apiService().getCategoryInfo(1))
