/*
 * Shows the community post feed in a vertical list, with a rotating hot-search header and a
 * publish button. Refresh and load-more go to CommunityViewModel, and the base list fragment's
 * adapter shows the rows. Child clicks on a post are dispatched by view id, either to navigation
 * or to like and follow calls on the view model. Follow callbacks update every row by the same
 * author. Positions that should have no divider arrive through lineNumEvent between tryToRefresh,
 * which clears them, and onListItemInserted, which hands them to the first item decoration.
 * onResume refreshes the list when the stored user id differs from the one last seen.
 */
package com.ralnenor.module_community.fragment

import android.app.Application
import android.content.Intent
import android.view.View

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.RecyclerViewDivider
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.activity.CommunitySearchActivity
import com.ralnenor.module_community.activity.startCircleUserDetailActivity
import com.ralnenor.module_community.manager.createPostCheckIDIdentify
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.vm.CommunityViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentCommunityBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.gyf.immersionbar.ImmersionBar
import com.lxj.androidktx.core.dividerInset

class CommunityFragment : BaseCommunityListFragment2<CommunityViewModel, FragmentCommunityBinding>() {

    /**
     * Id of the user the list was last loaded for. It starts at -1, so the first onResume
     * refreshes unless the stored user id is also -1.
     */
    var u_id = -1
    /**
     * Filled from lineNumEvent and handed to the first divider decoration after each refresh;
     * entries are cleared when a refresh starts.
     */
    val noDividerPos = ArrayList<Int>()  //不显示分割线的消息位置


    /**
     * A separate view model instance, distinct from mViewModel, built when the field is
     * initialized and used only by the init block below.
     */
    var commonParamViewModel = CommunityViewModel(Application())

    /**
     * Runs at construction, before any view exists. When a user is logged in, that user is
     * registered through yet another new CommunityViewModel.
     */
    init {
        commonParamViewModel.getCommonParam()
        commonParamViewModel.getReasons()

        if(isLogin()){
            CommunityViewModel(Application()).registeredLoginUser(getUserInfo())
        }
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_community)
    }

    override fun initView(view: View) {
        // The base class's view fields are set before super.initView, so whatever setup it does
        // uses this layout's refresh view and list.
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rlvCommunity
        super.initView(view)
        // 沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(mBinding.viewStatus)
            .init()

        mBinding.layoutTop.run {
            switcherSearch.setText(16f, 0, resources.getColor(R.color.common_333))
            switcherSearch.setTextStillTime(3000)
            switcherSearch.setOnItemClickListener {
                startActivity(Intent(activity, CommunitySearchActivity::class.java))
            }
        }

        mBinding.rlvCommunity.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        (mBinding.rlvCommunity.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mBinding.layoutTop.tvPublish.setOnClickListener {
            if (requireActivity().checkLogin()) {
                showBtmDialog()
            }
        }

        // Only taps on these child ids reach the listener below.
        mAdapter.addChildClickViewIds(
            R.id.cl_circle,
            R.id.iv_comment,
            R.id.tv_comment,
            R.id.iv_like,
            R.id.tv_like,
            R.id.tv_Attention,
            R.id.iv_author,
            R.id.iv_share,
            R.id.tv_share)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            //防止连续点击
            if (!clickCheck()) {
                return@setOnItemChildClickListener
            }
            // Rows that are not BaseCommunityModel are skipped; of the rest, only
            // CommunityPostModel rows react.
            val item: BaseCommunityModel = adapter.data[i] as? BaseCommunityModel ?: return@setOnItemChildClickListener
            if (item is CommunityPostModel) {
                when (view.id) {
                    R.id.iv_author -> {
                        // userId is stored as a string and must parse as an Int here.
                        requireActivity().startCircleUserDetailActivity(Integer.parseInt(item.author.userId))
                    }
                    R.id.cl_circle -> {
                        requireActivity().startCommunityDetailActivity(item.circle.uuid)
                    }
                    R.id.iv_like, R.id.tv_like -> {
                        // An isLike of 0 sends a like; any other value cancels. The row index goes
                        // along so the view model can address that row.
                        if (item.isLike == 0) {
                            mViewModel.likePost(item.postId, i)
                        } else {
                            mViewModel.cancelLikePost(item.postId, i)
                        }
                    }
                    R.id.iv_comment, R.id.tv_comment -> {
                        requireActivity().startPostDetailActivity(item.postId, true, null, i, id, 8888)
                    }
                    R.id.tv_Attention -> {
                        if (item.author.attention) {
                            // The callback scans the whole list, so every post by this author is
                            // marked unfollowed and redrawn. For example, posts at rows 2 and 5 by
                            // the same author are both updated.
                            mViewModel.cancelFollowUser(item.author.userId, i) {
                                for ((index, data) in adapter.data.withIndex()) {
                                    if (data is CommunityPostModel && item.author.userId == data.author?.userId) {
                                        data.author?.attention = false
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        } else {
                            mViewModel.followUser(item.author.userId, i) {
                                for ((index, data) in adapter.data.withIndex()) {
                                    if (data is CommunityPostModel && item.author.userId == data.author?.userId) {
                                        data.author?.attention = true
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                    R.id.iv_share, R.id.tv_share -> {
                        // 分享点击不做处理
                    }
                }
            }

        }
        mBinding.rlvCommunity.adapter = mAdapter
        mBinding.rlvCommunity.dividerInset(inset = getDp(16))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Positions accumulate over emissions until tryToRefresh clears them.
        mViewModel.lineNumEvent.observe(this, { list ->
            list?.let { noDividerPos.addAll(it) }
        })
        mViewModel.hotSearchEvent.observe(this, { list ->
            if (list == null) {
                mBinding.layoutTop.switcherSearch.setCurrentText("请输入关键字")
            } else {
                val mDatas = ArrayList<String>()
                for (bean in list)
                    mDatas.add(bean)
                // Zero keywords show the placeholder and one keyword is shown statically. Two or
                // more scroll with a 400 ms animation, each holding for the 3000 ms set in
                // initView.
                if (mDatas.isEmpty()) mBinding.layoutTop.switcherSearch.setCurrentText("请输入关键字")
                else if(mDatas.size == 1) mBinding.layoutTop.switcherSearch.setCurrentText(mDatas[0])
                else {
                    mBinding.layoutTop.switcherSearch.setAnimTime(400)
                    mBinding.layoutTop.switcherSearch.setTextList(mDatas)
                    mBinding.layoutTop.switcherSearch.startAutoScroll()
                }
            }
        })
        mViewModel.paramResult.observe(this, {
        })
    }


    private fun showBtmDialog() {
        if (activity != null) {
            // The safe call yields null when the activity is gone, and only true opens the publish
            // window.
            val isAuth = activity?.createPostCheckIDIdentify()
            if (isAuth == true)
                ShowWindowUtil.show(Constant.ShowWindow.PUBLIC_POST_ATY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the auto-scroll started by the hot-search observer.
        mBinding.layoutTop.switcherSearch.stopAutoScroll()
    }

    override fun lazyLoadData() {
        mViewModel.getHotSearch()
    }

    override fun tryToRefresh() {
        // Cleared before the request, so positions from the previous result set do not mix with
        // the new ones.
        noDividerPos.clear()
        mViewModel.onRefresh()
    }

    override fun tryToLoadMore() {
        mViewModel.onLoadMore()
    }

    override fun onResume() {
        super.onResume()

        // 用户切换后刷新列表
        if(getUserInfo().u_id != u_id) {
            tryToRefresh()
            // Recorded after the refresh is requested, so later resumes by the same user do not
            // reload.
            u_id = getUserInfo().u_id
        }

    }


    override fun onListItemInserted(
        totalData: ObservableList<BaseCommunityModel>,
        nowData: ArrayList<BaseCommunityModel>,
        isRefresh: Boolean
    ) {
        super.onListItemInserted(totalData, nowData, isRefresh)
        if(isRefresh){
            // Applied only on refresh and only when decoration 0 is a RecyclerViewDivider. An
            // empty position list leaves the decoration's previous setting untouched.
            if (viewRv.itemDecorationCount > 0 && viewRv.getItemDecorationAt(0) is RecyclerViewDivider) {
                if (!noDividerPos.isNullOrEmpty()) {
                    (viewRv.getItemDecorationAt(0) as RecyclerViewDivider).setNoDividerPos(noDividerPos)
                }
            }
        }

    }

}
