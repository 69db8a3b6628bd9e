/*
 * Shows the account cancellation notice and gates the next step on the user's agreement. A web
 * view displays the notice page. The confirm button stays disabled until the agreement checkbox is
 * ticked, and the checkbox label shows the agreement title in colour. A debounced tap on the
 * button opens DeleteAccountReasonActivity.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.toColorSpan
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityDeleteAccountBinding
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast

/**
 * 删除账号
 *
 */
class DeleteAccountActivity : BaseActivity<EmptyViewModel, ActivityDeleteAccountBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_delete_account)
    }

    override fun pageTitle(): String {
        return "注销账号"
    }

    override fun initView() {
        // The button starts disabled. The checkbox listener below then keeps its enabled state
        // equal to the checked state.
        mBinding.btn.isEnabled = false
        mBinding.webView.loadUrl("http://activity.news.example/creator/static/html/logout.html")
        mBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            mBinding.btn.isEnabled = isChecked
        }
        val text = "我已阅读并同意《示例应用用户注销服务协议》"
        // The colour range starts at the index of the bracketed title, which ends the label, so
        // the highlight falls on the title.
        mBinding.checkbox.text = text.toColorSpan(
            text.indexOf("《示例应用用户注销服务协议》")..text.length,
            resources.getColor(R.color.ff007eff)
        )
        mBinding.btn.onDebouncedClick {
            // This repeats the enabled check: when the box is unchecked, a toast appears and the
            // page stays open.
            if (mBinding.checkbox.isChecked.not()) {
                toast("请阅读注销须知并同意注销该账号")
                return@onDebouncedClick
            }
            start(DeleteAccountReasonActivity::class.java)
        }
    }


}
