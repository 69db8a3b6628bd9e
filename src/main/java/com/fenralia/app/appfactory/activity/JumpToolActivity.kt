/*
 * Handles an incoming link whose id and type query parameters pick a question or an answer to
 * open, then always finishes itself. If the activity named AppHome23Style is not open, it
 * relaunches HomeActivity as the root of a fresh task and passes the target as extras. Otherwise
 * it opens the detail screen directly.
 */
package com.fenralia.app.appfactory.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.priromex.R
import com.app.dahelifang.ui.activity.AnswerDetailActivity
import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.LogUtil
import com.app.dahelifang.util.Util
import com.app.dahelifang.util.ViewManager
import com.fenralia.app.appfactory.activity.home.HomeActivity
import com.fenralia.app.user.model.UserInfo

class JumpToolActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bao_liao_layout)

        try {
            // Loads the stored user into AppConfig before any screen is started from here.
            AppConfig.userInfo = UserInfo.getUserInfo(this)
            val intent = getIntent()
            val data = intent.data
            val id = data?.getQueryParameter("id")
            val type = data?.getQueryParameter("type")
            val questionTitle = data?.getQueryParameter("questionTitle")
            val answerSum = data?.getQueryParameter("answerSum")
            if (Util.isEmp(id) || Util.isEmp(type)) {
                finish()
            } else {
                if (!ViewManager.hasActivityName("AppHome23Style")) {
                    val intent = Intent(this, HomeActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the current task, so HomeActivity
                    // becomes its root.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("id", id)
                    intent.putExtra("jumpType", type)
                    // Any other type still starts HomeActivity, but with only id and jumpType and
                    // no open extra.
                    if (type == "question") {
                        intent.putExtra("openQuestion", id)
                    } else if (type == "answer") {
                        // The order is id, title, count; the title or count may be null when the
                        // link lacks them.
                        val extra = arrayOf(id, questionTitle, answerSum)
                        intent.putExtra("openAnswer", extra)
                    }
                    startActivity(intent)
                    LogUtil.e("JumpToolActivity","HomeActivity")
                } else {
                    if (type == "question") {
                        QuestionDetailActivity.StartObj.startActivity(this, id!!)
                    } else if (type == "answer") {
                        // A missing questionTitle or answerSum makes !! throw, and the catch below
                        // then just finishes.
                        AnswerDetailActivity.StartObj.startActivity(this, id!!, questionTitle!!, answerSum!!)
                    }
                }
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }

    }
}
