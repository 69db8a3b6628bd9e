/*
 * Builds the app's shared dialogs with one recipe: create the dialog with the common dialog style,
 * pin its window to the center or bottom, give it the context's window manager, choose whether an
 * outside tap cancels it, and set its window animation. Methods named show... display the dialog
 * before returning it. Methods named init... return it unshown, so callers can set it up and must
 * call show() themselves. Only the privacy dialog is centered and stays open on an outside tap;
 * every other dialog sits at the bottom and closes on an outside tap.
 */
package com.ralnenor.module_main.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.CustomBlackBottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DialogListEntity
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.dialog.privacydialog.PrivacyDialog
import com.ralnenor.module_community.view.comment.CommunityCommentInputDialog

/**
 * Holds no state; each call builds a new dialog, so callers must keep the returned instance to
 * dismiss it later.
 */
object CommonDialogUtils {

    // 显示当前的隐私规则
    fun showPrivacyDialog(
        context: Context,
        title: String,
        content: String,
        cancelStr: String,
        anInterface: PrivacyDialog.PrivacyDialogInterface
    ): PrivacyDialog {
        // R here is the lib_common resource class, so every style and animation name in this
        // object resolves there, not in module_main.
        val dialog = PrivacyDialog(
            context,
            R.style.common_style_dialog,
            title,
            content,
            cancelStr,
            anInterface
        )
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)
        // The cast assumes WINDOW_SERVICE yields a WindowManager; the window is then given that
        // manager with no app token or name.
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.setWindowManager(mWindowManager, null, null)
        dialog.setCanceledOnTouchOutside(false)
        // Uses the same animation style as the input dialogs, unlike the bottom-anchored list
        // dialogs.
        window?.setWindowAnimations(R.style.common_nullAnimationDialog)
        // If window is null, the gravity, window manager and animation steps are skipped silently,
        // but the dialog is still shown.
        dialog.show()
        return dialog
    }

    /**
     * Returned unshown and uses the bottom pop animation like the list dialogs.
     * CommentBottomDialog needs no import because it sits in this package.
     */
    fun initCommentBottomDialog(
        context: Context,
        anInterface: CommentBottomDialog.CommentBottomDialogInterface
    ): CommentBottomDialog {
        val dialog = CommentBottomDialog(context, R.style.common_style_dialog, anInterface)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.setWindowManager(mWindowManager, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_bottominPopAnimation)
        return dialog
    }

    /**
     * Returned unshown, so the caller decides when to open the input; it is bottom-anchored but
     * uses the privacy dialog's animation style.
     */
    fun initCommentInputDialog(
        context: Context,
        anInterface: CommonInputDialog.CommonInputDialogInterface
    ): CommonInputDialog {
        val dialog = CommonInputDialog(context, R.style.common_style_dialog, anInterface)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.setWindowManager(mWindowManager, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_nullAnimationDialog)
        return dialog
    }

    /**
     * cancelStr defaults to 取消 and title to null. Both are passed on after the list and the
     * interface, in that order.
     */
    fun showBottomListDialog(
        context: Context,
        mList: MutableList<String>,
        anInterface: BottomListDialog.BottomListDialogInterface,
        cancelStr: String = "取消",
        title: String? = null
    ): BottomListDialog {
        val dialog = BottomListDialog(
            context,
            R.style.common_style_dialog,
            mList,
            anInterface,
            cancelStr,
            title
        )
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.setWindowManager(mWindowManager, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_bottominPopAnimation)
        dialog.show()
        return dialog
    }

    /**
     * Builds the same BottomListDialog with the same window settings as showBottomListDialog; only
     * the method name differs.
     */
    fun showCommentBottomListDialog(
        context: Context,
        mList: MutableList<String>,
        anInterface: BottomListDialog.BottomListDialogInterface,
        cancelStr: String = "取消",
        title: String? = null
    ): BottomListDialog {
        val dialog = BottomListDialog(
            context,
            R.style.common_style_dialog,
            mList,
            anInterface,
            cancelStr,
            title
        )
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.setWindowManager(mWindowManager, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_bottominPopAnimation)
        dialog.show()
        return dialog
    }

    /**
     * Unlike the other list methods, title is required, the interface comes last, and there is no
     * cancel text parameter.
     */
    fun showCommentDefaultBottomListDialog(
        context: Context,
        mList: MutableList<String>,
        title: String,
        anInterface: DefaultBottomListDialog.DefaultBottomListDialogInterface
    ): DefaultBottomListDialog {
        val dialog = DefaultBottomListDialog(
            context,
            R.style.common_style_dialog,
            mList,
            title,
            anInterface
        )
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.setWindowManager(mWindowManager, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_bottominPopAnimation)
        dialog.show()
        return dialog
    }

    /**
     * Same recipe as showBottomListDialog, but the items are DialogListEntity objects rather than
     * plain strings, for CustomBlackBottomListDialog.
     */
    fun showCommentBlackBottomListDialog(
        context: Context,
        mList: MutableList<DialogListEntity>,
        anInterface: CustomBlackBottomListDialog.BottomListDialogInterface,
        cancelStr: String = "取消",
        title: String? = null
    ): CustomBlackBottomListDialog {
        val dialog = CustomBlackBottomListDialog(
            context,
            R.style.common_style_dialog,
            mList,
            anInterface,
            cancelStr,
            title
        )
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.setWindowManager(mWindowManager, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_bottominPopAnimation)
        dialog.show()
        return dialog
    }

    /**
     * Like initCommentInputDialog, but builds the community module's CommunityCommentInputDialog
     * with that class's own interface type. It is also returned unshown.
     */
    fun initCommunityCommentInputDialog(
        context: Context,
        anInterface: CommunityCommentInputDialog.CommonInputDialogInterface
    ): CommunityCommentInputDialog {
        val dialog = CommunityCommentInputDialog(context, R.style.common_style_dialog, anInterface)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.setWindowManager(mWindowManager, null, null)
        dialog.setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.common_nullAnimationDialog)
        return dialog
    }
}
