/*
 * Declares a list view model for CareSelectModel items by extending BaseListViewModel and
 * overriding its load hook.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_community.model.CareSelectModel

class CareSelectViewModel(application: Application) : BaseListViewModel<CareSelectModel>(application) {
    override fun load(vararg params: Any?) {
        TODO("Not yet implemented")
    }

}
