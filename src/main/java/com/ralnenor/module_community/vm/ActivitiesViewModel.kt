/*
 * Backs the activities list page on the shared list view-model base and fetches nothing.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_community.model.ActivitiesModel

/**
 * 活动列表页（页面未接数据）
 */
class ActivitiesViewModel(application: Application) : BaseListViewModel<ActivitiesModel>(application) {
    /**
     * Empty, so calling load sends no request and changes no state.
     */
    override fun load(vararg params: Any?) {
    }
}
