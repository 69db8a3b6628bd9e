/*
 * A comment-input dialog collects text, posts it together with previously set parameters through
 * the API service, and reports loading and success through CommonInputDialogInterface. onCreate
 * inflates the layout and calls iniView, which binds the views, wires the send button to
 * requestComment and lets ivScale toggle the editor between a compact 65dp height and an expanded
 * height filling the visible window. When the context is an Activity, a global layout listener
 * keeps the expanded editor matching the visible frame as the keyboard changes it; onStart
 * attaches it and onStop detaches it. Callers must call setCommentParams before sending, and
 * setCommentHint only after the dialog is created, because editText is lateinit.
 */
package com.ralnenor.module_community.view.comment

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
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.ext.animateHeight
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_common.service.CommonApiService
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import me.shouheng.utils.ktx.onDebouncedClick

open class CommunityInputDialog(private val mContext: Context, themeResId: Int, val mInterface: CommonInputDialogInterface) : Dialog(mContext, themeResId) {
    /**
     * True while a height animation runs, so the layout listener does not start a second animation
     * on top of it.
     */
    private var isScaling: Boolean = false
    /**
     * Whether the editor is in expanded mode; the layout listener only resizes the editor in this
     * mode.
     */
    private var isScaleBig: Boolean = false

    lateinit var imm: InputMethodManager
    lateinit var tvHint: TextView
    lateinit var sendText: TextView
    lateinit var editText: EditText
    lateinit var ivScale: ImageView

    /**
     * Set only when setCommentParams gets a non-empty id; a later call with an empty id leaves
     * this value unchanged.
     */
    var commentId = ""

    var dialogJob: Job? = null
    var commentScope: CoroutineScope? = null

    /**
     * Request body for postComment; requestComment adds the "content" key to it on each send.
     */
    var commentParams = mutableMapOf<String, Any?>()
    val apiService = NewRetrofitHelper.getService(CommonApiService::class.java)

    lateinit var viewLayout: View

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewLayout = LayoutInflater.from(context).inflate(R.layout.community_dialog_comment_input, null)
        setContentView(viewLayout)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        viewLayout.setViewColorIsGray()
        iniView()
    }

    open fun iniView() {
        editText = findViewById(R.id.et_comment_input)
        sendText = findViewById(R.id.tv_send)
        ivScale = findViewById(R.id.ivScale)
        tvHint = findViewById(R.id.tv_hint)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setCancelable(true)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        sendText.onDebouncedClick {
            // Only an empty string is rejected here; text made only of spaces still goes to
            // requestComment.
            if (TextUtils.isEmpty(editText.text.toString())) {
                ToastUtils.showShort("请输入内容")
                return@onDebouncedClick
            }
            requestComment()
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                sendText.isEnabled = !s.isNullOrEmpty() && s.length > 0
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The listener is built only for an Activity context; otherwise layoutListener stays null
        // and onStart and onStop skip it.
        if (mContext is Activity) {
            val decorView = mContext.window.decorView
            layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (isScaleBig && !isScaling) {
                        val rect = Rect()
                        val window = mContext.window
                        window?.decorView?.getWindowVisibleDisplayFrame(rect)
                        // The target is the visible frame height minus 32dp, e.g. a 1200px frame
                        // at density 3 gives 1200 - 96 = 1104px. Animating only when the height
                        // differs stops the listener from restarting the animation on every layout
                        // pass.
                        if (editText.height != rect.height() - 32.dp) {
                            editText.animateHeight(rect.height() - 32.dp, 200, object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator?) {
                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    isScaling = false
                                }

                                override fun onAnimationCancel(animation: Animator?) {
                                }

                                override fun onAnimationStart(animation: Animator?) {
                                    isScaling = true
                                }
                            })
                        }
                    }
                }
            }
        }
        ivScale.onDebouncedClick {
            val toValue: Int
            // Collapsing hides the hint and returns to 65dp. Expanding measures the visible frame
            // and uses the same "frame minus 32dp" target as the layout listener.
            if (isScaleBig) {
                tvHint.visibility= View.GONE
                isScaleBig = false
                ivScale.setImageResource(R.drawable.common_input_scale_big)
                toValue = 65.dp
            } else {
                isScaleBig = true
                tvHint.visibility= View.VISIBLE
                ivScale.setImageResource(R.drawable.common_input_scale_small)
                val rect = Rect()
                if (mContext is Activity) {
                    val window = mContext.window
                    window?.decorView?.getWindowVisibleDisplayFrame(rect)
                }
                toValue = rect.height() - 32.dp
            }
            // isScaling is set on start and cleared on end, which stops the layout listener from
            // running during this animation.
            editText.animateHeight(toValue, 200, object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    isScaling = false
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                    isScaling = true
                }
            })
        }
    }

    /**
     * Null arguments become defaults: type falls back to 1, the other fields fall back to "", and
     * the cover list is sent as a JSON string, using an empty list when null.
     */
    fun setCommentParams(type: Int?, n_id: String?, n_type: Int?, n_title: String?, n_cover_url: List<String>?, to_u_id: Int?, commentId: String = "") {
        commentParams["type"] = type ?: 1
        commentParams["n_id"] = n_id ?: ""
        commentParams["n_type"] = n_type ?: ""
        commentParams["n_title"] = n_title ?: ""
        commentParams["n_cover_url"] = (n_cover_url ?: mutableListOf()).toJsonStr()
        commentParams["to_u_id"] = to_u_id ?: ""

        // c_id is removed when no id is given, so a reply target from an earlier call does not
        // carry over into a top-level comment.
        if (!TextUtils.isEmpty(commentId)) {
            commentParams["c_id"] = commentId
            this.commentId = commentId
        } else {
            commentParams.remove("c_id")
        }
    }

    /**
     * 设置被评论者
     */
    fun setCommentHint(hintStr: String? = null) {
        // A null name gives the generic prompt; any other value, even "", gives the "reply @name"
        // form.
        if (hintStr == null) {
            editText.hint = "说点什么吧…"
        } else {
            editText.hint = "回复 @${hintStr}:"
        }
    }


    open fun requestComment() {
        // An empty map means setCommentParams was never called, so nothing is sent.
        if (commentParams.size < 1) {
            return
        }
        // Each send makes a fresh Job and overwrites the earlier reference, so dismiss can cancel
        // only the latest request.
        dialogJob = Job()
        commentScope = CoroutineScope(Dispatchers.Main + dialogJob!!)
        // The text is read at send time and written into the shared map, so it stays there until
        // the next send overwrites it.
        commentParams["content"] = editText.text.toString()
        commentScope?.simpleRequestData<CommentModel>({
            api { apiService.postComment(commentParams) }
        }) { result ->
            // 处理评论状态
            when (result.requestStatus) {
                RequestStatus.START -> mInterface.showLoading()
                RequestStatus.COMPLETE -> mInterface.hiddenLoading()
                RequestStatus.SUCCESS -> {
                    ToastUtils.showShort("评论成功")
                    result.data?.let { mInterface.commentSuccess(it) }
                    editText.setText("")
                    dismiss()
                }
                RequestStatus.ERROR -> ToastUtils.showShort(result.error?.errorMsg)
                else -> {
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because layoutListener is only non-null when mContext is an Activity.
        layoutListener?.let { (mContext as Activity).window.decorView.viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    override fun onStop() {
        // The listener is removed before super.onStop so it stops resizing once the dialog is no
        // longer shown.
        layoutListener?.let { (mContext as Activity).window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onStop()
    }

    override fun show() {
        super.show()
        // The keyboard is requested only after super.show has created and shown the window.
        showInput()
    }

    override fun dismiss() {
        // Cancelling the scope's job stops an in-flight request, so its result handler does not
        // call back after the dialog is gone.
        dialogJob?.cancel()
        super.dismiss()
    }

    //弹出键盘
    fun showInput() {
        editText.requestFocus()
        // Posting defers showSoftInput to the view's message queue, after the focus request has
        // been handled.
        editText.post(Runnable { imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT) })
    }

    //隐藏键盘
    fun hiddenInput() {
        // Uses the editor's window token, so it only acts while the editor is attached to a
        // window.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Implemented by the host. showLoading and hiddenLoading bracket each request, and
     * commentSuccess receives the returned model only when the response has data.
     */
    interface CommonInputDialogInterface {
        fun showLoading()
        fun hiddenLoading()
        fun commentSuccess(commonModel: CommentModel)
    }
}
