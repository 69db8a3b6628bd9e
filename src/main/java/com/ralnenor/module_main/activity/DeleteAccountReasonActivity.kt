/*
 * Collects the reason for cancelling the account and hands it to CodeVerifyActivity. A tap on the
 * logout button builds an intent with the phone number from userInfo, a type of 1 and the
 * free-text content. When a reason is selected, the intent also gets that radio button's tag as an
 * Int under "deleteReason".
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import android.view.View
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityAccountDeleteReasonBinding
import com.ralnenor.module_main.manager.userInfo
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 删除账号
 *
 */
class DeleteAccountReasonActivity : BaseActivity<EmptyViewModel, ActivityAccountDeleteReasonBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_account_delete_reason)
    }

    override fun pageTitle(): String {
        return "注销账号"
    }

    override fun initViewObservable() {

        mBinding.btnLogout.onDebouncedClick {
            val intent = Intent(this, CodeVerifyActivity::class.java)
            intent.putExtra("phone", userInfo.u_cellphone)
            intent.putExtra("type", 1)
            intent.putExtra("content", mBinding.etContent.text.toString())
            // checkedRadioButtonId is -1 when no reason is selected, so the "deleteReason" extra
            // is left out entirely.
            if (mBinding.groupReason.checkedRadioButtonId != -1) {
                // The selected button's tag must be a String holding an integer, so tag "3" gives
                // 3. Any other tag makes the cast or toInt throw.
                val id =
                    findViewById<View>(mBinding.groupReason.checkedRadioButtonId).tag as String
                intent.putExtra(
                    "deleteReason",
                    id.toInt()
                )
            }
            startActivity(intent)
        }
    }
}
