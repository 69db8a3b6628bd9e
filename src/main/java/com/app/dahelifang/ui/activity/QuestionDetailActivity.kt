/*
 * Shows one question: a header from QuestionDetailHeadBinding with the question body in a WebView,
 * topic chips and follow and invite controls, above a paged list of answers. init wires the views
 * and then calls initData, which reads the "id" extra and passes it to loadQuestionDetail; the
 * QuestionDetailLoadCallback that gets the reply is given this activity, the id and the refresh
 * flag. answerList is one mutable list shared by AnswerListAdapter, the paging in loadAnswerList
 * and the exposure logging in addExposure. The follow, invite and write actions go through a
 * repeat-click guard, a login check and the auditStatus gate that showInvite sets.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.AnswerListAdapter
import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter
import com.app.dahelifang.adapter.InviteUserListAdapter
import com.app.dahelifang.adapter.PlazaTitleAdapter
import com.app.dahelifang.bean.AnswerBean
import com.app.dahelifang.bean.AnswerListBean
import com.app.dahelifang.bean.ImportantBean
import com.app.dahelifang.bean.InviteUserBean
import com.app.dahelifang.bean.QuestionDetailBean
import com.app.dahelifang.bean.Topic
import com.app.dahelifang.bean.request.AllOptionRequestBean
import com.app.dahelifang.bean.request.AnswerRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.ui.views.AuditHintDialog
import com.app.dahelifang.ui.views.DecorationSpaceItem
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.MyWebViewClient
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.app.dahelifang.util.WebViewReplaceNative
import com.app.dahelifang.viewmodel.InviteUserViewModel
import com.google.gson.reflect.TypeToken
import com.fenralia.app.user.utils.DeviceInfo
import com.fenralia.app.user.utils.Md5Encryption
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityQuestionDetailBinding
import com.renvivel.dahelifang.databinding.QuestionDetailHeadBinding
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Acts as the click listener for the follow, unfollow and invite buttons in both the header and
 * the bottom bar; onClick tells them apart by view id.
 */
class QuestionDetailActivity : BaseActivity<ActivityQuestionDetailBinding>(), View.OnClickListener {
    @JvmField
    var adapter: AnswerListAdapter? = null

    /**
     * True while the question is not in status 2, as set by showInvite; while it is true, follow,
     * invite and write actions only show showNotAuditDialog.
     */
    var auditStatus = false
    var click: OnClickDeWeight? = null
    var data: QuestionDetailBean? = null

    /**
     * 已曝光次数
     */
    private var exposureCount = 0

    var headBinding: QuestionDetailHeadBinding? = null
    var inviteUserListAdapter: InviteUserListAdapter? = null
    var isHaveData = false
    var isShowAdapter = false
    private var plazaTitleAdapter: PlazaTitleAdapter? = null
    var showMore = false
    /**
     * Holds the onResume timestamp in milliseconds, then onDestroy overwrites it with the elapsed
     * seconds before logging.
     */
    private var viewTime: Long = 0
    var webViewReplaceNative: WebViewReplaceNative? = null

    /**
     * Backing list for plazaTitleAdapter; loadTopic refills it in place, so the adapter keeps the
     * same list instance.
     */
    private var titles: MutableList<Topic>? = ArrayList()
    /**
     * Question id taken from the intent in initData, used for invites and for the follow request,
     * where it must parse as an Int.
     */
    private var id = "0"

    var answerList: MutableList<AnswerBean> = ArrayList()

    /**
     * Page size for the answer request; loadAnswerList also uses it to work out the next page
     * number from the list size.
     */
    private val pageSize = 15

    //排序字段：agree_sum(热度)、pub_time(时间)
    private var nowOrderBy = "agree_sum"

    @JvmField
    val myWebViewClient: MyWebViewClient = MyWebViewClient()
    /**
     * Recommended users shown in the invite panel, at most three after loadInviteUsers fills it.
     */
    private val inviteUserList: MutableList<InviteUserBean> = ArrayList()

    companion object StartObj {
        // Keeps only the part before the first dot, so an id that arrives as "12.0" is sent on as
        // "12".
        fun startActivity(context: Context, id: String) {
            var id = id
            if (id.lastIndexOf(".") != -1) {
                val i = id.indexOf(".")
                id = id.substring(0, i)
            }
            val intent = Intent(context, QuestionDetailActivity::class.java)
            intent.putExtra("id", id)
            ActivityCompat.startActivity(context, intent, Util.getAnim(context).toBundle())
        }

        // Same as the overload above, plus an "isVideo" extra. Because isVideo has a default
        // value, a call with only context and id matches both overloads.
        fun startActivity(context: Context, id: String, isVideo: Boolean = false) {
            var id = id
            if (id.lastIndexOf(".") != -1) {
                val i = id.indexOf(".")
                id = id.substring(0, i)
            }
            val intent = Intent(context, QuestionDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isVideo", isVideo)
            ActivityCompat.startActivity(context, intent, Util.getAnim(context).toBundle())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_question_detail
    }

    /**
     * Builds the header and wires the listeners before initData starts any request, so no reply
     * can arrive before the adapters and callbacks it relies on exist.
     */
    override fun init() {
        loading(true)
        val answerList = mBinding.answerList
        answerList.layoutManager
        plazaTitleAdapter = PlazaTitleAdapter(getContext(), titles, 1)
        val publicToolBarOtherMore = mBinding.toolBar.publicToolBarOtherMore
        publicToolBarOtherMore.visibility = View.VISIBLE
        mBinding.toolBar.publicToolBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        // The toolbar's extra button opens the more-actions handler, which gets this activity to
        // act on.
        mBinding.toolBar.publicToolBarOther.setOnClickListener(MoreClickListener(this))
        val context: Context = this
        adapter = AnswerListAdapter(context, this.answerList)
        // The header is inflated without a parent and handed to the answer adapter further down
        // through addHead, so it scrolls as part of the answer list.
        headBinding = DataBindingUtil.bind<QuestionDetailHeadBinding>(
            layoutInflater.inflate(
                R.layout.question_detail_head, null, false
            )
        )
        // Receives the header's video container; the scroll listener below passes every scrollY of
        // the header scroll view to it.
        webViewReplaceNative = WebViewReplaceNative(this, headBinding?.videoContainer)
        headBinding?.questionHeadWebScr?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (webViewReplaceNative != null) {
                    webViewReplaceNative!!.onScroll(scrollY)
                }
            }
        })
        headBinding?.questionHeadWebView?.webViewClient = myWebViewClient
        // Links inside the question body are intercepted here. Returning true means the WebView
        // does not load the link itself.
        myWebViewClient.addLoadUriFilter(object : MyWebViewClient.WebLoadUriFilter {
            override fun loadUriFilter(view: WebView, uri: String?): Boolean {
                // "userId:" is 7 characters, so substring(7) is the rest, for example "userId:42"
                // gives "42". toInt only checks that it is numeric: "abc" throws, the exception is
                // printed and the method falls through to return false.
                if (uri != null && uri.indexOf("userId:") == 0) {
                    try {
                        val userId = uri.substring(7)
                        // 校验是否为数字id
                        userId.toInt()
                        UserHomeActivity.Start.startActivity(this@QuestionDetailActivity, userId.trim())
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (uri != null && uri.indexOf("http") == 0) {
                    return true
                }
                return false
            }
        })
        headBinding?.questionHeadInviteTopBtn?.setOnClickListener(this)
        headBinding?.questionHeadFollow?.setOnClickListener(this)
        headBinding?.questionHeadFollowOff?.setOnClickListener(this)
        mBinding.questionDetailAttention?.setOnClickListener(this)
        mBinding.questionDetailInvite?.setOnClickListener(this)
        mBinding.questionDetailFollowOff?.setOnClickListener(this)
        // Collapses the expanded body: pauses the WebView and its videos, hides the full body and
        // shows the short abstract again, then cuts the text back to 2 lines with the expand
        // label.
        headBinding?.questionDetailHeadPackUp?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                headBinding?.questionHeadWebView?.onPause()
                headBinding?.questionHeadWebScr?.visibility = View.GONE
                headBinding?.questionHeadLike?.visibility = View.VISIBLE
                headBinding?.questionHeadAbstract?.visibility = View.VISIBLE
                webViewReplaceNative?.setVideoShow(false)
                webViewReplaceNative?.pauseAll()
                Util.toggleEllipsize(
                    this@QuestionDetailActivity, headBinding?.questionHeadContent!!, 2, data?.questionContent, "展开描述 ",
                    R.color.blue_text, R.mipmap.down, click, showMore
                )
            }
        })
        // Switches between the two sort fields and reloads from page 1; isRef is true, so the
        // current list is replaced rather than extended. It does nothing until data has loaded.
        headBinding?.changeOrderBy?.setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View) {
                if (data != null) {
                    val changeOrderByBtn = v as ImageView
                    if (nowOrderBy == "agree_sum") {
                        nowOrderBy = "pub_time"
                        changeOrderByBtn.setImageResource(R.mipmap.desc_ico_dh)
                    } else {
                        nowOrderBy = "agree_sum"
                        changeOrderByBtn.setImageResource(R.mipmap.asc_ico_dh)
                    }
                    loadAnswerList(data?.questionId!!, true)
                }
            }
        })
        // The header must be attached before the list gets its adapter, so it is shown as the
        // list's first row.
        adapter?.addHead(headBinding)
        headBinding?.topicList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        headBinding?.topicList?.addItemDecoration(
            DecorationSpaceItem(
                0, Util.dip2px(5f), Util.dip2px(15f), Util.dip2px(0f)
            )
        )
        headBinding?.topicList?.adapter = plazaTitleAdapter

        //记录曝光，并根据头部控件是否可见切换顶部标题和底部按钮
        mBinding.mScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                addExposure(scrollY)
                if (Util.getLocalVisibleRect(this@QuestionDetailActivity, headBinding?.questionTitle, scrollY)) {
                    mBinding.toolBar.publicToolBarTitle.text = ""
                } else {
                    mBinding.toolBar.publicToolBarTitle.text = data?.questionTitle
                }
                if (Util.getLocalVisibleRect(
                        this@QuestionDetailActivity,
                        headBinding?.questionHeadTopWrite, scrollY
                    )
                ) {
                    mBinding.questionDetailBtnsBottom.visibility = View.GONE
                } else {
                    mBinding.questionDetailBtnsBottom.visibility = View.VISIBLE
                }
            }
        })
        // Each answer row's tag carries its answer id as a String. A click is logged with its row
        // position and then opens the answer detail with the question title and answer count. A
        // tag that is not a String throws, and the exception is caught.
        adapter?.setOnItemClickMore(object : BaseBindRecyclerViewAdapter.OnClickListener {
            override fun onClick(universal: View?, position: Int, other: Any?) {
                try {
                    val ansId = universal?.tag as String
                    AppFacRoute.addAnswerCollect(ansId, "click", "点击", position)

                    AnswerDetailActivity.StartObj.startActivity(
                        this@QuestionDetailActivity,
                        universal?.tag as String,
                        data?.questionTitle!!,
                        data?.answerSum!!,
                        true
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
        // The chip's tag is its index in titles. topicId and lev are cut at the first dot like ids
        // elsewhere, for example lev "2.0" becomes 2, and lev must then parse as an Int. Any
        // failure is caught and no page opens.
        plazaTitleAdapter?.setOnItemClick { universal ->
            try {
                var id = titles?.get((universal.tag as Int))?.topicId!!
                var lev = titles?.get((universal.tag as Int))?.lev!!
                if (id.lastIndexOf(".") != -1) {
                    val i = id.indexOf(".")
                    id = id.substring(0, i)
                }
                if (lev.lastIndexOf(".") != -1) {
                    val i = lev.indexOf(".")
                    lev = lev.substring(0, i)
                }
                TopicDetailActivity.startActivity(
                    this@QuestionDetailActivity,
                    id,
                    lev.toInt()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Both write buttons follow the same order: repeat-click guard, then login check, then
        // gotoAddAnswer, which applies the audit gate.
        mBinding.questionWritAnswer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!Util.clickBef(view)) {
                    return
                }
                if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin) {
                    AppConfig.toLogin(this@QuestionDetailActivity, "CL012")
                    return
                }

                gotoAddAnswer()
            }
        })

        headBinding?.questionHeadTopWrite?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!Util.clickBef(view)) {
                    return
                }
                if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin) {
                    AppConfig.toLogin(this@QuestionDetailActivity, "CL012")
                    return
                }
                gotoAddAnswer()
            }
        })
        answerList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Pull-to-refresh and load-more go through QuestionRefreshListener, which is given this
        // activity.
        mBinding.refresh.setOnRefreshLoadMoreListener(QuestionRefreshListener(this))

        initData()
    }

    /**
     * @param yOffset y 偏移量
     * @param all     是否全部曝光
     * 如果滑动后可见的item多于已曝光次数,刷新曝光
     */
    private fun addExposure(yOffset: Int, all: Boolean = false) {

        val phoneHeightWidth = Util.getPhoneHeightWidth(this)

        //按屏幕高度估算单个item高度
        val jump = phoneHeightWidth.height.toDouble() / 4.2

        // The 3.3 * jump term counts the rows visible before any scrolling. The floor of 1.0 only
        // takes effect when yOffset is below about -2.3 * jump.
        val nowExposure = (yOffset + (3.3 * jump)).let {
            if (it >= jump) {
                it / jump
            } else {
                1.0
            }
        }.toInt()

        // Only a larger count, or all = true, does any work, so scrolling back up never logs
        // anything.
        if (exposureCount < nowExposure || all) {
            exposureCount = nowExposure

            // With all = true the loop covers the whole loaded list. Otherwise it covers the first
            // exposureCount rows and stops early at the end of the list.
            for (i in 0..(if (all) answerList.size - 1 else exposureCount - 1)) {
                if (answerList.size > i) {
                    if (!answerList[i].isExposure) {
                        answerList[i].isExposure = true
                        AppFacRoute.addAnswerCollect(
                            "answer",
                            answerList[i].answerId,
                            "exposure",
                            "",
                            i,
                            "CL012"
                        )
                    }
                } else {
                    break
                }
            }
            return
        }
    }

    /**
     * Back first goes to webViewReplaceNative, for example to leave its video view, then steps
     * back through the body WebView's history, and only then closes the activity.
     */
    override fun onBackPressed() {
        if (webViewReplaceNative != null) {
            if (webViewReplaceNative!!.onBackPressed() == true) {
                return
            }
        }
        if (headBinding?.questionHeadWebView?.canGoBack()!!) {
            headBinding?.questionHeadWebView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    fun showNotAuditDialog() {
        // Status 1 or 7 shows the default hint, while a null question or any other status shows
        // the publish-failed message. Both show for 1200.
        if (data == null || data?.questionStatus != 1 && data?.questionStatus != 7) {
            AuditHintDialog(this).mShow(1200, "发布失败，无法进行相关操作哦~")
        } else {
            AuditHintDialog(this).mShow(1200)
        }
    }

    //显示邀请界面
    fun showInvite(isShowAdapter: Boolean) {
        if (data != null && data?.questionStatus == 2) {
            auditStatus = false
            mBinding.notAudit.visibility = View.GONE
            mBinding.notPass.visibility = View.GONE
        } else {
            if (data == null || (data?.questionStatus != 1 && data?.questionStatus != 7)) {
                mBinding.notAudit.visibility = View.GONE
                mBinding.notPass.visibility = View.VISIBLE
            } else {
                mBinding.notAudit.visibility = View.VISIBLE
                mBinding.notPass.visibility = View.GONE
            }
            auditStatus = true
        }
        // loadInviteUsers reads data with !!, so this must only run after data is set. The
        // request's reply fills inviteUserList later, after the adapter below has been created.
        loadInviteUsers()
        mBinding.inviteUserInvited.text = "已成功邀请0人"
        val inviteUserViewModel = InviteUserViewModel(null)
        inviteUserListAdapter = InviteUserListAdapter(
            this, inviteUserList, inviteUserViewModel, mBinding.inviteUserImages, id
        )

        inviteUserListAdapter?.setAuditStatus(auditStatus)
        mBinding.questionHeadInviteAll?.setOnClickListener(InviteClickListener(this, inviteUserViewModel))

        // After a user is picked, the invited count is shown only when actions are allowed;
        // otherwise the audit hint is shown.
        inviteUserListAdapter?.setOnItemClick {
            if (!auditStatus) {
                mBinding.inviteUserImageOut.visibility = View.VISIBLE
                mBinding.inviteUserInvited.text = "已成功邀请" + inviteUserListAdapter?.invited + "人"
            } else {
                showNotAuditDialog()
            }
        }

        mBinding.questionHeadViewMore?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!Util.clickBef(v)) {
                    return
                }
                if (auditStatus) {
                    showNotAuditDialog()
                    return
                }
                if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin) {
                    AppConfig.toLogin(this@QuestionDetailActivity, "CL012")
                    return
                }
                if (data != null) {
                    InviteUserListActivity.StartObj.startActivity(this@QuestionDetailActivity, id, data!!)
                }
            }
        })
        headBinding?.questionHeadAnswerListTitle?.visibility = View.GONE
        mBinding.questionHeadInviteWindow?.visibility = View.VISIBLE
        mBinding.questionHeadInviteList?.layoutManager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            // 禁止垂直滑动
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The parameter shadows the field. The spacing decoration is added only when the caller
        // passes false, and the field is then set, so a caller passing the field adds the
        // decoration only once.
        if (!isShowAdapter) {
            mBinding.questionHeadInviteList?.addItemDecoration(
                DecorationSpaceItem(
                    1, Util.dip2px(25f), Util.dip2px(0f), Util.dip2px(0f)
                )
            )
            this.isShowAdapter = true
        }
        mBinding.questionHeadInviteList?.adapter = inviteUserListAdapter
    }

    /**
     * setIntent must come before initData, because initData reads the "id" extra from getIntent().
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
            initData()
        }
    }

    /**
     * Empties both lists and tells their adapters before loading, so rows from an earlier question
     * are not shown while the new one loads. The "id" extra is required; !! fails when it is
     * missing.
     */
    fun initData() {
        answerList.clear()
        inviteUserList.clear()
        inviteUserListAdapter?.notifyDataSetChanged()
        adapter?.notifyDataSetChanged()

        try {
            id = intent.getStringExtra("id")!!
            loadQuestionDetail(id, true)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    //加载问答详情
    fun loadQuestionDetail(id: String, isRef: Boolean = false, isRlRef: Boolean = false) {
        // The user id goes in the query so the reply can reflect this user. isRlRef is accepted
        // but not passed on.
        SendHttpRequest.sendGet(
            AppConfig.GET_QUESTION_DETAIL + id + "?userId=" + AppConfig.userId, null,
            QuestionDetailLoadCallback(this, id, isRef)
        )
    }

    //加载回答列表
    fun loadAnswerList(s: String, isRef: Boolean) {
        var pageInt = 1
        if (isRef || answerList.size == 0) {
            pageInt = 1
        } else {
            if (answerList.size % pageSize != 0) {
                mBinding.refresh.finishLoadMore(0, true, true)
                return
            }
            pageInt = answerList.size / pageSize + 1
        }
        val tab = AnswerRequestBean(s, pageInt, pageSize, nowOrderBy, "desc")
        val q = Util.getGson().toJson(tab)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), q)
        SendHttpRequest.sendPost(AppConfig.POST_ANSWER_LIST, object : CodeSnippet {
            override fun code(s: Any?) {
                if (s != null) {
                    try {
                        val responseBean = s as ResponseBean
                        if (!TextUtils.isEmpty(responseBean.data)) {
                            val answerListBean =
                                Util.getGson().fromJson(responseBean.data, AnswerListBean::class.java)

                            // An empty page ends paging. On a refresh it also clears the list.
                            // When it is a later page, every loaded row is marked as seen through
                            // addExposure(0, true). This path returns before the finishing calls
                            // at the end.
                            if (answerListBean.pageRecords.isEmpty()) {

                                if (isRef) {
                                    answerList.clear()
                                    adapter?.notifyDataSetChanged()
                                    mBinding.refresh.finishRefresh()
                                }
                                mBinding.refresh.finishLoadMore(100, true, true)
                                if (pageInt != 1) {
                                    addExposure(0, true)
                                }
                                return

                            } else {
                                // A non-empty first page logs exposures as if scrolled by 500 px.
                                if (pageInt == 1) {
                                    addExposure(500, false)
                                }
                            }
                            // Load-more is turned on only when the first page is full, because a
                            // shorter first page already holds every answer.
                            if (pageInt == 1 && answerListBean.pageRecords.size == pageSize) {
                                mBinding.refresh.setDisableContentWhenLoading(false)
                                mBinding.refresh.setEnableLoadMore(true)
                            }
                            // A refresh that returns answers swaps the invite panel back for the
                            // answer-list title.
                            if (isRef) {
                                mBinding.questionHeadInviteWindow.visibility = View.GONE
                                headBinding?.questionHeadAnswerListTitle?.visibility = View.VISIBLE
                                // On refresh, the list is replaced when the count or the items
                                // differ, so a re-sorted page with the same count is still shown.
                                if (answerList != answerListBean.pageRecords) {
                                    answerList.clear()
                                    adapter?.notifyDataSetChanged()
                                    answerList.addAll(answerListBean.pageRecords)
                                    adapter?.notifyDataSetChanged()
                                }
                            } else {
                                answerList.addAll(answerListBean.pageRecords)
                                adapter?.notifyDataSetChanged()
                                mBinding.refresh.finishLoadMore(true)
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs for every reply that does not return early, including null or unparsable
                // ones, so the refresh and load-more spinners always stop.
                if (isRef) {
                    mBinding.refresh.finishRefresh()
                } else {
                    mBinding.refresh.finishLoadMore(true)
                }
            }
        }, requestBody)
    }

    /**
     * 加载话题列表
     */
    fun loadTopic(s: String) {
        SendHttpRequest.sendGet(AppConfig.GET_TOPIC_BY_ID + s, null, object : CodeSnippet {
            override fun code(s: Any?) {
                if (s != null) {
                    val responseBean = s as ResponseBean
                    if (!TextUtils.isEmpty(responseBean.data)) {
                        val tops: MutableList<Topic> =
                            getList(responseBean.data, object : TypeToken<List<Topic>>() {}.type)

                        if (titles == null || tops.size != titles!!.size) {
                            titles?.clear()
                            plazaTitleAdapter?.notifyDataSetChanged()
                            titles?.addAll(tops)
                            plazaTitleAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    /**
     * Parses JSON into whatever type the TypeToken describes. The result is cast to T without a
     * check, so the caller's declared type has to match the token.
     */
    fun <T> getList(str: String, type: Type): T {
        return Util.getGson().fromJson<T>(str, type)
    }

    /**
     * Opens the answer editor through reflection: it looks up the class by name and calls the
     * first public method named startAddAnswerActivity with no receiver, so that method must be
     * static. If the class or method is not found, or the call throws, nothing opens and the error
     * is printed.
     */
    private fun gotoAddAnswer() {
        if (auditStatus) {
            showNotAuditDialog()
            return
        }
        if (data != null) {
            try {
                val cl = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent")
                for (method in cl.getMethods()) {
                    if (method.getName().equals("startAddAnswerActivity")) {
                        var id = data!!.questionId
                        // The question id is cut at the first dot, as elsewhere, before it is
                        // passed on.
                        if (id.lastIndexOf(".") != -1) {
                            val i = id.indexOf(".")
                            id = id.substring(0, i)
                        }
                        method.invoke(null, getContext(), data!!.questionTitle, id, data!!.answerSum)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * A result code of 1938 from any screen started here also closes this one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1938) {
            finish()
        }
    }

    /**
     * Every handled id goes through the same three gates in order: repeat-click guard, login, then
     * the audit hint. So a logged-out user is sent to login even when the question is not yet
     * approved.
     */
    override fun onClick(v: View) {
        try {
            if (!Util.clickBef(v)) {
                return
            }
            if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin) {
                AppConfig.toLogin(this@QuestionDetailActivity, "CL012")
                return
            }

            if (auditStatus) {
                showNotAuditDialog()
                return
            }

            when (v.id) {
                // The header and bottom-bar invite buttons share one branch and open the full
                // invite list, but only once the question has loaded.
                R.id.question_head_invite_top_btn, R.id.question_detail_invite -> if (data != null) {
                    InviteUserListActivity.StartObj.startActivity(this@QuestionDetailActivity, id, data!!)
                }

                R.id.question_head_follow, R.id.question_detail_attention -> {
                    // The button stays unclickable until the callback runs, so a second tap cannot
                    // send another follow request.
                    v.isClickable = false
                    changeFollow(false, object : CodeSnippet {
                        override fun code(s: Any?) {
                            try {
                                v.isClickable = true
                                if (s is ResponseBean && s.state == AppConfig.REQUEST_SUCCESS) {
                                    hiddenOrShowInvite(false)
                                    if (data != null) {

                                        // followSum is a numeric String. It is parsed, incremented
                                        // and stored back, so "9" becomes "10", and both count
                                        // labels are rebuilt from it together with browseSum. A
                                        // non-numeric value throws, and the catch shows the
                                        // failure toast.
                                        data!!.followSum =
                                            (data?.followSum?.let { Integer.parseInt(it) }!! + 1).toString()
                                    }
                                    headBinding?.questionHeadAttentionRead?.text =
                                        Util.numberToKNumber(data?.followSum?.toInt()!!) + "关注 · " +
                                                Util.numberToKNumber(data?.browseSum?.toInt()!!) + "浏览"
                                    headBinding?.questionDetailHeadLike?.text =
                                        Util.numberToKNumber(data?.followSum?.toInt()!!) + "关注 · " +
                                                Util.numberToKNumber(data?.browseSum?.toInt()!!) + "浏览"
                                    AppFacRoute.addQuestionCollect(data?.questionId, "follow", "关注", 0, "", "", "", "", "")
                                } else {
                                    Util.showToast(this@QuestionDetailActivity, getString(R.string.failure))
                                }
                            } catch (e1: java.lang.Exception) {
                                Util.showToast(this@QuestionDetailActivity, getString(R.string.failure))
                            }
                        }
                    })
                }

                // Mirrors the follow branch with isCancel = true: on success it shows the follow
                // buttons again, lowers followSum by one and logs an unfollow event. A null reply
                // leaves the view as it was.
                R.id.question_head_follow_off, R.id.question_detail_follow_off -> {
                    v.isClickable = false
                    changeFollow(true, object : CodeSnippet {
                        override fun code(s: Any?) {
                            v.isClickable = true
                            if (s != null) {
                                try {
                                    val rb = s as ResponseBean
                                    if (rb.state == AppConfig.REQUEST_SUCCESS) {
                                        hiddenOrShowInvite(true)
                                        if (data != null) {
                                            data!!.followSum =
                                                (data?.followSum?.toInt()!! - 1).toString()
                                        }
                                        headBinding?.questionHeadAttentionRead?.text =
                                            Util.numberToKNumber(data?.followSum?.toInt()!!) + "关注 · " +
                                                    Util.numberToKNumber(data?.browseSum?.toInt()!!) + "浏览"
                                        headBinding?.questionDetailHeadLike?.text =
                                            Util.numberToKNumber(data?.followSum?.toInt()!!) + "关注 · " +
                                                    Util.numberToKNumber(data?.browseSum?.toInt()!!) + "浏览"
                                        AppFacRoute.addQuestionCollect(data?.questionId, "unfollow", "取消关注", 0, "", "", "", "", "")

                                    } else {
                                        Util.showToast(this@QuestionDetailActivity, getString(R.string.failure))
                                    }
                                } catch (e: java.lang.Exception) {
                                    Util.showToast(this@QuestionDetailActivity, getString(R.string.failure))
                                }
                            }
                        }
                    })
                }

                // The meta fields are filled before the null check, but the news page opens only
                // when the question has an article.
                R.id.examineMinutelyOut -> {
                    val meta = ImportantBean.DataBean.MetaBean()
                    meta.id = data?.article?.articleId
                    meta.type = data?.article?.articleType
                    meta.summary = data?.article?.content
                    meta.title = data?.article?.articleName
                    meta.url = data?.article?.url
                    if (data?.article != null) {
                        AppFacRoute.openNews(meta, this)
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //切换关注与取消关注按钮
    fun hiddenOrShowInvite(show: Boolean) {
        if (!show) {
            mBinding.questionDetailAttention?.visibility = View.GONE
            mBinding.questionDetailFollowOff?.visibility = View.VISIBLE

            headBinding?.questionHeadFollow?.visibility = View.GONE
            headBinding?.questionHeadFollowOff?.visibility = View.VISIBLE
            headBinding?.attentionIcon?.setImageResource(R.mipmap.followed)
        } else {
            mBinding.questionDetailAttention?.visibility = View.VISIBLE
            mBinding.questionDetailFollowOff?.visibility = View.GONE

            headBinding?.questionHeadFollow?.visibility = View.VISIBLE
            headBinding?.questionHeadFollowOff?.visibility = View.GONE
            headBinding?.attentionIcon?.setImageResource(R.mipmap.follow_queston_icon)
        }
    }

    /**
     * flag is sent as isCancel, so true unfollows and false follows. The action type is 2, and the
     * content id is the question id as an Int; if it does not parse, the exception is caught here
     * and no request is sent.
     */
    private fun changeFollow(flag: Boolean, resFun: CodeSnippet) {
        try {
            val allOptionRequestBean = AllOptionRequestBean()
            allOptionRequestBean.setActionUserId(AppConfig.userId)
            allOptionRequestBean.setActionType(2)
            allOptionRequestBean.setActionContentId(id.toInt())
            allOptionRequestBean.setIsCancel(flag)
            val body: RequestBody = Util.createRequestBody(allOptionRequestBean)
            SendHttpRequest.sendPost(AppConfig.POST_QUESTION_OPT, resFun, body)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for recommended users to invite. item_id and content are put in the map when it is
     * created, so they are sent even if the device lookup below throws.
     */
    private fun loadInviteUsers() {
        val id = data?.questionId!!
        val content = data?.questionTitle!!

        val angleData: MutableMap<String, String> = mutableMapOf("item_id" to id, "content" to content)
        try {
            val deviceInfo = DeviceInfo.getDeviceInfo(getContext())
            angleData["session_id"] = ""
            // session_id is the login token for a signed-in user, and otherwise the MD5 of the
            // device flag.
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                angleData["session_id"] = AppConfig.userInfo.token
            } else {
                val md5Str = Md5Encryption.getMD5Str(deviceInfo.deviceInfo4Server.device_flag)
                angleData["session_id"] = md5Str
            }
            angleData["device_id"] = deviceInfo.deviceInfo4Server.device_flag
            angleData["item_id"] = data?.questionId!!
            angleData["content"] = data?.questionTitle!!
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        SendHttpRequest.sendPost(AppConfig.GET_RECOMMEND_USER, object : CodeSnippet {
            override fun code(s: Any?) {
                if (s != null) {
                    val responseBean = s as ResponseBean
                    if (responseBean.state == AppConfig.REQUEST_SUCCESS) {
                        val inviteUserBeans: MutableList<InviteUserBean> =
                            getList(responseBean.data, object : TypeToken<List<InviteUserBean>>() {}.type)
                        // An empty reply keeps any earlier list. Otherwise at most three users are
                        // kept: four or more are cut to the first three by subList(0, 3).
                        if (inviteUserBeans.isNotEmpty()) {
                            inviteUserList.clear()
                            if (inviteUserBeans.size < 4) {
                                inviteUserList.addAll(inviteUserBeans)
                            } else {
                                inviteUserList.addAll(inviteUserBeans.subList(0, 3))
                            }

                            for (bean in inviteUserList) {
                                //序列化AI推荐用户的trace_id
                                if (bean.isAIRecommend) {
                                    try {
                                        val traceId = Util.getGson().toJson(bean.recommend.trace_id)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // The adapter is marked as holding recommendations before it
                            // refreshes, and the invited count shown comes from initInviteImage.
                            inviteUserListAdapter?.setRec(true)
                            inviteUserListAdapter?.notifyDataSetChanged()
                            val invited = inviteUserListAdapter?.initInviteImage()
                            mBinding.inviteUserInvited.setText("已成功邀请" + invited + "人")
                        }
                    }
                }
            }
        }, Util.createRequestBody(angleData))
    }

    override fun onResume() {
        super.onResume()
        // Reset on each resume, so the duration logged in onDestroy covers only the last resumed
        // stretch.
        viewTime = System.currentTimeMillis()
        webViewReplaceNative?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        webViewReplaceNative?.onDestroy()
        // Converts to whole seconds; for example, resumed at 10 000 ms and destroyed at 75 500 ms
        // gives 65, which is logged as the "view" value.
        viewTime = (System.currentTimeMillis() - viewTime) / 1000
        AppFacRoute.addQuestionCollect(data?.questionId, "view", viewTime.toString(), 0, "", "", "", "", "")
        // The body WebView is stopped and destroyed last, after the view event has been logged.
        headBinding?.questionHeadWebView?.stopLoading()
        headBinding?.questionHeadWebView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        webViewReplaceNative?.onPause()
    }

    //添加足迹
    fun addHistory() {
        try {
            val map: LinkedHashMap<String, String> = LinkedHashMap<String, String>()

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            map["id"] = data?.questionId!!
            map["title"] = data?.questionTitle!!
            map["time"] = simpleDateFormat.format(Date())
            map["userId"] = data?.userId!!

            AppFacRoute.addHistory(
                this, 233, data?.questionId!!.toLong(), data?.questionContent, data?.questionTitle, "", "",
                Util.getGson().toJson(map)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
