/*
 * Shows a paged, refreshable list of follow relations whose mode comes from an int intent extra: 0
 * lists followed users, 2 new follows, and any other value fans. The mode drives the title, the
 * adapter, the view model's type and which id of each FollowModel counts as the other user.
 * Refresh and load-more go to the view model, which hands the accumulated list back through
 * onListItemInserted. Follow toggles change a row in place only after the view model reports
 * success.
 */
package com.ralnenor.module_main.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ObservableList

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.FansFollowListAdapter
import com.ralnenor.module_main.databinding.ActivityFansFollowListBinding
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.vm.FansFollowViewModel

class FansFollowListActivity :
    BaseListActivity<FansFollowViewModel, ActivityFansFollowListBinding, FollowModel>() {

    companion object{
        /**
         * Intent extra key for the list mode; when the extra is missing the mode is 0.
         */
        val TYPE = "type"
    }

    var type = 0

    lateinit var mAdapter : FansFollowListAdapter

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_fans_follow_list)
    }

    override fun initParams() {
        type = intent.getIntExtra(TYPE,0)
    }

    override fun initView() {
        val recyclerView = mBinding.rvFansList
        setLoadSir(recyclerView)
        // The adapter takes the mode when it is built, so type must already be read from the
        // intent at this point.
        mAdapter = FansFollowListAdapter(type)
        recyclerView.adapter = mAdapter
        setRefreshLayout(mBinding.refresh)
        when(type){
            0 -> setTitleText("我的关注")
            2 -> setTitleText("新增关注")
            else -> setTitleText("我的粉丝")
        }
        mViewModel.type = type
        // Only mode 0 swaps the empty-state text and image; other modes keep the default empty
        // view.
        if(type == 0){
            mLoadService?.setCallBack(
                EmptyCallback::class.java
            ){_,view ->
                view?.findViewById<TextView>(R.id.text_empty)?.text = "暂无关注"
                view?.findViewById<ImageView>(R.id.img_empty)?.setImageDrawable(mContext.getDrawable(R.drawable.base_no_follow))
            }
        }
    }

    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener { mViewModel.tryToRefresh() }
        mBinding.refresh.setOnLoadMoreListener { mViewModel.tryToNextPage() }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // In mode 0 the other user is a_to_u_id; in every other mode it is u_id.
            startPersonalPageActivity(if(type == 0) item.a_to_u_id else item.u_id)
        }

        mAdapter.setOnItemChildClickListener { _, view, pos ->
            val item = mAdapter.data[pos]
            when(view?.id){
                R.id.cb_follow -> {
                    // Modes 1 and 2 use u_id; mode 0 and any unknown mode use a_to_u_id.
                    val userId = when(type){
                        0 -> item.a_to_u_id
                        1,2 -> item.u_id
                        else -> item.a_to_u_id
                    }
                    // Sends action 1 when the row is not followed (is_attention 0) and 2
                    // otherwise.
                    mViewModel.postFollow(
                        userId,
                        if(item.is_attention == 0){
                            1
                        }else{
                            2
                        }
                    ){ success, type, msg ->
                        if(success){
                            // This type is the callback's action and hides the activity's mode. A
                            // result of 1 sets is_attention to 1 and any other value sets it to 0,
                            // so a finished action 2 gives 0.
                            item.is_attention = if(type == 1){
                                1
                            }else{
                                0
                            }
                            mAdapter.notifyItemChanged(pos)
                        }else{
                            ToastUtils.showShort(msg)
                        }
                    }
                }
                R.id.img_header -> {
                    startPersonalPageActivity(if(type == 0) item.a_to_u_id else item.u_id)
                }
            }
        }
    }

    override fun initData() {
        mViewModel.tryToRefresh()
    }

    override fun onListItemInserted(
        totalData: ObservableList<FollowModel>,
        nowData: ArrayList<FollowModel>,
        isRefresh: Boolean
    ) {
        // Hands the adapter the whole accumulated list instead of appending nowData, so refresh
        // and next page both end in one full replacement.
        mAdapter.setNewInstance(totalData)
    }


}
