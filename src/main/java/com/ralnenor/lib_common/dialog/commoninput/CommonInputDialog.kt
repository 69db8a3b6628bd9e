/*
 * Runs a comment composer dialog: the user types text, can expand the input to fill the visible
 * screen, and sends it to the comment API. The caller first fills commentParams through
 * setCommentParams and can preload a draft or hint with setCommentHint. requestComment then adds
 * the typed content, posts it on a coroutine scope tied to dialogJob, and reports loading, success
 * and errors through CommonInputDialogInterface. Drafts are keyed by INPUT_DIALOG_CONTENT plus
 * currentDetailId: dismiss writes the current text and setCommentHint reads it back. A global
 * layout listener on the host activity, added in onStart and removed in onStop, keeps the expanded
 * input sized to the visible area as the keyboard moves.
 */
package com.ralnenor.lib_common.dialog.commoninput

import com.ralnenor.lib_network.base.AppResult
import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.ext.animateHeight
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesStringCommit
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_common.service.CommonApiService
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.stability.L

/**
 * Prefix for the preference key that holds an unsent draft; the content id is appended, so a null
 * id gives a key ending in "null".
 */
const val INPUT_DIALOG_CONTENT = "INPUT_DIALOG_CONTENT_"

open class CommonInputDialog constructor(mContext: Context, themeResId: Int, mInterface: CommonInputDialogInterface) :
    Dialog(mContext, themeResId) {
    private var isScaleBig = false//是否拉大（仅全屏展示）
    /**
     * Set by the height animation's start and end callbacks; the layout listener skips resizing
     * while it is true, so it does not start a second animation over a running one.
     */
    private var isScaling = false//正在执行动画中的状态
    private val mContext: Context = mContext
    val mInterface: CommonInputDialogInterface = mInterface
    lateinit var viewLayout: View
    lateinit var editText: EditText
    lateinit var ivScale: ImageView
    lateinit var sendText: TextView
    lateinit var imm: InputMethodManager
    /**
     * Id of the content being commented on; setCommentParams sets it and the draft key is built
     * from it, so setCommentParams has to run before setCommentHint to read the matching draft.
     */
    var currentDetailId: String? = null
    /**
     * Request body for postComment; it stays empty until setCommentParams runs, and requestComment
     * does nothing while it is empty.
     */
    var commentParams: MutableMap<String, Any?> = mutableMapOf()//评论的参数
    /**
     * Created only when the dialog's context is an Activity; otherwise it stays null and onStart
     * and onStop register nothing.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewLayout = LayoutInflater.from(context).inflate(R.layout.common_dialog_comment_input, null)
        setContentView(viewLayout)
        if (window != null) {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setViewColorIsGray(viewLayout)
        iniView()
    }

    open fun iniView() {
        editText = findViewById(R.id.et_comment_input)
        sendText = findViewById(R.id.tv_send)
        ivScale = findViewById(R.id.ivScale)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setCancelable(true)
        //EditText获取焦点时弹出键盘
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        sendText.onDebouncedClick {
            // Only an empty field is rejected; text made only of spaces still goes on to
            // requestComment.
            if (TextUtils.isEmpty(editText.text.toString())) {
                ToastUtils.showShort("请输入内容")
                return@onDebouncedClick
            }
            requestComment()
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The send button is enabled only while the field holds at least one character;
                // this runs on every change, including the setText done by setCommentHint.
                sendText.isEnabled = !(s == null || s.isEmpty())
            }
        })
        if (mContext is Activity) {
            val decorView = mContext.window.decorView
            layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() { //拉大状态下随可见区域调整输入框高度
                    if (isScaleBig && !isScaling) {
                        val r = Rect()
                        mContext.window?.decorView?.getWindowVisibleDisplayFrame(r)//获取可见区域
                        // The target height is the visible frame height less 32dp; for example, a
                        // 1200px visible frame at density 3 gives 1200 - 96 = 1104px. The equality
                        // check stops the listener from re-animating on layout passes that leave
                        // the visible area unchanged.
                        if (editText.height != r.height() - 32.dp) {
                            editText.animateHeight(
                                r.height() - 32.dp,
                                200,
                                object : Animator.AnimatorListener {
                                    override fun onAnimationCancel(p0: Animator?) {

                                    }

                                    override fun onAnimationEnd(p0: Animator?) {
                                        isScaling = false
                                    }

                                    override fun onAnimationRepeat(p0: Animator?) {

                                    }

                                    override fun onAnimationStart(p0: Animator?) {
                                        isScaling = true
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        // Toggles between the collapsed height of 65dp and an expanded height that fills the
        // visible window; the flag and icon flip before the animation so the layout listener
        // already sees the new state.
        ivScale.onDebouncedClick {
            var h: Int
            if (isScaleBig) {
                isScaleBig = false//是否拉大（仅全屏展示）
                ivScale.setImageResource(R.drawable.common_input_scale_big)
                h = 65.dp
            } else {
                isScaleBig = true//是否拉大（仅全屏展示）
                ivScale.setImageResource(R.drawable.common_input_scale_small)
                val r = Rect()
                if (mContext is Activity) {
                    mContext.window?.decorView?.getWindowVisibleDisplayFrame(r)
                }
                h = r.height() - 32.dp
            }
            editText.animateHeight(
                h,
                200,
                object : Animator.AnimatorListener {
                    override fun onAnimationCancel(p0: Animator?) {

                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        isScaling = false
                    }

                    override fun onAnimationRepeat(p0: Animator?) {

                    }

                    override fun onAnimationStart(p0: Animator?) {
                        isScaling = true
                    }
                }
            )
        }
    }

    /**
     * Holds the last non-empty reply target passed to setCommentParams; unlike c_id in the map, it
     * is not cleared when a later call omits it.
     */
    var commentId: String = ""

    /**
     * 设置评论参数
     */
    fun setCommentParams(
        type: Int?,
        n_id: String?,
        n_type: Int?,
        n_title: String?,
        n_cover_url: MutableList<String>?,
        to_u_id: Int?,
        commentId: String = ""
    ) {
        // Nulls are replaced with defaults so every key is present: type falls back to 1, the
        // others to an empty string, and the cover list is sent as a JSON string (an empty list
        // when null).
        currentDetailId = n_id
        commentParams["type"] = type ?: 1
        commentParams["n_id"] = (n_id ?: "")
        commentParams["n_type"] = (n_type ?: "")
        commentParams["n_title"] = (n_title ?: "")
        commentParams["n_cover_url"] = (n_cover_url ?: ArrayList<String>()).toJsonStr()
        commentParams["to_u_id"] = (to_u_id ?: "")

        // c_id is only sent when replying to a comment; without the remove, a value from an
        // earlier call would stay in the reused map.
        if (!TextUtils.isEmpty(commentId)) {
            commentParams["c_id"] = commentId
            this.commentId = commentId
        } else {
            commentParams.remove("c_id")
        }
    }

    /**
     * 设置输入框提示（或输入文本）
     */
    fun setCommentHint(hintStr: String? = null) {
        val content = INPUT_DIALOG_CONTENT + currentDetailId
        val contentStr = getPreferencesString(content, "")
        // A saved draft takes priority over any hint and is put into the field with the cursor at
        // its end. Without a draft, a null hintStr shows the generic prompt, and any other value,
        // even an empty one, is shown as the name being replied to.
        if (contentStr == null || contentStr.isEmpty()) {
            if (hintStr?.isEmpty() == null) {
                editText.hint = "说点什么吧…"
            } else {
                editText.hint = "回复 @$hintStr:"
            }
        } else {
            editText.setText(contentStr)
            editText.setSelection(contentStr.length)
        }
    }

    var dialogJob: Job? = null
    var commentScope: CoroutineScope? = null
    open fun requestComment() {
        // Stops a send before setCommentParams has filled the map.
        if (commentParams.size < 1) {
            return
        }
        // A fresh Job and a Main-dispatched scope are made for each send; dismiss cancels
        // dialogJob, which stops the request coroutine at its next suspension point.
        dialogJob = Job()
        commentScope = CoroutineScope(Dispatchers.Main + dialogJob!!)
        commentParams["content"] = editText.text.toString()

        // 按请求状态更新界面
        fun onResult(resultData: ResultData<*>) {
            // START and COMPLETE drive the caller's loading indicator; ERROR only shows the
            // message in a toast.
            when (resultData.requestStatus) {
                RequestStatus.START -> mInterface.showLoading()
                RequestStatus.COMPLETE -> mInterface.hiddenLoading()
                RequestStatus.SUCCESS -> {
                    ToastUtils.showShort("评论成功")
                    val comment = resultData.data as CommentModel?
                    if (comment != null) {
                        mInterface.commentSuccess(comment)
                    }
                    // Clearing before dismiss matters: dismiss saves the field as the draft, so a
                    // comment that was sent is not restored the next time.
                    editText.setText("")
                    dismiss()
                }
                RequestStatus.ERROR -> ToastUtils.showShort(resultData.error?.errorMsg)
            }
        }

        commentScope?.let { scope ->
            val action = RequestAction<AppResult<CommentModel>, AppResult<CommentModel>>()
            action.api {
                apiService.postComment(commentParams)
            }
            scope.launch {
                // When the action supplies a cache loader that yields data with a mapped value,
                // that cached result is reported as success and the network call is skipped.
                val cacheData = action.mLoadCache?.invoke()
                if (cacheData != null) {
                    val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    if (cacheResult.value != null) {
                        onResult(cacheResult.value!!)
                        return@launch
                    }
                }
                onResult(ResultData.start<CommentModel>())
                // Any exception from the call other than cancellation is turned into an error
                // response, so the coroutine goes on to report COMPLETE unless dismissed.
                val response: ApiResponse<AppResult<CommentModel>> = try {
                    ApiResponse.create(action.api?.invoke())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }
                val result = when (response) {
                    is ApiEmptyResponse -> null
                    is ApiSuccessResponse -> {
                        // The transformer maps the raw body; if it yields a result and a cache
                        // saver is set, the result is written on the IO dispatcher before the
                        // status is reported.
                        val appResult = action.transformer?.invoke(response.body)
                        if (appResult != null) {
                            val saveCache = action.mSaveCache
                            if (saveCache != null) {
                                withContext(Dispatchers.IO) {
                                    saveCache(appResult)
                                }
                            }
                        }
                        // Only code 0 counts as success. Codes -1 and 488888888 become an error
                        // with code -1. Anything else, including a null result, becomes an error
                        // with resultCode, or with -100 when resultCode is null; for example, code
                        // 401 with a null resultCode reports code -100.
                        when (appResult?.code) {
                            0 -> onResult(ResultData.success(appResult!!.resultData, false))
                            -1, 488888888 -> onResult(
                                ResultData.error<CommentModel>(AppException(-1, appResult?.resultMessage))
                            )
                            else -> onResult(
                                ResultData.error<CommentModel>(
                                    AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)
                                )
                            )
                        }
                        appResult
                    }
                    is ApiErrorResponse -> {
                        L.e("出错数据", response.toString())
                        onResult(ResultData.error<CommentModel>(response.exception))
                        null
                    }
                }
                // An ApiEmptyResponse reports neither success nor error, only this COMPLETE with
                // null data.
                onResult(ResultData.complete(result?.resultData))
            }
        }
    }

    /**
     * Built as a property initializer, so the service exists as soon as the dialog is constructed.
     */
    val apiService = NewRetrofitHelper.getService(CommonApiService::class.java)
    override fun show() {
        super.show()
        // The keyboard is requested after super.show, once the dialog has been created and its
        // field is available.
        showInput()
    }

    override fun onStart() {
        super.onStart()
        if (mContext is Activity) {
            // Adding the listener in onStart and removing it in onStop ties it to the dialog's
            // visible span, so it stops resizing once the dialog is hidden.
            layoutListener?.let { mContext.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        if (mContext is Activity) {
            layoutListener?.let { mContext.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        }
    }

    override fun dismiss() {
        // Cancelling first stops a send that is in flight; the field is then saved with a
        // synchronous commit under the draft key, overwriting any earlier draft for the same id.
        dialogJob?.cancel()
        val content = INPUT_DIALOG_CONTENT + currentDetailId
        putPreferencesStringCommit(content, editText.text.toString())
        super.dismiss()
    }

    //显示键盘
    fun showInput() {
        editText.requestFocus()
        // Posting delays the keyboard request until after the focus request has been processed;
        // SHOW_IMPLICIT lets the system decline it.
        editText.post {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    //隐藏键盘
    fun hiddenInput() {
        imm.hideSoftInputFromWindow(editText.windowToken, 0) //强制隐藏键盘
    }

    interface CommonInputDialogInterface {
        fun showLoading()
        fun hiddenLoading()
        fun commentSuccess(commonModel: CommentModel)
    }
}
