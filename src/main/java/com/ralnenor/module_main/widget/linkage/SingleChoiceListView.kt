/*
 * Shows SingleChoiceEntity rows in a single-selection list inflated from view_linkage_list, and
 * tracks one chosen row by index. Setting data resets that index and gives the adapter a new list
 * holding the same entity objects, so isSelect flags flipped by taps are also visible through
 * data. A tap on a new row clears the previous row's flag, sets the tapped one, stores it as
 * selectOneData and calls onItemClick. Detaching from the window clears the chosen flag and the
 * index again.
 */
package com.ralnenor.module_main.widget.linkage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.module_main.R

class SingleChoiceListView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * 只选一个adapter
     */
    private var rvAdapter: LinkageOnlyOneAdapter = LinkageOnlyOneAdapter(context)

    /**
     * 只选一个RecyclerView
     */
    private var rv: RecyclerView? = null

    /**
     * 只选一个,单选position
     */
    private var onlyOnePosition: Int = -1

    var data = listOf<SingleChoiceEntity>()
        set(value) {
            field = value
            // Reset before the adapter gets the new list, so a later tap does not clear a flag at
            // an index that belonged to the old list.
            onlyOnePosition = -1
            rvAdapter.data = value.toMutableList()
        }

    private var selectOneData: SingleChoiceEntity? = null

    var onItemClick: (SingleChoiceEntity) -> Unit = {}

    init {
        initView()
    }

    /**
     * 只选一个，选中的数据
     */
    fun getSelectOneData(): SingleChoiceEntity? {
        return selectOneData
    }

    /**
     * 设置只选一个，选中的数据
     */
    fun setSelectOneData(selectOneData: SingleChoiceEntity?) {
        this.selectOneData = selectOneData
    }

    /**
     * 列表view初始化
    */
    private fun initView() {
        rv = LayoutInflater.from(context)
            .inflate(
                R.layout.view_linkage_list,
                this, true
            )
            .findViewById(R.id.rvOnlyOne) //只选一个

        initList()
    }

    /**
     * 列表初始化
     */
    private fun initList() {
        rv?.visibility = View.VISIBLE
        rv?.adapter = rvAdapter//设置数据源

        rvAdapter.onClickItemListener = object : OnClickItemListener {
           override fun onClick(position: Int) {
                // Tapping the row that is already chosen does nothing, so onItemClick fires only
                // when the choice changes.
                if (onlyOnePosition == position) return
                if (onlyOnePosition != -1) {
                    // Example: with row 2 chosen, tapping row 5 clears and redraws row 2, then
                    // marks, stores and redraws row 5 before reporting it.
                    rvAdapter.data[onlyOnePosition].isSelect = false
                    rvAdapter.notifyItemChanged(onlyOnePosition)
                }
                onlyOnePosition = position
                rvAdapter.data[position].isSelect = true
                setSelectOneData(rvAdapter.data[position])
                rvAdapter.notifyItemChanged(position)
                onItemClick(rvAdapter.data[onlyOnePosition])
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (onlyOnePosition == -1) {
            return
        }
        // The index is checked against the list before clearing.
        if (data?.size ?: 0 > onlyOnePosition) {
            // Clears the flag on detach so shared entities do not show as selected the next time
            // they are shown; onlyOnePosition is reset to match.
            data?.get(onlyOnePosition)?.isSelect = false
        }
        onlyOnePosition = -1
    }
}
