/*
 * Hosts a TopicFeedFragment built with false in frameLayout, with the page title taken from the
 * "title" intent extra, or empty if missing.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityTopicListBinding
import com.ralnenor.module_main.fragment.TopicFeedFragment

class TopicListActivity : BaseActivity<EmptyViewModel, ActivityTopicListBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_topic_list)
    }

    override fun pageTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun initView() {
        super.initView()
        // commitAllowingStateLoss lets the transaction proceed even after state is saved, at the
        // cost of losing it if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, TopicFeedFragment(false))
            .commitAllowingStateLoss()
    }

}
