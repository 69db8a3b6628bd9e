/*
 * Runs on BaseActivity with an EmptyViewModel and the activity_open_pdf layout; pageTitle returns
 * the intent's "title" extra, or an empty string when there is none.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityOpenPdfBinding

/**
 * PDF查看界面，标题取自 extra "title"
 */
class OpenPDFActivity : BaseActivity<EmptyViewModel, ActivityOpenPdfBinding>() {

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_open_pdf)

    override fun pageTitle() = intent.getStringExtra("title") ?: ""
}
