/*
 * Hosts a list view supplied by the caller inside a full-screen dialog, fills it with the matching
 * data and, on confirm, passes its selection to mInterface. The view's runtime type decides the
 * whole path. A SingleChoiceListView receives singleChoiceData and confirms through
 * SingleChoiceBottomDialogInterface. A LinkageListView receives a mutable copy of data and
 * confirms both levels through LinkageBottomDialogInterface. mInterface is cast to the interface
 * that matches the view, so callers must pass one that implements it.
 */
package com.ralnenor.module_main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.widget.linkage.LinkageEntity
import com.ralnenor.module_main.widget.linkage.LinkageListView
import com.ralnenor.module_main.widget.linkage.SingleChoiceEntity
import com.ralnenor.module_main.widget.linkage.SingleChoiceListView
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class LinkageBottomDialog (
    mContext: Context, var title: String, var data: List<LinkageEntity>, var singleChoiceData: List<SingleChoiceEntity>,
    var view: View, private val mInterface: LinkageBottomDialogCommonInterface? = null
) : Dialog(mContext, com.ralnenor.lib_common.R.style.common_style_dialog) {

    private lateinit var linkageListView: LinearLayout
    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView
    private lateinit var tvConfirm: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.linkage_dialog_bottom)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        iniView()
    }

    private fun iniView() {
        linkageListView = findViewById(R.id.linkListView)
        // The container is emptied before the caller's view goes in. The view must not already
        // have a parent, because Android refuses to add a view that has one.
        linkageListView.removeAllViews()
        linkageListView.addView(view)
        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)

        val llBg = findViewById<LinearLayout>(R.id.rl_bg)
        // 点击外部，关闭
        llBg.onDebouncedClick { dismiss() }
        setViewColorIsGray(llBg)
        // 防止点击子布局，关闭
        findViewById<View>(R.id.comment_bg).onDebouncedClick { }
        // 取消
        ivClose.onDebouncedClick { dismiss() }
        // 确认选择
        tvConfirm.onDebouncedClick {
            if (view is SingleChoiceListView){
                // With nothing chosen, a toast is shown and the dialog stays open without calling
                // mInterface.
                if ((view as SingleChoiceListView).getSelectOneData() == null){
                    toast("请选择分类！")
                    return@onDebouncedClick
                }else{
                    (mInterface as SingleChoiceBottomDialogInterface).confirm((view as SingleChoiceListView).getSelectOneData())
                    dismiss()
                }
            }
            if (view is LinkageListView){
                val view1 = view as LinkageListView
                // Confirm goes through when at least one level is chosen. For example, choosing
                // only the first level calls confirm with the second level as null.
                if (view1.selectOneData == null && view1.selectTwoData == null){
                    toast("请选择具体领域！")
                    return@onDebouncedClick
                }else{
                    (mInterface as LinkageBottomDialogInterface).confirm(view1.selectOneData, view1.selectTwoData)
                    dismiss()
                }
            }
        }
        // Data is assigned after the listeners are set up, and this happens again each time
        // onCreate runs for this dialog.
        if (view is SingleChoiceListView){
            (view as SingleChoiceListView).data = singleChoiceData
        }
        if (view is LinkageListView){
            (view as LinkageListView).data = data.toMutableList()
        }

        tvTitle.text = title
    }
}
