/*
 * Lists users either as search results for the keyword wd or as a follow list, depending on type,
 * and lets each row open a profile or toggle following. The view model loads pages through
 * tryToRefresh and tryToNextPage, and each delivered page comes back through onListItemInserted,
 * which hands the whole accumulated list to the adapter. The type also chooses which id a row
 * uses: u_id for search, a_to_u_id for every other type.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ObservableList

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_community.activity.startCircleUserDetailActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startPersonalPageActivity
import com.ralnenor.module_main.adapter.FansFollowListAdapter
import com.ralnenor.module_main.databinding.FragmentResultUserBinding
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.vm.ResultUserViewModel
import com.blankj.utilcode.util.ToastUtils

/**
 * Only TYPE_USER_SEARCH is compared against here, so any other value, including TYPE_USER_FOLLOW,
 * takes the a_to_u_id branches.
 */
const val TYPE_USER_SEARCH = 1
const val TYPE_USER_FOLLOW = 2
/**
 * Constructor arguments are not kept when the system recreates the fragment, so type, wd and from
 * are saved and restored through the instance state below.
 */
class UserFollowFragment(var type: Int = TYPE_USER_SEARCH,var wd: String = "",var from: String = "")
    : BaseListFragment<ResultUserViewModel, FragmentResultUserBinding, FollowModel>() {
    /**
     * Created in initView, and read by the click listeners and onListItemInserted, so it must be
     * set before any of them run.
     */
    lateinit var mAdapter: FansFollowListAdapter
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_result_user)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
        outState.putString("wd", wd)
        outState.putString("from", from)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so that anything the base class starts during creation
        // already sees the saved type, wd and from.
        if (savedInstanceState != null) {
            // Each default is the field's current value, so a missing key leaves that field as the
            // constructor set it.
            type = savedInstanceState.getInt("type", type)
            wd = savedInstanceState.getString("wd", wd)
            from = savedInstanceState.getString("from", from)
        }
        super.onCreate(savedInstanceState)

    }


    override fun initView(view: View) {
        super.initView(view)
        setLoadSir(mBinding.rvFansList)
        setRefreshLayout(mBinding.refresh)
        setShimmerRecyclerView(mBinding.rvFansList)

        mAdapter = FansFollowListAdapter(0)
        mBinding.rvFansList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val item = mAdapter.data[i]
            if(type == TYPE_USER_SEARCH){
                // The model may be null, in which case nothing is set and dingNewLog receives
                // null.
                val clickSearchDetail = getBuryingPointModel(requireContext())?.clickSearchDetail
                clickSearchDetail?.apply {
                    pBizId = "45"
                    bizId = "${item.u_id}"
                }
                dingNewLog(clickSearchDetail)
            }
            requireActivity().startPersonalPageActivity(if(type == TYPE_USER_SEARCH) item.u_id else item.a_to_u_id)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val item = mAdapter.data[i]
            if (view.id == R.id.cb_follow) {
                // The request value comes from the current state: is_attention 0 sends 1, and any
                // other value sends 2. On success the row takes its state from the returned follow
                // (1 marks it followed, anything else clears it) and only row i is redrawn. On
                // failure the row is unchanged and the message is shown.
                mViewModel.postFollow(
                    if(type == TYPE_USER_SEARCH) item.u_id else item.a_to_u_id ,
                    if (item.is_attention == 0) {
                        1
                    } else {
                        2
                    }) { suc, follow, message ->
                    if (suc) {
                        if (follow == 1) {
                            item.is_attention = 1
                        } else {
                            item.is_attention = 0
                        }
                        mAdapter.notifyItemChanged(i)
                    } else {
                        ToastUtils.showShort(message)
                    }
                }

            } else if (view.id == R.id.img_header) {
                // From community, the circle detail opens with u_id whatever the type. Otherwise
                // this behaves like the row click but without the search log.
                if(from == "community"){
                    requireActivity().startCircleUserDetailActivity(item.u_id)
                }else{
                    requireActivity().startPersonalPageActivity(if(type == TYPE_USER_SEARCH) item.u_id else item.a_to_u_id)
                }
            }
        }

        // First load. Refresh and load-more below reuse the same type and wd, which after
        // recreation are the restored values.
        mViewModel.tryToRefresh(type,wd)

       if(type == TYPE_USER_SEARCH){
           // Only search mode swaps the empty view's text and image, while other types keep the
           // base class's empty view.
           mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
               view?.findViewById<TextView>(R.id.text_empty)?.text = "无搜索结果"
               view?.findViewById<ImageView>(R.id.img_empty).apply {
                   this?.setImageDrawable(requireActivity().getDrawable(R.drawable.base_empty))
               }
           }
       }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        mBinding.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh(type,wd)
        }

        mBinding.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage(type,wd)
        }
    }


    override fun onListItemInserted(
        totalData: ObservableList<FollowModel>,
        nowData: ArrayList<FollowModel>,
        isRefresh: Boolean
    ) {
        // The adapter always gets the full totalData, so nowData and isRefresh go unused. Both a
        // refresh and a next page are shown by replacing the adapter's list.
        mAdapter.setNewInstance(totalData)
    }
}
