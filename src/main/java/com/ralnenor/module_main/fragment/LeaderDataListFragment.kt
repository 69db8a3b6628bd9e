/*
 * Shows one ranking list for a fixed leader type and data type, loading rows through LeaderDataVM
 * for the current time type and period. A load runs when the page is first lazily shown, on
 * reloadData, and from refreshTimeType when the parent marks this page as visible. Other pages
 * keep the new period until their next load.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.LeaderDataListAdapter
import com.ralnenor.module_main.databinding.FragmentLeaderDataListBinding
import com.ralnenor.module_main.model.LeaderDataModel
import com.ralnenor.module_main.vm.LeaderDataVM
import com.lxj.androidktx.core.divider

/**
 * 领导数据列表
 */
class LeaderDataListFragment(
    private val leaderType:Int,//领导类型
    private val dataType:Int,//数据类型：交办量 | 留言量 | 办结率
    private var timeType:Int, //时间类型：月，1；季，2；年，3
    private var time:String? = null //时间：yyyy-MM | yyyyQ | yyyy
    ) : BaseFragment<LeaderDataVM,FragmentLeaderDataListBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_leader_data_list)
    }

    private val data = ArrayList<LeaderDataModel>()
    /**
     * The adapter holds this same list, so load changes it in place instead of replacing it.
     */
    private val adapter = LeaderDataListAdapter(data,dataType)

    /**
     * The new period is always stored; without refreshNow the next lazyLoadData or reloadData
     * picks it up.
     */
    fun refreshTimeType(timeType:Int,time:String,refreshNow:Boolean){
        this.timeType = timeType
        this.time = time
        if(refreshNow){
            load()
        }
    }
    override fun initView(view: View) {
        super.initView(view)
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        mBinding.rv.divider()
        mBinding.rv.adapter = adapter
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        load()
    }

    override fun reloadData() {
        super.reloadData()
        load()
    }
    private fun load(){
        // All values are passed as strings, and a null time is sent as an empty string. On failure
        // the list is emptied so rows from the previous period do not stay on screen.
        mViewModel.load(leaderType.toString(),dataType.toString(),timeType.toString(),time?:"",{
            data.clear()
            data.addAll(it)
            adapter.notifyDataSetChanged()
        },{
            data.clear()
            adapter.notifyDataSetChanged()
        })
    }
}
