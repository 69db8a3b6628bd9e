/*
 * Shows a full-width dialog that lists plain strings, with an optional title bar and a cancel row,
 * and reports the user's choice through BottomListDialogInterface. onCreate inflates the layout
 * and sizes the window, then initView looks up the views, builds the adapter and wires both click
 * handlers. Each handler calls the callback first and then dismisses the dialog.
 */
package com.ralnenor.lib_common.dialog.bottomlist

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_common.R
import com.lxj.androidktx.core.divider
import me.shouheng.utils.ktx.onDebouncedClick

class BottomListDialog(context: Context, themeResId: Int,
                       val mList: MutableList<String>,
                       val mInterface: BottomListDialogInterface,
                       val cancelStr: String = "取消",
                       val title: String? = null) : Dialog(context, themeResId) {

    lateinit var titleBg: RelativeLayout
    lateinit var titleText: TextView
    lateinit var commonList: RecyclerView
    private lateinit var cancelText: TextView
    lateinit var mAdapter: Adapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_bottom_list)
        // Called after setContentView so the window takes the full screen width while its height
        // wraps the list.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }
    private fun initView() {
        findViewById<View>(R.id.ll_root).setViewColorIsGray()
        titleBg = findViewById(R.id.rl_title_bg)
        titleText = findViewById(R.id.tv_title)
        commonList = findViewById(R.id.rv_list)
        cancelText = findViewById(R.id.tv_cancel)
        // Must run before mAdapter.setOnItemClickListener below, because mAdapter is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        initRecycleView()

        cancelText.text = cancelStr
        // A null title gives null here, not false, so both null and "" hide the title bar.
        if (title?.isEmpty() == false) {
            titleBg.visible()
            titleText.text = title
        } else {
            titleBg.gone()
        }
        cancelText.onDebouncedClick {
            mInterface.onClickCancel()
            dismiss()
        }

        // The index i is an adapter position, so the string passed on is read from mAdapter.data,
        // which holds the items of mList.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            mInterface.onClick(mAdapter.data[i])
            dismiss()
        }
    }

    private fun initRecycleView() {
        // mList is passed in as the adapter data, and each row shows its string in tv_name.
        mAdapter = getAdapter(R.layout.common_item_bottom_list, { helper, item ->
            val tvSubTitle = helper.getView<TextView>(R.id.tv_name)

            tvSubTitle.text = item
        }, mList)
        commonList.divider()
        commonList.adapter = mAdapter

    }

    /**
     * onClickCancel has an empty default body, so callers only have to implement onClick.
     */
    interface BottomListDialogInterface {
        fun onClick(text: String)
        fun onClickCancel() {}
    }
}
