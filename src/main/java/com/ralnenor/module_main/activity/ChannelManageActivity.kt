/*
 * Manages two channel grids, the user's own channels and recommended ones, moving items between
 * them through click and edit callbacks, and allowing drag reordering of editable items. The
 * adapters share their backing lists with the activity. Each move mutates myChannelData or
 * recommendData, then updateMyChannel copies both into the global lists and, when logged in, sends
 * the comma-joined ids to the view model. Server groups arriving through channelLiveData replace
 * the lists. finish returns the selected position and a changed flag as the result.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import androidx.lifecycle.Observer
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.DragAdapter
import com.ralnenor.module_main.databinding.ActivityChannelManageBinding
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.getMyChannelList
import com.ralnenor.module_main.manager.getRecChannelList
import com.ralnenor.module_main.manager.updateMyChannelList
import com.ralnenor.module_main.manager.updateRecChannelList
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.vm.ChannelManagerViewModel

class ChannelManageActivity : BaseActivity<ChannelManagerViewModel, ActivityChannelManageBinding>() {

    /**
     * Both lists come from the manager when the activity is built and are handed straight to the
     * adapters. Clearing or refilling them here changes what the grids show after
     * notifyDataSetChanged.
     */
    private val myChannelData: ArrayList<ChannelItem> = getMyChannelList()
    private val recommendData: ArrayList<ChannelItem> = getRecChannelList()


    private lateinit var myChannelAdapter: DragAdapter
    private lateinit var recommendAdapter: DragAdapter

    private var selectPosition = 0//当前选中的频道位置索引
    private var isChannelChanged = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_channel_manage)
    }

    override fun initView() {
        // The lambda stores whatever position the adapter reports for the selected name, so finish
        // returns it even if the user never clicks.
        myChannelAdapter = DragAdapter(this, myChannelData, selectName = intent.getStringExtra("selectName") ?: "") { selectPosition = it }
        myChannelAdapter.isEdit = false
        mBinding.gridMyChannel.adapter = myChannelAdapter
        mBinding.gridMyChannel.setCanAllDrag(false)
        // Only items whose canEdit is true may be dragged. A null canEdit counts as false.
        mBinding.gridMyChannel.setCanDrag { position -> myChannelData[position].canEdit ?: false }
        // In edit mode a click moves an editable item to the recommended grid without syncing. The
        // sync waits until edit mode is turned off.
        mBinding.gridMyChannel.setOnItemClickListener { _, _, position, _ ->
            if (myChannelAdapter.isEdit) {
                //编辑状态可以响应点击事件
                myChannelData[position].canEdit?.run {
                    if (this) {
                        recommendAdapter.addItem(myChannelAdapter.removeAt(position))
                    }
                }
            } else {
                selectPosition = position
                finish()
            }
        }

        // The recommended grid is always in edit mode and is given the add icon.
        recommendAdapter = DragAdapter(this, recommendData, R.drawable.icon_add_32)
        recommendAdapter.isEdit = true
        mBinding.gridRecChannel.adapter = recommendAdapter
        mBinding.gridRecChannel.setCanAllDrag(false)
        // Unlike removals from my channels, additions sync at once.
        mBinding.gridRecChannel.setOnItemClickListener { _, _, position, _ ->
            //我的频道添加频道
            myChannelAdapter.addItem(recommendAdapter.removeAt(position))
            updateMyChannel()
        }

        // As with clicks, removals made through the edit callback are synced only when edit mode
        // ends.
        myChannelAdapter.onItemEditListener = {
            //我的频道删除频道,更新推荐频道
            recommendAdapter.addItem(myChannelAdapter.removeAt(it))
        }

        recommendAdapter.onItemEditListener = {
            //推荐频道删除频道
            myChannelAdapter.addItem(recommendAdapter.removeAt(it))
            updateMyChannel()
        }

        // The new edit state goes to the grid's drag switch and to the adapter, and the grid is
        // redrawn so items reflect the mode.
        mBinding.editButton.setEditStatusChange {
            mBinding.gridMyChannel.setCanAllDrag(it)
            mBinding.tvMyChannelTip.text = if (it) {
                "长按可拖动排序"
            } else {
                "点击进入频道"
            }
            myChannelAdapter.isEdit = it
            myChannelAdapter.notifyDataSetChanged()
            //退出编辑状态更新我的频道
            if (!it) {
                updateMyChannel()
            }
        }
    }

    //更新已登陆的频道关注
    private fun updateMyChannel() {
        isChannelChanged = true
        //更新全局变量
        updateMyChannelList(myChannelData)
        updateRecChannelList(recommendData)
        // Negative ids are skipped. For example, ids 3, -1, 7 give "3,7".
        if (isLogin()) {
            var channelIds = ""
            for (i in myChannelData.indices) {
                if (myChannelData[i].id >= 0) {
                    if (channelIds.isNotEmpty()) {
                        channelIds += ","
                    }
                    channelIds += myChannelData[i].id
                }
            }
            mViewModel.updateChannelInfo(channelIds)
        }
    }

    override fun initData() {
        // A guest with stored channels keeps the local lists and makes no request.
        if (isLogin() || myChannelData.isEmpty()) {
            mViewModel.loadChannelInfo()
        }
    }

    override fun initViewObservable() {
        mBinding.close.setOnClickListener {
            finish()
        }

        mViewModel.channelLiveData.observe(this, Observer {
            // The group with type 0 feeds my channels and the group with type 1 feeds the
            // recommended channels.
            for (i in it.indices) {
                if (it[i].type == 0) {
                    // For a guest who already has stored channels, the server's type 0 list is
                    // ignored.
                    if (myChannelData.isEmpty() || isLogin()) {
                        //未登陆更新同城栏目
                        if (!isLogin() && myChannelData.isEmpty()) {
                            // cityId falls back to 0, but it is used only when both extras exist
                            // and the name is non-empty. It then overwrites every city channel
                            // whose id differs.
                            val cityId = intent.getIntExtra("cityId", 0)
                            val cityName = intent.getStringExtra("cityName")
                            if (intent.hasExtra("cityId") && intent.hasExtra("cityName")
                                && cityName != null && cityName.isNotEmpty()) {
                                it[i].list.forEach { channel ->
                                    if (channel.isCityChannel() && cityId != channel.id) {
                                        channel.id = cityId
                                        channel.name = cityName
                                    }
                                }
                            }
                        }

                        //我的频道
                        myChannelData.clear()
                        myChannelData.addAll(it[i].list)
                        myChannelAdapter.notifyDataSetChanged()
                    }
                }
                if (it[i].type == 1) {
                    recommendData.clear()
                    //推荐频道
                    for (channelInfo in it[i].list) {
                        // Filtering uses ChannelItem equality against myChannelData as it stands
                        // at this point. The result therefore depends on the type 0 group coming
                        // earlier in the list.
                        if (!myChannelData.contains(channelInfo)) {
                            recommendData.add(channelInfo)
                        }
                    }
                    recommendAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * The extras are written into the activity's own intent and returned as the result on every
     * path through finish, including the close button.
     */
    override fun finish() {
        intent.putExtra("selectPosition", selectPosition)
        intent.putExtra("isChannelChanged", isChannelChanged)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

}
