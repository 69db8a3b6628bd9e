/*
 * Shows a paged list of activities for one category (activityType), with pull-to-refresh and
 * load-more. initParams reads the login state and closes the host activity when a category other
 * than ALL is opened without a signed-in user. onStart reads it again, so a sign-in made later is
 * picked up. Refresh and load-more send activityType and the user's id, or "undefined", to
 * ActivityViewModel, and the empty state shows a message chosen by category.
 */
package com.ralnenor.module_community.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_community.vm.ActivityViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentActivityListBinding
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.UserInfoModel
import com.lxj.androidktx.core.dividerInset
import me.shouheng.utils.ktx.toast
import com.ralnenor.module_community.Constant

/**
 * 子列表
 */
class ActivityListFragment(private val activityType: Int = Constant.ActivityListType.FOLLOW) :
    BaseCommunityListFragment2<ActivityViewModel, FragmentActivityListBinding>() {

    /**
     * Holds the signed-in user, or null. onStart keeps it current.
     */
    private var userT: UserInfoModel? = null
    private var pageNumber: Int = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_activity_list)
    }

    override fun initParams() {
        super.initParams()
        userT = if (isLogin()) getUserInfo() else null
        // 8192 类型无需登录
        if (userT == null && activityType != Constant.ActivityListType.ALL) {
            toast("请先进行登录")
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        userT = if (isLogin()) getUserInfo() else null
    }

    /**
     * 初始化控件
     */
    override fun initView(view: View) {
        // These base-class fields are filled in before super.initView(view) runs.
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rv

        viewRv.dividerInset(0, 0, false, 16.dp)

        super.initView(view)

        mLoadService?.setCallBack(
            EmptyCallback::class.java
        ) { _, v ->
            val tvEmpty = v?.findViewById<TextView>(R.id.text_empty)
            // The message depends on the category: FOLLOW shows "no saved activities", START "no
            // published activities" and JOIN "no joined activities". Any other type falls back to
            // "no activities".
            when (activityType) {
                Constant.ActivityListType.FOLLOW -> tvEmpty?.text = "暂无收藏的活动"
                Constant.ActivityListType.START -> tvEmpty?.text = "暂无发布的活动"
                Constant.ActivityListType.JOIN -> tvEmpty?.text = "暂无参与的活动"
                else -> tvEmpty?.text = "暂无活动"
            }
            val imgEmpty = v?.findViewById<ImageView>(R.id.img_empty)
            imgEmpty?.setImageDrawable(requireActivity().getDrawable(R.drawable.base_empty))
        }

        // 初始化列表
        mBinding.rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rv.adapter = mAdapter
    }

    override fun tryToRefresh() {
        // A missing user, or a u_id of 0 or less, is sent as the string "undefined". The third
        // argument is always "undefined".
        val uid = if (userT != null && userT!!.u_id > 0) userT!!.u_id.toString() else "undefined"
        mViewModel.onRefresh(activityType, uid, "undefined")
    }

    override fun tryToLoadMore() {
        // Uses the same user-id rule as tryToRefresh, so later pages are requested with the same
        // arguments as the first.
        val uid_ = if (userT != null && userT!!.u_id > 0) userT!!.u_id.toString() else "undefined"
        mViewModel.onLoadMore(activityType, uid_, "undefined")
    }

}
