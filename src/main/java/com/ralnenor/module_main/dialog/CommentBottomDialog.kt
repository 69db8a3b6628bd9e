/*
 * Shows a full-screen comment dialog for one item: a CommentListView, a like button, a share icon
 * and an input hint. After onCreate has bound the views, setParams fills commentParams, sets the
 * like state and asks the list to load comments. A like tap runs requestLike, which posts
 * commentParams in a coroutine under dialogJob and reports start, success, error and complete
 * states to handleLikeResult. Clicks and count changes from the list and the buttons are passed on
 * to mInterface, and dismiss cancels both the like request and the list's own job.
 */
package com.ralnenor.module_main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_common.service.CommonApiService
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
import com.ralnenor.module_main.utils.returnCommentLikeRes
import com.ralnenor.module_main.utils.returnCommentUnLikeRes
import com.ralnenor.module_main.view.comment.CommentListView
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
 * setParams, setCommentNumber, videoConfig and the comment methods touch lateinit views that
 * iniView assigns in onCreate, so calling them before the dialog has been created throws
 * UninitializedPropertyAccessException.
 */
class CommentBottomDialog(
    mContext: Context,
    themeResId: Int,
    private val mInterface: CommentBottomDialogInterface? = null
) : Dialog(mContext, themeResId), CommentListView.CommentListViewInterface {

    lateinit var commentList: CommentListView
    lateinit var cancelImage: ImageView
    lateinit var tvInput: TextView
    lateinit var commentNumberText: TextView
    private lateinit var commentBg: ConstraintLayout
    private lateinit var bgLayout: LinearLayout
    /**
     * Holds the like request body; setParams fills every key except "action", which requestLike
     * writes before each request.
     */
    private lateinit var commentParams: MutableMap<String, Any?>
    private lateinit var likeCb: LikeButton
    /**
     * Holds the last confirmed like state and changes only when a like request succeeds, so error
     * handling resets the button from it.
     */
    private var nowAction: Int = 0 // 1 点赞 0 未点赞
    lateinit var shareImage: ImageView
    private var commentNum: Int = 0
    var commentScope: CoroutineScope? = null
    /**
     * Parent of the current like coroutine; while that coroutine runs it is a child of this job,
     * which is how requestLike detects a request still in flight.
     */
    private var dialogJob: Job? = null // 弹窗Job

    val apiService: CommonApiService = NewRetrofitHelper.getService(CommonApiService::class.java)

    init {
        commentParams = mutableMapOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_bottom_comment)
        // Makes the window full screen so that bgLayout can act as a tap-outside area that
        // dismisses the dialog.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Pans the window instead of resizing it when the soft keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        iniView()
    }

    private fun iniView() {
        setViewColorIsGray(findViewById<View>(R.id.rl_bg))
        commentList = findViewById(R.id.comment_list)
        cancelImage = findViewById(R.id.img_comment_cancel)
        tvInput = findViewById(R.id.tv_input)
        commentNumberText = findViewById(R.id.tv_comment_number)
        commentBg = findViewById(R.id.comment_bg)
        bgLayout = findViewById(R.id.rl_bg)
        likeCb = findViewById(R.id.cb_like)
        likeCb.setLikeDrawableRes(returnCommentLikeRes())
        likeCb.setUnlikeDrawableRes(returnCommentUnLikeRes())
        shareImage = findViewById(R.id.img_share)

        commentList.mInterface = this
        cancelImage.onDebouncedClick {
            dismiss()
        }
        // The empty handler consumes taps on the comment panel so they are not handled by views
        // behind it, such as the dismissing background.
        commentBg.onDebouncedClick {
            // 解决点击穿透问题
        }
        tvInput.onDebouncedClick {
            // 显示输入框
            mInterface?.onClickCommentText()
        }
        bgLayout.onDebouncedClick {
            dismiss()
        }
        // Both the like and unlike callbacks call requestLike, because the direction comes from
        // nowAction rather than from the button.
        likeCb.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                requestLike()
            }

            override fun unLiked(likeButton: LikeButton?) {
                requestLike()
            }
        })
        shareImage.onDebouncedClick {
            mInterface?.onClickShare()
        }
    }

    /**
     * 设置显示的数据
     */
    fun setParams(
        type: Int?, n_id: String?, n_type: Int?, n_title: String?,
        n_cover_url: MutableList<String>?, to_u_id: Int?, action: Int, commentNum: Int = 0
    ) {
        // Each null argument gets a default, so the map never holds null; type falls back to 1 and
        // the other values fall back to an empty string.
        commentParams["type"] = type ?: 1
        commentParams["n_id"] = n_id ?: ""
        commentParams["n_type"] = n_type ?: ""
        commentParams["n_title"] = n_title ?: ""
        // The cover URL list is sent as one JSON string, and a null list becomes an empty JSON
        // array.
        commentParams["n_cover_url"] = (n_cover_url ?: arrayListOf<String>()).toJsonStr()
        commentParams["to_u_id"] = to_u_id ?: ""
        nowAction = action
        likeCb.setLiked(nowAction == 1)
        // 加载评论并设置点赞数据
        commentList.initParamsAndRequest(n_id ?: "")
        commentList.initLikeParams(n_type, n_title, n_cover_url)
        // 设置评论数
        setCommentNumber(commentNum)
    }

    fun setCommentNumber(commentNum: Int = 0) {
        this.commentNum = commentNum
        // A count above zero shows the total, for example 5 gives "共 5 条评论"; zero or a negative
        // count shows only "评论".
        commentNumberText.text =
            if (this.commentNum > 0) "共 ${this.commentNum} 条评论" else "评论"
    }

    /**
     * 视频界面调用设置
     */
    fun videoConfig() {
        // 隐藏点赞和分享
        likeCb.gone()
        shareImage.gone()
    }

    /**
     * 点赞请求
     */
    private fun requestLike() {
        // Until setParams has filled the map, a tap sends no request.
        if (commentParams.isEmpty()) return
        if (dialogJob?.children?.any() == true) {
            // 上一次请求未返回，恢复按钮状态
            likeCb.setLiked(nowAction != 1)
            return
        }
        // The sent action is the state before the tap; success then flips it, so nowAction 0 sends
        // action 0 and ends as 1.
        commentParams["action"] = nowAction
        dialogJob = Job()
        // Each like request replaces dialogJob and commentScope; a new one starts only after the
        // previous one ends, so dismiss cancels any request still running.
        commentScope = CoroutineScope(Dispatchers.Main + dialogJob!!)
        val action = RequestAction<AppResult<Any>, AppResult<Any>>()
        // Null values are filtered out before the map is passed to postLike, so the non-null
        // assertion cannot fail.
        action.api { com.ralnenor.module_main.net.myApiService().postLike(commentParams.filterValues { it != null }.mapValues { it.value!! }) }
        commentScope?.launch {
            // 判断是走缓存数据还是走网络数据
            val liveDataCache = action.mLoadCache?.invoke()
            if (liveDataCache != null) {
                val cacheData = liveDataCache.value!!.resultData
                val responseLiveData =
                    Transformations.map(MutableLiveData(cacheData)) { data -> ResultData.success(data, true) }
                if (responseLiveData.value != null) {
                    handleLikeResult(responseLiveData.value!!)
                    return@launch
                }
            }
            // 不走缓存
            handleLikeResult(ResultData.start()) // 开始请求
            val networkResponse: ApiResponse<AppResult<Any>> = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                // Cancellation from dismiss is rethrown so the coroutine stops; every other
                // failure becomes an ApiErrorResponse through ExceptionHandle.
                if (e is CancellationException) throw e
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // An empty response gives a null result and reports neither success nor error, so
            // nowAction stays unchanged.
            val result: AppResult<Any>? = when (networkResponse) {
                is ApiEmptyResponse -> {
                    null
                }
                is ApiSuccessResponse -> {
                    val result = action.transformer?.invoke(networkResponse.body)
                    if (result != null) {
                        // The transformed result is saved on the IO dispatcher only if the action
                        // has a cache saver.
                        action.mSaveCache?.let { mSaveCache ->
                            withContext(Dispatchers.IO) {
                                mSaveCache(result)
                            }
                        }
                    }
                    result
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", networkResponse.toString())
                    handleLikeResult(ResultData.error(networkResponse.exception))
                    null
                }
            }
            if (networkResponse is ApiSuccessResponse) {
                // Only a successful HTTP response is checked by code: 0 is success, the two listed
                // codes are reported with code -1, and any other code, including a null result
                // from the transformer, is reported with resultCode or -100.
                when (result?.code) {
                    0 -> {
                        handleLikeResult(ResultData.success(result.resultData, false))
                    }
                    -1, 488888888 -> {
                        handleLikeResult(ResultData.error(AppException(-1, result?.resultMessage)))
                    }
                    else -> handleLikeResult(
                        ResultData.error(
                            AppException(
                                result?.resultCode ?: -100, result?.resultMessage
                            )
                        )
                    )
                }
            }
            // Complete is always sent last, even after an error, but handleLikeResult ignores it
            // just as it ignores start.
            handleLikeResult(ResultData.complete(result?.resultData))
        }

    }

    /**
     * 点赞返回数据处理
     */
    private fun handleLikeResult(data: ResultData<Any>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> {
                // 请求成功 回调刷新界面
                mInterface?.likeSuccess(commentParams["action"] as Int, commentParams["n_id"].toString())
                // 1 点赞 0 未点赞
                nowAction =
                    if (commentParams["action"] == 1) 0 else 1
                // 点赞按钮状态设置
                likeCb.setLiked(nowAction == 1)
            }
            RequestStatus.ERROR -> {
                // Shows a toast and resets the button to the last confirmed state.
                ToastUtils.showShort(data.error?.errorMsg)
                likeCb.setLiked(nowAction == 1)
            }
            else -> {
            }
        }
    }

    fun insetComment(model: CommentModel?) {
        if (model != null) {
            // 回调插入数据方法
            commentList.insetComment(model)
            // Only a comment with an empty or zero c_p_id scrolls the list, and post runs the
            // scroll after the insert has been queued on the view.
            if (TextUtils.isEmpty(model.c_p_id) || model.c_p_id?.toInt() == 0) {
                // 滚动到最上方
                commentList.post { commentList.scrollToTop() }
            }
        }
    }

    fun deleteComment(c_id: String) {
        commentList.deleteComment(c_id)
    }

    fun reportComment(c_id: String, reportIndex: Int) {
        commentList.reportComment(c_id, reportIndex)
    }

    override fun dismiss() {
        // Cancels the like request and the list's load before dismissing, so no late result
        // updates a closed dialog.
        dialogJob?.cancel()
        commentList.commentJob?.cancel()
        super.dismiss()
    }

    override fun onClickCommentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String) {
        mInterface?.commentReply(type, c_id, to_u_id, nike_name)
    }

    override fun onClickLongComment(
        type: Int,
        c_id: String,
        to_u_id: Int,
        name: String,
        title: String,
        u_id: Int,
        isShowReply: Boolean
    ) {
        mInterface?.longCommentReply(type, c_id, to_u_id, name, title, u_id, isShowReply)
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

    override fun delete(c_id: String) {
        mInterface?.delete(c_id)
    }

    override fun onNumChanged(changed: Int) {
        // Applies a change to the running count, for example 1 with -1 gives 0 and shows "评论"; the
        // same change is then passed to mInterface.
        commentNum += changed
        commentNumberText.text =
            if (commentNum > 0) "共 $commentNum 条评论" else "评论"
        mInterface?.onNumChanged(changed)
    }

    // 弹窗事件回调
    interface CommentBottomDialogInterface {
        fun onClickCommentText()
        fun commentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String)
        fun longCommentReply(
            type: Int, c_id: String, to_u_id: Int, name: String, title: String, u_id: Int, isShowReply: Boolean
        )

        fun showLoading()
        fun hiddenLoading()
        fun delete(c_id: String)
        fun onClickImageHeader(u_id: Int)
        /**
         * likeSuccess and onClickShare have empty default bodies, so implementers may leave them
         * out.
         */
        fun likeSuccess(action: Int, n_id: String) {}
        fun onNumChanged(changed: Int)
        fun onClickShare() {}

    }
}
