/*
 * Screen that hosts a LiveVideoFragment in frameLayout under a title taken from the launching
 * intent.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityHomeMoreVideoBinding
import com.ralnenor.module_main.fragment.LiveVideoFragment

class HomeMoreLivingActivity : BaseActivity<EmptyViewModel, ActivityHomeMoreVideoBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_home_more_video)
    }

    /**
     * Falls back to an empty title when the extra is missing, since startMoreLiving may put null.
     */
    override fun pageTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initView() {
        // replace leaves one fragment in the container, and commitAllowingStateLoss lets the
        // commit go through even after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, LiveVideoFragment()).commitAllowingStateLoss()
    }
}
