/*
 * Wires the shared staggered-list behaviour to the fragment_staggered layout. Its staggeredView
 * comes from the generated binding and is handed to the base class before the base setup runs.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentStaggeredBinding
import com.ralnenor.module_main.model.StaggeredItem

open class BaseCommonStaggeredFragment<VM:BaseListViewModel<StaggeredItem>>:CommonStaggeredFragment<FragmentStaggeredBinding,VM>(){
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_staggered)
    }

    override fun initView(view: View) {
        // This must be assigned before super.initView, because the base reads the lateinit
        // staggeredView while building the list.
        staggeredView=mBinding.staggeredView
        super.initView(view)
    }
}
