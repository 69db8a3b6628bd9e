/*
 * Shows one answer in detail and lets a logged-in user agree with it, like it, collect it, follow
 * its author and like the two top comments; it also opens the comment, reply, invite and
 * add-answer screens. init wires the listeners and then calls initData, which posts the "id" extra
 * to POST_ANSWER_DETAIL and hands the reply to AnswerDetailLoadCallback. Each toggle in onClick
 * disables its view and calls answerOptionRequest or commentOptRequest. Both funnel into
 * otpRequest, whose callback gets a parsed AllSumsBean or null. The callback then flips the
 * matching flag in data, redraws the icons and the count text, and makes the view clickable again.
 * onResume and onDestroy together measure how long the screen was shown and report it.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.ReplyAdapter
import com.app.dahelifang.bean.AllSumsBean
import com.app.dahelifang.bean.AnswerDetRelationShip
import com.app.dahelifang.bean.AnswerDetailBean
import com.app.dahelifang.bean.QuestionDetailBean
import com.app.dahelifang.bean.ReplyBean
import com.app.dahelifang.bean.request.AllOptionRequestBean
import com.app.dahelifang.bean.request.AnswerRequestBean
import com.app.dahelifang.bean.request.HomeRequestBean
import com.app.dahelifang.bean.request.MyRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.ui.views.AuditHintDialog
import com.app.dahelifang.ui.views.BottomReplyView
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.MyWebViewClient
import com.app.dahelifang.util.Util
import com.app.dahelifang.util.WebViewReplaceNative
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenralia.app.user.model.UserInfo
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityAnswerDetailDgwBinding
import okhttp3.MediaType
import okhttp3.RequestBody
import java.lang.reflect.Method

class AnswerDetailActivity : BaseActivity<ActivityAnswerDetailDgwBinding>(), View.OnClickListener {

    /**
     * When false, onClick blocks every action except invite and write, and showComments is blocked
     * too; both show showNotAuditDialog instead.
     */
    var isAudited: Boolean = true
    var likeSum = 0
    var collectSum = 0
    /**
     * Local agree counter. The "no like" button only sends a request when it is at least 1, and
     * the agree toggle moves it by one in step with relationShip.isAgree.
     */
    var agreeSum = 0
    /**
     * Like counts of the first and second displayed comment. They are changed by plus or minus one
     * locally after a successful toggle, not re-read from the server.
     */
    private var comment1 = 0
    private var comment2 = 0


    /**
     * Whether the current user has liked each displayed comment. The value is sent as the cancel
     * flag, so true asks the server to undo the like.
     */
    private var comment1IsAgree = false
    private var comment2IsAgree = false
    /**
     * The loaded answer. The handlers use !! on it and on its relationShip, so they expect the
     * detail request to have finished first.
     */
    var data: AnswerDetailBean? = null


    var lastBean: ReplyBean.PageRecordsBean.ReplyListBean? = null
    /**
     * Collects the pageRecords from loadComment with addAll, so a second successful load appends
     * rather than replaces. commentAdapter.mList is set to this same list.
     */
    val commentList = mutableListOf<ReplyBean.PageRecordsBean>()
    var myWebViewClient: MyWebViewClient? = null
    /**
     * Used with !! in loadComment, so it must be assigned before a reply carrying records arrives.
     */
    var commentAdapter: ReplyAdapter? = null

    var isQuestionDetailActivity = false
    /**
     * Holds the millisecond timestamp taken in onResume. onDestroy then overwrites it with whole
     * elapsed seconds, so only the time since the last resume is counted.
     */
    private var viewTime: Long = 0

    private var bottomReplyView: BottomReplyView? = null

    /**
     * Opens the comment screen in the same way as the bottom comment button's own listener,
     * including the audit check in showComments.
     */
    var onCommentClick = object : View.OnClickListener {
        override fun onClick(v: View?) {
            showComments()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_answer_detail_dgw
    }

    private lateinit var errorHeadImage: Drawable//头像加载错误

    /**
     * Runs on first setup and again from onNewIntent. It re-registers every listener, shows the
     * loading state and starts a fresh initData request for whatever "id" the current intent
     * holds.
     */
    override fun init() {
        loading(true)
        mBinding.toolBar.publicToolBarOtherMore.visibility = View.VISIBLE
        mBinding.toolBar.publicToolBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)


        // The fragment manager is handed to the toolbar "more" button's listener.
        val fm = this.supportFragmentManager

        isQuestionDetailActivity = intent.getBooleanExtra("isQuestionDetailActivity", false)
        mBinding.toolBar.publicToolBarOther.setOnClickListener(AnswerDetailMoreClickListener(this, fm))

        errorHeadImage = resources.getDrawable(R.drawable.default_user_head_dhlf)

        // Wraps the video container. Scroll, back-press and lifecycle events are forwarded to it
        // below and in onBackPressed, onResume, onPause and onDestroy.
        webViewReplaceNative = WebViewReplaceNative(this, mBinding.videoContainer)

        // While the question title is visible the toolbar title is cleared; once it scrolls out of
        // view the toolbar shows it.
        mBinding.mScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (Util.getLocalVisibleRect(this@AnswerDetailActivity, mBinding.questionTitle, scrollY)) {
                    mBinding.toolBar.publicToolBarTitle.text = ""
                } else {
                    mBinding.toolBar.publicToolBarTitle.text =
                        intent.getStringExtra("questionTitle")
                }
                // Passes the scroll offset on every scroll event, after the title has been
                // updated.
                webViewReplaceNative?.onScroll(scrollY)
            }

        })
        mBinding.answerDetailBottomCollect.setOnClickListener(this)
        mBinding.answerDetailBottomComment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showComments()
            }

        })
        val id = intent.getStringExtra("id")
        mBinding.answerDetailAttention.setOnClickListener(this)
        mBinding.userHomeAttentionBtn.setOnClickListener(this)
        mBinding.answerDetailBottomLike.setOnClickListener(this)
        mBinding.answerDetailBottomNoLike.setOnClickListener(this)
        // Every button below shares this activity as its listener; onClick picks the action by
        // view id.
        mBinding.answerDetailCommentPraise1Fl1.setOnClickListener(this)

        mBinding.answerDetailCommentPraise2Fl2.setOnClickListener(this)
        mBinding.answerDetailBottomPraise.setOnClickListener(this)
        mBinding.answerDetailBottomLikeText.setOnClickListener(this)
        mBinding.answerDetailInvite.setOnClickListener(this)
        mBinding.answerDetailWrite.setOnClickListener(this)
        mBinding.answerAddComment.setOnClickListener(this)
        initData()
    }

    /**
     * The new intent replaces the old one before init runs, so every later getStringExtra reads
     * the new answer's extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            this.intent = intent
            init()
        }
    }

    var webViewReplaceNative: WebViewReplaceNative? = null

    fun initData() {
        val id = intent.getStringExtra("id")
        // The "id" extra must be present: when it is null the !! throws. An empty id sends no
        // request at all.
        if (!id?.isEmpty()!!) {
            val bean = AnswerRequestBean()
            // Going through Double accepts both "37" and "37.0"; for example "37.0" becomes 37.0
            // and then 37.
            bean.answerId = id!!.toDouble().toInt()
            bean.pageSize = 2
            // The user id is only sent for a logged-in user; anonymous requests leave it unset.
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                bean.userId = (AppConfig.userInfo.userid).toString()
            }
            val body = RequestBody.create(
                MediaType.parse("application/json"),
                Util.getGson().toJson(bean)
            )
            val callback = AnswerDetailLoadCallback(this, id)
            SendHttpRequest.sendPost(
                AppConfig.POST_ANSWER_DETAIL,
                callback, body
            )
        }
    }


    /**
     * The WebView helper gets the first chance at a back press. Only when it returns false does
     * the activity handle back normally.
     */
    override fun onBackPressed() {
        if (webViewReplaceNative?.onBackPressed() == true) {

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Requests page 1 with two comments, sorted by agree_sum in descending order, so the top two
     * comments by agree count are shown. answerId.toInt() throws for a value such as "12.0".
     */
    fun loadComment(answerId: String?) {
        if (answerId != null) {
            val bean = HomeRequestBean()
            bean.answerId = answerId.toInt()
            bean.pageSize = 2
            bean.pageNumber = 1
            bean.orderDirection = "desc"
            bean.orderField = "agree_sum"
            // AppConfig.userId is sent whether or not the user is logged in.
            bean.userId = AppConfig.userId.toString()
            val json = Util.getGson().toJson(bean)
            val body = RequestBody.create(
                MediaType.parse("application/json"),
                json
            )
            val callback = object : CodeSnippet {
                override fun code(result: Any?) {
                    if (result != null && (result as ResponseBean).state == AppConfig.REQUEST_SUCCESS) {
                        val reply = Util.getGson()
                            .fromJson(
                                result.getData(),
                                ReplyBean::class.java
                            )
                        // A reply with records shows the list and refreshes the adapter. An empty
                        // reply, a null result or a non-success state hides the list.
                        if (reply.pageRecords != null && reply.pageRecords.size > 0) {
                            commentList.addAll(reply.pageRecords)
                            mBinding.answerDetailCommentList.visibility = View.VISIBLE
                            commentAdapter!!.mList = commentList
                            commentAdapter!!.notifyDataSetChanged()
                        } else {
                            mBinding.answerDetailCommentList.visibility = View.GONE
                        }

                    } else {
                        mBinding.answerDetailCommentList.visibility = View.GONE
                    }
                }
            }
            SendHttpRequest.sendPost(
                AppConfig.GET_REPLY,
                callback, body
            )
        }
    }

    /**
     * Passes the answer id and comment count as Ints to CommentActivity. The !! means data must
     * already be loaded.
     */
    fun showComments() {
        if (!isAudited) {
            showNotAuditDialog()
            return
        }
        CommentActivity.startActivity(
            this,
            data?.answerId!!.toInt(), data?.commentSum!!.toInt(), data?.userNick,
            data?.userId
        )
    }

    fun showNotAuditDialog() {
        // && binds tighter than ||, so this reads as (data set and answerStatus 1) or (data set
        // and answerStatus 7). Those two statuses get the dialog's default text; any other status,
        // or no data, gets the fixed failure text. Both are shown for 1200.
        if (data != null && data!!.answerStatus == 1 || data != null && data!!.answerStatus == 7) {
            val dialog = AuditHintDialog(this)
            dialog.mShow(1200)
        } else {
            AuditHintDialog(this).mShow(1200, "发布失败，无法进行相关操作哦~")
        }
    }

    /**
     * Steps run in order: the Util.clickBef gate, then the login check, then the audit gate, then
     * disabling the view. While a request is in flight the view stays disabled, so repeated taps
     * cannot send duplicates; each branch or callback re-enables it.
     */
    override fun onClick(v: View?) {
        try {
            if (Util.clickBef(v)) {
                if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
                    if (!isAudited && v?.id != R.id.answer_detail_invite
                        && v?.id != R.id.answer_detail_write
                    ) {
                        showNotAuditDialog()
                        return
                    }
                    v?.setClickable(false)
                    when (v?.id) {
                        R.id.answer_detail_invite -> {
                            // 邀请他人回答问题
                            if (null != this.data) {
                                // Gson turns the map into JSON and back into a QuestionDetailBean,
                                // so only questionId, questionTitle and the fixed questionContent
                                // text are filled in.
                                val jsonString: String = Util.getGson().toJson(
                                    mutableMapOf(
                                        "questionId" to this.data?.questionId,
                                        "questionTitle" to this.data?.questionTitle,
                                        "questionContent" to "点击查看详细"
                                    )
                                )
                                val questionDetailBean = Util.getGson()
                                    .fromJson(
                                        jsonString,
                                        QuestionDetailBean::class.java
                                    )
                                InviteUserListActivity.StartObj.startActivity(
                                    this,
                                    questionDetailBean.questionId,
                                    questionDetailBean
                                )
                            }

                            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") v?.setClickable(
                                true
                            )
                        }
                        // No request follows here, so the view is re-enabled at once before
                        // leaving for the add-answer flow.
                        R.id.answer_detail_write -> {
                            // 参与问题编写答案
                            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") v?.setClickable(
                                true
                            )
                            gotoAddAnswer()
                        }
                        R.id.answer_detail_attention, R.id.user_home_attention_btn -> {
                            // The two follow buttons share this branch: the
                            // answer_detail_attention button follows (att true) and
                            // user_home_attention_btn unfollows (att false).
                            val att = v?.id == R.id.answer_detail_attention
                            attUser(att, v)
                        }
                        R.id.answer_detail_bottom_collect -> {
                            // Runs only after otpRequest finishes. A null res means failure, so no
                            // flag or text changes and only the view is re-enabled.
                            val callback =
                                object : CodeSnippet {
                                    override fun code(res: Any?) {
                                        if (res != null) {
                                            val sums = res as AllSumsBean
                                            data?.relationShip
                                                ?.isCollect = !data?.relationShip?.isCollect!!
                                            changeFooters(data?.relationShip!!)
                                            var collectText = ""
                                            if (data?.relationShip
                                                    ?.isCollect!!
                                            ) {
                                                AppFacRoute.addAnswerCollect(
                                                    data?.answerId,
                                                    "collect",
                                                    "收藏",
                                                    0
                                                )
                                            } else {
                                                AppFacRoute.addAnswerCollect(
                                                    data?.answerId,
                                                    "discollect",
                                                    "取消收藏",
                                                    0
                                                )
                                            }

                                            // A zero count leaves the label empty; any other value
                                            // is formatted by Util.numberToKNumber.
                                            if (sums.collectSum != 0) {
                                                collectText += Util.numberToKNumber(
                                                    sums.collectSum
                                                )
                                            }
                                            mBinding.answerDetailBottomCollectNum.setText(
                                                collectText
                                            )

                                        }
                                        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") v?.setClickable(
                                            true
                                        )
                                    }
                                }
                            // The current isCollect value is sent as cancel, so an answer that is
                            // already collected sends a cancel request. Type 4 is collect.
                            answerOptionRequest(
                                4,
                                data?.relationShip?.isCollect!!,
                                callback
                            )
                        }
                        R.id.answer_detail_bottom_no_like -> {
                            // A real request is sent only when agreeSum is at least 1 and the user
                            // currently agrees; it then withdraws the agree with type 7 and cancel
                            // true. Any other case only shows a toast. For example, with agreeSum
                            // 0 there is a toast and no event.
                            if (agreeSum >= 1) {
                                val tb = data?.relationShip?.isAgree!!
                                if (tb) {
                                    val callbackNo =
                                        object : CodeSnippet {
                                            override fun code(res: Any?) {
                                                if (res != null) {
                                                    val sums = res as AllSumsBean

                                                    data?.relationShip
                                                        ?.isAgree = false
                                                    agreeSum--
                                                    AppFacRoute.addAnswerCollect(
                                                        data?.answerId,
                                                        "dislike",
                                                        "点衰",
                                                        0
                                                    )
                                                    changeFooters(data?.relationShip!!)
                                                    // Unlike the like and collect labels, this label
                                                    // always shows the count after its prefix, even when
                                                    // the count is 0.
                                                    var likeText = "赞同 "
                                                    likeText +=
                                                        Util.numberToKNumber(sums.agreeSum)
                                                    mBinding.answerDetailBottomLikeText.setText(
                                                        likeText
                                                    )

                                                }
                                                v?.setClickable(true)
                                            }
                                        }
                                    answerOptionRequest(7, true, callbackNo)
                                } else {
                                    Util.showToast(this, "已反对！")
                                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") v?.setClickable(
                                        true
                                    )
                                    if (agreeSum >= 1)
                                        AppFacRoute.addAnswerCollect(
                                            data?.answerId,
                                            "dislike",
                                            "点衰",
                                            0
                                        )
                                }
                            } else {
                                Util.showToast(this@AnswerDetailActivity, "已反对！")
                                @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") v?.setClickable(
                                    true
                                )
                                if (agreeSum >= 1)
                                    AppFacRoute.addAnswerCollect(
                                        data?.answerId,
                                        "dislike",
                                        "点衰",
                                        0
                                    )
                            }
                        }
                        R.id.answer_detail_bottom_like -> {

                            // Type 3 is like, and the current isLove is sent as cancel, so a liked
                            // answer sends an unlike.
                            val tb = data?.relationShip?.isLove!!
                            answerOptionRequest(3, tb, object : CodeSnippet {
                                override fun code(res: Any?) {
                                    if (res != null) {
                                        val sums = res as AllSumsBean

                                        data?.relationShip
                                            ?.isLove = !data?.relationShip?.isLove!!

                                        if (data?.relationShip?.isLove!!) {
                                            AppFacRoute.addAnswerCollect(
                                                data?.answerId,
                                                "like",
                                                "点赞",
                                                0
                                            )
                                        } else {
                                            AppFacRoute.addAnswerCollect(
                                                data?.answerId,
                                                "dislike",
                                                "取消点赞",
                                                0
                                            )
                                        }

                                        var likeNumber = ""
                                        changeFooters(data?.relationShip!!)
                                        // Only a positive like count is shown; 0 leaves the text
                                        // empty.
                                        if (sums.likeSum > 0) {
                                            likeNumber += Util.numberToKNumber(sums.likeSum)
                                        }
                                        mBinding.answerDetailBottomLikeNumber.setText(
                                            likeNumber
                                        )

                                    }
                                    v?.setClickable(true)
                                }
                            })
                        }
                        R.id.answer_detail_bottom_praise, R.id.answer_detail_bottom_like_text -> {
                            // Both the agree icon and its label toggle agreement with type 7,
                            // using the current isAgree as the cancel flag.
                            val tb = data?.relationShip?.isAgree!!

                            answerOptionRequest(7, tb, object : CodeSnippet {
                                override fun code(res: Any?) {
                                    if (res != null) {
                                        val sums = res as AllSumsBean
                                        data?.relationShip
                                            ?.isAgree = !data?.relationShip?.isAgree!! //取反
                                        changeFooters(data?.relationShip!!)
                                        var likeText = ""
                                        likeText = if (data?.relationShip?.isAgree!!) {
                                            "赞同 " + Util.numberToKNumber(sums.agreeSum)
                                        } else {
                                            "赞同 " + Util.numberToKNumber(sums.agreeSum)
                                        }
                                        // agreeSum follows the new flag, going up on agree and
                                        // down on withdraw, so the "no like" branch's check of
                                        // agreeSum at least 1 stays in line with it.
                                        if (data?.relationShip?.isAgree!!) {
                                            agreeSum++
                                            AppFacRoute.addAnswerCollect(
                                                data?.answerId,
                                                "like",
                                                "点赞",
                                                0
                                            )
                                        } else {
                                            AppFacRoute.addAnswerCollect(
                                                data?.answerId,
                                                "dislike",
                                                "取消点赞",
                                                0
                                            )
                                            agreeSum--
                                        }
                                        mBinding.answerDetailBottomLikeText.setText(likeText)

                                    }
                                    v?.setClickable(true)
                                }
                            })
                        }
                        R.id.answer_add_comment -> {
                            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") v?.setClickable(
                                true
                            )
                            // Opens the reply screen for this answer and its author's nickname.
                            // The view was already re-enabled, since nothing waits on a result
                            // here.
                            BottomReplyActivity.startActivity(
                                this,
                                data?.answerId!!.toInt(),
                                data?.userNick,
                                true
                            )
                        }
                        R.id.answer_detail_comment_praise1_fl1, R.id.answer_detail_comment_praise2_fl2 -> {
                            // Picks the like state of whichever comment slot was tapped; that
                            // state becomes the cancel flag of the request.
                            var tb =
                                (if (v?.id == R.id.answer_detail_comment_praise1_fl1) comment1IsAgree else comment2IsAgree)
                            // The view's tag must hold the comment id as an Int. Any other tag
                            // type throws ClassCastException, which the outer catch swallows, and
                            // the button is then made clickable again.
                            commentOptRequest((v!!.tag as Int), tb, object : CodeSnippet {
                                override fun code(res: Any?) {
                                    if (res != null) {
                                        val commentText: String
                                        // Despite its name, isAgree holds the count TextView of
                                        // the tapped slot, which the if-expression yields last.
                                        // For example, with comment1 at 5 and not yet liked, a
                                        // success flips the flag to true, raises comment1 to 6,
                                        // shows Util.numberToKNumber(6) and swaps the icon to the
                                        // liked image.
                                        val isAgree =
                                            if (v?.id == R.id.answer_detail_comment_praise1_fl1) {
                                                comment1IsAgree = !comment1IsAgree
                                                tb = comment1IsAgree
                                                if (tb) {
                                                    AppFacRoute.addAnswerCollect(
                                                        "comment",
                                                        (v.tag as Int).toString(),
                                                        "like", "点赞", 0,
                                                        "CL013"
                                                    )
                                                } else {
                                                    AppFacRoute.addAnswerCollect(
                                                        "comment",
                                                        (v.tag as Int).toString(),
                                                        "dislike", "取消点赞", 0,
                                                        "CL013"
                                                    )
                                                }
                                                if (tb) ++comment1 else --comment1
                                                commentText =
                                                    Util.numberToKNumber(comment1)
                                                changeComment(
                                                    tb, mBinding.answerDetailCommentPraise1Img
                                                )
                                                mBinding.answerDetailCommentPraise1
                                            } else {
                                                comment2IsAgree = !comment2IsAgree
                                                tb = comment2IsAgree
                                                if (tb) {
                                                    AppFacRoute.addAnswerCollect(
                                                        "comment",
                                                        (v.tag as Int).toString(),
                                                        "like", "点赞", 0,
                                                        "CL013"
                                                    )
                                                } else {
                                                    AppFacRoute.addAnswerCollect(
                                                        "comment",
                                                        (v.tag as Int).toString(),
                                                        "dislike", "取消点赞", 0,
                                                        "CL013"
                                                    )
                                                }
                                                if (tb) ++comment2 else --comment2
                                                commentText =
                                                    Util.numberToKNumber(comment2)
                                                changeComment(
                                                    tb, mBinding.answerDetailCommentPraise2Img
                                                )
                                                mBinding.answerDetailCommentPraise2
                                            }
                                        isAgree.text = commentText
                                    }
                                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") v?.setClickable(
                                        true
                                    )
                                }
                            })
                        }
                    }
                } else {
                    // Not logged in: the login screen opens. The view was never disabled on this
                    // path, so it stays clickable.
                    AppConfig.toLogin(this, "CL013")
                }
            }
        } catch (e: Exception) {
            // Any exception in the handlers, such as a null data, is printed, and the view is made
            // clickable again so the button does not stay dead.
            e.printStackTrace()
            v?.setClickable(true)
        }
    }

    /**
     * The request body names the current user as follower and the answer's author in both
     * followed-user fields. The analytics event is recorded before the request, whatever its
     * outcome. On success the two follow buttons swap visibility; on failure a toast is shown.
     */
    private fun attUser(bool: Boolean, v: View?) {
        // With no answer loaded there is no author to follow, so the view is just re-enabled.
        if (data == null) {
            v?.setClickable(true)
            return
        }
        val bean = MyRequestBean()
        bean.attentionuid = AppConfig.userInfo.userid

        bean.attentioneduids = data?.userId
        bean.attentioneduid = data?.userId

        val body = Util.createRequestBody(bean)

        if (bool) {

            AppFacRoute.addAnswerCollect(
                "user",
                data?.userId,
                "follow",
                "关注",
                0,
                "CL013"
            )

            SendHttpRequest.url(AppConfig.POST_USER_FOLLOW)
                .requestBody(body)
                .sendPost(object : CodeSnippet {
                    override fun code(t: Any?) {
                        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") v?.setClickable(
                            true
                        )
                        val it = t as ResponseBean?
                        if (it != null && it.getState() == AppConfig.REQUEST_SUCCESS) {
                            mBinding.answerDetailAttention.visibility =
                                View.GONE
                            mBinding.userHomeAttentionBtn.visibility =
                                View.VISIBLE
                        } else {
                            Util.showToast(
                                this@AnswerDetailActivity,
                                "操作失败！"
                            )

                        }
                    }
                })
        } else {
            AppFacRoute.addAnswerCollect(
                "user",
                data?.userId,
                "unfollow",
                "取消关注",
                0,
                "CL013"
            )
            SendHttpRequest.url(AppConfig.POST_USER_FOLLOW_CANCEL)
                .requestBody(body)
                .sendPost(object : CodeSnippet {
                    override fun code(t: Any?) {
                        v?.setClickable(true)
                        val it = t as ResponseBean?
                        if (it != null && it.getState() == AppConfig.REQUEST_SUCCESS) {
                            mBinding.answerDetailAttention.visibility =
                                View.VISIBLE
                            mBinding.userHomeAttentionBtn.visibility =
                                View.GONE
                        } else {
                            Util.showToast(
                                this@AnswerDetailActivity,
                                "操作失败！"
                            )
                        }
                    }
                })
        }
    }

    /**
     * Inside this method the parameter data is the result Intent and shadows the answer field.
     * Request 1000 with result 1001 shows the success text for 2800. Result 1938 from any request
     * closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == 1001) {
            val dialog = AuditHintDialog(this)
            dialog.mShow(2800, resources.getString(R.string.dhlf_commend_success))
        } else if (resultCode == 1938) {
            finish()
        }
    }

    /**
     * The target id is taken from the intent's "id" extra, not from data. The toInt and toString
     * round trip turns "007" into "7", but a value such as "7.0" throws. cancel true asks the
     * server to undo the action.
     */
    fun answerOptionRequest(
        type: Int/*3-喜欢，4-收藏，7-同意答案*/,
        cancel: Boolean,
        resFun: CodeSnippet
    ) {
        var id = intent.getStringExtra("id")!!
        id = id.toInt().toString()
        otpRequest(type, id.toInt(), cancel, AppConfig.POST_ANSWER_OPT, resFun)
    }

    /**
     * Comment likes use action type 1 on the comment endpoint, with the comment id as the content
     * id.
     */
    private fun commentOptRequest(
        commentId: Int,
        isCancel: Boolean,
        resFun: CodeSnippet
    ) {
        otpRequest(1, commentId, isCancel, AppConfig.POST_COMMENT_OPT, resFun)
    }

    /**
     * Always calls resFun exactly once: with the parsed AllSumsBean when the state is a success,
     * otherwise with null. A non-success response also shows a failure toast; a null response does
     * not. Callers count on the null call to re-enable their view.
     */
    private fun otpRequest(
        actionType: Int, id: Int,
        canCancel: Boolean, url: String, resFun: CodeSnippet
    ) {
        val bean = AllOptionRequestBean()
        bean.actionUserId = AppConfig.userId
        bean.actionType = actionType
        bean.actionContentId = id
        // The content owner is always the answer's author, for comment actions as well.
        bean.actionContentUserId = data?.userId
        bean.setIsCancel(canCancel)
        val body = Util.createRequestBody(bean)
        SendHttpRequest.sendPost(
            url,
            object : CodeSnippet {
                override fun code(res: Any?) {
                    val it: ResponseBean?
                    if (res != null) {
                        it = res as ResponseBean?
                        if (it != null && it.getState() == AppConfig.REQUEST_SUCCESS) {
                            val allSumsBean =
                                Util.getGson()
                                    .fromJson(
                                        it.getData(),
                                        AllSumsBean::class.java
                                    )
                            resFun.code(allSumsBean)
                            return
                        } else {
                            Util.showToast(
                                this@AnswerDetailActivity,
                                getString(R.string.failure)
                            )
                        }

                    }

                    resFun.code(null)
                }
            }, body
        )
    }

    /**
     * Each of the three icons (agree, collect, like) is set on its own from its flag, so one call
     * redraws the whole footer after any toggle.
     */
    fun changeFooters(state: AnswerDetRelationShip) {
        if (state.isAgree) {
            mBinding.answerDetailBottomPraiseImg.setBackgroundResource(R.drawable.answer_zan)
        } else {
            mBinding.answerDetailBottomPraiseImg.setBackgroundResource(R.drawable.like_gray)
        }

        if (state.isCollect) {
            mBinding.answerDetailBottomCollectImg.setBackgroundResource(R.drawable.pentacle)
        } else {
            mBinding.answerDetailBottomCollectImg.setBackgroundResource(R.drawable.collect_gray)
        }

        if (state.isLove) {
            mBinding.answerDetailBottomLikeImg.setBackgroundResource(R.drawable.red_heart)
        } else {
            mBinding.answerDetailBottomLikeImg.setBackgroundResource(R.drawable.heart_gray)
        }
    }


    override fun onResume() {
        super.onResume()
        // The start time is reset on every resume, so time spent before a pause and resume is not
        // added in.
        viewTime = System.currentTimeMillis()
        webViewReplaceNative?.onResume()
    }

    /**
     * Integer division truncates the seconds, for example 65 999 ms becomes 65. The result is
     * reported as the text of a "view" event. The answer WebView is then stopped and destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewReplaceNative?.onDestroy()

        viewTime = (System.currentTimeMillis() - viewTime) / 1000
        AppFacRoute.addAnswerCollect(data?.answerId, "view", viewTime.toString(), 0)
        mBinding.answerDetailContent.stopLoading()
        mBinding.answerDetailContent.destroy()
    }

    override fun onPause() {
        super.onPause()
        webViewReplaceNative?.onPause()
    }


    /**
     * Does nothing without a loaded answer, and sends a logged-out user to login. It loads the
     * add-answer entry class by name and calls its first public method named
     * startAddAnswerActivity statically (null receiver) with the context, question title, question
     * id and answer count. If the class or call fails, the exception is only printed.
     */
    private fun gotoAddAnswer() {
        if (this.data != null) {
            try {
                if (!UserInfo.isLogin(this)) {
                    AppConfig.toLogin(this, "CL013")
                    return
                }

                var className = "com.fenralia.app.answer.activity.ForwardStartActivityIntent"
                var clazz: Class<*>? = Class.forName(className)
                var methods: Array<Method> = clazz!!.getMethods()
                for (method in methods) {
                    if (method.name.equals("startAddAnswerActivity")) {
                        method.invoke(
                            null,
                            BaseActivity.getContext(), intent.getStringExtra("questionTitle"), this.data?.questionId,
                            intent.getStringExtra("answerCount")
                        )
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Swaps a comment slot's like icon between the liked and not-liked images.
     */
    private fun changeComment(isAgree: Boolean, view: View) {
        if (isAgree) {
            view.setBackgroundResource(R.mipmap.reply_like)
        } else {
            view.setBackgroundResource(R.mipmap.reply_not_like)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the answer WebView has history, back steps through that history and the key is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.answerDetailContent.canGoBack()) {
            mBinding.answerDetailContent.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object StartObj {

        /**
         * When the id contains a ".", it is cut at the first dot, so "123.0" becomes "123" and
         * "1.2.3" becomes "1". This keeps the "id" extra parseable by the toInt calls in
         * answerOptionRequest. The screen is opened with Util.getAnim's transition options.
         */
        fun startActivity(
            context: Context, id: String, questionTitle: String,
            answerCount: String, isQuestionDetailActivity: Boolean
        ) {
            var trimmedId = id
            if (id.lastIndexOf(".") != -1) {
                trimmedId = id.substring(0, id.indexOf("."))
            }
            val intent = Intent(context, AnswerDetailActivity::class.java)
            intent.putExtra("id", trimmedId)
            intent.putExtra("questionTitle", questionTitle)
            intent.putExtra("answerCount", answerCount)
            intent.putExtra("isQuestionDetailActivity", isQuestionDetailActivity)
            ActivityCompat.startActivity(
                context,
                intent,
                Util.getAnim(context).toBundle()
            )
        }

        /**
         * The same as the full version, with isQuestionDetailActivity set to false.
         */
        fun startActivity(
            context: Context, id: String, questionTitle: String,
            answerCount: String
        ) {
            startActivity(context, id, questionTitle, answerCount, false)
        }
    }

}
