/*
 * Displays a list of CareSelectModel items from CareSelectViewModel through the shared list
 * fragment base. The base inflates and binds the layout named by getDataBindingConfig.
 */
package com.ralnenor.module_community.fragment

import androidx.databinding.ObservableList
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.module_community.model.CareSelectModel
import com.ralnenor.module_community.vm.CareSelectViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentCareSelectBinding

class CareSelectFragment : BaseListFragment<CareSelectViewModel, FragmentCareSelectBinding, CareSelectModel>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
                R.layout.fragment_care_select
        )
    }

    override fun onListItemInserted(
            totalData: ObservableList<CareSelectModel>,
            nowData: ArrayList<CareSelectModel>,
            isRefresh: Boolean
    ) {
        TODO("Not yet implemented")
    }
}
