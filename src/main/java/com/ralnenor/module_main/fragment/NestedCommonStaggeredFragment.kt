/*
 * Reuses the shared staggered-list behaviour with the fragment_nested_staggered layout. The
 * staggeredView is taken from that binding and assigned before the base initialization reads it.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentNestedStaggeredBinding
import com.ralnenor.module_main.model.StaggeredItem

open class NestedCommonStaggeredFragment<VM:BaseListViewModel<StaggeredItem>>:CommonStaggeredFragment<FragmentNestedStaggeredBinding, VM>(){
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_nested_staggered)
    }

    override fun initView(view: View) {
        // This has to come before super.initView, which uses the lateinit staggeredView
        // immediately.
        staggeredView=mBinding.staggeredView
        super.initView(view)
    }
}
