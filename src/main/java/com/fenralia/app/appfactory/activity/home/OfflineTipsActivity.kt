/*
 * Blocking notice shown when the account was logged in on another phone, offering exit or
 * re-login. Exit runs loginOutHandle, broadcasts a LoginOut event and closes. Re-login resets the
 * IM manager's init flag and logs IM in again with the application context. Back is ignored, so
 * one of the two buttons must be pressed.
 */
package com.fenralia.app.appfactory.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.priromex.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenralia.app.appfactory.utils.LoginStateReresh
import com.fenralia.app.model.eventbus.event.LoginEvent
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.net.AppfacUserSDK
import com.fenralia.app.view.WebBrowserCookie
import com.fenralia.im.sdk.TXImManager
import com.lanmelor.event.LanmeLorNoteLogin
import org.greenrobot.eventbus.EventBus

class OfflineTipsActivity : AppCompatActivity() {

    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, OfflineTipsActivity::class.java))
        }

        @JvmStatic
        fun loginOutHandle(context: Context) {
            UserInfo.loginOut(context)
            WebBrowserCookie.clearCookie(context)
            // Read after UserInfo.loginOut, so the refresh below gets the user state left by that
            // call.
            val userInfo = UserInfo.getUserInfo(context)
            TXImManager.getInstance().loginOut(null)
            LoginStateReresh.refresh(userInfo, AppfacUserSDK.application)
            // Posted sticky, so EventBus subscribers that register later still receive the last
            // event.
            EventBus.getDefault().postSticky(LanmeLorNoteLogin())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the update dialog layout and rewrites its texts and background; t3 is blanked.
        setContentView(R.layout.update_layout)
        val linearLayout: View = findViewById(R.id.LinearLayout)
        linearLayout.setBackgroundResource(R.drawable.offline_shape_bg)
        val t1: TextView = findViewById(R.id.t1)
        val t2: TextView = findViewById(R.id.t2)
        val t3: TextView = findViewById(R.id.t3)
        val cancel: TextView = findViewById(R.id.tx_cancel)
        val makesure: TextView = findViewById(R.id.tx_makesure)
        t1.text = "下线通知"
        t2.text = "您的账号于另一台手机上登录"
        t2.gravity = Gravity.CENTER
        t3.text = ""
        cancel.text = "退出"
        makesure.text = "重新登录"
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                loginOutHandle(v.context)
                // Sent through LiveEventBus in addition to the sticky EventBus post made in
                // loginOutHandle.
                LiveEventBus.get<LoginEvent>(LoginEvent.LoginOut).post(LoginEvent(LoginEvent.LoginOut))
                finish()
            }
        })
        makesure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                TXImManager.getInstance().setInit(false)
                //重登
                TXImManager.getInstance().login(application)
                finish()
            }
        })
    }

    /**
     * Empty override that does not call super, so the back key does not close this screen.
     */
    override fun onBackPressed() {

    }
}
