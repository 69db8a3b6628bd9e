/*
 * Shows a black-styled, full-width list dialog of DialogListEntity rows, with an optional title
 * and an optional cancel row. Each row shows the entry's name, marks selection through the view's
 * selected state and hides its divider on the last row. Tapping a row reports the position and
 * name, then dismisses the dialog. Cancel only dismisses and makes no callback.
 */
package com.ralnenor.lib_common.dialog.bottomlist

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.R
import me.shouheng.utils.ktx.onDebouncedClick

class CustomBlackBottomListDialog(context: Context,
                                  themeResId: Int = R.style.common_style_dialog,
                                  val mList: MutableList<DialogListEntity>,
                                  val mInterface: BottomListDialogInterface,
                                  val cancelStr: String = "取消",
                                  val title: String? = null) : Dialog(context, themeResId) {

    lateinit var titleBg: RelativeLayout
    lateinit var titleText: TextView
    lateinit var commonList: RecyclerView
    private lateinit var cancelText: TextView
    lateinit var mAdapter: Adapter<DialogListEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_black_dialog_bottom_list)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }
    private fun initView() {
        titleBg = findViewById(R.id.rl_title_bg)
        titleText = findViewById(R.id.tv_title)
        commonList = findViewById(R.id.rv_list)
        cancelText = findViewById(R.id.tv_cancel)
        initRecycleView()

        // The cancel row is hidden when cancelStr is ""; otherwise it shows the given text.
        if (TextUtils.isEmpty(cancelStr)) {
            cancelText.gone()
        } else {
            cancelText.text = cancelStr
            cancelText.visible()
        }
        if (title?.isEmpty() == false) {
            titleBg.visible()
            titleText.text = title
        } else {
            titleBg.gone()
        }
        // Unlike item clicks, cancel gives the caller no callback, since this interface has no
        // cancel method.
        cancelText.onDebouncedClick {
            dismiss()
        }

        // The callback gets both the adapter position and that entry's name, read from
        // mAdapter.data.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            mInterface.onClick(i, mAdapter.data[i].name)
            dismiss()
        }
    }


    private fun initRecycleView() {
        mAdapter = getAdapter(R.layout.common_balck_bg_item_bottom_list, { helper, item ->
           val tvSubTitle = helper.getView<TextView>(R.id.tv_name)
             tvSubTitle.text = item.name
            // Sets the TextView's selected state from isSelect, so any state-dependent styling in
            // the row layout follows the entry.
            tvSubTitle.isSelected = item.isSelect
            // Hides the divider only on the last row: with three entries, the row at
            // layoutPosition 2 equals 3 - 1, so its line is gone.
            helper.setGone(R.id.line, helper.layoutPosition == mList.size - 1)
        }, mList)
        commonList.adapter = mAdapter

    }

    interface BottomListDialogInterface {
        fun onClick(position: Int, text: String)
    }
}
