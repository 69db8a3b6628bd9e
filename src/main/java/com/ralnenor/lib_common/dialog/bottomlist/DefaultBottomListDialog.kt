/*
 * Shows a list of strings in a full-width dialog under a title. Tapping a row passes that row's
 * text and index to the caller's callback and then closes the dialog, while the cancel icon only
 * closes it. onCreate sets the layout and window size, then initView binds the views and builds
 * the adapter before attaching listeners to it.
 */
package com.ralnenor.lib_common.dialog.bottomlist

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_common.R
import com.lxj.androidktx.core.divider

import me.shouheng.utils.ktx.onDebouncedClick

class DefaultBottomListDialog(context: Context, themeResId: Int, val mList: List<String>, val title: String, val mInterface: DefaultBottomListDialogInterface) : Dialog(context, themeResId) {
    lateinit var titleText: TextView
    lateinit var cancelImage: ImageView
    lateinit var commonList: RecyclerView
    lateinit var mAdapter: Adapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_default_bottom_list)
        val window = window
        // The window is stretched to full width and sized to its content height, replacing the
        // theme's default dialog size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {
        titleText = findViewById(R.id.tv_title)
        cancelImage = findViewById(R.id.img_cancel)
        commonList = findViewById(R.id.rv_list)
        titleText.text = title
        // Must run before the item listener below, since mAdapter is lateinit and is only assigned
        // here.
        initRecycleView()

        cancelImage.onDebouncedClick {
            dismiss()
        }

        // The text is read back from the adapter's data at the tapped position, so it matches the
        // row that was shown.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mInterface.onClick(mAdapter.data[position], position)
            dismiss()
        }
    }

    private fun initRecycleView() {
        mAdapter = getAdapter(R.layout.common_item_default_bottom_list, { holder, item ->
            holder.setText(R.id.tv_text, item)
        }, mList)
        commonList.adapter = mAdapter
        commonList.divider()
    }

    interface DefaultBottomListDialogInterface {
        fun onClick(text: String, position: Int)
    }
}
