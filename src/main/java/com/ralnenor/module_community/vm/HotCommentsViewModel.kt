/*
 * Declares a list view model over HotCommentsModel items, passing the application straight to
 * BaseListViewModel.
 */
package com.ralnenor.module_community.vm

import android.app.Application

import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_community.model.HotCommentsModel

class HotCommentsViewModel(application: Application):BaseListViewModel<HotCommentsModel>(application) {
    override fun load(vararg params: Any?) {
        TODO("Not yet implemented")
    }
}
