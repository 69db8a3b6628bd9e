/*
 * Top-level helpers that build and show modal AlertDialogs, each inflating its own data-binding
 * layout, filling its text views, greying the root view and wiring debounced button taps. Every
 * helper follows the same sequence: inflate the binding, set texts, pass the root to the builder,
 * create the dialog, set the cancel flags, attach click and dismiss listeners, then call show().
 * Each button handler closes the dialog before it runs the caller's callback. Some helpers also
 * forward the dialog's own dismiss event to an optional listener, which covers closes from any
 * path, including back or outside taps. The two overloaded pairs add fixed defaults and hand off
 * to the fuller version.
 */
package com.ralnenor.module_main.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.databinding.CommonDialogAddBankBinding
import com.ralnenor.lib_common.databinding.CommonDialogClosableBinding
import com.ralnenor.lib_common.databinding.CommonDialogConfirmBinding
import com.ralnenor.lib_common.databinding.CommonDialogCrashConfirmBinding
import com.ralnenor.lib_common.databinding.CommonDialogInputBinding
import com.ralnenor.lib_common.databinding.CommonDialogLeaderMessageWriteHintBinding
import com.ralnenor.lib_common.databinding.CommonDialogNormalConfirmBinding
import com.ralnenor.lib_common.databinding.CommonLiveVideoDialogConfirmBinding
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.model.setIdentifyIcon

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * Button-count flags read by showNormalDialog. Only BUTTON_DOUBLE is compared there, so any other
 * value, such as BUTTON_SINGLE or 3, gives the single-button layout.
 */
const val BUTTON_DOUBLE = 2
const val BUTTON_SINGLE = 1

/**
 * Text-input dialog that can't be cancelled by back or outside taps. It closes only through the
 * confirm button with non-empty text or through the close icon.
 */
fun showInputDialog(
    context: Context,
    title: String = "请输入内容",
    confirmText: String = "确定",
    defaultText: String?,
    onConfirmListener: ((String) -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null
) {
    val builder = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonDialogInputBinding>(
        LayoutInflater.from(context),
        R.layout.common_dialog_input,
        null,
        false
    )
    binding.root.setViewColorIsGray()
    binding.tvTitle.text = title
    binding.tvConfirm.text = confirmText
    // A null default shows an empty field, and the selection then sits at 0.
    binding.etContent.setText(defaultText ?: "")
    // Places the cursor after the default text. For example, "abc" gives position 3.
    binding.etContent.setSelection(defaultText?.length ?: 0)

    // Sets the clear icon once for the default text. The watcher below only reacts to later edits.
    changeClearIconStatus(binding)
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    binding.tvConfirm.onDebouncedClick {
        val content = binding.etContent.text.toString()
        // Only a zero-length string is rejected, so input made only of spaces passes through to
        // the listener. On rejection the dialog stays open.
        if (content.isEmpty()) {
            toast("请输入内容")
        } else {
            // The dialog is closed first, then the caller receives the exact text, untrimmed.
            dialog.dismiss()
            onConfirmListener?.invoke(content)
        }
    }
    binding.etContent.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            changeClearIconStatus(binding)
        }

        override fun afterTextChanged(s: Editable?) {

        }

    })
    // onDismissListener is invoked by the dismiss listener below
    binding.ivClose.onDebouncedClick {
        dialog.dismiss()
    }
    dialog.setOnDismissListener(object :DialogInterface.OnDismissListener{
        override fun onDismiss(di: DialogInterface?) {
            onDismissListener?.invoke()
        }
    })
    dialog.show()
}

/**
 * Shows ivClear while etContent holds at least one character and removes it from the layout (GONE)
 * when the field is empty.
 */
private fun changeClearIconStatus(binding: CommonDialogInputBinding) {
    if (binding.etContent.text.toString().isNotEmpty()) {
        binding.ivClear.visibility = View.VISIBLE
    } else {
        binding.ivClear.visibility = View.GONE
    }
}

/**
 * Convenience overload that forwards every argument and fixes cancelable to true, so back and
 * outside taps can close the dialog.
 */
fun showConfirmDialog(
    context: Context,
    title: String = "确认继续操作吗",
    onConfirmListener: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null
) {
    showConfirmDialog(
        context,
        title,
        onConfirmListener,
        onCancelListener,
        onDismissListener,
        true
    )
}

/**
 * Two-button confirmation dialog. Confirm and cancel each close the dialog and then run their own
 * callback. onDismissListener is attached to the dialog itself, so it also runs after back or
 * outside-tap closes when cancelable is true.
 */
fun showConfirmDialog(
    context: Context,
    title: String = "确认继续操作吗",
    onConfirmListener: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null,
    cancelable: Boolean = true
) {
    val builder = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonDialogConfirmBinding>(
        LayoutInflater.from(context),
        R.layout.common_dialog_confirm,
        null,
        false
    )
    binding.cl.setViewColorIsGray()
    binding.tvContent.text = title
    builder.setView(binding.root)
    val dialog = builder.create()
    // One flag drives both back-press and outside-touch cancelling.
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        dialog.dismiss()
        onConfirmListener?.invoke()
    }
    binding.tvCancel.onDebouncedClick {
        dialog.dismiss()
        onCancelListener?.invoke()
    }
    dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface?) {
            onDismissListener?.invoke()
        }
    })
    dialog.show()
}

/**
 * FragmentActivity overload that forwards to the Context version with both cancel flags set to
 * true.
 */
fun showNormalDialog(
    ctx: FragmentActivity,
    title: String,
    bottomStyle: Int = BUTTON_DOUBLE,
    method: () -> Unit
) {
    showNormalDialog(ctx, title, bottomStyle, method, true, true)
}

/**
 * Confirmation dialog whose confirm button runs method. Cancel only closes the dialog, and there
 * is no dismiss callback. backCancelable is passed to setCancelable and cancelable is passed to
 * setCanceledOnTouchOutside.
 */
fun showNormalDialog(
    ctx: Context,
    title: String,
    bottomStyle: Int = BUTTON_DOUBLE,
    method: () -> Unit,
    cancelable: Boolean = true,
    backCancelable: Boolean = true
) {
    val builder = AlertDialog.Builder(ctx, R.style.common_style_dialog2)
    val binding = DataBindingUtil.inflate<CommonDialogNormalConfirmBinding>(
        LayoutInflater.from(ctx),
        R.layout.common_dialog_normal_confirm,
        null,
        false
    )
    binding.cl.setViewColorIsGray()
    binding.tvContent.text = title
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.setCancelable(backCancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    // The cancel button and the divider line2 are shown only for BUTTON_DOUBLE. Any other style
    // leaves just the confirm button.
    binding.tvCancel.isVisible = (bottomStyle == BUTTON_DOUBLE)
    binding.line2.isGone = (bottomStyle != BUTTON_DOUBLE)
    binding.tvConfirm.onDebouncedClick {
        dialog.dismiss()
        method.invoke()
    }
    binding.tvCancel.onDebouncedClick {
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Same flow as showNormalDialog but always with two buttons and its own layout. Confirm closes the
 * dialog and then runs method, and cancel just closes it.
 */
fun showAddBankDialog(
    ctx: Context,
    title: String,
    method: () -> Unit,
    cancelable: Boolean = true,
    backCancelable: Boolean = true
) {
    val builder = AlertDialog.Builder(ctx, R.style.common_style_dialog2)
    val binding = DataBindingUtil.inflate<CommonDialogAddBankBinding>(
        LayoutInflater.from(ctx),
        R.layout.common_dialog_add_bank,
        null,
        false
    )
    binding.cl.setViewColorIsGray()
    binding.tvContent.text = title
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.setCancelable(backCancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        dialog.dismiss()
        method.invoke()
    }
    binding.tvCancel.onDebouncedClick {
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Confirmation dialog that adds an avatar and a certification icon above the text. Button and
 * dismiss handling match showConfirmDialog.
 */
fun showLiveVideoConfirmDialog(
    context: Context,
    title: String = "确认继续操作吗",
    avatarUrl: String,
    identitiesInfo: List<String>? = null,
    onConfirmListener: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null,
    cancelable: Boolean = true
) {
    val builder = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonLiveVideoDialogConfirmBinding>(
        LayoutInflater.from(context),
        R.layout.common_live_video_dialog_confirm,
        null,
        false
    )
    binding.root.setViewColorIsGray()
    binding.tvContent.text = title

    // The avatar is loaded from avatarUrl into liveAvatar through the project's Glide helper.
    GlideUtils.setDefaultImages(context, binding.liveAvatar, avatarUrl)
    binding.ivCert.setIdentifyIcon()
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        dialog.dismiss()
        onConfirmListener?.invoke()
    }
    binding.tvCancel.onDebouncedClick {
        dialog.dismiss()
        onCancelListener?.invoke()
    }
    dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface?) {
            onDismissListener?.invoke()
        }
    })
    dialog.show()
}


/**
 * Single-action dialog with a close icon. cancelable defaults to false, so by default only the
 * button or the icon closes it. Each of those runs its own action after dismiss.
 */
fun showClosableDialog(
    context: Context,
    content: String,
    buttonText: String,
    confirmAction: () -> Unit = {},
    closeAction: () -> Unit = {},
    cancelable: Boolean = false
) {
    val builder = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonDialogClosableBinding>(
        LayoutInflater.from(context),
        R.layout.common_dialog_closable,
        null,
        false
    )
    binding.root.setViewColorIsGray()
    binding.tvContent.text = content
    binding.tvConfirm.text = buttonText
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        dialog.dismiss()
        confirmAction.invoke()
    }
    binding.ivClose.onDebouncedClick {
        dialog.dismiss()
        closeAction.invoke()
    }
    dialog.show()
}

/**
 * Informational dialog with a title, a content body and a single button. With the default
 * cancelable = false, that button is the only way to close it.
 */
fun showCenterMsgHintDialog(
    context: Context,
    title: String,
    content: String,
    buttonText: String,
    confirmAction: () -> Unit = {},
    cancelable: Boolean = false
) {
    val builder = AlertDialog.Builder(context)
    val binding = DataBindingUtil.inflate<CommonDialogLeaderMessageWriteHintBinding>(
        LayoutInflater.from(context),
        R.layout.common_dialog_leader_message_write_hint,
        null,
        false
    )
    binding.root.setViewColorIsGray()
    binding.tvTitle.text = title
    binding.tvContent.text = content
    binding.tvConfirm.text = buttonText
    // Lets long content scroll inside the TextView instead of pushing the dialog past the screen.
    binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        dialog.dismiss()
        confirmAction.invoke()
    }
    dialog.show()
}

/**
 * Shows a confirmation of withdrawal figures. The four amount strings are displayed exactly as
 * passed, with no formatting or arithmetic. Confirm closes the dialog and runs confirm, and cancel
 * only closes it.
 */
fun showCrashHintDialog(
    ctx: Context,
    title: String,
    money: String,
    taxation: String,
    service: String,
    hasCashOutMoney: String,
    confirm: () -> Unit,
    cancelable: Boolean = true,
    backCancelable: Boolean = true
) {
    val builder = AlertDialog.Builder(ctx)
    val binding = DataBindingUtil.inflate<CommonDialogCrashConfirmBinding>(
        LayoutInflater.from(ctx),
        R.layout.common_dialog_crash_confirm,
        null,
        false
    )
    binding.cl.setViewColorIsGray()
    binding.tvTitle.text = title
    binding.tvMoney.text = money
    binding.tvTaxation.text = taxation
    binding.tvService.text = service
    binding.tvHasCashOut.text = hasCashOutMoney
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.setCancelable(backCancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    binding.tvConfirm.onDebouncedClick {
        dialog.dismiss()
        confirm.invoke()
    }
    binding.tvCancel.onDebouncedClick {
        dialog.dismiss()
    }
    // The link starts the web page only when ctx is an Activity, because startWebActivity is an
    // Activity extension. With any other Context the tap does nothing. The dialog stays open
    // either way.
    binding.tvLink.onDebouncedClick {
        if (ctx is Activity) {
            ctx.startWebActivity("提现公告", "https://news.example/creator/static/html/withdrawingCashRule.html")
        }
    }
    dialog.show()

}
