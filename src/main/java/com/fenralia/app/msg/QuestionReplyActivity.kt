/*
 * Hosts one of three message-list fragments under a toolbar with a back button, chosen by the
 * "title" intent extra. onCreate reads the extra, falling back to the first of the three titles
 * when it is missing or empty. It then puts that title in the toolbar, makes the back button
 * finish the activity, and adds the matching fragment to the container.
 */
package com.fenralia.app.msg

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.newsmodule.R

class QuestionReplyActivity : BaseBackActivity() {
    var titleString = ""

    override fun getLayoutResID(): Int = R.layout.activity_question_reply
    override fun getStatusBarColor(): Int {
        return Color.parseColor("#FFBF00")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This string drives both the toolbar text and the fragment choice below.
        val stringExtra = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(stringExtra)){
            titleString = stringExtra
        }else{
            titleString = "回答与评论"
        }
        findViewById<ConstraintLayout>(R.id.toolBar).apply {
            findViewById<TextView>(R.id.public_tool_bar_title).setText(titleString)
            findViewById<View>(R.id.public_tool_bar_back).setOnClickListener (object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }
        val addr =  supportFragmentManager
        val beginTransaction = addr.beginTransaction()
        // This matches titleString, so a missing title shows NewMsgFragment and an unmatched title
        // adds no fragment.
        when(titleString){
            "回答与评论"->{
              beginTransaction.add(R.id.container,NewMsgFragment())
            }
            "赞同与喜欢"->{
               beginTransaction.add(R.id.container,MsgLikeFragment())

            }
            "关注"->{
               beginTransaction.add(R.id.container,MsgFocusFragment())

            }

        }
        // The transaction runs at once and does not throw if the state is already saved; with no
        // matching title, it commits with nothing added.
        beginTransaction.commitNowAllowingStateLoss()
    }
}
