/*
 * Shows whether the appreciation reward right is on by toggling the selected state of a status
 * label. Both lifecycle hooks read the host activity's legalModel. They only work when the host is
 * CreativeLegalRightDetailActivity.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.CreativeLegalRightDetailActivity
import com.ralnenor.module_main.databinding.FragmentArticleAppreciationBinding

/**
 * 展示创作权益中的赞赏奖励状态
 */
class ArticleAppreciationFragment(var b: Boolean = false) : BaseFragment<EmptyViewModel, FragmentArticleAppreciationBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_article_appreciation)
    }

    override fun initView(view: View) {
        // Elvis binds tighter than ==, so this is (imgReward ?: false) == "true". The label is
        // selected only when imgReward equals the string "true"; a null model or field gives
        // false. The cast throws if the host is any other activity.
        mBinding.tvLegalStatus.isSelected=(requireActivity() as CreativeLegalRightDetailActivity).legalModel?.imgReward ?: false=="true"
    }

    override fun reloadData(){
        // Same check as in initView, so a reload picks up a legalModel the activity has replaced
        // since.
        mBinding.tvLegalStatus.isSelected=(requireActivity() as CreativeLegalRightDetailActivity).legalModel?.imgReward ?: false=="true"
    }
}
