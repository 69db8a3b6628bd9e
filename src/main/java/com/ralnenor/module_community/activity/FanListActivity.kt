/*
 * Shows a list of users for a target user: fans when type is 0, followed users for any other type,
 * both read from intent extras. initParams reads the extras, and initView builds the adapter with
 * type and hands the target id and type to the view model, so the extras must be read first.
 * initData asks the view model to refresh, and each result set arrives in onListItemInserted.
 * Tapping an item's follow checkbox calls follow or unfollow, and every followEvent emission
 * triggers another refresh. startFanListActivity builds the intent with both extras.
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_community.adapter.FanListAdapter
import com.ralnenor.module_community.model.FanEntity
import com.ralnenor.module_community.vm.FanListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityFanListBinding

/**
 * 关注、粉丝
 * type = 0 粉丝列表
 * type = 1 关注列表
 */
class FanListActivity : BaseListActivity<FanListViewModel, ActivityFanListBinding, FanEntity>() {

    /**
     * Extra keys shared by startFanListActivity and initParams, so the writer and the reader use
     * the same names.
     */
    companion object {
        val TARGET_ID = "target_id"
        val TYPE = "type"
    }

    private var type = 0
    private var targetId: String = ""
    lateinit var mAdapter: FanListAdapter

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_fan_list)
    }

    override fun initParams() {
        // getStringExtra returns null when the extra is absent, so targetId falls back to an
        // empty string.
        targetId = intent.getStringExtra(TARGET_ID) ?: ""
        // When the extra is absent, type defaults to 0, so the screen falls back to the fan list.
        type = intent.getIntExtra(TYPE, 0)
    }

    override fun initView() {
        setLoadSir(mBinding.rvFollowList)
        // The adapter receives type at construction, so type must already hold the intent value
        // here.
        mAdapter = FanListAdapter(type)
        mBinding.rvFollowList.adapter = mAdapter
        setRefreshLayout(mBinding.refresh)
        // Only 0 selects the fan title; any other value, not just 1, shows the follow-list title.
        if (type == 0) {
            setTitleText("粉丝列表")
        } else {
            setTitleText("关注列表")
        }
        // These are set before initData calls tryToRefresh, so the first refresh already carries
        // the right user and list type.
        mViewModel.uId = targetId
        mViewModel.type = type
    }

    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh()
        }
        // Reloads the whole list on each followEvent emission, so the follow states shown stay in
        // step with the view model.
        mViewModel.followEvent.observe(this) {
            mViewModel.tryToRefresh()
        }
        mAdapter.apply {
            setOnItemChildClickListener { adapter, view, position ->
                val entity = mAdapter.data[position]
                if (view.id == R.id.cb_follow) {
                    // The entity's current userIsFollowed value decides the call: true unfollows,
                    // false follows.
                    if (entity.userIsFollowed) { // 已关注，取消关注
                        mViewModel.cancelFollowUser(entity.userId)
                    } else {
                        mViewModel.followUser(entity.userId)
                    }
                } else if (view.id == R.id.main) {
                    startCircleUserDetailActivity(entity.userId.toInt())
                }
            }
        }
    }

    override fun initData() {
        mViewModel.tryToRefresh()
    }

    override fun onListItemInserted(totalData: ObservableList<FanEntity>, nowData: ArrayList<FanEntity>, isRefresh: Boolean) {
        // The adapter's contents are replaced with nowData on every call; totalData and isRefresh
        // are not read here.
        mAdapter.setNewInstance(nowData)
    }
}

/**
 * 启动关注 粉丝列表的页面
 * @param type 0：粉丝列表 1：关注列表
 */
fun Activity.startFanListActivity(type: Int, target_id: String) {
    // target_id is stored under TARGET_ID and type under TYPE, which is what initParams reads
    // back.
    val intent = Intent(this, FanListActivity::class.java)
    intent.putExtra(FanListActivity.TARGET_ID, target_id)
    intent.putExtra(FanListActivity.TYPE, type)
    startActivity(intent)
}
