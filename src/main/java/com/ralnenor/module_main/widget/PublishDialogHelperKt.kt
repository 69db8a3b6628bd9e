/*
 * Opens the news-adding dialog anchored to the bottom of the screen, using the activity's window
 * manager and a lib_common window animation style. It first checks PublishFloatingManager and,
 * during an upload, shows a short toast and returns null instead.
 */
@file:JvmName("PublishDialogHelperKt")

package com.ralnenor.module_main.widget

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.ralnenor.lib_base.utils.toastShort
import com.ralnenor.lib_common.R
import com.ralnenor.module_main.dialog.CommentAddNewsDialog
import com.ralnenor.module_main.model.PublishHotTopic
import com.ralnenor.module_main.widget.publish_floating.PublishFloatingManager

fun showAddNewsDialog(
    activity: AppCompatActivity,
    fromTopic: Boolean = false,
    topicData: ArrayList<PublishHotTopic>? = null
): CommentAddNewsDialog? {
    // Keeps a new dialog from opening while a previous piece is still publishing.
    if (PublishFloatingManager.isPublishing) {
        toastShort("当前有稿件在上传中")
        return null
    }
    val dialog = CommentAddNewsDialog(activity, fromTopic, topicData)
    val window = dialog.window
    window?.setGravity(Gravity.BOTTOM)
    val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Gives the dialog window the activity's WindowManager before show is called.
    window?.setWindowManager(wm, null, null)
    dialog.setCanceledOnTouchOutside(true)
    window?.setWindowAnimations(R.style.common_bottominPopAnimation)
    dialog.show()
    // Returns the already-shown dialog so callers can keep a reference to it.
    return dialog
}
