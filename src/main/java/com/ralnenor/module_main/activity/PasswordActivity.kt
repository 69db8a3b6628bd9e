/*
 * Runs either a first-time password setup or a password change, chosen by the "type" extra that
 * initParams reads before initView wires the screen. Two text watchers keep the button enabled
 * only while both fields are non-empty, and every press must pass checkPassword first. In set
 * mode, setPassword reports through a success callback and a failure callback. On success the
 * stored user info gets u_password = 1 and the screen returns RESULT_OK. In change mode the
 * password and phone go to CodeVerifyActivity under request code 1, and this screen closes when
 * that activity returns RESULT_OK.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityPasswordBinding
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.updateUserInfo
import com.ralnenor.module_main.vm.PasswordViewModel

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class PasswordActivity : BaseActivity<PasswordViewModel, ActivityPasswordBinding>() {

    private var type = TYPE_SET_PASSWORD // 1 设置密码 2 修改密码

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_password)

    override fun initParams() {
        // A value other than the two constants matches no branch in initView, so the title is not
        // set and the button gets no click handler.
        type = intent.getIntExtra("type", TYPE_SET_PASSWORD)
    }

    override fun initView() {
        // The watchers only run on edits and both fields start empty, so the button must start
        // disabled here.
        mBinding.btn.isEnabled = false
        mBinding.etPassword1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Each field needs its own watcher so that typing in either one re-checks both.
                // For example, "abc" in the first field and an empty second field keeps the button
                // disabled.
                mBinding.btn.isEnabled = mBinding.etPassword1.text.toString().isNotEmpty() && mBinding.etPassword2.text.toString().isNotEmpty()
            }
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mBinding.etPassword2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mBinding.btn.isEnabled = mBinding.etPassword1.text.toString().isNotEmpty() && mBinding.etPassword2.text.toString().isNotEmpty()
            }
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
        })
        when (type) {
            TYPE_SET_PASSWORD -> {
                mBinding.tvTitle.text = "设置密码"
                mBinding.btn.text = "完成"
                mBinding.btn.onDebouncedClick {
                    if (!checkPassword()) {
                        return@onDebouncedClick
                    }
                    showLoading()
                    mViewModel.setPassword(
                        mBinding.etPassword1.text.toString(),
                        mBinding.etPassword2.text.toString(),
                        {
                            hideLoading()
                            toast("设置密码成功")
                            // The user info is changed and then saved back through updateUserInfo
                            // before RESULT_OK is sent.
                            val userInfo = getUserInfo()
                            userInfo.u_password = 1
                            updateUserInfo(userInfo)
                            // The result carries the same intent that started this screen.
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        },
                        {
                            hideLoading()
                            toast(it)
                        }
                    )
                }
            }
            TYPE_CHANGE_PASSWORD -> {
                mBinding.tvTitle.text = "修改密码"
                mBinding.btn.text = "获取验证码"
                mBinding.btn.onDebouncedClick {
                    if (!checkPassword()) {
                        return@onDebouncedClick
                    }
                    // Only the first field is sent, because checkPassword has already required
                    // both fields to be equal. The request code 1 must match the check in
                    // onActivityResult.
                    startActivityForResult(
                        Intent(this, CodeVerifyActivity::class.java).putExtras(
                            arrayOf(
                                "type" to 2,
                                "password" to mBinding.etPassword1.text.toString(),
                                "phone" to getUserInfo().u_cellphone
                            ).toBundle()!!
                        ), 1
                    )
                }
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with a single toast. Length is
     * checked after equality, so "abc"/"abc" fails on length (3 is not in 6..18). An 18-character
     * password passes and a 19-character one fails.
     */
    fun checkPassword(): Boolean {
        if (mBinding.etPassword1.text.toString().isEmpty()) {
            toast("请输入新密码")
            return false
        }
        if (mBinding.etPassword2.text.toString().isEmpty()) {
            toast("请输入确认密码")
            return false
        }
        if (mBinding.etPassword1.text.toString() != mBinding.etPassword2.text.toString()) {
            toast("两次输入的密码不一致")
            return false
        }
        if (mBinding.etPassword1.text.toString().length !in 6..18) {
            toast("请输入6-18位密码")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancel or any other request code leaves this screen open, so the user can try again.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

}
