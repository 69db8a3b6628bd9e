/*
 * Shows a leader ranking screen with three data-type tabs, each backed by a LeaderDataListFragment
 * in a ViewPager, plus a popup that switches the time period among month, quarter and year.
 * initView builds the tabs and the child fragments for the monthly period from getTimeStr, then
 * links tab selection to the pager and restyles the selected tab's background. Choosing a period
 * in the popup recomputes the period strings and updates the label. It then passes the new period
 * to every child, and only the child under the selected tab reloads at once. isPopupShow tracks
 * the popup so that a second click on the selector closes it.
 */
package com.ralnenor.module_main.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.utils.logError
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ArrayRecyclerAdapter
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentLeaderDataBinding
import com.google.android.material.tabs.TabLayout
import com.lxj.androidktx.core.dividerInset
import me.shouheng.utils.ktx.onDebouncedClick
import java.util.Calendar

class LeaderDataFragment(private val leaderType:Int) : BaseFragment<EmptyViewModel,FragmentLeaderDataBinding>(){
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_leader_data)
    //弹框显示标记
    private var isPopupShow = false
    //时间类型选择pop
    private var popupWindowSelectTime:PopupWindow? = null
    /**
     * Filled in initView in tab order, so index i here matches tab i; the popup callback relies on
     * this to tell which child is on screen.
     */
    private val fragments = ArrayList<LeaderDataListFragment>()
    //时间类型数组
    private val selectTimeArray = listOf(1,2,3)
    //时间类型字符串
    private val selectTimeStringArray = listOf("月度榜","季度榜","年度榜")

    override fun initView(view: View) {
        super.initView(view)
        val tabStrArray = listOf("交办量","留言量","办结率")
        val dataTypes = listOf(1,2,3)
        // Type 1 is the month, so the screen opens on last month's ranking; index 0 is the query
        // value given to the children and index 1 is the label shown in tvTime.
        val timeStr = getTimeStr(1)
        mBinding.tvTime.text = timeStr[1]
        fragments.clear()
        mBinding.tabLayout.removeAllTabs()

        tabStrArray.forEachIndexed { index, s ->
            val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_leader_data,null) as TextView
            tabView.text = s
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setCustomView(tabView))
            fragments.add(LeaderDataListFragment(leaderType,dataTypes[index],1,timeStr[0]))
        }

        mBinding.viewPager.adapter = NormalFragmentAdapter(childFragmentManager,fragments,tabStrArray)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0, 1 and 2 get left-rounded, plain and right-rounded backgrounds so
                // the three tabs look like one segmented bar; any other position gets no
                // background.
                when(mBinding.tabLayout.selectedTabPosition){
                    0 -> tab?.view?.setBackgroundResource(R.drawable.bg_edf2ff_b1_left_r7)
                    1 -> tab?.view?.setBackgroundResource(R.drawable.bg_edf2ff_b1)
                    2 -> tab?.view?.setBackgroundResource(R.drawable.bg_edf2ff_b1_right_r7)
                }
                mBinding.viewPager.currentItem = mBinding.tabLayout.selectedTabPosition
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundResource(R.drawable.bg_transparent)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Setup rebuilds the tabs from the adapter titles, so the custom tab views are set
        // again on the rebuilt tabs below.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager,false)
        for (i in 0 until mBinding.tabLayout.tabCount) {
            val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_leader_data,null) as TextView
            tabView.text = tabStrArray[i]
            mBinding.tabLayout.getTabAt(i)?.customView = tabView
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        mBinding.tvSelectTime.onDebouncedClick {
            // The popup and its list are built on the first click and reused on later clicks.
            if(popupWindowSelectTime == null){
                popupWindowSelectTime = PopupWindow()
                val popupView = LayoutInflater.from(context).inflate(R.layout.popup_leader_data_time,null)
                popupView.setViewColorIsGray()
                val rv = popupView.findViewById<RecyclerView>(R.id.rv)
                rv.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
                rv.adapter = ArrayRecyclerAdapter(selectTimeStringArray,R.layout.item_text_select_time,{ position:Int ->
                    mBinding.tvSelectTime.text = selectTimeStringArray[position]
                    val timeStr = getTimeStr(selectTimeArray[position])
                    mBinding.tvTime.text = timeStr[1]
                    // Every child stores the new period so that a later swipe to another tab loads
                    // it, but only the child whose index equals the selected tab position reloads
                    // now.
                    fragments.forEachIndexed { index, leaderDataListFragment ->
                        leaderDataListFragment.refreshTimeType(selectTimeArray[position],timeStr[0],mBinding.tabLayout.selectedTabPosition == index)
                    }
                    popupWindowSelectTime?.dismiss()
                })
                rv.dividerInset(inset = 10.dp)
                popupWindowSelectTime?.contentView = popupView
                popupWindowSelectTime?.isOutsideTouchable = true
                popupWindowSelectTime?.isFocusable = true
                popupWindowSelectTime?.width = 150.dp
                popupWindowSelectTime?.height = 170.dp
                // Closing by an outside touch also clears the flag, so the next click shows the
                // popup again instead of dismissing an already closed one.
                popupWindowSelectTime?.setOnDismissListener{
                    isPopupShow = false
                }
            }
            logError("isPopupShow:$isPopupShow")
            if(!isPopupShow){
                isPopupShow = true
                popupWindowSelectTime?.showAsDropDown(mBinding.tvSelectTime)
            }else{
                isPopupShow = false
                popupWindowSelectTime?.dismiss()
            }

        }
    }

    /**
     * Returns the query value at index 0 and the label at index 1 for the last completed period,
     * never the current one; any type other than 1 or 2 falls to the yearly branch and gives the
     * previous year.
     */
    fun getTimeStr(timeType:Int):Array<String>{
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val str:String
        val timeStr:String
        when(timeType){
            1 -> {
                // 一月时取上一年的十二月
                val lastMonth = if(month == 1) 12 else month-1
                val lastMonthYear = if(month == 1) year-1 else year
                str = "("+lastMonthYear+"年"+lastMonth+"月排行)"
                // Pads the month to two digits, so month 3 gives the year, a dash and "03".
                timeStr = "$lastMonthYear-${if(lastMonth < 10) "0$lastMonth" else "$lastMonth"}"

            }
            2 ->{
                // Maps months 1 to 3 to 1, months 4 to 6 to 2, and so on. The code then reports
                // the quarter before that one. For example, month 5 gives season 2, so the value
                // is the year followed by 1, and quarter 1 wraps to quarter 4 of the previous
                // year.
                val season = ((month-1)/3 + 1)
                if(season == 1){
                    str = "("+(year-1)+"年第4季度排行)"
                    timeStr = "${year-1}4"
                }else{
                    str = "("+year+"年第"+ (season -1) +"季度排行)"
                    timeStr = "$year${season-1}"
                }
            }
            else ->{
                str = "(${year-1}年排行)"
                timeStr = "${year-1}"
            }
        }
        return arrayOf(timeStr,str)
    }
}
