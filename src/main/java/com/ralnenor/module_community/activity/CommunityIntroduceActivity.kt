/*
 * Shows a community's introduction screen: the base activity uses the layout from
 * getDataBindingConfig, and initView loads the photo through GlideUtils and fills the name,
 * follower count and introduction views with fixed text.
 */
package com.ralnenor.module_community.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_community.vm.CommunityIntroduceViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCommunityIntroduceBinding

class CommunityIntroduceActivity :
    BaseActivity<CommunityIntroduceViewModel, ActivityCommunityIntroduceBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community_introduce)
    }


    override fun initView() {

        // The image is requested before any text is set, and the call is given this activity as
        // its context.
        GlideUtils.setDefaultImages(this, mBinding.imgPhoto, "")

        mBinding.communityName.text = "美食"
        mBinding.followNum.text = "关注100"
        // The introduction is eleven identical literals joined with +, so it arrives in the view
        // as one long string.
        mBinding.communityIntroduce.text = "这是简介" +
                "这是简介" +
                "这是简介" +
                "这是简介" +
                "这是简介" +
                "这是简介" +
                "这是简介" +
                "这是简介" +
                "这是简介" +
                "这是简介" +
                "这是简介"
    }


}
