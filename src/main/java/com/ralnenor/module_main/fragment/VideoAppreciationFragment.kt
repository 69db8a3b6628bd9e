/*
 * Shows the video-reward legal status as the selected state of tvLegalStatus, read from the host
 * activity's legalModel in initView and again in reloadData.
 */
package com.ralnenor.module_main.fragment

import android.view.View

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.CreativeLegalRightDetailActivity
import com.ralnenor.module_main.databinding.FragmentVideoAppreciationBinding

class VideoAppreciationFragment : BaseFragment<EmptyViewModel,FragmentVideoAppreciationBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_video_appreciation)
    }

    override fun initView(view: View) {
        // Elvis binds tighter than ==, so this is true only when videoReward equals "true", and a
        // null model or field gives false. The cast requires a CreativeLegalRightDetailActivity
        // host.
        mBinding.tvLegalStatus.isSelected = (requireActivity() as CreativeLegalRightDetailActivity).legalModel?.videoReward?:false == "true"


    }


    override fun reloadData() {
        mBinding.tvLegalStatus.isSelected = (requireActivity() as CreativeLegalRightDetailActivity).legalModel?.videoReward?:false == "true"

    }


}
