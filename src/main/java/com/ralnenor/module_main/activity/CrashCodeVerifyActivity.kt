/*
 * Checks an SMS code before a withdrawal. On opening, it sets up the countdown widget cv and sends
 * a code right away, and the confirm button stays off until exactly 6 characters are typed.
 * Confirming passes the code, with the withdraw_amount and user_bankcard intent extras, to the
 * view model's crash call. Success opens the result screen and closes this one, and failure shows
 * the error as a toast.
 */
package com.ralnenor.module_main.activity

import android.view.View
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCodeVerifyBinding
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.vm.CashOutCodeViewModel
import com.ralnenor.module_main.widget.CodeEditText
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * 确认提现码验证
 */
class CrashCodeVerifyActivity : BaseActivity<CashOutCodeViewModel, ActivityCodeVerifyBinding>() {
    override fun initParams() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_code_verify)
    }

    override fun initView() {
        mBinding.cv.mTips = "获取验证码"
        mBinding.cv.mTotalSecond = 60
        mBinding.cv.format = "%s 秒后可重新发送验证码"

        // It stays disabled until onTextChange sees a 6-character code.
        mBinding.btn.isEnabled = false


        val phone = getUserInfo().u_cellphone ?: ""
        // Masks characters 3 to 6, for example 13812345678 becomes 138****5678. A number shorter
        // than 7 characters is shown unmasked.
        mBinding.tvPhone.text = "验证码已发送至：${if (phone.length >= 7) phone.replaceRange(3, 7, "****") else phone}"

        mBinding.cv.onDebouncedClick {
            sendMessage(phone)
        }
        mBinding.code.setOnCodeFinishListener(object :
            CodeEditText.OnCodeFinishListener {
            override fun onComplete(view: View, content: String?) {
            }

            override fun onTextChange(view: View, content: String?) {
                // A null content compares as false, so the button is disabled.
                mBinding.btn.isEnabled = content?.length == 6
            }

        })

        mBinding.btn.onDebouncedClick {
            mViewModel.crash(
                mBinding.code.result,
                intent.getStringExtra("withdraw_amount"),
                intent.getStringExtra("user_bankcard"),
                {
                    crashResultActivity(it)
                    finish()
                },
                { toast(it) }
            )
        }

        // This runs last, so cv is already set up and the listeners are attached before the first
        // code is sent.
        sendMessage(phone)

    }

    private fun sendMessage(phone: String) {
        mViewModel.sendMsg({
            toast("发送成功")
            // The countdown starts only after a successful send; on failure reset lets the user
            // press cv to request the code again.
            mBinding.cv.start()
        }, {
            mBinding.cv.reset()
            toast(it)
        })
    }

}
