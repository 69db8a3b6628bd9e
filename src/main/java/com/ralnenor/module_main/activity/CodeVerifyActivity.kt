/*
 * Verifies an SMS code before deleting an account or changing a password. Opening the screen sends
 * a code to the phone number from the intent. A successful send starts the countdown, and a failed
 * one resets it. The confirm button builds a request map from the phone and entered code, adds
 * intent extras by type, and hands it to the view model with success and failure callbacks.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.view.View
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCodeVerifyBinding
import com.ralnenor.module_main.manager.invalidateLogin
import com.ralnenor.module_main.vm.CodeVerifyViewModel
import com.ralnenor.module_main.widget.CodeEditText
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class CodeVerifyActivity : BaseActivity<CodeVerifyViewModel, ActivityCodeVerifyBinding>() {

    /**
     * Defaults to 1, so an intent without "type" takes the deletion path. Any other value makes
     * the confirm button do nothing.
     */
    private var type = 1

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_code_verify)

    override fun initParams() {
        type = intent.getIntExtra("type", 1)
    }

    override fun initView() {
        mBinding.cv.mTips = "获取验证码"
        mBinding.cv.mTotalSecond = 60
        mBinding.cv.format = "%s 秒后可重新发送验证码"
        // Stays disabled until onTextChange reports exactly six characters.
        mBinding.btn.isEnabled = false
        val phone = intent.getStringExtra("phone") ?: ""
        // Masks the fourth to seventh characters, e.g. "13812345678" becomes "138****5678". A
        // number shorter than 7 characters, such as the empty default, is shown unmasked.
        mBinding.tvPhone.text =
            "验证码已发送至：${if (phone.length >= 7) phone.replaceRange(3, 7, "****") else phone}"
        mBinding.cv.onDebouncedClick {
            sendMessage(phone)
        }
        mBinding.code.setOnCodeFinishListener(object : CodeEditText.OnCodeFinishListener {
            override fun onTextChange(view: View?, content: String?) {
                mBinding.btn.isEnabled = content != null && content.length == 6
            }

            override fun onComplete(view: View?, content: String?) {
            }
        })
        mBinding.btn.onDebouncedClick {
            // Both paths send these two keys, and each branch adds its own.
            val map = mutableMapOf<String, Any>("u_cellphone" to phone, "captcha" to mBinding.code.result)
            when (type) {
                // 1: delete the account, 2: change the password
                1 -> {
                    val content = intent.getStringExtra("content")
                    if (!content.isNullOrEmpty()) map["content"] = content

                    // -1 means no reason was passed, so "type" is sent only when the caller
                    // supplied one.
                    val deleteReason = intent.getIntExtra("deleteReason", -1)
                    if (deleteReason != -1) map["type"] = deleteReason


                    mViewModel.delAccount(map, {
                        invalidateLogin(true)
                        finish()
                    }, {
                        toast(it)
                    })
                }
                2 -> {
                    val pwd = intent.getStringExtra("password") ?: ""
                    map["password"] = pwd
                    mViewModel.changePassword(map, {
                        toast("修改密码成功")
                        // Hands the launching intent back with RESULT_OK, so the caller can tell
                        // the change succeeded.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }, {
                        toast(it)
                    })
                }
            }
        }
        // The first code is sent without a tap. Tapping the countdown view sends another.
        sendMessage(phone)
    }

    private fun sendMessage(phone: String) {
        mViewModel.sendMsg(phone, {
            toast("发送成功")
            mBinding.cv.start()
        }, {
            mBinding.cv.reset()
            toast(it)
        })
    }
}
