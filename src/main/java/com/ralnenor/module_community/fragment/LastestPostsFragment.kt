/*
 * Shows LastestPostsModel items through BaseListFragment, with LastestPostsViewModel as its view
 * model and FragmentLastestPostsBinding as its binding.
 */
package com.ralnenor.module_community.fragment

import android.view.View
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.module_community.model.LastestPostsModel
import com.ralnenor.module_community.vm.LastestPostsViewModel
import com.ralnenor.module_main.databinding.FragmentLastestPostsBinding

class LastestPostsFragment : BaseListFragment<LastestPostsViewModel, FragmentLastestPostsBinding, LastestPostsModel>() {
    /**
     * Left empty, so this fragment adds no view setup of its own.
     */
    override fun initView(view: View) {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout resource comes from the module_main R class, which is why it is fully
        // qualified here.
        return DataBindingConfig(com.ralnenor.module_main.R.layout.fragment_lastest_posts)
    }

    override fun onListItemInserted(
        totalData: ObservableList<LastestPostsModel>,
        nowData: ArrayList<LastestPostsModel>,
        isRefresh: Boolean
    ) {
        TODO("Not yet implemented")
    }

}
