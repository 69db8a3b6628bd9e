/*
 * Shows one of two invite panels for a question, chosen once by isLeft when init runs. The left
 * panel fetches recommended users in one POST and offers an invite-all button. The right panel
 * wires four share buttons and pages through the current user's attention list, loading the next
 * page when the adapter asks. Both panels share dataList and one InviteUserListAdapter built over
 * it, so every response handler mutates dataList and then notifies the adapter. setQuestion must
 * come before init, since both panels read the question from bean and the left one force-unwraps
 * it.
 */
package com.app.dahelifang.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.InviteUserListAdapter
import com.app.dahelifang.bean.InviteUserBean
import com.app.dahelifang.bean.QuestionDetailBean
import com.app.dahelifang.bean.UserAttentionList
import com.app.dahelifang.bean.request.MyRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.ui.activity.BaseActivity
import com.app.dahelifang.ui.views.DecorationSpaceItem
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.app.dahelifang.viewmodel.InviteUserViewModel
import com.google.gson.reflect.TypeToken
import com.fenralia.app.user.utils.DeviceInfo
import com.fenralia.app.user.utils.Md5Encryption
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.FragmentInviteBinding

import java.lang.reflect.Type

/**
 * isLeft picks the panel that init builds; id is written to the saved-state bundle and read back
 * in onCreateView.
 */
class InviteFragment(val isLeft: Boolean = false, var id: String = "") :
    BaseFragment<FragmentInviteBinding>(), View.OnClickListener {
    /**
     * Stays null until setQuestion is called; every later read goes through it.
     */
    private var bean: QuestionDetailBean? = null
    private val inviteUserViewModel = InviteUserViewModel(null)
    private var inviteUserListAdapter: InviteUserListAdapter? = null

    /**
     * Backing list handed to the adapter by reference, and its size is what initRightData uses to
     * choose the next page.
     */
    val dataList: MutableList<InviteUserBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite
    }

    /**
     * Only replaces the field: an adapter already built keeps the questionId it was given, so this
     * has to run before init.
     */
    fun setQuestion(bean: QuestionDetailBean) {
        this.bean = bean
    }

    override fun init() {
        if (isLeft) {
            loadLeft()
        } else {
            loadRight()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Restores the id written by onSaveInstanceState; when the bundle or key is missing, the
        // constructor value stays.
        if (savedInstanceState != null) {
            savedInstanceState.getString("id")?.let {
                this.id = it
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("id", this.id)
        super.onSaveInstanceState(outState)
    }

    /**
     * 右侧
     */
    private fun loadRight() {
        // One listener serves all four share buttons and turns the clicked view into a share type:
        // inviteByWechat 1, inviteByQq 2, inviteByWeibo 3, inviteByWechatFriend 4, and any other
        // view leaves 0.
        val onClickDeWeight = object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View?) {
                //QQ
                var type = 0
                if (v?.id == mBinding.inviteByQq.id) {
                    type = 2
                    //wx
                } else if (v?.id == mBinding.inviteByWechat.id) {
                    type = 1
                } else if (v?.id == mBinding.inviteByWeibo.id) {
                    type = 3
                } else if (v?.id == mBinding.inviteByWechatFriend.id) {
                    type = 4
                }
                // Records the share click under the question id before the share itself starts.
                AppFacRoute.addAnswerCollect("btn_share", bean?.questionId, "btn_share", "", 0, "CL012")

                // Only the first image becomes the share picture; a null or empty imageList leaves
                // picurl null.
                var picurl: String? = null
                if (bean?.imageList != null && bean?.imageList!!.size > 0) {
                    picurl = bean?.imageList!![0]
                }
                AppFacRoute.share(
                    activity,
                    type,
                    bean?.questionTitle,
                    bean?.questionContent,
                    picurl,
                    bean?.questionId
                )
            }
        }

        mBinding.inviteByQq.setOnClickListener(onClickDeWeight)
        mBinding.inviteByWechat.setOnClickListener(onClickDeWeight)
        mBinding.inviteByWeibo.setOnClickListener(onClickDeWeight)
        mBinding.inviteByWechatFriend.setOnClickListener(onClickDeWeight)
        // The adapter captures bean?.questionId at this point, which is why the question must
        // already be set.
        inviteUserListAdapter = InviteUserListAdapter(
            context,
            dataList,
            inviteUserViewModel,
            mBinding.inviteUserImages,
            bean?.questionId
        )

        mBinding?.userAttrList?.addItemDecoration(
            DecorationSpaceItem(
                1,
                Util.dip2px(25f),
                Util.dip2px(0f),
                Util.dip2px(0f)
            )
        )
        inviteUserListAdapter?.setOnItemClick(this)
        mBinding?.userAttrList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Registers initRightData as the load-more callback with 10 as its argument, before the
        // adapter is attached and before the first page is requested.
        inviteUserListAdapter?.enableLoading(10, { initRightData() })
        mBinding?.userAttrList?.adapter = inviteUserListAdapter
        // Requests the first page, since dataList is still empty here.
        initRightData()
    }

    /**
     * 左侧
     */
    private fun loadLeft() {
        inviteUserListAdapter = InviteUserListAdapter(
            context,
            dataList,
            inviteUserViewModel,
            mBinding.inviteUserImages,
            bean?.questionId
        )
        // The invite-all button comes to this fragment's onClick, and adapter item clicks do too
        // through setOnItemClick(this).
        mBinding?.questionHeadInviteAll?.setOnClickListener(this)
        mBinding?.userList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding?.userList?.addItemDecoration(
            DecorationSpaceItem(
                1,
                Util.dip2px(25f),
                Util.dip2px(0f),
                Util.dip2px(0f)
            )
        )
        inviteUserListAdapter?.setOnItemClick(this)
        mBinding?.userList?.adapter = inviteUserListAdapter
        // Starts the recommendation request, which needs bean, questionId and questionTitle to be
        // non-null or it throws.
        initData()

    }

    override fun onClick(v: View?) {
        // Util.clickBef decides whether this click goes ahead; when it returns false, nothing
        // happens.
        if (!Util.clickBef(v)) {
            return
        }

        // The invite-all button asks the adapter to send invites and shows the invited banner in
        // the callback; any other view, such as an adapter item, only shows the banner with the
        // adapter's invited count.
        if (v?.id == R.id.question_head_invite_all) {
            inviteUserListAdapter?.sendInvite(1000) {
                mBinding.inviteUserImageOut.visibility = View.VISIBLE
                inviteUserViewModel.isInvite.set(true)
                mBinding.inviteUserInvited.text = "已成功邀请${10}人"
            }
        } else {
            mBinding.inviteUserImageOut.visibility = View.VISIBLE
            mBinding.inviteUserInvited.text = "已成功邀请${inviteUserListAdapter?.invited}人"
        }
    }

    private fun initRightData() {
        // The page comes from how many items are loaded, assuming full pages of 10: empty gives
        // page 1, 20 items give 20 / 10 + 1 = 3, and 25 items mean the last page was short, so
        // loading is marked finished and no request is sent.
        val page = when {
            dataList.size == 0 -> 1
            else -> if (dataList.size % 10 == 0) {
                dataList.size / 10 + 1
            } else {
                inviteUserListAdapter?.dismissLoading(true)
                return
            }
        }
        val postAttentionSearch = MyRequestBean()
        postAttentionSearch.attentionuid = AppConfig.userInfo.userid
        postAttentionSearch.page = page
        postAttentionSearch.pageSize = AppConfig.PAGE_SIZE
        postAttentionSearch.setIsInvite(1)
        postAttentionSearch.setQuestionId(bean?.questionId)
        // On success with items, the mapped users are appended and loading ends with false; an
        // empty list ends it with true; a failed state or null response ends it with false, and on
        // page 1 both of those show the empty view.
        SendHttpRequest.url(AppConfig.POST_ATTENTION_LIST)
            .requestBody(Util.createRequestBody(postAttentionSearch))
            .sendPost {
                // The right container becomes visible before the response is examined, so it shows
                // whatever the outcome.
                mBinding.inviteFragmentRightOut.visibility = View.VISIBLE
                if (it != null) {
                    it as ResponseBean
                    if (it.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                        val userAttentionList = Util.getGson()
                            .fromJson(it.getData(), UserAttentionList::class.java)
                        if (userAttentionList.list.isNotEmpty()) {
                            val list =
                                userAttentionList.list.map { attention ->

                                    InviteUserBean().apply {
                                        // attentioneduid is converted to a String to fill userId.
                                        userId = attention.attentioneduid.toString()
                                        userNick = attention.attentionNickName
                                        userPic = attention.attentionAvatar
                                        userIntroduction = attention.intro
                                        isInvite = attention.isInvite
                                        userAuthIcon = attention.userAuthIcon
                                        userAuthDesc = attention.userAuthDesc
                                        userType = attention.userType
                                    }
                                }

                            dataList.addAll(list)
                            inviteUserListAdapter?.notifyDataSetChanged()
                            inviteUserListAdapter?.dismissLoading(false)
                            mBinding.netWorkError.visibility = View.GONE
                            mBinding.inviteFragmentRightOut.visibility = View.VISIBLE
                        } else {
                            // The first-page test reads the page stored on the request, which is
                            // the value computed above.
                            if (postAttentionSearch.page != null && postAttentionSearch.page == 1) {
                                mBinding.inviteUserNotHaveRight.visibility = View.VISIBLE
                                mBinding.netWorkError.visibility = View.GONE
                            }
                            inviteUserListAdapter?.dismissLoading(true)
                        }
                    } else {
                        inviteUserListAdapter?.dismissLoading(false)
                        if (postAttentionSearch.page != null && postAttentionSearch.page == 1) {
                            mBinding.inviteUserNotHaveRight.visibility = View.VISIBLE
                        }
                    }
                } else {
                    inviteUserListAdapter?.dismissLoading(false)
                    if (postAttentionSearch.page != null && postAttentionSearch.page == 1) {
                        mBinding.inviteUserNotHaveRight.visibility = View.VISIBLE
                    }
                }
            }
    }

    /**
     * 获取推荐用户
     */
    fun initData() {
        // item_id and content are filled outside the try, so a missing bean, questionId or
        // questionTitle throws here before any request is sent.
        val params = mutableMapOf(
            "item_id" to bean?.questionId!!,
            "content" to bean?.questionTitle!!
        )
        // session_id starts empty and becomes the login token for a logged-in user, or otherwise
        // the MD5 of the device flag; an exception in this block is printed, and the request still
        // goes out with whatever fields were set.
        try {
            params["session_id"] = ""
            val deviceInfo = DeviceInfo.getDeviceInfo(BaseActivity.getContext())
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                params["session_id"] = AppConfig.userInfo.token
            } else {
                params["session_id"] =
                    Md5Encryption.getMD5Str(deviceInfo.getDeviceInfo4Server().device_flag)
            }
            params["device_id"] = deviceInfo.getDeviceInfo4Server().device_flag
            params["item_id"] = bean?.questionId!!
            params["content"] = bean?.questionTitle!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        params["isInvite"] = "1"
        inviteUserListAdapter?.setRec(true)
        SendHttpRequest.sendPost(AppConfig.GET_RECOMMEND_USER, {
            var sucess = false
            if (it != null) {
                it as ResponseBean
                if (it.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                    // A TypeToken is passed so Gson builds InviteUserBean elements rather than
                    // untyped maps.
                    var list = getList<List<InviteUserBean>>(
                        it.data,
                        object : TypeToken<List<InviteUserBean>>() {
                        }.type
                    )
                    if (list.isNotEmpty()) {
                        sucess = true
                    } else {
                        sucess = false
                    }

                    // A 200 response returns early only when the list is not empty, so an empty
                    // list also reaches the retry view below.
                    if (sucess) {
                        // The list is cleared before refilling, so a retry replaces earlier
                        // results instead of appending to them.
                        dataList.clear()
                        dataList.addAll(list)
                        this.inviteUserListAdapter?.notifyDataSetChanged()

                        dataList.forEach {
                            if (it.isAIRecommend) {
                                try {
                                    val json = Util.getGson().toJson(it.recommend.trace_id)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        mBinding.inviteUserNotHave.visibility = View.GONE

                        // Shows the count returned by the adapter's initInviteImage as the number
                        // already invited.
                        mBinding.inviteUserInvited.text =
                            "已成功邀请${this.inviteUserListAdapter?.initInviteImage()}人"
                        mBinding.inviteFragmentLeftOut.visibility = View.VISIBLE
                        return@sendPost
                    }
                }
            }

            // Shown for a null response, a failed state or an empty list; each time it assigns a
            // new click listener that calls initData again, replacing the previous one.
            mBinding.inviteFragmentLeftOut.visibility = View.GONE
            mBinding.inviteUserNotHave.visibility = View.VISIBLE
            mBinding.inviteUserNotHave.setOnClickListener {
                if (!Util.clickBef(it)) {
                    return@setOnClickListener
                }
                initData()
            }

        }, Util.createRequestBody(params))
    }

    /**
     * T is taken from the call site and nothing checks it against type, so a mismatch surfaces
     * only where the result is used.
     */
    fun <T> getList(str: String, type: Type): T {
        return Util.getGson().fromJson(str, type)
    }

    /**
     * 添加点击
     * @param actionType 点击区域
     */
    fun addCollect(itemid: String, actionType: String, tcid: String) {
        AppFacRoute.addAnswerCollect(
            "user",
            itemid,
            actionType,
            "",
            0,
            "CL012",
            tcid
        )
    }

}
