/*
 * Runs a phone-number flow on one screen whose behaviour depends on the integer "step" extra: step
 * 1 checks the current number, step 2 submits a new number, and step 3 binds a number to account
 * data passed in the intent. Two text watchers enable cv and btn only while the number field holds
 * 11 characters, and btn also needs a 6-character code. Tapping cv checks the number and asks the
 * view model to send a code. Tapping btn sends the number and code to that step's view-model call,
 * and step 1 hands over to step 2 by starting a new instance.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityChangePhoneOriginBinding
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.invalidateLogin
import com.ralnenor.module_main.vm.ChangePhoneViewModel
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import java.util.regex.Pattern

class ChangePhoneActivity :
    BaseActivity<ChangePhoneViewModel, ActivityChangePhoneOriginBinding>() {


    /**
     * Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9: "13812345678"
     * matches, while "12812345678" and "1381234567" do not.
     */
    private val pattern: String = "^(1[3-9])\\d{9}$"
    private var step = 1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_change_phone_origin)
    }

    override fun initParams() {
        // If the extra is missing, step falls back to 1, so a plain launch behaves as the
        // original-number check.
        step = intent.getIntExtra("step", 1)
    }

    override fun initView() {
        with(mBinding) {
            btn.isEnabled = false
            cv.isEnabled = false
            etNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // This checks length only, not format: "1234567890a" enables cv, and the
                    // pattern check in the cv click handler rejects it later. cv also stays
                    // disabled while isCounting is true.
                    cv.isEnabled = etNumber.length() == 11 && !cv.isCounting
                    btn.isEnabled = etNumber.length() == 11 && etCode.length() == 6
                }
            })

            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Both watchers compute btn from both fields, so they apply the same rule: an
                    // 11-character number with a 5-character code still leaves btn disabled.
                    btn.isEnabled = etNumber.length() == 11 && etCode.length() == 6
                }
            })
            // Any other step value keeps the layout's own title and button text, and the btn
            // handler below then does nothing.
            when (step) {
                1 -> {
                    tvTitle.text = "原手机号验证"
                    btn.text = "下一步"
                }
                2 -> {
                    tvTitle.text = "新手机号绑定"
                    btn.text = "确定"
                }
                3 -> {
                    tvTitle.text = "绑定手机号"
                    btn.text = "绑定"
                }
            }
            cv.mTips = "获取验证码"
            cv.mTotalSecond = 60
        }
    }

    override fun initViewObservable() {
        with(mBinding) {
            btn.setOnClickListener {
                when (step) {
                    1 -> {
                        // Checked locally before any request, so a number that does not match
                        // never reaches verifyOriginCaptcha.
                        if (etNumber.text.toString() != getUserInfo().u_cellphone) {
                            toast("原手机号输入错误")
                            return@setOnClickListener
                        }
                        // On success, a new instance with step 2 replaces this one, so Back does
                        // not return to the original-number screen.
                        mViewModel.verifyOriginCaptcha(
                            phoneNumber = etNumber.text.toString(),
                            code = etCode.text.toString(),
                            onSuccess = {
                                val nextIntent = Intent(this@ChangePhoneActivity, ChangePhoneActivity::class.java)
                                nextIntent.putExtra("step", 2)
                                startActivity(nextIntent)
                                finish()
                            },
                            onFail = { toast(it) }
                        )
                    }

                    2 -> {
                        // The old number comes from getUserInfo rather than from a field, and a
                        // null u_cellphone is sent as an empty string.
                        mViewModel.changePhone(
                            oldPhoneNumber = getUserInfo().u_cellphone ?: "",
                            phoneNumber = etNumber.text.toString(),
                            code = etCode.text.toString(),
                            onSuccess = {
                                invalidateLogin(false)
                                finish()
                            },
                            onFail = { toast(it) }
                        )
                    }
                    3 -> {
                        // The launching intent must carry the openId, type, nickname and avatar
                        // extras, because the !! assertions throw if any is absent. On success,
                        // the same incoming intent is returned as the result.
                        mViewModel.bind(
                            open_id = intent.getStringExtra("openId")!!,
                            type = intent.getStringExtra("type")!!,
                            nickname = intent.getStringExtra("nickname")!!,
                            avatar = intent.getStringExtra("avatar")!!,
                            cellphone = etNumber.text.toString(),
                            code = etCode.text.toString(),
                            success = {
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            },
                            fail = { toast(it) }
                        )
                    }
                }
            }

            cv.onDebouncedClick {
                val phone = etNumber.text.toString()
                // The format check happens only here, on the code request, and not when btn is
                // tapped.
                if (!Pattern.compile(pattern)
                        .matcher(phone)
                        .matches()
                ) {
                    toast("请输入正确的手机号")
                    return@onDebouncedClick
                }

                // In step 1, the typed number must also equal the stored one before a code is
                // sent.
                if (step == 1) {
                    if (phone != getUserInfo().u_cellphone) {
                        toast("原手机号输入错误")
                        return@onDebouncedClick
                    }
                }

                // cv is disabled before the request so repeat taps cannot start another send while
                // one is pending, and only onFail re-enables it here.
                cv.isEnabled = false

                mViewModel.sendMsg(phone, onSuccess = {
                    cv.start()
                    toast("发送验证码成功")
                }, onFail = {
                    cv.isEnabled = true
                    toast(it)
                })

                // every second click schedules a reset after 3 seconds, skipped while a send or
                // countdown is in progress
                if (it.tag != null) {
                    it.tag = null
                    // Handler() without a looper argument uses the current thread's looper, which
                    // is the main thread in a click handler, so the delayed check runs on the UI
                    // thread.
                    Handler().postDelayed({
                        if (!cv.isCounting && cv.isEnabled) cv.reset()
                    }, 3 * 1000)
                } else {
                    it.tag = ""
                }

            }
        }


    }
}
