/*
 * Shows a list of ActivitiesModel entries through the shared list-fragment base, with
 * ActivitiesViewModel as its view model and fragment_activities as its data-binding layout. Its
 * insertion hook receives the full observable list, the batch that was just loaded and whether
 * that load was a refresh.
 */
package com.ralnenor.module_community.fragment

import androidx.databinding.ObservableList
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.module_community.model.ActivitiesModel
import com.ralnenor.module_community.vm.ActivitiesViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentActivitiesBinding
import java.util.ArrayList

/**
 * 活动列表
 */
class ActivitiesFragment :
    BaseListFragment<ActivitiesViewModel, FragmentActivitiesBinding, ActivitiesModel>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_activities)
    }

    override fun onListItemInserted(
        totalData: ObservableList<ActivitiesModel>,
        nowData: ArrayList<ActivitiesModel>,
        isRefresh: Boolean
    ) {
        TODO("Not yet implemented")
    }

}
