/*
 * Shows an about screen whose layout comes from getDataBindingConfig, and initView writes the
 * app's version name, after a fixed prefix, into the version text view.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.versionName
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityAboutBinding

class AboutActivity :BaseActivity<EmptyViewModel, ActivityAboutBinding>(){

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_about)
    }

    override fun initView() {
        mBinding.tvVersion.text = "版本v${versionName()}"
    }

    override fun pageTitle(): String {
        return "关于"
    }
}
