/*
 * Shows a full-screen comment panel that hosts a CommentListView, a comment counter, an input
 * trigger, a like button and a share button. The host must call setParams only after onCreate has
 * run (through show or create), because it writes into views bound there; that call also fills
 * commentParams, which later serves as the body of each like request. Taps and list events go out
 * through CommentBottomDialogInterface. Like requests run in a per-tap coroutine scope whose Job
 * is cancelled by the next tap or by dismiss.
 */
package com.ralnenor.lib_common.dialog.comment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_common.service.CommonApiService
import com.ralnenor.lib_common.view.comment.CommentListView
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.like.LikeButton
import com.like.OnLikeListener

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.stability.L

/**
 * Acts as the CommentListView's listener and mostly relays its events to mInterface; a null
 * mInterface makes those relays do nothing.
 */
class CommentBottomDialog(
    mContext: Context
    , themeResId: Int
    , private val mInterface: CommentBottomDialogInterface? = null
) : Dialog(mContext, themeResId), CommentListView.CommentListViewInterface {

    lateinit var commentList: CommentListView

    lateinit var cancelImage: ImageView

    lateinit var tvInput: TextView

    lateinit var commentNumberText: TextView

    lateinit var shareImage: ImageView

    private lateinit var commentBg: ConstraintLayout

    private lateinit var bgLayout: LinearLayout

    private var dialogJob: Job? = null//计算总的Job

    /**
     * Body sent to postLike; it stays empty until setParams runs, and requestLike adds the
     * "action" key.
     */
    private var commentParams: MutableMap<String, Any?> = mutableMapOf()

    private var commentNum: Int = 0

    private lateinit var likeCb: LikeButton

    /**
     * Like state before the next tap: 1 shows the button as liked, any other value as not liked.
     */
    private var nowAction: Int = 0

    /**
     * Replaced on every like tap, so it only ever refers to the most recent request's scope.
     */
    var commentScope: CoroutineScope? = null

    val apiService: CommonApiService = NewRetrofitHelper.getService(CommonApiService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_bottom_comment)
        // Filling the whole window lets bgLayout catch taps outside the panel.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        iniView()


    }

    private fun iniView() {

        commentList = findViewById(R.id.comment_list)
        cancelImage = findViewById(R.id.img_comment_cancel)
        tvInput = findViewById(R.id.tv_input)
        commentNumberText = findViewById(R.id.tv_comment_number)
        commentBg = findViewById(R.id.comment_bg)
        bgLayout = findViewById(R.id.rl_bg)
        likeCb = findViewById(R.id.cb_like)
        shareImage = findViewById(R.id.img_share)

        // Routes the list's reply, long-press, avatar and loading callbacks back into this dialog.
        commentList.mInterface = this

        cancelImage.onDebouncedClick { dismiss() }

        // Swallow clicks on the panel so they don't reach the dismissing background
        commentBg.onDebouncedClick { }

        tvInput.onDebouncedClick { mInterface?.onClickCommentText() }

        // Tapping the dimmed area outside the panel closes the dialog.
        bgLayout.onDebouncedClick { dismiss() }

        // Liking and unliking both call the same request; the value sent comes from nowAction, not
        // from which callback fired.
        likeCb.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                requestLike()
            }

            override fun unLiked(likeButton: LikeButton?) {
                requestLike()
            }

        })

        shareImage.onDebouncedClick { mInterface?.onClickShare() }
    }

    /**
     * Null arguments fall back to defaults, so every key ends up present in commentParams.
     * Example: a null n_cover_url is stored as the JSON of an empty list.
     */
    fun setParams(
        type: Int?,
        n_id: String?,
        n_type: Int?,
        n_title: String?,
        n_cover_url: MutableList<String>?,
        to_u_id: Int?,
        action: Int,
        commentNum: Int = 0
    ) {
        // Fallbacks mix types: type defaults to the number 1, while n_type and to_u_id default to
        // an empty string.
        commentParams["type"] = type ?: 1
        commentParams["n_id"] = n_id ?: ""
        commentParams["n_type"] = n_type ?: ""
        commentParams["n_title"] = n_title ?: ""
        commentParams["n_cover_url"] = (n_cover_url ?: ArrayList<String>()).toJsonStr()
        commentParams["to_u_id"] = to_u_id ?: ""

        nowAction = action
        // Syncs the button with the incoming state without a network call.
        likeCb.isLiked = nowAction == 1
        commentList.initParamsAndRequest(n_id ?: "")
        commentList.initLikeParams(n_type, n_title, n_cover_url)
        setCommentNumber(commentNum)
    }

    /**
     * Example: 5 shows "共 5 条评论".
     */
    fun setCommentNumber(commentNum: Int = 0) {
        this.commentNum = commentNum
        commentNumberText.text = ("共 " + this.commentNum + " 条评论")
    }

    fun videoConfig() {
        likeCb.gone()
        shareImage.gone()
    }

    private fun requestLike() {
        // Taps before setParams are ignored because the map is still empty.
        if (commentParams.isNullOrEmpty()) return
        // The value sent is the state before the tap. Example: nowAction 0 and the user likes, so
        // 0 is sent, and only a success flips nowAction to 1.
        commentParams["action"] = nowAction
        // Each tap cancels any pending like request before replacing dialogJob and commentScope,
        // so dismiss only needs to cancel the most recent one.
        dialogJob?.cancel()
        dialogJob = Job()
        commentScope = CoroutineScope(Dispatchers.Main + dialogJob!!)
        val action = RequestAction<AppResult<Any>, AppResult<Any>>()
            .apply { api { apiService.postLike(commentParams) } }

        // Only SUCCESS and ERROR change the UI; the start and complete notices sent below fall
        // through to the empty branch.
        fun onLikeResult(data: ResultData<*>) {
            when (data.requestStatus) {
                RequestStatus.SUCCESS -> {
                    mInterface?.likeSuccess(
                        commentParams["action"] as Int,
                        commentParams["n_id"].toString()
                    )
                    // Flips the stored state based on the value that was sent, not on the button's
                    // current look.
                    if (commentParams["action"] == 1) nowAction = 0 else nowAction = 1
                    likeCb.isLiked = nowAction == 1
                }
                RequestStatus.ERROR -> {
                    // Puts the button back to the last confirmed state, undoing the toggle the tap
                    // made.
                    likeCb.isLiked = nowAction == 1
                    ToastUtils.showShort(data.error?.errorMsg)
                }
                else -> {
                }
            }
        }

        commentScope?.launch {
            // A cached result, when present, is delivered instead of a network request
            val cacheData = action.mLoadCache?.invoke()
            if (cacheData != null) {
                // The early return happens only when the mapped value is non-null; otherwise the
                // network request proceeds.
                val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    onLikeResult(cacheResult.value!!)
                    return@launch
                }
            }
            onLikeResult(ResultData.start<Any>())
            // Cancellation is rethrown so that a newer tap or dismiss stops the coroutine instead
            // of showing an error toast; any other exception becomes an error response.
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            val result = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    val body = action.transformer?.invoke(response.body)
                    if (body != null) {
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) { saveCache(body) }
                        }
                    }
                    // A null body produces an error with code -100; a body that reports failure
                    // keeps its own code and message.
                    if (body != null && body.isResultSuccess()) {
                        onLikeResult(ResultData.success(body.resultData, false))
                    } else {
                        onLikeResult(
                            ResultData.error<Any>(AppException(body?.resultCode ?: -100, body?.resultMessage))
                        )
                    }
                    body
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    onLikeResult(ResultData.error<Any>(response.exception))
                    null
                }
            }
            // Sent after every outcome except a returned cached result.
            onLikeResult(ResultData.complete(result?.resultData))
        }

    }

    /**
     * A null model changes neither the list nor the counter; otherwise the count rises by exactly
     * one.
     */
    fun insetComment(model: CommentModel?) {
        if (model != null) {
            commentList.insetComment(model)
            setCommentNumber(commentNum + 1)
        }
    }

    /**
     * Deleting and reporting are passed to the list as they are; neither touches commentNum.
     */
    fun deleteComment(c_id: String?) {
        commentList.deleteComment(c_id)
    }

    fun reportComment(c_id: String?, reportIndex: Int) {
        commentList.reportComment(c_id, reportIndex)
    }

    /**
     * Both the like request and the list's own request are cancelled before the window closes, so
     * no callback touches views afterwards.
     */
    override fun dismiss() {
        dialogJob?.cancel()
        commentList.commentJob?.cancel()
        super.dismiss()
    }


    /**
     * The long-press and avatar callbacks below are relayed the same way, with their arguments
     * unchanged.
     */
    override fun onClickCommentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String) {
        mInterface?.commentReply(type, c_id, to_u_id, nike_name)
    }

    override fun onClickLongComment(
        type: Int,
        c_id: String,
        to_u_id: Int,
        name: String,
        title: String,
        u_id: Int
    ) {
        mInterface?.longCommentReply(type, c_id, to_u_id, name, title, u_id)
    }

    override fun onClickImageHeader(u_id: Int) {
        mInterface?.onClickImageHeader(u_id)
    }

    override fun showCommentLoading() {
        mInterface?.showLoading()
    }

    override fun hiddenCommentLoading() {
        mInterface?.hiddenLoading()
    }

    /**
     * Implemented by the host. onClickShare and likeSuccess have empty default bodies; every other
     * method must be implemented.
     */
    interface CommentBottomDialogInterface {

        fun commentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String)

        fun longCommentReply(
            type: Int,
            c_id: String,
            to_u_id: Int,
            name: String,
            title: String,
            u_id: Int
        )

        fun onClickCommentText()

        fun onClickImageHeader(u_id: Int)

        fun onClickShare() {}

        fun showLoading()

        fun hiddenLoading()

        /**
         * Receives the action value that was sent, i.e. the state before the toggle, along with
         * n_id as a string.
         */
        fun likeSuccess(action: Int, n_id: String) {}
    }
}
