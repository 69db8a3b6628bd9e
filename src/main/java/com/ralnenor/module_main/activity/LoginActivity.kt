/*
 * Logs a user in by phone code, by phone and password, or through a third-party account. Text
 * watchers enable the code and login buttons only for complete input, and loginType switches which
 * fields show. The view model reports each login result through live data, whose observers call
 * loginFinish on success. A third-party account without a bound phone goes to ChangePhoneActivity,
 * and an OK result from there reloads the user info into the same live data; finish may also open
 * MainActivity when the intent asks for it.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.config.PRIVACY_POLICY_URL
import com.ralnenor.module_main.config.USER_AGREEMENT_URL
import com.ralnenor.module_main.databinding.ActivityLoginBinding
import com.ralnenor.module_main.event.LoginSuccessEvent
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.getUserToken
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.setCheckBox
import com.ralnenor.module_main.utils.userBind
import com.ralnenor.module_main.vm.LoginViewModel

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

import org.greenrobot.eventbus.EventBus

import java.util.regex.Pattern

private const val LOGIN_BY_CODE = 0

private const val LOGIN_BY_PASSWORD = 1

/**
 * description 登录页
 *
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    private var loginType = LOGIN_BY_CODE//0-验证码登录;1-密码登录
    /**
     * 手机号码验证
     */
    val pattern = "^(1[3-9])\\d{9}$"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_login)
    }

    /**
     * Both buttons start disabled; the text watchers below enable them once the input is complete.
     */
    override fun initView() {
        mBinding.cvPhone.isEnabled = false
        mBinding.cvPhone.mTips = "获取验证码"
        mBinding.cvPhone.mTotalSecond = 60

        mBinding.btnPhoneLogin.isEnabled = false

        // Each bracketed title in the consent text opens a web page with that agreement.
        mBinding.cbPhone.setCheckBox(
            "我已阅读并同意《用户协议》和《隐私政策》",
            listOf(
                Pair("《用户协议》") {
                    startWebActivity("用户协议", USER_AGREEMENT_URL)
                },
                Pair("《隐私政策》", {
                    startWebActivity("隐私政策", PRIVACY_POLICY_URL)
                }),
            )
        )
    }

    override fun initViewObservable() {
        // Tapping outside the inputs hides the keyboard for both fields.
        mBinding.root.onDebouncedClick {
            KeyBoardUtils.hideKeyboard(mBinding.etNumber)
            KeyBoardUtils.hideKeyboard(mBinding.etCode)
        }
        mBinding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The code button needs exactly 11 characters and no running countdown; the number
                // pattern is checked only on tap.
                mBinding.cvPhone.isEnabled =
                    (mBinding.etNumber.length() == 11 && !mBinding.cvPhone.isCounting)
                mBinding.btnPhoneLogin.isEnabled = isLoginEnable()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                mBinding.btnPhoneLogin.isEnabled = isLoginEnable()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                mBinding.btnPhoneLogin.isEnabled = isLoginEnable()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // Switches the mode and the visible fields, then re-checks the login button, because the
        // two modes require different fields.
        mBinding.tvLoginType.onDebouncedClick {
            when (loginType) {
                LOGIN_BY_CODE -> {
                    loginType = LOGIN_BY_PASSWORD
                    mBinding.etPassword.visible()
                    mBinding.etCode.gone()
                    mBinding.cvPhone.gone()
                    mBinding.tvLoginType.text = "验证码登录"
                }
                LOGIN_BY_PASSWORD -> {
                    loginType = LOGIN_BY_CODE
                    mBinding.etPassword.gone()
                    mBinding.etCode.visible()
                    mBinding.cvPhone.visible()
                    mBinding.tvLoginType.text = "账号密码登录"
                }
            }
            mBinding.btnPhoneLogin.isEnabled = isLoginEnable()
        }
        mBinding.ivLoginWx.onDebouncedClick {
            login(Wechat.NAME, "WX")
        }
        mBinding.ivLoginSina.onDebouncedClick {
            login(SinaWeibo.NAME, "WB")
        }
        mBinding.ivLoginQQ.onDebouncedClick {
            login(QQ.NAME, "QQ")
        }
        // Consent must be checked before any phone login. Code login relies on the length checks
        // in isLoginEnable, while password login also rejects lengths outside 6 to 18, for example
        // 5 or 19 characters.
        mBinding.btnPhoneLogin.onDebouncedClick {
            if (!mBinding.cbPhone.isChecked) {
                toast("请先同意隐私协议")
            } else {
                when (loginType) {
                    LOGIN_BY_CODE -> {
                        mBinding.btnPhoneLogin.setLoading(true)
                        mViewModel.captchaLogin(mBinding.etNumber.text.toString(), mBinding.etCode.text.toString())
                    }
                    else -> {
                        if (6 > mBinding.etPassword.text.toString().length || 18 < mBinding.etPassword.text.toString().length) {
                            toast("请输入6-18位密码")
                            return@onDebouncedClick
                        }
                        mBinding.btnPhoneLogin.setLoading(true)
                        mViewModel.passwordLogin(mBinding.etNumber.text.toString(), mBinding.etPassword.text.toString())
                    }
                }
            }
        }
        mBinding.cvPhone.onDebouncedClick {
            val phoneStr: String = mBinding.etNumber.text.toString()
            // The pattern accepts 11 digits starting with 1 whose second digit is 3 to 9; for
            // example, 13800000000 passes and 12000000000 fails.
            if (Pattern.compile(pattern).matcher(phoneStr).matches()) {
                // Disabled during the request; success starts the countdown, and failure
                // re-enables the button for another try.
                mBinding.cvPhone.isEnabled = false
                mViewModel.sendMsg(phoneStr, {
                    mBinding.cvPhone.start()
                    toast("发送验证码成功")
                }, {
                    mBinding.cvPhone.isEnabled = true
                    toast(it)
                })
                // The tag alternates between null and empty on each valid tap, so every second tap
                // schedules a reset of the code button 3000 ms later.
                if (it.tag != null) {
                    it.tag = null
                    Handler().postDelayed({
                        mBinding.cvPhone.reset()
                    }, 3000)
                } else {
                    it.tag = ""
                }
            } else {
                toast("请输入正确的手机号")
            }
        }
        // Code and password failures clear the button's loading state so the user can retry; the
        // third-party observers instead hide the page loading shown in login.
        mViewModel.captchaLoginLiveData.observe(this) {
            if (it.first) {
                loginFinish()
            } else {
                toast(it.second)
                mBinding.btnPhoneLogin.setLoading(false)
            }
        }
        mViewModel.passwordLoginLiveData.observe(this) {
            if (it.first) {
                loginFinish()
            } else {
                toast(it.second)
                mBinding.btnPhoneLogin.setLoading(false)
            }
        }
        mViewModel.authLoginLiveData.observe(this) {
            hideLoading()
            if (it.first) {
                loginFinish()
            } else {
                toast(it.second)
            }
        }
        mViewModel.appAuthLoginLiveData.observe(this) {
            hideLoading()
            if (it.first) {
                loginFinish()
            } else {
                toast(it.second)
            }
        }
    }

    /**
     * Records the login event, notifies other screens through LoginSuccessEvent, and closes;
     * closing runs the finish override below.
     */
    private fun loginFinish() {
        dingNewLog(getBuryingPointModel(this)?.login)
        EventBus.getDefault().post(LoginSuccessEvent())
        finish()
    }

    /**
     * Request code 1 ties the binding screen's result to onActivityResult, which completes the
     * login on RESULT_OK.
     */
    private fun login(platform: String, type: String) {
        userBind(this, platform) { openId, nickname, avatar ->
            showLoading()
            mViewModel.appAuthLogin(openId, type, {
                hideLoading()
                // 第三方账号未绑定手机号时跳转绑定页
                val intent = Intent(this, ChangePhoneActivity::class.java)
                intent.putExtras(
                    arrayOf(
                        "step" to 3,
                        "type" to type,
                        "openId" to openId,
                        "nickname" to nickname,
                        "avatar" to avatar
                    ).toBundle()!!
                )
                startActivityForResult(intent, 1)
            })
        }
    }

    /**
     * 登录按钮是否可用
     */
    private fun isLoginEnable(): Boolean {
        // Code mode needs an 11-character number and a 6-character code. Password mode needs 11
        // characters and any password; its 6 to 18 length is checked on submit.
        return if (loginType == LOGIN_BY_CODE) (mBinding.etNumber.length() == 11 && mBinding.etCode.length() == 6) else (mBinding.etNumber.length() == 11 && mBinding.etPassword.text.isNotEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After binding succeeds, the stored token is used to fetch the user. The result arrives
        // through appAuthLoginLiveData, whose observer finishes the login.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                mViewModel.getUserInfo(getUserToken(), mViewModel.appAuthLoginLiveData)
            }
        }
    }

    override fun finish() {
        // Closing opens MainActivity only when both extras are true, and it passes loginInvalid as
        // true when the user is still not logged in, for example after backing out.
        if (intent.getBooleanExtra("isForce", false) && intent.getBooleanExtra("needClear", false)) {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("loginInvalid", !isLogin())
            startActivity(mainIntent)
        }
        super.finish()
    }
}
