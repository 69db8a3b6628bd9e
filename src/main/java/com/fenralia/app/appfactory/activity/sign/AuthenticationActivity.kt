/*
 * Asks the user to solve an image captcha and reports the outcome to the calling screen. On start,
 * AuthenticationGetDataInvoker fetches a captcha, and its Base64 image is decoded into the
 * ImageView; tapping the image or the change link fetches a new one. Typing exactly four
 * characters enables the confirm button, which sends the text through
 * AuthenticationCheckDataInvoker. The check callbacks set result code 12358 with a boolean
 * check_authentication extra, and the screen closes only when the check passes.
 */
package com.fenralia.app.appfactory.activity.sign

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.priromex.R

import com.fenralia.app.appfactory.utils.AuthenticationCheckDataInvoker
import com.fenralia.app.appfactory.utils.AuthenticationGetDataInvoker
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.BaseMessageReciver
import com.fenralia.app.newsmodule.utils.ToastUtil

class AuthenticationActivity : BaseSignActivity() {
    lateinit var close: FrameLayout
    lateinit var btConfirm: Button
    override fun getLayoutResID(): Int {
        return R.layout.activity_authentication
    }

    lateinit var tvChangeVerificationCode: TextView
    lateinit var imageVerificationCode: ImageView
    lateinit var authenticationGetDataInvoker: AuthenticationGetDataInvoker
    lateinit var authenticationCheckDataInvoker: AuthenticationCheckDataInvoker
    lateinit var edVerificationCode: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both invokers are built before the views are looked up. This works only because their
        // callbacks read the lateinit views, and no request is sent until getVerificationCode runs
        // at the end of setup.
        authenticationGetDataInvoker = AuthenticationGetDataInvoker(object :
            DataInvokeCallBack<BaseMessageReciver> {
            override fun success(data: BaseMessageReciver?) {
                Log.d(TAG,"authenticationGetDataInvoker checkAuthentication success")
                // This re-enables the refresh controls that getVerificationCode disabled, so taps
                // cannot stack captcha requests while one is pending.
                tvChangeVerificationCode.isClickable = true
                imageVerificationCode.isClickable = true
                if (data != null && data.state) {
                    try{
                        // The captcha image arrives as a Base64 string in data.meta
                        val base64 = data.orginData.optJSONObject("data").optString("meta")
                        // If the response has no data object, optJSONObject returns null and
                        // optString throws, so the catch shows the toast. A bad Base64 string
                        // instead makes stringToBitmap return null, which clears the image without
                        // any toast.
                        val bitmap = stringToBitmap(base64)
                        imageVerificationCode.setImageBitmap(bitmap)
                    }catch (e:Exception){
                        ToastUtil.show(this@AuthenticationActivity,"获取验证码失败")
                    }
                }else{
                    ToastUtil.show(this@AuthenticationActivity,"获取验证码失败")
                }
            }

            override fun fault(data: Any?) {
                tvChangeVerificationCode.isClickable = true
                imageVerificationCode.isClickable = true
                ToastUtil.show(this@AuthenticationActivity,"获取验证码失败")
            }

        })
        authenticationCheckDataInvoker = AuthenticationCheckDataInvoker(object : DataInvokeCallBack<BaseMessageReciver> {
            override fun success(data: BaseMessageReciver?) {
                // The confirm click disabled the button, so it is turned back on here if the field
                // still holds four characters, letting the user retry.
                if(!TextUtils.isEmpty(edVerificationCode.text.toString()) && edVerificationCode.text.toString().length == 4){
                    resetLoginButtonState(true)
                }

                val intent = Intent()
                if (data != null && data.state) {
                    intent.putExtra("check_authentication",true)
                    setResult(12358,intent)
                    finish()
                }else{
                    // A failed check keeps the screen open and shows the server message; the
                    // captcha image is not refreshed here.
                    intent.putExtra("check_authentication",false)
                    setResult(12358,intent)
                    ToastUtil.show(this@AuthenticationActivity,data?.message)
                }
            }

            override fun fault(data: Any?) {
                // The button is re-enabled the same way as on success, but a fault shows no toast.
                if(!TextUtils.isEmpty(edVerificationCode.text.toString()) && edVerificationCode.text.toString().length == 4){
                    resetLoginButtonState(true)
                }

                intent.putExtra("check_authentication",false)
                setResult(12358,intent)
            }
        })

        tvChangeVerificationCode = findViewById(R.id.tv_change_verification_code)
        tvChangeVerificationCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getVerificationCode()
            }
        })

        imageVerificationCode = findViewById(R.id.image_verification_code)
        imageVerificationCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getVerificationCode()
            }
        })
        edVerificationCode = findViewById<EditText>(R.id.et_verification_code_number)
        edVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The button only becomes enabled here at exactly 4 characters. Any other length
            // disables it again.
            override fun afterTextChanged(s: Editable?) {
                if(!TextUtils.isEmpty(edVerificationCode.text.toString()) && edVerificationCode.text.toString().length == 4){
                    resetLoginButtonState(true)
                }else{
                    resetLoginButtonState(false)
                }
            }
        })

        // btConfirm must be assigned before resetLoginButtonState runs below; the watcher above
        // fires only on later edits.
        btConfirm = findViewById<Button>(R.id.bt_login)
        btConfirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Disabling the button first blocks repeat submissions until a check callback
                // turns it back on.
                resetLoginButtonState(false)
                checkVerificationCode()
            }

        })
        // The button starts disabled because the field is empty, and then the first captcha is
        // requested.
        resetLoginButtonState(false)
        getVerificationCode()


        close = findViewById<View>(R.id.public_tool_bar_back) as FrameLayout
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    fun resetLoginButtonState(buttonState:Boolean) {
        // The login_button_bg drawable is recoloured and set back on the button; the cast requires
        // that resource to be a GradientDrawable.
        val radius = ContextCompat.getDrawable(this, R.drawable.login_button_bg) as GradientDrawable?
        if (!buttonState) {
            // Disable button
            radius!!.setColor(-0x7f014100)
        } else {
            // Enable button
            radius!!.setColor(-0x14100)
        }
        btConfirm.setBackground(radius)
        // Clickability follows the same flag as the colour, so the button ignores taps whenever
        // buttonState is false.
        btConfirm.setClickable(buttonState)
    }

    fun getVerificationCode(){
        tvChangeVerificationCode.isClickable = false
        imageVerificationCode.isClickable = false
        authenticationGetDataInvoker.getAuthentication(this@AuthenticationActivity)
    }

    fun checkVerificationCode(){
        // The field text is sent as-is with no length check, because the button is clickable only
        // when the field holds four characters.
        authenticationCheckDataInvoker.checkAuthentication(edVerificationCode.text.toString(),this)
    }


    /**
     * Decodes a Base64 string into a Bitmap. It returns null if decoding throws or if
     * BitmapFactory cannot read the bytes as an image.
     */
    fun stringToBitmap(string: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bitmapArray: ByteArray
            bitmapArray = Base64.decode(string, Base64.DEFAULT)
            bitmap =
                BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}
