/*
 * Shows a circle's notice either as read-only text or in an edit field with a finish button,
 * depending on the type extra. initParams reads the type, notice, circle id and optional title
 * from the launching intent, and initView builds the matching mode from them. In edit mode, finish
 * compares the text with the notice as it was first shown; an unchanged notice just closes the
 * screen. A changed notice goes to the view model, and initViewObservable closes the screen with a
 * toast once postNoticeResult emits.
 */
package com.ralnenor.module_community.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_community.vm.CircleNoticeViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCircleNoticeBinding
import me.shouheng.utils.ui.ToastUtils

class CircleNoticeActivity : BaseActivity<CircleNoticeViewModel, ActivityCircleNoticeBinding>() {

    companion object {
        /**
         * Extra keys that callers use to launch this screen; initParams reads each one back.
         */
        val TYPE = "type"
        val NOTICE = "notice"
        val CIRCLE_ID = "circle_id"
        val TITLE = "window_title"
    }

    private var title: String? = null
    private var type = 0
    private var notice = ""
    private var circleId = ""
    /**
     * Snapshot of the notice at open time, taken in initView; the finish click compares against it
     * to skip a request when nothing changed.
     */
    private var primaryNotice = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_circle_notice)
    }

    override fun initParams() {

        // With no type extra this falls back to 0, which lands in the read-only branch of
        // initView.
        type = intent.getIntExtra(TYPE,0)
        notice = intent.getStringExtra(NOTICE)
        circleId = intent.getStringExtra(CIRCLE_ID)
        title = intent.getStringExtra(TITLE)

    }

    override fun initView() {
        title?.let {
            // An empty title keeps whatever text the layout already gives the title view.
            if (it.isNotEmpty()) {
                mBinding.title.text = it
            }
        }
        primaryNotice = notice
        mBinding.cancel.setOnClickListener { finish() }

        when (type) {
            // Types 1 and 2 share the editing layout; every other value shows the notice
            // read-only.
            2,1 -> {
                mBinding.editNotice.visible()
                mBinding.showNotice.gone()
                mBinding.finish.visible()
                mBinding.editNotice.setText(notice)
                mBinding.finish.setOnClickListener {
                    val newNotice = mBinding.editNotice.text.toString()

                    // This is an exact string comparison, so a whitespace-only edit still counts
                    // as a change and is sent.
                    if (newNotice == primaryNotice){
                        finish()
                        return@setOnClickListener
                    }

                    // The screen stays open here; the postNoticeResult observer closes it.
                    mViewModel.finishEditNotice(newNotice, circleId)
                }
            }
            else -> {
                mBinding.editNotice.gone()
                mBinding.showNotice.visible()
                mBinding.finish.gone()
                mBinding.showNotice.text = notice
            }
        }

    }

    override fun initViewObservable() {
        // Every emission is treated as success, whatever value it carries.
        mViewModel.postNoticeResult.observe(this, {
            ToastUtils.showShort("编辑成功")
            finish()
        })
    }


}
