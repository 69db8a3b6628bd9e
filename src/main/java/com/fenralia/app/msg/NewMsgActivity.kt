package com.fenralia.app.msg

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSON
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.nav2.utils.DateUtils
import com.fenralia.app.newsmodule.R
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.ActionCountBody
import com.fenralia.app.style.dahe.requsetbody.NotificationBody
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.datacollect.cache.SharedPreferencesCache
import com.fenralia.im.sdk.TXImManager
import com.google.gson.reflect.TypeToken

import io.reactivex.functions.Consumer

import org.json.JSONArray
import org.json.JSONObject

/**
 * Shows three badge counts (likes, follows, replies). Tapping a tab hides its badge, stores the
 * current time as its new baseline and opens QuestionReplyActivity.
 */
class NewMsgActivity : BaseBackActivity(), View.OnClickListener {
    var preferencesCache: SharedPreferencesCache? = null
    override fun getLayoutResID(): Int {
        return R.layout.activity_new_msg
    }

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#FFBF00")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolBar = findViewById<ConstraintLayout>(R.id.toolBar)
        (toolBar.findViewById<View>(R.id.public_tool_bar_title) as TextView).text = "\u6d88\u606f\u4e2d\u5fc3"
        toolBar.findViewById<View>(R.id.public_tool_bar_back).setOnClickListener { v: View? -> finish() }
        preferencesCache = SharedPreferencesCache(this)
        title = "\u6d88\u606f\u4e2d\u5fc3"
        initView()

    }

    private fun initView() {
        val mEntity = AppFactoryGlobalConfig.getAppServerConfigInfo(this)
        // The IM fragment is added only when server config enables attention_im and the IM client
        // is already logged in. commitNow attaches it before the counts load.
        if (mEntity.otherFunction != null && mEntity.otherFunction.attention_im == 1) {
            if (TXImManager.getInstance().isLogin) {
                val fgm = supportFragmentManager
                val transaction = fgm.beginTransaction()
                val fragment: MyImMsgFragment = MyImMsgFragment(false)
                transaction.replace(R.id.container, fragment)
                transaction.commitNowAllowingStateLoss()
            }
        }
        findViewById<TextView>(R.id.text_like).setOnClickListener(this)
        findViewById<TextView>(R.id.text_focus).setOnClickListener(this)
        findViewById<TextView>(R.id.text_reply).setOnClickListener(this)
        loadNewCount()
    }

    /**
     * Badge counts load only for a logged-in user; otherwise all badges keep their layout state.
     */
    private fun loadNewCount() {
        val mUserInfo = UserInfo.getUserInfo(this)
        if (mUserInfo.isLogin) {
            val url = AppConfig.HOST_ADDRESS + "/qas/api/action/getMessageCount"
            val params: MutableMap<String, String> = HashMap()
            params["actionUserId"] = mUserInfo.userid
            SendHttpRequest.url(url).paramMap(params, 1).sendGet(CodeSnippet { response: Any? ->
                if (response != null) {
                    val responseBean = response as ResponseBean
                    // Here the state is compared as the string "200", while the other requests
                    // read it with optInt.
                    if (responseBean.state == "200") {
                        // The data is parsed as a string-to-string map. A missing key leaves that
                        // badge untouched.
                        var responseObjectMap: Map<String?, String?> =
                            Util.getGson().fromJson<Map<*, *>>(
                                responseBean.data,
                                object :
                                    TypeToken<Map<String, String>>() {
                                }.type
                            ) as Map<String?, String?>
                        val agreeNumAdd = responseObjectMap["agreeNumAdd"]
                        val followNumAdd = responseObjectMap["followNumAdd"]
                        val replyNumAdd = responseObjectMap["replyNumAdd"]
                        // Only the exact string "0" hides a badge. Any other value, such as "00",
                        // is shown as received.
                        if (agreeNumAdd != null) {
                            if (agreeNumAdd == "0") {
                                findViewById<TextView>(R.id.text_count).visibility = View.GONE
                            } else {
                                findViewById<TextView>(R.id.text_count).visibility = View.VISIBLE
                            }
                            findViewById<TextView>(R.id.text_count).text = agreeNumAdd
                        }
                        if (followNumAdd != null) {
                            if (followNumAdd == "0") {
                                findViewById<TextView>(R.id.text_focus_count).visibility =
                                    View.GONE
                            } else {
                                findViewById<TextView>(R.id.text_focus_count).visibility =
                                    View.VISIBLE
                            }
                            findViewById<TextView>(R.id.text_focus_count).text = followNumAdd
                        }
                        if (replyNumAdd != null) {
                            if (replyNumAdd == "0") {
                                findViewById<TextView>(R.id.text_reply_count).visibility =
                                    View.GONE
                            } else {
                                findViewById<TextView>(R.id.text_reply_count).visibility =
                                    View.VISIBLE
                            }
                            findViewById<TextView>(R.id.text_reply_count).text = replyNumAdd
                        }
                    }
                }
            })
        }
    }

    /**
     * Counts replies since the time stored under "addTimeInHome", which onClick resets when the
     * reply tab is opened.
     */
    private fun getReplyCount() {
        
        val userInfo = UserInfo.getUserInfo(this)
        if (!userInfo.isLogin) {
            return
        }
        // Each badge has its own baseline key: "addTimeInHome" for replies, "addTimeFocusCount"
        // for follows and "addTimeActionCount" for likes. On first use the baseline is set to now
        // and saved, so counting starts from that moment.
        var addTimeInHome = preferencesCache?.getString("addTimeInHome")
        if (TextUtils.isEmpty(addTimeInHome)) {
            addTimeInHome = DateUtils.getDate2Second()
            if (preferencesCache != null) {
                preferencesCache!!.cacheString("addTimeInHome", addTimeInHome)
            }
        }
        val body = NotificationBody()
        // toInt throws NumberFormatException if the user id is not numeric.
        body.actionUserId = userInfo.userid.toInt()
        // Not null here, because an empty or missing cached value was replaced just above.
        body.addTime = addTimeInHome!!
        DahelifangApi.daheApi.getNotification(body).compose(RxUtils.schedulersTransformer())
            .subscribe(Consumer { jsonObject: JSONObject ->
                Log.w("TAG", jsonObject.toString())
                if (jsonObject.optInt("state") == 200) {
                    val jsonArray = jsonObject.optJSONArray("data")
                    if (jsonArray != null) {
                        setdata(jsonArray)
                    }
                }
            }) {
                Log.w(
                    "TAG",
                    it.toString()
                )
            }
    }

    private fun setdata(jsonArray: JSONArray) {
        val messages = JSON.parseArray(
            jsonArray.toString(),
            NewMessageBean::class.java
        ) as ArrayList<NewMessageBean>
        // An empty list hides the reply badge. Otherwise only the first element's messageNum is
        // shown.
        if (messages.size == 0) {
            findViewById<TextView>(R.id.text_reply_count).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.text_reply_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_reply_count).text = messages[0].messageNum.toString()
        }
    }

    /**
     * Counts follows since the "addTimeFocusCount" baseline and shows the result on the follow
     * badge.
     */
    private fun getFocusCount() {
        
        val userInfo = UserInfo.getUserInfo(this)
        if (!userInfo.isLogin) {
            return
        }
        var addTimeInHome = preferencesCache?.getString("addTimeFocusCount")
        if (TextUtils.isEmpty(addTimeInHome)) {
            addTimeInHome = DateUtils.getDate2Second()
            if (preferencesCache != null) {
                preferencesCache!!.cacheString("addTimeFocusCount", addTimeInHome)
            }
        }
        val body = ActionCountBody()
        body.actionContentUserId = userInfo.userid.toInt()
        body.addTime = addTimeInHome!!
        // This type pair is the only request difference from getActionCount, and it selects which
        // count comes back.
        body.actionType = 2
        body.actionContentType = 6
        DahelifangApi.daheApi.getActionCount(body).compose(RxUtils.schedulersTransformer())
            .subscribe(Consumer { jsonObject: JSONObject ->
                Log.w("TAG", jsonObject.toString())
                if (jsonObject.optInt("state") == 200) {
                    val data = jsonObject.optInt("data")
                    // A zero count leaves the badge as it was rather than hiding it, unlike
                    // loadNewCount.
                    if (data != 0) {
                        findViewById<TextView>(R.id.text_focus_count).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.text_focus_count).text = data.toString()
                    }
                }
            }) { throwable: Throwable ->
                Log.w(
                    "TAG",
                    throwable.toString()
                )
            }
    }

    /**
     * Counts likes since the "addTimeActionCount" baseline and shows the result on the like badge.
     */
    private fun getActionCount() {
        
        val userInfo = UserInfo.getUserInfo(this)
        if (!userInfo.isLogin) {
            return
        }
        var addTimeInHome = preferencesCache?.getString("addTimeActionCount")
        if (TextUtils.isEmpty(addTimeInHome)) {
            addTimeInHome = DateUtils.getDate2Second()
            if (preferencesCache != null) {
                preferencesCache!!.cacheString("addTimeActionCount", addTimeInHome)
            }
        }
        val body = ActionCountBody()
        body.actionContentUserId = userInfo.userid.toInt()
        body.addTime = addTimeInHome!!
        body.actionType = 3
        body.actionContentType = 2
        DahelifangApi.daheApi.getActionCount(body).compose(RxUtils.schedulersTransformer())
            .subscribe(Consumer { jsonObject: JSONObject ->
                Log.w("TAG", jsonObject.toString())
                if (jsonObject.optInt("state") == 200) {
                    val data = jsonObject.optInt("data")
                    if (data != 0) {
                        findViewById<TextView>(R.id.text_count).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.text_count).text = data.toString()
                    }
                }
            }) { throwable: Throwable ->
                Log.w(
                    "TAG",
                    throwable.toString()
                )
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.text_like -> {
                // The badge is hidden and its baseline moved to now before navigating, so later
                // counts include only new activity.
                findViewById<TextView>(R.id.text_count).visibility = View.GONE
                if (preferencesCache != null) {
                    preferencesCache!!.cacheString("addTimeActionCount", DateUtils.getDate2Second())
                }
                val intentC = Intent(this, QuestionReplyActivity::class.java)
                intentC.putExtra("title", "\u8d5e\u540c\u4e0e\u559c\u6b22")
                startActivity(intentC)
            }
            R.id.text_focus -> {
                // Same reset as the like tab, applied to the follow badge and its own key.
                findViewById<TextView>(R.id.text_focus_count).visibility = View.GONE
                if (preferencesCache != null) {
                    preferencesCache!!.cacheString("addTimeFocusCount", DateUtils.getDate2Second())
                }
                val intentA = Intent(this, QuestionReplyActivity::class.java)
                intentA.putExtra("title", "\u5173\u6ce8")
                startActivity(intentA)
            }
            R.id.text_reply -> {
                // Same reset, applied to the reply badge and "addTimeInHome".
                findViewById<TextView>(R.id.text_reply_count).visibility = View.GONE
                if (preferencesCache != null) {
                    preferencesCache!!.cacheString("addTimeInHome", DateUtils.getDate2Second())
                }
                val intentB = Intent(this, QuestionReplyActivity::class.java)
                intentB.putExtra("title", "\u56de\u7b54\u4e0e\u8bc4\u8bba")
                startActivity(intentB)
            }
        }
    }
}
