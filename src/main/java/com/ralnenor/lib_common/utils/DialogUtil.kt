/*
 * Builds and shows modal dialogs through top-level functions. Four of them inflate a data-binding
 * layout into an AlertDialog, and showLiveVideoConfirmDialog does the same with an avatar added.
 * showBottomDialog and showNormalDialog instead build a BeautyDialog and show it through the
 * activity's fragment manager. Each AlertDialog variant follows one order: inflate the binding
 * with no parent, fill its views, set it as the builder's view, create the dialog, apply the
 * cancel flags, attach debounced click handlers that dismiss before running the caller's callback,
 * then show. Only showBottomDialog returns its dialog, so callers of the others cannot dismiss
 * them from outside.
 */
package com.ralnenor.lib_common.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.databinding.CommonDialogClosableBinding
import com.ralnenor.lib_common.databinding.CommonDialogConfirmBinding
import com.ralnenor.lib_common.databinding.CommonDialogInputBinding
import com.ralnenor.lib_common.databinding.CommonDialogLeaderMessageWriteHintBinding
import com.ralnenor.lib_common.databinding.CommonLiveVideoDialogConfirmBinding
import me.shouheng.uix.common.anno.BottomButtonPosition
import me.shouheng.uix.common.bean.TextStyleBean
import me.shouheng.uix.common.utils.UImage
import me.shouheng.uix.common.utils.UView
import me.shouheng.uix.widget.dialog.BeautyDialog
import me.shouheng.uix.widget.dialog.content.IDialogContent
import me.shouheng.uix.widget.dialog.footer.SimpleFooter
import me.shouheng.uix.widget.dialog.title.SimpleTitle
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * Shows a text-entry dialog prefilled with defaultText, where a null defaultText is treated as
 * empty. Back presses and outside touches are disabled, so the user can leave only with the
 * confirm button or the close icon.
 */
fun showInputDialog(
    context: Context,
    title: String = "请输入内容",
    confirmText: String = "确定",
    defaultText: String?,
    onConfirmListener: ((String) -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null
) {
    val dialog = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonDialogInputBinding>(
        LayoutInflater.from(context),
        R.layout.common_dialog_input,
        null,
        false
    )
    binding.tvTitle.text = title
    binding.tvConfirm.text = confirmText
    binding.etContent.setText(defaultText ?: "")
    // Puts the cursor after the prefilled text. For example, defaultText "abc" gives selection 3,
    // and null gives 0.
    binding.etContent.setSelection(defaultText?.length ?: 0)
    // Sets the clear icon's first state by hand, because the TextWatcher below reacts only to
    // later edits. With "abc" prefilled, the icon starts visible.
    changeClearIconStatus(binding)
    dialog.setView(binding.root)
    val alertDialog = dialog.create()
    alertDialog.setCancelable(false)
    alertDialog.setCanceledOnTouchOutside(false)
    binding.tvConfirm.onDebouncedClick {
        val content = binding.etContent.text.toString()
        // Rejects only a truly empty field and keeps the dialog open. Whitespace such as "  " is
        // not trimmed, so it is passed to onConfirmListener as typed.
        if (content.isEmpty()) {
            toast("请输入内容")
            return@onDebouncedClick
        }
        alertDialog.dismiss()
        onConfirmListener?.invoke(content)
    }
    binding.etContent.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit. This includes the reset done by the clear icon, which therefore
            // hides the icon again.
            changeClearIconStatus(binding)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
    binding.ivClear.onDebouncedClick {
        binding.etContent.setText("")
    }
    // onDismissListener is invoked by the dismiss listener below
    binding.ivClose.onDebouncedClick {
        alertDialog.dismiss()
    }
    // Fires for both the confirm and close paths, so a successful confirm calls onConfirmListener
    // and also onDismissListener.
    alertDialog.setOnDismissListener {
        onDismissListener?.invoke()
    }
    alertDialog.show()
}

/**
 * Shows the clear icon only while the field holds at least one character. Otherwise it uses GONE,
 * so the hidden icon takes no layout space.
 */
private fun changeClearIconStatus(binding: CommonDialogInputBinding) {
    if (binding.etContent.text.toString().isNotEmpty()) {
        binding.ivClear.visibility = View.VISIBLE
    } else {
        binding.ivClear.visibility = View.GONE
    }
}

/**
 * Passes cancelable as true, which matches calling the six-parameter overload without that
 * argument.
 */
fun showConfirmDialog(
    context: Context,
    title: String = "确认继续操作吗",
    onConfirmListener: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null
) {
    showConfirmDialog(context, title, onConfirmListener, onCancelListener, onDismissListener, true)
}

/**
 * Places title in the body text view. The single cancelable flag controls both the back key and
 * outside touches. When the dialog is closed that way, only onDismissListener runs, because
 * onCancelListener is tied to the cancel button alone.
 */
fun showConfirmDialog(
    context: Context,
    title: String = "确认继续操作吗",
    onConfirmListener: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null,
    cancelable: Boolean = true,
) {
    val dialog = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonDialogConfirmBinding>(
        LayoutInflater.from(context),
        R.layout.common_dialog_confirm,
        null,
        false
    )
    binding.tvContent.text = title
    dialog.setView(binding.root)
    val alertDialog = dialog.create()
    alertDialog.setCancelable(cancelable)
    alertDialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        alertDialog.dismiss()
        onConfirmListener?.invoke()
    }
    binding.tvCancel.onDebouncedClick {
        alertDialog.dismiss()
        onCancelListener?.invoke()
    }
    // Runs after the confirm button, the cancel button or a back/outside dismissal, so confirm and
    // cancel are each followed by this callback.
    alertDialog.setOnDismissListener {
        onDismissListener?.invoke()
    }
    alertDialog.show()
}

/**
 * Builds a BeautyDialog whose background rounds the first two corner radii at 15dp and leaves the
 * last two at 0. Its footer has a single middle button labelled cancelText that only dismisses.
 */
fun showBottomDialog(
    ctx: FragmentActivity,
    title: String?,
    iDialogContent: IDialogContent,
    fullScreen: Boolean = false,
    cancelText: String = "╳"
): BeautyDialog {
    val dialogBuilder = BeautyDialog.Builder().setDialogMargin(0)
        .setDialogPosition(1)
        .setDialogBackground(
            UImage.getGradientDrawable(
                BeautyDialog.GlobalConfig.getLightBGColor(),
                UView.dp2px(15F), UView.dp2px(15F), 0F, 0F
            )
        )
        .setDialogBottom(
            SimpleFooter.Builder()
                .setBottomStyle(1)
                .setMiddleText(cancelText)
                .setOnClickListener { dialog, index, resId, text ->
                    dialog.dismiss()
                }
                .build()
        )
        .setDialogContent(iDialogContent)
        .setFixedHeight(if (fullScreen) (UView.getScreenHeight() * 0.75).toInt() else 0)
    // Adds a title only when title has text, so both null and "" produce an untitled dialog.
    val dialog = (if (title.isNullOrEmpty()) dialogBuilder else
        dialogBuilder.setDialogTitle(
            SimpleTitle.get(
                title
            )
        )).build()
    // Shows the dialog with an empty tag and returns it, which lets the caller dismiss it later.
    dialog.show(ctx.supportFragmentManager, "")
    return dialog
}

fun showNormalDialog(
    ctx: FragmentActivity,
    title: String,
    bottomStyle: Int = 2,
    method: () -> Unit
) {
    // Passes cancelable as true and leaves backCancelable at its default of true.
    showNormalDialog(ctx, title, bottomStyle, method, true)
}

/**
 * Shows a titled confirm dialog whose footer carries a left cancel label and confirm labels on
 * both the right and middle positions. Which buttons appear depends on bottomStyle, which is
 * passed through unchanged.
 */
fun showNormalDialog(
    ctx: FragmentActivity,
    title: String,
    bottomStyle: Int = 2,
    method: () -> Unit,
    cancelable: Boolean = true,
    backCancelable: Boolean = true,
) {
    BeautyDialog.Builder()
        .setDialogTitle(SimpleTitle.get(title))
        .setDialogBottom(
            SimpleFooter.Builder()
                .setBottomStyle(bottomStyle)
                .setLeftText("取消")
                .setRightText("确认")
                .setMiddleText("确认")
                .setDividerColor(Color.LTGRAY)
                .setLeftTextStyle(
                    TextStyleBean().apply { textColor = Color.GRAY }
                )
                .setRightTextStyle(
                    TextStyleBean().apply { textColor = Color.RED }
                )
                .setOnClickListener { dialog, index, resId, text ->
                    if (BottomButtonPosition.isLeft(index)) {
                        // The left button only closes the dialog, and method is not called.
                        dialog.dismiss()
                    }
                    else if (BottomButtonPosition.isRight(index)) {
                        dialog.dismiss()
                        // The right and middle branches behave the same, so method runs whichever
                        // confirm button the current bottomStyle shows.
                        method.invoke()
                    }
                    else if (BottomButtonPosition.isMiddle(index)) {
                        dialog.dismiss()
                        method.invoke()
                    }
                }
                .build()
        )
        .setOutCancelable(cancelable)
        .setBackCancelable(backCancelable)
        .build()
        .show(ctx.supportFragmentManager, "simple")
}

/**
 * Follows the same flow as showConfirmDialog and adds an avatar image plus an optional
 * certification icon.
 */
fun showLiveVideoConfirmDialog(
    context: Context,
    title: String = "确认继续操作吗",
    avatarUrl: String,
    isShowCertIcon: Boolean,
    onConfirmListener: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null,
    cancelable: Boolean = true,
) {
    val dialog = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonLiveVideoDialogConfirmBinding>(
            LayoutInflater.from(context),
            R.layout.common_live_video_dialog_confirm,
            null,
            false
        )
    binding.tvContent.text = title
    // Loads avatarUrl into the avatar view through GlideUtils before the dialog is shown.
    GlideUtils.setDefaultImages(
        context, binding.liveAvatar,
        avatarUrl
    )
    // The certification icon is GONE unless isShowCertIcon is true.
    binding.ivCert.visibility = if (!isShowCertIcon) View.GONE else View.VISIBLE
    dialog.setView(binding.root)
    val alertDialog = dialog.create()
    alertDialog.setCancelable(cancelable)
    alertDialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        alertDialog.dismiss()
        onConfirmListener?.invoke()
    }
    binding.tvCancel.onDebouncedClick {
        alertDialog.dismiss()
        onCancelListener?.invoke()
    }
    alertDialog.setOnDismissListener {
        onDismissListener?.invoke()
    }
    alertDialog.show()
}

/**
 * Shows content with one action button and a close icon. It is not cancelable by default. No
 * dismiss listener is set, so if cancelable is true, a back or outside dismissal runs neither
 * confirmAction nor closeAction.
 */
fun showClosableDialog(
    context: Context,
    content: String,
    buttonText: String,
    confirmAction: () -> Unit = {},
    closeAction: () -> Unit = {},
    cancelable: Boolean = false
) {
    val dialog = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonDialogClosableBinding>(
        LayoutInflater.from(context),
        R.layout.common_dialog_closable,
        null,
        false
    )
    binding.tvContent.text = content
    binding.tvConfirm.text = buttonText
    dialog.setView(binding.root)
    val alertDialog = dialog.create()
    alertDialog.setCancelable(cancelable)
    alertDialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        alertDialog.dismiss()
        // Runs after dismiss, so confirmAction may open another dialog without this one still on
        // screen.
        confirmAction()
    }
    binding.ivClose.onDebouncedClick {
        alertDialog.dismiss()
        closeAction()
    }
    alertDialog.show()
}


/**
 * 带标题、可滚动内容和单个确认按钮的提示对话框
 */
fun showCenterMsgHintDialog(
    context: Context,
    title: String,
    content: String,
    buttonText: String,
    confirmAction: () -> Unit = {},
    cancelable: Boolean = false
) {
    val dialog = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonDialogLeaderMessageWriteHintBinding>(
        LayoutInflater.from(context),
        R.layout.common_dialog_leader_message_write_hint,
        null,
        false
    )
    binding.tvTitle.text = title
    binding.tvContent.text = content
    binding.tvConfirm.text = buttonText
    // Lets long content scroll inside the text view instead of being cut off at the layout's
    // bounds.
    binding.tvContent.movementMethod =
        ScrollingMovementMethod.getInstance()

    dialog.setView(binding.root)
    val alertDialog = dialog.create()
    // Defaults to false, so the button is the only way out. If cancelable is true, back or outside
    // dismissal skips confirmAction.
    alertDialog.setCancelable(cancelable)
    alertDialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        alertDialog.dismiss()
        confirmAction()
    }
    alertDialog.show()
}
