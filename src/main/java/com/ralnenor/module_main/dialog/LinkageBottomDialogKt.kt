/*
 * Builds bottom-anchored selection dialogs. The first two functions create a LinkageBottomDialog:
 * one passes two-level linked data with a LinkageListView, the other passes single-choice data
 * with a SingleChoiceListView. The third creates a LeaderSelectBottomDialog from city, hall and
 * service lists. All three apply the same window setup: bottom gravity, the context's window
 * manager, cancel on outside touch and a bottom pop-in animation. The first two return the dialog
 * unshown, so the caller must call show(). The third shows the dialog before returning it.
 */
package com.ralnenor.module_main.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.ralnenor.lib_common.R
import com.ralnenor.module_main.model.LeaderLevelModel
import com.ralnenor.module_main.widget.linkage.LinkageEntity
import com.ralnenor.module_main.widget.linkage.LinkageListView
import com.ralnenor.module_main.widget.linkage.SingleChoiceEntity
import com.ralnenor.module_main.widget.linkage.SingleChoiceListView

/**
 * 初始化下拉选择二级联动
 */
fun initLinkageBottomDialog(
    context: Context,
    title: String,
    data: MutableList<LinkageEntity>,
    anInterface: LinkageBottomDialogInterface
): LinkageBottomDialog {
    // The linkage data goes in the third argument and an empty list fills the fourth, which is the
    // single-choice slot used by initSingleChoiceBottomDialog.
    val linkageBottomDialog = LinkageBottomDialog(
        context,
        title,
        data,
        mutableListOf(),
        LinkageListView(context),
        anInterface
    )
    val window = linkageBottomDialog.window
    // The window is configured before show(), so the dialog opens anchored to the bottom edge with
    // these settings already in place.
    window?.setGravity(Gravity.BOTTOM)
    val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Replaces the window's manager with the context's WINDOW_SERVICE, passing null for the app
    // token and name.
    window?.setWindowManager(m, null, null)
    linkageBottomDialog.setCanceledOnTouchOutside(true)
    window?.setWindowAnimations(R.style.common_bottominPopAnimation)

    return linkageBottomDialog
}

/**
 * 初始化下拉选择单选
 */
fun initSingleChoiceBottomDialog(
    context: Context,
    title: String,
    data: MutableList<SingleChoiceEntity>,
    anInterface: SingleChoiceBottomDialogInterface
): LinkageBottomDialog {
    // This is the mirror of initLinkageBottomDialog. The data moves to the fourth argument, the
    // third becomes an empty list, and a SingleChoiceListView renders it; the return type is still
    // LinkageBottomDialog.
    val linkageBottomDialog = LinkageBottomDialog(
        context,
        title,
        mutableListOf(),
        data,
        SingleChoiceListView(context),
        anInterface
    )
    val window = linkageBottomDialog.window
    window?.setGravity(Gravity.BOTTOM)
    val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    window?.setWindowManager(m, null, null)
    linkageBottomDialog.setCanceledOnTouchOutside(true)
    window?.setWindowAnimations(R.style.common_bottominPopAnimation)

    return linkageBottomDialog
}

fun showLeaderSelectBottomDialog(
    context: Context,
    cityData: ArrayList<LeaderLevelModel>,
    hallData: ArrayList<LeaderLevelModel>,
    serviceData: ArrayList<LeaderLevelModel>,
    isShowServiceTab: Boolean,
    onItemSelect: (LeaderLevelModel) -> Unit
): Dialog {
    val linkageBottomDialog = LeaderSelectBottomDialog(
        context,
        cityData,
        hallData,
        serviceData,
        onItemSelect = onItemSelect,
        isShowServiceTab = isShowServiceTab
    )
    val window = linkageBottomDialog.window
    window?.setGravity(Gravity.BOTTOM)
    val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    window?.setWindowManager(m, null, null)
    linkageBottomDialog.setCanceledOnTouchOutside(true)
    window?.setWindowAnimations(R.style.common_bottominPopAnimation)
    // Unlike the two factories above, this function shows the dialog itself, so callers only keep
    // the returned Dialog to dismiss it later.
    linkageBottomDialog.show()
    return linkageBottomDialog
}
