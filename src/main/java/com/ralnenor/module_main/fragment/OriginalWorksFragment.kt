/*
 * Shows the original-works tab of a creative entity's legal detail. tvLegalStatus is marked
 * selected when the host activity's legalModel has original equal to "true". The same check runs
 * at first display and again on reload.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.CreativeLegalRightDetailActivity
import com.ralnenor.module_main.databinding.FragmentOriginalWorksBinding

/**
 * 创作主体的原创作品Tab
 */
class OriginalWorksFragment : BaseFragment<EmptyViewModel, FragmentOriginalWorksBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_original_works)
    }

    override fun initView(view: View) {
        // The cast requires the host to be CreativeLegalRightDetailActivity. A null legalModel, or
        // any value other than "true", leaves the view unselected.
        mBinding.tvLegalStatus.isSelected =
            (requireActivity() as CreativeLegalRightDetailActivity).legalModel?.original == "true"
    }

    /**
     * Reads the activity's model again, so the status follows later changes to legalModel.
     */
    override fun reloadData() {
        mBinding.tvLegalStatus.isSelected =
            (requireActivity() as CreativeLegalRightDetailActivity).legalModel?.original == "true"
    }

}
