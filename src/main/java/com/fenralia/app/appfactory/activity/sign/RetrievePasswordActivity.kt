/*
 * Lets the signed-in user set a new password for the mobile number stored in UserInfo, in two
 * network steps. Tapping the code button sends the phone number through
 * GetMobileCaptchaDataInvoker, and on success its callback disables the button and starts a
 * countdown on the handler. Tapping the reset button validates the fields and sends phone, captcha
 * and password through FindpswDate, which reports back to this activity's own success and fault.
 * Each value is passed through RSAUtils.encrypt with the public key from resources first, and the
 * plain value is kept if encryption throws.
 */
package com.fenralia.app.appfactory.activity.sign

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.app.dahelifang.util.AppConfig
import com.fenralia.app.appfactory.utils.FindpswDate
import com.fenralia.app.appfactory.utils.GetMobileCaptchaDataInvoker
import com.fenralia.app.assembly.util.FileUtil
import com.fenralia.app.assembly.util.Utility
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.BaseMessageReciver
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.style.ssp.bean.OnClosePersonalPage
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.DefaultBgUtil
import com.project.dahe.R
import com.utils.RSAUtils

import org.greenrobot.eventbus.EventBus

class RetrievePasswordActivity : BaseBackActivity(), View.OnClickListener, DataInvokeCallBack<BaseMessageReciver> {
    private var phoneNumber: String? = null
    /**
     * Created in initInvoker during onCreate; the code-button branch of onClick dereferences it
     * with !!, so it must be set before any click arrives.
     */
    private var getMobileCaptchaDataInvoker: GetMobileCaptchaDataInvoker? = null
    /**
     * Created in initInvoker with this activity as its callback, and dereferenced with !! in
     * resetPassword.
     */
    var findpswDate: FindpswDate? = null

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#ffffff")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toobar = findViewById<ConstraintLayout>(cn.priromex.R.id.toolBar)
        // -0x1 is 0xFFFFFFFF, opaque white, which matches the white status bar returned above.
        toobar.setBackgroundColor(-0x1)
        val public_tool_bar_title = toobar.findViewById<View>(cn.priromex.R.id.public_tool_bar_title)
        (public_tool_bar_title as TextView).text = "设置密码"
        toobar.findViewById<View>(cn.priromex.R.id.public_tool_bar_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // A non-empty TITLE extra replaces the default title, and an absent or empty extra keeps
        // the default.
        val stringExtra = getIntent().getStringExtra("TITLE")
        setTitle(if (TextUtils.isEmpty(stringExtra)) "设置密码" else stringExtra)
        mTop_backContainer.visibility = View.GONE
        initView()
        initInvoker()
    }

    private fun initView() {
        phoneNumber = UserInfo.getUserInfo(this).mobile
        // Masks the middle digits: "13812345678" becomes "138****5678". A number shorter than 11
        // characters makes substring throw, and the catch leaves the notice text as the layout set
        // it.
        try {
            (findViewById<View>(R.id.text_notice) as TextView).text = ("您正在设置手机号为"
                    + phoneNumber?.substring(0, 3) + "****" + phoneNumber?.substring(7, 11) + "的账号密码")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<View>(R.id.btn_code).setOnClickListener(this)
        findViewById<View>(R.id.btn_reset_password).setOnClickListener(this)
        findViewById<View>(cn.priromex.R.id.image_back).setOnClickListener(this)
        findViewById<View>(cn.priromex.R.id.image_share).visibility = View.GONE
        // The reset button starts grey and unclickable until both watchers below see text.
        resetLoginButtonState(false)
        (findViewById<View>(R.id.et_password) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Both watchers run the same check against both fields, so editing either field
                // updates the button state.
                if (!TextUtils.isEmpty((findViewById<View>(R.id.et_password) as TextView).text) && !TextUtils.isEmpty((findViewById<View>(R.id.edit_verify) as TextView).text)) {
                    resetLoginButtonState(true)
                } else {
                    resetLoginButtonState(false)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        (findViewById<View>(R.id.edit_verify) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty((findViewById<View>(R.id.et_password) as TextView).text) && !TextUtils.isEmpty((findViewById<View>(R.id.edit_verify) as TextView).text)) {
                    resetLoginButtonState(true)
                } else {
                    resetLoginButtonState(false)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun initInvoker() {
        getMobileCaptchaDataInvoker = GetMobileCaptchaDataInvoker(object : DataInvokeCallBack<BaseMessageReciver> {
            override fun success(data: BaseMessageReciver) {
                // A true state starts the countdown; any other reply shows the server's error
                // description, or the generic failure string if there is none.
                if (data.state) {
                    ToastUtil.show(this@RetrievePasswordActivity, cn.priromex.R.string.getinvalidatanum_success)
                    val btnCode = findViewById<TextView>(R.id.btn_code)
                    btnCode.isEnabled = false
                    // The handler ignores the message code, so this only triggers its first tick.
                    handler.sendEmptyMessage(1)
                } else {
                    val error = data.orginData.optJSONObject("error")
                    var errorString = getString(cn.priromex.R.string.getinvalidatanum_failed)
                    if (error != null) {
                        errorString = error.optString("description", errorString)
                    }
                    error?.optInt("code")
                    Utility.showToast(this@RetrievePasswordActivity, errorString)
                    Log.d(TAG, data.orginData.toString())
                }
            }

            override fun fault(error: Any) {
                ToastUtil.show(this@RetrievePasswordActivity, cn.priromex.R.string.getinvalidatanum_failed)
            }
        })
        findpswDate = FindpswDate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending delayed ticks so the countdown cannot reach the views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Seconds left on the captcha countdown; it is shared with the handler and reset to 60 when
     * the countdown ends.
     */
    var time = 60

    // Counts the captcha button down once per second, then re-enables it.
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Tick trace: the first message shows 60 and sets time to 59. The 60th message shows 1
            // and sets time to 0. The 61st message sees 0, restores 60 and re-enables the button,
            // about 60 seconds after the start.
            if (time == 0) {
                time = 60
                val btnCode = findViewById<TextView>(R.id.btn_code)
                btnCode.isEnabled = true
                (findViewById<View>(R.id.btn_code) as TextView).text = "获取验证码"
            } else {
                (findViewById<View>(R.id.btn_code) as TextView).text = time.toString() + "s后重新获取"
                time--
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    /**
     * Grey text with no clicks for false, dark text with clicks for true. resetPassword still
     * repeats its own checks.
     */
    fun resetLoginButtonState(isLogined: Boolean) {
        DefaultBgUtil.getTintColor(this)
        if (!isLogined) {
            (findViewById<View>(R.id.btn_reset_password) as TextView).setTextColor(Color.parseColor("#bbbbbb"))
        } else {
            (findViewById<View>(R.id.btn_reset_password) as TextView).setTextColor(Color.parseColor("#222222"))
        }
        val btnLogin = findViewById<TextView>(R.id.btn_reset_password)
        btnLogin.isClickable = isLogined
    }

    override fun onClick(v: View) {
        when (v.id) {
            cn.priromex.R.id.btn_reset_password -> resetPassword()
            cn.priromex.R.id.btn_code -> {
                var phone = phoneNumber
                try {
                    // If encryption throws, the plain phone number is sent instead.
                    phone = RSAUtils.encrypt(phoneNumber,
                            this.resources.getString(cn.priromex.R.string.rsa_public_key))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                getMobileCaptchaDataInvoker!!.getMobileCaptcha(phone, "2")
            }
            cn.priromex.R.id.image_back -> finish()
        }
    }

    private fun resetPassword() {
        val newPassword = (findViewById<View>(R.id.et_password) as EditText).text.toString()
        val repsw = (findViewById<View>(R.id.et_password) as EditText).text.toString()
        val inviteCode = (findViewById<View>(R.id.edit_verify) as EditText).text.toString()
        // Checks run in order: captcha empty, password empty, then length limits from integer
        // resources together with equality. The first failure shows a toast and stops.
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtil.show(this, "验证码不能为空")
            return
        }
        val min_password_len = resources.getInteger(cn.priromex.R.integer.min_password_len)
        val max_password_len = resources.getInteger(cn.priromex.R.integer.max_password_len)
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(repsw)) {
            ToastUtil.show(this, "密码不能为空")
            return
        }
        if (min_password_len > newPassword.length || max_password_len < newPassword.length || newPassword != repsw) {
            ToastUtil.show(this, "密码长度必须为6到16位")
            return
        }
        var encryptedPassword = newPassword
        var encryptedRepsw = repsw
        // If an encrypt call throws, every value not yet reassigned in this block keeps its plain
        // text.
        try {
            encryptedPassword = RSAUtils.encrypt(newPassword,
                    this.resources.getString(cn.priromex.R.string.rsa_public_key))
            encryptedRepsw = RSAUtils.encrypt(repsw,
                    this.resources.getString(cn.priromex.R.string.rsa_public_key))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var phone = phoneNumber
        var encryptedInviteCode = inviteCode
        try {
            phone = RSAUtils.encrypt(phoneNumber,
                    this.resources.getString(cn.priromex.R.string.rsa_public_key))
            encryptedInviteCode = RSAUtils.encrypt(inviteCode,
                    this.resources.getString(cn.priromex.R.string.rsa_public_key))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The reply arrives at this activity's success or fault, because this is passed as the
        // callback.
        findpswDate!!.Findpsw(phone, encryptedInviteCode, encryptedPassword, "", this)
    }

    override fun success(reciver: BaseMessageReciver) {
        // Writes the response state to the cache directory on every reply, whatever its outcome.
        FileUtil.saveTextFile(FileUtil.CACHE + "findpsw_succ.txt", "" + reciver.state)
        Log.d(TAG, reciver.message)
        // Success is decided by whether the reply has a "data" object, not by its state flag.
        val data = reciver.orginData.optJSONObject("data")
        if (data != null) {
            Utility.showToast(this, cn.priromex.R.string.modify_success)
            startActivity(Intent(this, ReSetPasswordSuccessActivity::class.java))
            // Opens the success screen, notifies subscribers to close the personal page, clears
            // the cached user and then finishes, so the user must sign in again.
            EventBus.getDefault().post(OnClosePersonalPage())
            AppConfig.userInfo = null
            finish()
        } else {
            ToastUtil.show(this, cn.priromex.R.string.modify_faield)
            Log.d(TAG, reciver.orginData.toString())
        }
    }

    override fun fault(error: Any) {
        ToastUtil.show(this, cn.priromex.R.string.modify_faield)
    }

    override fun getLayoutResID(): Int {
        return cn.priromex.R.layout.activity_retrieve_password
    }
}
