/*
 * Shows the creative-rights menu page, whose three rows open the detail screen on tab 0, 1 or 2
 * through openLegalDetail. It needs no view-model logic, so it only sets the layout, the click
 * handlers and the title.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCreativeLegalRightBinding
import me.shouheng.utils.ktx.onDebouncedClick

//创作版权
class CreativeLegalRightActivity : BaseActivity<EmptyViewModel, ActivityCreativeLegalRightBinding>() {
    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_creative_legal_right)

    /**
     * Debounced clicks drop quick repeat taps. Each index must match the order of titles and
     * fragments in the detail screen.
     */
    override fun initViewObservable() {
        mBinding.llOriginalWorks.onDebouncedClick {
            openLegalDetail(0)
        }
        mBinding.llArticleAppreciation.onDebouncedClick {
            openLegalDetail(1)
        }
        mBinding.llVideoAppreciation.onDebouncedClick {
            openLegalDetail(2)
        }
    }

    override fun pageTitle()="创作权益"
}
