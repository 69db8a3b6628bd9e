/*
 * A chat-style question screen: text typed in a bottom dialog comes back through onActivityResult
 * and is passed to submitClick. submitClick appends the text as a new list entry and posts it to
 * the recommendation endpoint, and the callback fills that same entry with up to three matching
 * questions. The list and adapter are created in initData, which init calls; until then
 * submitClick's list and adapter calls do nothing. The text last sent is kept in lastInput so the
 * toolbar action can open an add-question screen with it. Whether each tip banner was dismissed is
 * stored in shared preferences, so a dismissed banner stays hidden on later visits.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.SendRequestMessageAdapter
import com.app.dahelifang.bean.QuestionAndResultBean
import com.app.dahelifang.bean.QuestionBean
import com.app.dahelifang.bean.QuestionSearchBean
import com.app.dahelifang.bean.request.AnswerRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.google.gson.reflect.TypeToken
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.DeviceInfo
import com.fenralia.app.user.utils.Md5Encryption
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivitySendQuestionNewBinding
import java.lang.reflect.Type

/**
 * The activity handles clicks on the send button itself, and every other click goes through the
 * anonymous listeners set up in init.
 */
class SendQuestionActivityNew : BaseActivity<ActivitySendQuestionNewBinding>(), View.OnClickListener {
    /**
     * Created in initData over the same list instance as the field below, so changes to the list
     * show up after notifyDataSetChanged.
     */
    private var adapter: SendRequestMessageAdapter? = null
    /**
     * Each entry is one question sent from this screen, together with the results later attached
     * to it.
     */
    private var list: MutableList<QuestionAndResultBean?>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_send_question_new
    }

    override fun init() {
        mBinding.toolBar.publicToolBar.setBackgroundColor(Color.rgb(255, 191, 0))
        val tv = TextView(this)
        tv.setText("直接提问")
        tv.setTextColor(Color.rgb(34, 34, 34))
        tv.setTextSize(COMPLEX_UNIT_SP, 16f)
        tv.setGravity(Gravity.CENTER)
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The extra toolbar label opens the add-question screen, prefilled with the text last
        // sent, which is empty before any send.
        mBinding.toolBar.publicToolBarOther.addView(tv, params)
        tv.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                if (Util.clickBef(v)) {
                    gotoAddAnswer(lastInput)
                }
            }
        })
        mBinding.toolBar.publicToolBarTitle.setText(getString(R.string.app_name_dhlf))
        mBinding.sendQuestionSendMessage.setOnClickListener(this)
        mBinding.sendQuestionOut.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
            }
        })
        initData()
        mBinding.sendQuestionEdit.setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View) {
                // The request code 10086 is matched in onActivityResult, where the dialog's
                // returned text is sent.
                BottomDailogStyleActivity.startActivity(this@SendQuestionActivityNew, 10086, "发送")
            }
        })
        // One preferences file holds both banner flags. A missing flag reads as false, so a banner
        // shows until its close button has been tapped once.
        val number = getContext().getSharedPreferences("userNumbersDHLF", MODE_PRIVATE)
        val closeTop = number.getBoolean("closeTop", false)
        val closeBottom = number.getBoolean("closeBottom", false)
        if (!closeTop) {
            mBinding.sendQuestionTopQp.setVisibility(View.VISIBLE)
        }
        if (!closeBottom) {
            mBinding.sendQuestionBottomQp.setVisibility(View.VISIBLE)
        }
        mBinding.topClose.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                mBinding.sendQuestionTopQp.setVisibility(View.GONE)
                number.edit().putBoolean("closeTop", true).apply()
            }
        })
        mBinding.bottomClose.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                mBinding.sendQuestionBottomQp.setVisibility(View.GONE)
                number.edit().putBoolean("closeBottom", true).apply()
            }
        })
    }

    public override fun onClick(v: View) {
        submitClick(v, "")
    }

    private var lastInput = ""
    /**
     * A view with the send button's id and a non-empty str adds an entry and sends a request. An
     * empty str adds nothing and sends nothing, which is what happens on a direct tap of the
     * button, since onClick passes "".
     */
    fun submitClick(v: View?, str: String) {
        if (Util.clickBef(v)) {
            if (v?.getId() == R.id.send_question_send_message) {
                if (!TextUtils.isEmpty(str)) {
                    lastInput = str
                    // The entry starts with an empty result list and resId "0". The callback below
                    // sets resId to "100" and fills the list.
                    val entry = QuestionAndResultBean("0", str, ArrayList(), false)
                    list?.add(entry)
                    adapter?.notifyDataSetChanged()
                    adapter?.let { mBinding.sendQuestionRecycler.scrollToPosition(it.getItemCount() - 1) }
                    val bean: AnswerRequestBean = AnswerRequestBean()
                    // Page size 4 with page 1 asks for up to four results. The callback shows
                    // three of them and uses a fourth only to mark the entry as having more.
                    bean.setPageSize(4)
                    bean.setPageNumber(1)
                    bean.setContent(str)
                    bean.setSession_id("")
                    val deviceInfo: DeviceInfo = DeviceInfo.getDeviceInfo(getContext())
                    val userInfo: UserInfo? = AppConfig.userInfo
                    // A logged-in user is identified by user id and token. A guest gets a session
                    // id made from the MD5 of the device flag and a user id of "guest_" followed
                    // by the flag.
                    if (userInfo != null && userInfo.isLogin()) {
                        bean.setUser_id(userInfo.userid)
                        bean.setSession_id(userInfo.getToken())
                    } else {
                        bean.setSession_id(Md5Encryption.getMD5Str(deviceInfo.getDeviceInfo4Server().device_flag))
                        bean.setUserId("guest_" + deviceInfo.getDeviceInfo4Server().device_flag)
                    }
                    // The device flag is sent for guests and logged-in users alike.
                    bean.setDevice_id(deviceInfo.getDeviceInfo4Server().device_flag)
                    SendHttpRequest.sendPost(
                        AppConfig.POST_QUESTION_RECOMMEND,
                        object : CodeSnippet {
                            public override fun code(obj: Any?) {
                                // If obj is null or the state is not a success, the entry keeps
                                // its empty results and resId "0", and the list is not refreshed.
                                if (obj != null) {
                                    val resp = obj as ResponseBean
                                    if (AppConfig.REQUEST_SUCCESS == resp.getState()) {
                                        val list = getList<List<QuestionSearchBean?>?>(
                                            resp.getData(),
                                            object : TypeToken<List<QuestionSearchBean?>?>() {
                                            }.getType()
                                        )
                                        // The response is attached to the entry that started the
                                        // request, even if newer entries were added meanwhile.
                                        var answerBean: QuestionAndResultBean? = if (this@SendQuestionActivityNew.list == null) {
                                            null
                                        } else {
                                            // The question entry was added to the list before the
                                            // request was sent.
                                            entry
                                        }
                                        if (answerBean != null) {
                                            // resId becomes "100" on any successful response,
                                            // including one with no results.
                                            answerBean.resId = "100"
                                        }
                                        run {
                                            var i = 0
                                            // j is the last index. For an empty result, j is -1,
                                            // the condition 0 in 0..-1 is false and the loop body
                                            // never runs.
                                            val j = -1 + list!!.size
                                            // With four results, i = 0, 1 and 2 each build a
                                            // QuestionBean, i = 3 only sets isHaveMore, and the
                                            // loop breaks when i reaches j.
                                            while (i in 0..j) {
                                                // Only the first three results are shown; any further result marks the entry as having more
                                                if (i < 3) {
                                                    // A result that throws while being converted is
                                                    // skipped, and the loop carries on with the next
                                                    // one.
                                                    try {
                                                        val questionBean: QuestionBean = QuestionBean()
                                                        val parseBean: QuestionSearchBean? = list[i]
                                                        // The title has each string from the result's
                                                        // highlight list marked in #407BFF.
                                                        val highLight: String = Util.highlightKeyWord(
                                                            parseBean!!.getQuestionTitle(),
                                                            "#407BFF",
                                                            *parseBean.getHighlightList().toTypedArray<String?>()
                                                        )
                                                        questionBean.question = highLight
                                                        questionBean.id = parseBean.getQuestionId().toString()
                                                        questionBean.answersCount = parseBean.getAnswerSum()
                                                        questionBean.praiseCount = parseBean.getFollowSum()
                                                        var cid: String = ""
                                                        // tid is the trace id converted to JSON for
                                                        // AI-recommended results. It is empty otherwise, or
                                                        // when that conversion throws.
                                                        if (parseBean.isAIRecommend()) {
                                                            try {
                                                                cid = Util.getGson().toJson(parseBean.getRecommend()!!.getTrace_id())
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }
                                                        }
                                                        questionBean.tid = cid
                                                        if (answerBean != null) {
                                                            answerBean.questions.add(questionBean)
                                                        }
                                                        // An exposure event is recorded for each shown
                                                        // result, with its position i and the same cid that
                                                        // is stored on the bean.
                                                        AppFacRoute.addAnswerCollect(
                                                            "question",
                                                            parseBean.getQuestionId().toString(),
                                                            "exposure",
                                                            "",
                                                            i,
                                                            "CL018",
                                                            cid
                                                        )
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                } else if (answerBean != null) {
                                                    answerBean.isHaveMore = true
                                                }
                                                if (i == j) break
                                                i++
                                            }
                                        }
                                        // The second refresh draws the results added to the entry
                                        // and scrolls back to the bottom.
                                        adapter?.notifyDataSetChanged()
                                        adapter?.let {
                                            mBinding.sendQuestionRecycler.scrollToPosition(
                                                it.getItemCount() - 1
                                            )
                                        }
                                    }
                                }
                            }
                        },
                        Util.createRequestBody(bean)
                    )
                }
            }
        }
    }

    /**
     * The header layout is added before the adapter is attached to the recycler.
     */
    private fun initData() {
        val context: Context = this
        list = ArrayList()
        adapter = SendRequestMessageAdapter(context, list!!)
        adapter!!.addHead(R.layout.recycler_head)
        mBinding.sendQuestionRecycler.setAdapter(adapter)
        mBinding.sendQuestionRecycler.setLayoutManager(
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        )
    }

    /**
     * The target class is looked up by name at runtime. If it cannot be found, or the call throws,
     * the exception is printed and no screen opens.
     */
    private fun gotoAddAnswer(title: String?) {
        try {
            val c = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent")
            val methods = c.methods
            for (j in methods.indices) {
                val methode = methods[j]
                // The first public method with this name and exactly two parameters is the one
                // invoked.
                if (methode.getName() == "startAddQuestionActivity" && methode.parameterTypes.size == 2) {
                    // Invoked as a static method with (Context, String): the overload of two.
                    methode.invoke(null, getContext(), title)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The type argument T is not checked against type. The caller must pass a TypeToken type that
     * matches T.
     */
    fun <T> getList(str: String, type: Type): T {
        return Util.getGson().fromJson<T>(str, type)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1001 from the dialog started with request code 10086 triggers a send.
        // Any other result is ignored.
        if (requestCode == 10086 && resultCode == 1001) {
            val content: String? = data!!.getStringExtra("content")
            // submitClick checks only the view's id, so a new View given the send button's id
            // makes the dialog's text go down the send path.
            val e = View(this)
            e.setId(mBinding.sendQuestionSendMessage.getId())
            submitClick(e, content!!)
        }
    }

    companion object StartObj {
        /**
         * The screen opens with the activity options bundle built by Util.getAnim.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, SendQuestionActivityNew::class.java)
            ActivityCompat.startActivity(
                context, intent, Util.getAnim(context).toBundle()
            )
        }
    }
}
