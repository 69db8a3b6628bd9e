/*
 * Binds the hot comments layout to the generic list fragment, typed for HotCommentsModel items and
 * driven by HotCommentsViewModel.
 */
package com.ralnenor.module_community.fragment

import androidx.databinding.ObservableList
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.module_community.model.HotCommentsModel
import com.ralnenor.module_community.vm.HotCommentsViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentHotCommentsBinding
import java.util.ArrayList

class HotCommentsFragment: BaseListFragment<HotCommentsViewModel, FragmentHotCommentsBinding, HotCommentsModel>() {
    /**
     * The base fragment inflates and binds this layout resource for the list screen.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_hot_comments)
    }

    override fun onListItemInserted(
        totalData: ObservableList<HotCommentsModel>,
        nowData: ArrayList<HotCommentsModel>,
        isRefresh: Boolean
    ) {
        TODO("Not yet implemented")
    }


}
