package com.fenralia.app.msg

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.ui.fragment.BaseFragment
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.app.dahelifang.util.ViewUtils
import com.fenralia.app.nav2.utils.DateUtils
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.databinding.FrgMessageBinding
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.ActionCountBody
import com.fenralia.app.style.dahe.requsetbody.NotificationBody
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.datacollect.cache.SharedPreferencesCache

import org.json.JSONArray

class MessageFrg : BaseFragment<FrgMessageBinding>(), View.OnClickListener {

    val mMyImMsgFragment: MyImMsgFragment = MyImMsgFragment(false)

    override fun getLayoutId(): Int = R.layout.frg_message

    override fun init() {
        mBinding!!.msgLl.setPaddingRelative(0, ViewUtils.getStatusBarHeight(resources), 0, 0);
        preferencesCache = SharedPreferencesCache(requireContext())
        val appServerConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(requireContext())
        appServerConfigInfo.otherFunction?.attention_im
        UserInfo.getUserInfo(requireContext())

        var supportFragmentManager =
            childFragmentManager.beginTransaction()
        supportFragmentManager.replace(R.id.container, mMyImMsgFragment)
        supportFragmentManager.commitNowAllowingStateLoss()

        mBinding!!.textLike.setOnClickListener(this)
        mBinding!!.textFocus.setOnClickListener(this)
        mBinding!!.textReply.setOnClickListener(this)

        loadNewCount()
    }

    var preferencesCache: SharedPreferencesCache? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) mMyImMsgFragment.initImLayout()
    }

    private fun loadNewCount() {
        val userInfo = UserInfo.getUserInfo(requireContext())
        if (userInfo.isLogin()) {
            val url: String = AppConfig.HOST_ADDRESS + "/qas/api/action/getMessageCount"
            val params = mutableMapOf("actionUserId" to userInfo.userid)

            SendHttpRequest.url(url).paramMap(params, 1).sendGet(object : CodeSnippet {
                override fun code(response: Any?) {
                    response?.let {
                        val resb = response as ResponseBean
                        if (resb.state == "200") {
                            val result = Util.getGson()
                                .fromJson<Map<String, String>>(resb.data, LoadNewCountTypeToken().type)

                            var agreeNumAdd:  String? = result["agreeNumAdd"]
                            var followNumAdd:  String? = result["followNumAdd"]
                            var replyNumAdd:  String? = result["replyNumAdd"]

                            agreeNumAdd?.run {
                                if (agreeNumAdd == "0") {
                                    mBinding!!.textCount.visibility = View.GONE
                                } else {
                                    mBinding!!.textCount.visibility = View.VISIBLE
                                }
                                mBinding!!.textCount.text = agreeNumAdd
                            }
                            followNumAdd?.run {
                                if (followNumAdd == "0") {
                                    mBinding!!.textFocusCount.visibility = View.GONE
                                } else {
                                    mBinding!!.textFocusCount.visibility = View.VISIBLE
                                }
                                mBinding!!.textFocusCount.text = followNumAdd
                            }

                            replyNumAdd?.run {
                                if (replyNumAdd == "0") {
                                    mBinding!!.textReplyCount.visibility = View.GONE
                                } else {
                                    mBinding!!.textReplyCount.visibility = View.VISIBLE
                                }
                                mBinding!!.textReplyCount.text = replyNumAdd
                            }
                        }
                    }
                }
            })
        }
    }

    private fun getReplyCount() {
        val userInfo = UserInfo.getUserInfo(requireContext())
        if (!userInfo.isLogin()) {
            return
        }
        var addTime = preferencesCache?.getString("addTimeInHome")
        if (TextUtils.isEmpty(addTime)) {
            addTime = DateUtils.getDate2Second()
            preferencesCache?.run {
                cacheString("addTimeInHome", addTime)
            }
        }
        val notificationBody = NotificationBody()
        notificationBody.actionUserId = userInfo.userid.toInt()
        notificationBody.addTime = addTime!!
        DahelifangApi.daheApi
            .getNotification(notificationBody).compose(RxUtils.schedulersTransformer())
            .subscribe({
                Log.w("TAG", it.toString())
                if (it.optInt("state") == 200) {
                    val data = it.optJSONArray("data")
                    if (data != null) {
                        setdata(data)
                    }
                }
            }, ReplyCountErrorHandler())
    }

    private fun setdata(jsonObject: JSONArray) {
        val list = JSON.parseArray(
            jsonObject.toString(),
            NewMessageBean::class.java
        ) as ArrayList<NewMessageBean>
        if (list != null && list.size != 0) {
            mBinding!!.textReplyCount.visibility = View.VISIBLE
            mBinding!!.textReplyCount.text = list[0].messageNum.toString()
        } else {
            mBinding!!.textReplyCount.visibility = View.GONE
        }
    }

    private fun getFocusCount() {
        val userInfo = UserInfo.getUserInfo(requireContext())
        if (!userInfo.isLogin()) {
            return
        }
        var addTime = preferencesCache?.getString("addTimeFocusCount")
        if (TextUtils.isEmpty(addTime)) {
            addTime = DateUtils.getDate2Second()
            preferencesCache?.run {
                cacheString("addTimeFocusCount", addTime)
            }
        }
        val actionCountBody = ActionCountBody()
        actionCountBody.actionContentUserId = userInfo.userid.toInt()
        actionCountBody.addTime = addTime!!
        actionCountBody.actionType = 2
        actionCountBody.actionContentType = 6
        DahelifangApi.daheApi
            .getActionCount(actionCountBody).compose(RxUtils.schedulersTransformer())
            .subscribe({
                Log.w("TAG", it.toString())
                if (it.optInt("state") == 200) {
                    val count = it.optInt("data")
                    if (count != 0) {
                        mBinding!!.textFocusCount.visibility = View.VISIBLE
                        mBinding!!.textFocusCount.text = count.toString()
                    }
                }
            }, FocusCountErrorHandler())
    }

    private fun getActionCount() {
        val userInfo = UserInfo.getUserInfo(requireContext())
        if (!userInfo.isLogin()) {
            return
        }
        var addTime = preferencesCache?.getString("addTimeActionCount")
        if (TextUtils.isEmpty(addTime)) {
            addTime = DateUtils.getDate2Second()
            preferencesCache?.run {
                cacheString("addTimeActionCount", addTime)
            }
        }
        val actionCountBody = ActionCountBody()
        actionCountBody.actionContentUserId = userInfo.userid.toInt()
        actionCountBody.addTime = addTime!!
        actionCountBody.actionType = 3
        actionCountBody.actionContentType = 2
        DahelifangApi.daheApi
            .getActionCount(actionCountBody).compose(RxUtils.schedulersTransformer())
            .subscribe({
                Log.w("TAG", it.toString())
                if (it.optInt("state") == 200) {
                    val count = it.optInt("data")
                    if (count != 0) {
                        mBinding!!.textCount.visibility = View.VISIBLE
                        mBinding!!.textCount.text = count.toString()
                    }
                }
            }, ActionCountErrorHandler())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.text_like -> {
                requireView().findViewById<TextView>(R.id.text_count).visibility = View.GONE
                preferencesCache?.run {
                    cacheString("addTimeActionCount", DateUtils.getDate2Second())
                }
                val intent =
                    Intent(requireContext(), QuestionReplyActivity::class.java)
                intent.putExtra("title", "赞同与喜欢")
                startActivity(intent)
            }
            R.id.text_focus -> {
                requireView().findViewById<TextView>(R.id.text_focus_count).visibility = View.GONE
                preferencesCache?.run {
                    cacheString("addTimeFocusCount", DateUtils.getDate2Second())
                }
                val intent =
                    Intent(requireContext(), QuestionReplyActivity::class.java)
                intent.putExtra("title", "关注")
                startActivity(intent)
            }
            R.id.text_reply -> {
                requireView().findViewById<TextView>(R.id.text_reply_count).visibility = View.GONE
                preferencesCache?.run {
                    cacheString("addTimeInHome", DateUtils.getDate2Second())
                }
                val intent =
                    Intent(requireContext(), QuestionReplyActivity::class.java)
                intent.putExtra("title", "回答与评论")
                startActivity(intent)
            }
        }
    }
}
