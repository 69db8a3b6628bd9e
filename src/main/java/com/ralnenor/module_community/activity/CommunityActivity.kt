/*
 * Hosts a single fragment whose class is found through ARouter from the route path of a
 * Constant.ShowFragment passed under TYPE.
 */
package com.ralnenor.module_community.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_community.Constant
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCommunityBinding

class CommunityActivity : BaseActivity<EmptyViewModel, ActivityCommunityBinding>() {

    companion object {
        val TYPE="WINDOW_TYPE"

        var MODEL = "model"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community)
    }

    override fun initParams() {
        super.initParams()
        // When the activity is recreated, the fragment manager restores the earlier fragment, so
        // this check keeps a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.content) == null)
        supportFragmentManager.beginTransaction()
            .add(
                R.id.content,
                ARouter.getInstance().build((intent.getSerializableExtra(TYPE) as Constant.ShowFragment).path)
                    .navigation() as Fragment
            )
            .commit()
    }
}
