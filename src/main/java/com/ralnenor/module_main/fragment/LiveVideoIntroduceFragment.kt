/*
 * Shows a live video's title and introduction in two text views. setData only stores the strings,
 * and initView copies them into the views, so setData must run before the view is created. Later
 * calls do not change the text already shown, and both fields start out empty.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentLiveVideoIntroduceBinding
import com.ralnenor.module_main.vm.LiveVideoIntroduceViewModel

class LiveVideoIntroduceFragment :
    BaseFragment<LiveVideoIntroduceViewModel, FragmentLiveVideoIntroduceBinding>() {
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_live_video_introduce)

    override fun initView(view: View) {
        mBinding.tvIntroduce.text = introduce
        mBinding.tvLiveTitle.text = videoTitle
    }

    fun setData(videoIntroduce: String, videoTitle: String) {
        this.introduce = videoIntroduce
        this.videoTitle = videoTitle
    }

    private var introduce: String = ""
    private var videoTitle: String = ""
}
