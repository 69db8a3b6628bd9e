/*
 * 投诉举报框: a focusable popup that shows the report reasons as a two-column grid of toggleable items,
 * with one button under the grid. init inflates the layout and then builds the adapter over mList.
 * Taps on items flip their isSelect flag, and reloadSubmitStatus switches the button text between
 * "不感兴趣" and "提交". Pressing the button passes either the dislike text or the chosen reasons to
 * mCallback and then dismisses. Dismissing clears every selection, so each showing starts empty.
 */
package com.ralnenor.lib_common.view.complaintpopup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_base.view.GridSpacingItemDecoration
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.model.SelectStrModel
import com.lxj.androidktx.core.vertical
import me.shouheng.utils.ktx.onDebouncedClick

/**
 *
 *
 * 投诉举报框
 */
class ComplaintPopupWindow constructor(val context: Context) : PopupWindow(context) {

    /**
     * Receives either the literal "不感兴趣" or the selected values joined by commas.
     */
    var mCallback: ((String) -> Unit)? = null
    lateinit var complaintList: RecyclerView
    lateinit var disLikeTextView: TextView
    /**
     * Cleared and refilled in place, never reassigned, because this same list object is given to
     * getAdapter.
     */
    var mList = mutableListOf<SelectStrModel>()

    lateinit var bgLayout: LinearLayout

    lateinit var mView: View

    lateinit var mAdapter: Adapter<SelectStrModel>


    init {

        initView()

        // Must run after initView, because it uses complaintList.
        customRecycleView()

    }

    private fun initView() {

        val contentView = LayoutInflater.from(context).inflate(R.layout.common_popup_complaint, null)!!

        mView = contentView

        mView.setViewColorIsGray()

        disLikeTextView = mView.findViewById(R.id.tv_dislike)

        complaintList = mView.findViewById(R.id.rv_complaint_list)

        bgLayout = mView.findViewById(R.id.ll_bg)

        setContentView(contentView)

        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))

        width = ViewGroup.LayoutParams.WRAP_CONTENT

        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true

        disLikeTextView.onDebouncedClick {

            // The button text doubles as the mode flag, since reloadSubmitStatus is the only code
            // here that sets it.
            if (disLikeTextView.text == "不感兴趣") {

                mCallback?.invoke("不感兴趣")

            } else {

                val list = arrayListOf<String>()

                mList.forEach {

                    if (it.isSelect) {

                        list.add(it.value)

                    }

                }

                // For example, if the first and third items "A" and "C" are selected, the callback
                // gets "A,C".
                mCallback?.invoke(list.joinToString(","))

            }

            dismiss()

        }

    }

    /**
     * Resets all selections and the button text before closing, so a later show begins unselected;
     * mAdapter is always set by init before this can run.
     */
    override fun dismiss() {

        mList.forEach {

            it.isSelect = false

        }

        mAdapter.notifyDataSetChanged()

        reloadSubmitStatus()

        super.dismiss()

    }

    fun show(parentView: View) {

        showAtLocation(parentView, Gravity.CENTER, 0, 0)

    }

    /**
     * 计算popWindow的位置
     */
    fun calculatePopWindowPos(view: View, parentView: View): Int {
        val anchorLoc = IntArray(2)
        // 获取锚点View在屏幕上的左上角坐标位置
        view.getLocationOnScreen(anchorLoc)
        val anchorHeight = view.height
        // 获取屏幕的高度
        val screenHeight: Int = ScreenUtils.getAppScreenHeight()
        // Popup height in dp, converted with .dp below.
        val popupHeight = 343
        // 计算锚点view下方的剩余高度
        val distanceToBottom = screenHeight - anchorLoc[1] - anchorHeight
        //popup的y轴坐标位置
        val y: Int
        // Example: screen 2000px, anchor top 1500, anchor height 100 gives distanceToBottom 400.
        // If 343.dp is over 400, y = 1500 - 343.dp + 100, and the background drawable is swapped
        // to match the side.
        if (distanceToBottom < popupHeight.dp) { // 下方放不下了（此时将popup显示在anchor之上）
            y = anchorLoc[1] - popupHeight.dp + anchorHeight
            setBackgroundDrawable(context.getDrawable(R.drawable.common_rotate_detail_dislike_pop_bg))
        } else { // 恰好放得下（将popup显示在anchor之下）
            y = anchorLoc[1] + anchorHeight
            setBackgroundDrawable(context.getDrawable(R.drawable.common_complaint_bg))
        }
        // The returned y carries an extra 5dp offset.
        return y + 5.dp

    }

    private fun customRecycleView() {

        complaintList.vertical(2, true)

        complaintList.addItemDecoration(GridSpacingItemDecoration(2, 15.dp, false))

        mAdapter = getAdapter(R.layout.common_item_popup_complaint, { baseViewHolder, selectStrModel ->

            baseViewHolder.setText(R.id.tv_name, selectStrModel.value)

            if (selectStrModel.isSelect) {

                baseViewHolder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.common_color_primary))

                baseViewHolder.setBackgroundResource(R.id.rl_bg, R.drawable.common_bg_ffaa00_line_15)

            } else {

                baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#666666"))

                baseViewHolder.setBackgroundResource(R.id.rl_bg, R.drawable.common_bg_e6e6e6_line_15)

            }

        }, mList)

        complaintList.adapter = mAdapter

        // Toggles only the tapped row, refreshes that row alone, then updates the button text.
        mAdapter.setOnItemClickListener { adapter, view, position ->


            mList[position].isSelect = !mList[position].isSelect

            mAdapter.notifyItemChanged(position)

            reloadSubmitStatus()

        }

    }

    fun setCallBack(callBack: (String) -> Unit) {

        mCallback = callBack

    }

    /**
     * Each string becomes an SelectStrModel built from that string alone.
     */
    fun setListData(dataList: List<String>) {

        mList.clear()

        dataList.forEach {

            mList.add(SelectStrModel(it))

        }

        mAdapter.notifyDataSetChanged()

    }

    /**
     * Any single selected item turns the button into "提交"; none selected restores "不感兴趣".
     */
    fun reloadSubmitStatus() {

        var isSelect = false

        mList.forEach {

            if (it.isSelect) {

                isSelect = true

            }

        }

        if (isSelect) {

            disLikeTextView.setText("提交")

        } else {

            disLikeTextView.setText("不感兴趣")

        }

    }


}
