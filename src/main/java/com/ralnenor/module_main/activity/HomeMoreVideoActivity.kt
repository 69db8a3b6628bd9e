/*
 * Screen that hosts a ShortVideoFragment in frameLayout under a title taken from the launching
 * intent.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityHomeMoreVideoBinding
import com.ralnenor.module_main.fragment.ShortVideoFragment
import com.ralnenor.module_main.model.ChannelItem

class HomeMoreVideoActivity : BaseActivity<EmptyViewModel, ActivityHomeMoreVideoBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_home_more_video)
    }

    /**
     * Falls back to an empty title when the extra is missing, since startMoreVideo may put null.
     */
    override fun pageTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initView() {
        // The fragment gets ChannelItem(-3) as it stands; replace leaves one fragment in the
        // container, and the commit is allowed after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, ShortVideoFragment(ChannelItem(-3))).commitAllowingStateLoss()
    }
}
