/*
 * Shows a payment management menu and sends each row to its own screen. The real-name row's label
 * and color come from the stored user's verification state. That label is read once, when initView
 * runs. The click handlers call getUserInfo() again on every tap, so routing follows the current
 * state even if the label is stale.
 */
package com.ralnenor.module_main.activity

import android.content.Intent

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityPayManagerBinding
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.isIDIdentify

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start

/**
 * 支付管理界面
 */
class PayManagerActivity : BaseActivity<EmptyViewModel, ActivityPayManagerBinding>() {

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_pay_manager)

    override fun pageTitle() = "支付管理"

    override fun initView() {
        // Verified users see their real name in the darker color, and everyone else sees a prompt
        // in the lighter color.
        if (getUserInfo().isIDIdentify()) {
            mBinding.tvIDHint.text = getUserInfo().u_realname
            mBinding.tvIDHint.setTextColor(resources.getColor(R.color.common_333))
        } else {
            mBinding.tvIDHint.setTextColor(resources.getColor(R.color.common_999))
            mBinding.tvIDHint.text = "去实名认证"
        }
        mBinding.tvIDVer.onDebouncedClick {
            // This is checked at tap time, so a verification finished after initView still routes
            // to IDIdentifiedActivity, although the label keeps its old text.
            if (getUserInfo().isIDIdentify()) {
                start(IDIdentifiedActivity::class.java)
            } else {
                start(IDIdentifyActivity::class.java)
            }
        }
        mBinding.tvBank.onDebouncedClick {
            // The bank card screen opens only when checkIDIdentify on this activity returns true.
            if (this.checkIDIdentify()) {
                startActivity(Intent(this, MyBankCardActivity::class.java))
            }
        }
        mBinding.tvTransactions.onDebouncedClick {
            start(OrderListActivity::class.java)
        }
        mBinding.tvMyAppreciation.onDebouncedClick {
            openListWithTitle("交易记录")
        }
    }

}
