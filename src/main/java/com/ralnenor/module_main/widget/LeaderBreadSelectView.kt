/*
 * Drives a drill-down picker. setList fills binding.rv with the root level. Clicking an item that
 * is not of type leader pushes a new RecyclerView of its children into layout_2 and adds its name
 * to the crumb bar, while clicking a leader item ends the drill-down. viewList, selectIndex,
 * titleList and the children of layout_2 are treated as parallel per-level stacks, and
 * currentIndex points at the level on screen. Clicking a crumb pops the deeper levels and restores
 * that level's pick into selectModel. Detaching clears every selection flag and resets the stacks
 * to a single empty level.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.LeaderLevelAdapter
import com.ralnenor.module_main.databinding.LayoutBreadSelectBinding
import com.ralnenor.module_main.model.LeaderLevelModel

class LeaderBreadSelectView(context: Context, attributeSet: AttributeSet? = null): LinearLayout(context, attributeSet) {

    private val binding = DataBindingUtil.inflate<LayoutBreadSelectBinding>(LayoutInflater.from(context),
        R.layout.layout_bread_select, this, true)
    /**
     * Level now on screen; 0 is the root list given to setList.
     */
    private var currentIndex = 0
    private val list = arrayListOf<LeaderLevelModel>()
    /**
     * Selected position per level, where -1 means nothing is picked yet. It starts with one slot
     * for the root and gains one for each pushed level.
     */
    private val selectIndex = arrayListOf(-1)
    /**
     * Each RecyclerView is appended at the end of setRecycleView, so entry i belongs to level i.
     */
    private val viewList = arrayListOf<RecyclerView>()
    private val titleList = arrayListOf<String>()
    private var onSelectLevel: ((LeaderLevelModel) -> Unit) = { }
    var selectModel: LeaderLevelModel? = null

    init {
        // The clicked crumb index is used as a level index, since titleList holds one title per
        // level.
        binding.crumbView.onItemClickListener = {
            if (currentIndex != it) {
                currentIndex = it
                // Drop every level deeper than the clicked crumb
                val count = binding.layout_2.childCount - 1
                // Walks from the deepest level down so each removeLast pops level i. For example,
                // with three children in layout_2 and crumb 0 clicked, count is 2, so levels 2 and
                // then 1 are dropped, leaving one slot in selectIndex.
                for (i in count downTo it + 1) {
                    binding.layout_2.removeViewAt(i)
                    titleList.removeLast()
                    val rv = viewList[i]
                    val adapter = (rv.adapter) as LeaderLevelAdapter
                    val list = adapter.list
                    val size = list.size
                    // Unflags the dropped level's pick so that model is not still marked if its
                    // parent is opened again. The bounds check skips levels with nothing picked.
                    if (selectIndex[i] >= 0 && size > selectIndex[i]) {
                        list[selectIndex[i]].isSelect = false
                    }
                    viewList.removeLast()
                    selectIndex.removeLast()
                }

                val rv = viewList[currentIndex]
                // This level was hidden when the next one was pushed over it.
                rv.visibility = VISIBLE
                val adapter = (rv.adapter) as LeaderLevelAdapter
                val list = adapter.list
                // A level below the deepest exists only because one of its items was clicked, so
                // its selectIndex slot is set.
                selectModel = list[selectIndex[currentIndex]]
                binding.crumbView.updateCrumb(titleList)

            }

        }
    }

    override fun onDetachedFromWindow() {
        binding.layout_2.removeAllViews()
        binding.crumbView.removeAllViews()
        titleList.clear()
        // Indexes viewList by selectIndex's size, so both must hold one entry per level.
        // Afterwards the lone -1 slot the root level needs is put back.
        for (i in 0 until  selectIndex.size) {
            val rv = viewList[i]
            val adapter = (rv.adapter) as LeaderLevelAdapter
            val list = adapter.list
            val size = list.size
            if (selectIndex[i] >= 0 && size > selectIndex[i]) {
                list[selectIndex[i]].isSelect = false
            }
        }
        viewList.clear()
        selectIndex.clear()
        selectIndex.add(-1)
        currentIndex = 0
        list.clear()
        super.onDetachedFromWindow()
    }

    fun setList(title: String, list: ArrayList<LeaderLevelModel>) {
        titleList.add(title)
        binding.crumbView.updateCrumb(titleList)
        this.list.addAll(list)
        setRecycleView(binding.rv, list)
    }

    private fun setRecycleView(rv: RecyclerView, data: MutableList<LeaderLevelModel>?) {
        data?.let {
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The callback reads currentIndex when it runs, which is the level on screen.
            rv.adapter = LeaderLevelAdapter(context,  data) {
                // Clears this level's previous pick before flagging the new one, so at most one
                // item per level has isSelect set.
                if (selectIndex[currentIndex] >= 0 && data.size > selectIndex[currentIndex]) {
                    data[selectIndex[currentIndex]].isSelect = false
                }
                data[it].isSelect = true
                selectIndex[currentIndex] = it
                rv.adapter?.notifyDataSetChanged()
                selectModel = data[it]
                if (data[it].type == "leader") {
                    // When a parent level exists, the leader's last_region is set to the name
                    // picked one level up. For example, a leader picked at level 2 takes the name
                    // chosen at level 1.
                    if (currentIndex -1 < viewList.size && currentIndex - 1 > -1) {
                        val rv = viewList[currentIndex - 1]
                        val adapter = (rv.adapter) as LeaderLevelAdapter
                        val list = adapter.list
                        data[it].last_region = list[selectIndex[currentIndex-1]].name
                    }
                    onSelectLevel(data[it])
                }
                else {
                    // Pushing a level grows currentIndex, selectIndex and titleList here, and
                    // viewList grows inside the recursive setRecycleView call. Null children give
                    // an empty level.
                    currentIndex ++
                    selectIndex.add(-1)
                    titleList.add(data[it].name ?: "")
                    binding.crumbView.updateCrumb(titleList)
                    // MATCH_PARENT size and a white background let the new list cover the one
                    // beneath it.
                    val rv = RecyclerView(context)
                    rv.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    rv.setBackgroundColor(resources.getColor(R.color.white))
                    setRecycleView(rv, data[it].children ?: mutableListOf())
                    // The level below makes way for the new one, shown in its place
                    viewList[currentIndex - 1].visibility = GONE
                    binding.layout_2.addView(rv)
                }
            }

            viewList.add(rv)

        }
    }
}
