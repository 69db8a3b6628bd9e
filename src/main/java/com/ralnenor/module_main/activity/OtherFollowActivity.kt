/*
 * Shows a paged list of another user's follows or fans, chosen by the integer type from the
 * launching intent. initParams reads the extras, initView builds the adapter and passes the id and
 * type to the view model, and initData starts the first refresh. Pull-to-refresh and load-more are
 * also handed to the view model. Tapping the follow checkbox posts a follow change and updates
 * that row's is_attention on success, while tapping the avatar opens that user's page.
 */
package com.ralnenor.module_main.activity

import androidx.databinding.ObservableList
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.OtherFansFollowListAdapter
import com.ralnenor.module_main.databinding.ActivityOtherFollowBinding
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.vm.OtherFollowViewModel

class OtherFollowActivity : BaseListActivity<OtherFollowViewModel, ActivityOtherFollowBinding, FollowModel>() {
    private var targetId = 0
    private var type = 0
    lateinit var mAdapter: OtherFansFollowListAdapter
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_other_follow)
    }

    override fun initParams() {
        targetId = intent.getIntExtra(TARGET_ID, 0)
        type = intent.getIntExtra(TYPE, 0)
    }

    override fun initView() {
        setLoadSir(mBinding.rvFollowList)
        // The adapter is built with type, so initParams must have run before initView.
        mAdapter = OtherFansFollowListAdapter(type)
        mBinding.rvFollowList.adapter = mAdapter
        setRefreshLayout(mBinding.refresh)
        // Only type 0 gets the follow title; any other value, not just 1, gets the fan title.
        if (type == 0) {
            setTitleText("TA的关注")
        } else {
            setTitleText("TA的粉丝")

        }
        // uId and type must be set here, before initData calls tryToRefresh.
        mViewModel.uId = targetId
        mViewModel.type = type

    }

    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener { mViewModel.tryToRefresh() }
        mBinding.refresh.setOnLoadMoreListener { mViewModel.tryToNextPage() }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val model = mAdapter.data[position]
            when (view.id) {
                R.id.cb_follow -> {
                    // The target is u_id when type is 1, otherwise a_to_u_id; the action is 1 when
                    // is_attention is 0 and 2 otherwise.
                    mViewModel.postFollow(if (type == 1) model.u_id else model.a_to_u_id, if (model.is_attention == 0) 1 else 2) { isSuccess, content, msg ->
                        if (isSuccess) {
                            // A content of 1 marks the row as followed; any other value clears it.
                            if (content == 1) {
                                model.is_attention = 1
                            } else {
                                model.is_attention = 0
                            }
                            mAdapter.notifyItemChanged(position)
                        } else {
                            ToastUtils.showShort(msg)
                        }
                    }
                }

                R.id.img_header -> {
                    startPersonalPageActivity(if (type == 0) model.a_to_u_id else model.u_id)
                }
            }
        }
    }

    override fun initData() {
        mViewModel.tryToRefresh()
    }
    /**
     * @param totalData 所有的数据，包括新增的数据
     * @param nowData   这一次增加的的数据
     * @param isRefresh 是否是刷新时候增加的数据
     */
    override fun onListItemInserted(totalData: ObservableList<FollowModel>, nowData: ArrayList<FollowModel>, isRefresh: Boolean) {
        // The whole list is set, not just nowData, so refresh and next page both show every loaded
        // item.
        mAdapter.setNewInstance(totalData)
    }

    companion object {
        /**
         * These keys are shared with startFollowFansActivity.
         */
        val TARGET_ID = "target_id"
        val TYPE = "type"

    }
}
