/*
 * Builds and configures the app's shared dialogs: a privacy agreement dialog, a comment sheet, a
 * comment input dialog and three bottom list sheets. Each builder creates the dialog with the
 * common dialog style and sets the window's gravity, its WindowManager, whether an outside tap
 * dismisses it, and its animation. The privacy dialog and the three list builders also call show()
 * before returning. The two init builders return the dialog unshown, so the caller decides when to
 * call show().
 */
package com.ralnenor.lib_common.util

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.CustomBlackBottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DialogListEntity
import com.ralnenor.lib_common.dialog.comment.CommentBottomDialog
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.dialog.privacydialog.PrivacyDialog

object CommonDialogUtils {

    /**
     * 协议弹框
     */
    fun showPrivacyDialog(context: Context, title: String, content: String, cancelStr: String, anInterface: PrivacyDialog.PrivacyDialogInterface): PrivacyDialog {
        // Centered with no animation. The dialog is shown here and returned so the caller can
        // dismiss it later. Results come back through the PrivacyDialog interface.
        val dialog = PrivacyDialog(context, R.style.common_style_dialog, title, content, cancelStr, anInterface)
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)
        // The WindowManager comes from the caller's context and is set on the dialog's window with
        // no app token or name. Every builder below repeats this step.
        val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager //获取窗口管理器
        window?.setWindowManager(m, null, null)
        // This is the only builder that ignores outside taps, so the user has to leave through the
        // dialog's own buttons.
        dialog.setCanceledOnTouchOutside(false) //点击外部不消失
        window?.setWindowAnimations(R.style.common_nullAnimationDialog) //设置动画样式
        dialog.show()
        return dialog
    }

    /**
     * Builds a bottom sheet that slides in with the bottom-in animation and closes on an outside
     * tap. The caller must call show() because this method does not.
     */
    fun initCommentBottomDialog(context: Context, anInterface: CommentBottomDialog.CommentBottomDialogInterface): CommentBottomDialog {
        val dialog = CommentBottomDialog(context, R.style.common_style_dialog, anInterface)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager //获取窗口管理器
        window?.setWindowManager(m, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_bottominPopAnimation)
        return dialog
    }

    /**
     * Also anchored at the bottom, but with no animation. It is returned without being shown, like
     * initCommentBottomDialog.
     */
    fun initCommentInputDialog(context: Context, anInterface: CommonInputDialog.CommonInputDialogInterface): CommonInputDialog {
        val dialog = CommonInputDialog(context, R.style.common_style_dialog, anInterface)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager //获取窗口管理器
        window?.setWindowManager(m, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_nullAnimationDialog)
        return dialog
    }


    /**
     * 底部列表弹框
     */
    fun showCommentBottomListDialog(context: Context, mList: MutableList<String>, anInterface: BottomListDialog.BottomListDialogInterface, cancelStr: String = "取消", title: String? = null): BottomListDialog {
        // The cancel text defaults to "取消" and the title to null, so callers may pass only the
        // string list and the interface.
        val dialog = BottomListDialog(context, R.style.common_style_dialog, mList, anInterface, cancelStr, title)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager //获取窗口管理器
        window?.setWindowManager(m, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_bottominPopAnimation)
        dialog.show()
        return dialog
    }

    /**
     * 底部列表弹框
     */
    fun showCommentDefaultBottomListDialog(context: Context, mList: List<String>, title: String, anInterface: DefaultBottomListDialog.DefaultBottomListDialogInterface): DefaultBottomListDialog {
        // This variant takes a read-only list and a required title, and has no cancel text
        // parameter.
        val dialog = DefaultBottomListDialog(context, R.style.common_style_dialog, mList, title, anInterface)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager //获取窗口管理器
        window?.setWindowManager(m, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_bottominPopAnimation)
        dialog.show()
        return dialog
    }

    /**
     * 底部列表弹框
     */
    fun showCommentBlackBottomListDialog(context: Context, mList: MutableList<DialogListEntity>, anInterface: CustomBlackBottomListDialog.BottomListDialogInterface, cancelStr: String = "取消", title: String? = null): CustomBlackBottomListDialog {
        // Same window setup as the string list sheet, but the rows come from DialogListEntity
        // objects and are handled by the black-styled dialog.
        val dialog = CustomBlackBottomListDialog(context, R.style.common_style_dialog, mList, anInterface, cancelStr, title)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager //获取窗口管理器
        window?.setWindowManager(m, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_bottominPopAnimation)
        dialog.show()
        return dialog
    }
}
