/*
 * Shows the account settings screen. It titles the shared toolbar and makes its back button close
 * the screen. Taps on the phone, password and social binding rows go through the activity's own
 * onClick, which launches the matching screen. The account removal text has its own
 * OnClickDeWeight listener, which opens the removal hint screen.
 */
package com.fenralia.app.appfactory.activity.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.priromex.R

import com.app.dahelifang.util.OnClickDeWeight
import com.fenralia.app.appfactory.activity.sign.ModifyPhoneActivity
import com.fenralia.app.appfactory.activity.sign.RetrievePasswordActivity
import com.fenralia.app.appfactory.activity.sign.SocialAccountBindingActivity
import com.fenralia.app.model.activity.BaseBackActivity

class AccountSettingActivity : BaseBackActivity(), View.OnClickListener {
    /**
     * The hex string is parsed on every call rather than cached.
     */
    override fun getStatusBarColor(): Int = Color.parseColor("#FFBF00")
    override fun getLayoutResID(): Int = R.layout.activity_account_setting

    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and back button are looked up inside the toolbar view, not the whole layout,
        // so the toolbar must contain both ids.
        val toolBar = findViewById<View>(R.id.toolBar) as ConstraintLayout
        val title = toolBar.findViewById<View>(R.id.public_tool_bar_title) as TextView
        title.text = "账号设置"
        val close = toolBar.findViewById<View>(R.id.public_tool_bar_back)
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // All three rows share this activity as their listener, so onClick needs a branch for each
        // of their ids.
        findViewById<RelativeLayout>(com.project.dahe.R.id.layout_modify_phone).setOnClickListener(this)
        findViewById<RelativeLayout>(com.project.dahe.R.id.layout_password).setOnClickListener(this)
        findViewById<RelativeLayout>(com.project.dahe.R.id.layout_set_platform).setOnClickListener(this)

        findViewById<View>(R.id.remover_text_out).setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(view: View) {
                RemoverAccountHintActivity.startActivity(this@AccountSettingActivity)
            }
        })
    }

    /**
     * Each tap builds a new Intent, which gets a target only when the id matches a branch; any
     * other id falls through and starts nothing.
     */
    override fun onClick(v: View) {
        val intent = Intent()
        when (v.id) {
            R.id.layout_modify_phone -> {
                intent.setClass(this, ModifyPhoneActivity::class.java)
                startActivity(intent)
            }
            R.id.layout_password -> {
                intent.setClass(this, RetrievePasswordActivity::class.java)
                // The password screen takes its title from the TITLE extra.
                intent.putExtra("TITLE", "设置密码")
                startActivity(intent)
            }
            R.id.layout_set_platform -> {
                intent.setClass(this, SocialAccountBindingActivity::class.java)
                startActivity(intent)
            }

        }
    }


}
