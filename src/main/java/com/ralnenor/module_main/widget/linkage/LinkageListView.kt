/*
 * Two RecyclerViews form a linked picker: the first lists top-level LinkageEntity items and the
 * second lists the children of the selected one. Selection is kept twice, as the index fields (-1
 * meaning none) and as each entity's isSelect flag, which the adapters draw, so both must change
 * together. A first-level click swaps the child list and drops the child choice. A child click
 * records it and calls onItemClick. Detaching clears both flags and indices.
 */
package com.ralnenor.module_main.widget.linkage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R

class LinkageListView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var firstRv: RecyclerView? = null
    private var secondRv: RecyclerView? = null
    var selectOneData: LinkageEntity? = null
        private set
    private var selectOnePosition: Int = 0//这个是默认选中第一个
    var selectTwoData: LinkageEntity? = null
        private set
    /**
     * Both adapters are declared above the init block because Kotlin runs property initializers in
     * order, and initList would otherwise see them unassigned.
     */
    private var firstAdapter = LinkageFirstAdapter(context)
    private var secondAdapter = LinkageSecondAdapter(context)
    private var selectTwoPosition: Int = -1//第二模块没有默认值
    /**
     * Starts as a no-op so both click handlers can call it unconditionally; it gets the chosen
     * child, or a top item whose id is -1000.
     */
    var onItemClick: ((LinkageEntity) -> Unit) = {}

    /**
     * Starts the selection again at the first entry, marks it as selected and shows its children;
     * an empty list leaves selectOneData unchanged.
     */
    var data: MutableList<LinkageEntity> = mutableListOf()
        set(value) {
            // A new list always restarts at the first top item with no child chosen; the size
            // checks below mean an empty list selects nothing.
            selectOnePosition = 0
            selectTwoPosition = -1
            field = value
            if (field.size > selectOnePosition) {
                field[selectOnePosition].isSelect = true
                selectOneData = field[selectOnePosition]
            }
            firstAdapter.data = field
            if (field.size > selectOnePosition) {
                secondAdapter.data = field[selectOnePosition].children
            }
        }

    init {
        initView()
    }

    private fun initView() {
        val ct = LayoutInflater.from(context).inflate(R.layout.view_linkage_list, this, true)
        firstRv = ct.findViewById(R.id.rvTwoFirst)
        secondRv = ct.findViewById(R.id.rvTwoSecond)
        initList()
    }

    private fun initList() {
        firstRv?.visibility = View.VISIBLE
        secondRv?.visibility = View.VISIBLE
        firstRv?.adapter = firstAdapter
        secondRv?.adapter = secondAdapter
        firstAdapter.onClickItemListener = object : OnClickItemListener {
            override fun onClick(position: Int) {
                // Clicking the top item that is already selected does nothing, so the current
                // child choice is kept.
                if (selectOnePosition == position) return
                // After a detach the index is -1, and no old row needs clearing.
                if (selectOnePosition != -1) {
                    firstAdapter.data[selectOnePosition].isSelect = false
                    if (selectTwoPosition != -1) {
                        // The old child flag lives in the previous parent's children, so it is
                        // cleared there before the child list changes; otherwise going back to
                        // that parent would still show the child ticked.
                        firstAdapter.data[selectOnePosition].children[selectTwoPosition].isSelect =
                            false
                    }
                    firstAdapter.notifyItemChanged(selectOnePosition)
                }
                selectOnePosition = position
                firstAdapter.data[position].isSelect = true
                selectOneData = firstAdapter.data[position]
                firstAdapter.notifyItemChanged(position)
                // data and firstAdapter.data are the same list, because the data setter hands its
                // value to the adapter.
                secondAdapter.data = data[position].children
                selectTwoPosition = -1
                selectTwoData = null
                if (selectOneData?.id == -1000) {//因为如果是默认数据才自动调用，其他的数据点击第二个才调用
                    selectOneData?.apply {
                        onItemClick(this)
                    }
                }
            }
        }
        secondAdapter.onClickItemListener = (object : OnClickItemListener {
            override fun onClick(position: Int) {
                if (selectTwoPosition == position) return//第一次肯定不能相等
                if (selectTwoPosition != -1) {
                    // secondAdapter.data is the children list of the current top item, so this
                    // clears the flag in the shared model.
                    secondAdapter.data[selectTwoPosition].isSelect = false
                }
                secondAdapter.notifyItemChanged(selectTwoPosition)
                selectTwoPosition = position
                secondAdapter.data[position].isSelect = true
                selectTwoData = secondAdapter.data[position]
                secondAdapter.notifyItemChanged(position)
                // Runs only when a different child is picked, since a repeat click returned early
                // above.
                onItemClick(secondAdapter.data[selectTwoPosition])
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //离开窗口时清除两级的选中状态
        if (data.size > selectOnePosition && selectOnePosition != -1) {
            // The bounds checks cover a list that was replaced or emptied after the selection was
            // made.
            data[selectOnePosition].isSelect = false
            if (data[selectOnePosition].children.size > selectTwoPosition && selectTwoPosition != -1) {
                data[selectOnePosition].children[selectTwoPosition].isSelect = false
            }
        }
        // With -1 here, the next first-level click passes the early return even for position 0, so
        // that item can be selected again and its children reloaded.
        selectOnePosition = -1
        selectTwoPosition = -1
    }

}
