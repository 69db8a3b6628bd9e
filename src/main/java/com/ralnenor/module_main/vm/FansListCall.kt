/*
 * Fetches one fans page using the view model's current page number and page size.
 */
package com.ralnenor.module_main.vm

class FansListCall(private val model: FansFollowViewModel) {
    suspend operator fun invoke() = model.apiService.getFansList(model.pageNumber, model.pageSize)
}
