/*
 * Shows a pull-to-refresh, paged list of community posts; listType, circleId, key and userId
 * choose what is fetched. Both tryToRefresh and tryToLoadMore pass the same four values to the
 * view model, unless isJacket is set, in which case they show the empty state and make no request.
 * Taps on child views of a post row become like or unlike, follow or unfollow, or a jump to the
 * author, circle or post-detail screen. Each of these passes the row position so the view model
 * can update that row.
 */
package com.ralnenor.module_community.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_community.activity.startCircleUserDetailActivity
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.vm.CommunityBaseListViewModel
import com.ralnenor.module_community.vm.CommunityDetailListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentCommunityDetailListBinding
import com.ralnenor.module_main.manager.checkLogin
import com.lxj.androidktx.core.dividerInset

/**
 * Constructor arguments are mutable properties. The defaults (LASTEST with empty circleId, key and
 * userId) apply when the fragment is built with no arguments.
 */
class CommunityDetailListFragment(
    var listType: CommunityDetailListType = CommunityDetailListType.LASTEST,
    var circleId: String = "",
    var key: String = "",
    var userId: String = "",
    var isJacket: Boolean = false,
) : BaseCommunityListFragment2<CommunityDetailListViewModel, FragmentCommunityDetailListBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_community_detail_list)
    }

    override fun initView(view: View) {
        // The refresh layout and list are handed to the inherited viewRefresh and viewRv fields
        // before super.initView runs.
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rlvCommunity
        super.initView(view)
        // Changes the shared empty-state view for this screen: it sets the empty-text label and
        // shifts the empty image upward.
        mLoadService?.setCallBack(
            EmptyCallback::class.java
        ) { _, view1 ->
            val textView: TextView? =
                view1?.findViewById<TextView>(R.id.text_empty)
            textView?.text = "暂无数据"

            val imageView = view1?.findViewById<ImageView>(R.id.img_empty)
            val param = imageView?.layoutParams as LinearLayout.LayoutParams
            // Layout-param margins are in pixels, so the image moves up by 500 px whatever the
            // screen density.
            param.topMargin = -500
            imageView?.layoutParams = param

        }
        mBinding.rlvCommunity.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.refresh.setEnableRefresh(true)
        mBinding.refresh.setEnableLoadMore(true)
        mBinding.rlvCommunity.adapter = mAdapter
        mBinding.rlvCommunity.dividerInset(inset = 16.dp)
        (mBinding.rlvCommunity.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Only the view ids registered here are delivered to the child click listener below.
        mAdapter.addChildClickViewIds(
            R.id.cl_circle,
            R.id.iv_comment,
            R.id.tv_comment,
            R.id.iv_like,
            R.id.tv_like,
            R.id.tv_Attention,
            R.id.iv_author,
            R.id.iv_share,
            R.id.tv_share
        )
        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            var baseModel = mAdapter.data[i]
            // Rows that are not CommunityPostModel are ignored by every child-click branch.
            if (baseModel is CommunityPostModel) {
                when (view.id) {
                    R.id.tv_like, R.id.iv_like -> {
                        with(baseModel) {
                            // An isLike of 0 sends a like; any other value sends an unlike. The
                            // position i goes along with postId.
                            if (this.isLike == 0)
                                mViewModel.likePost(postId, i)
                            else
                                mViewModel.cancelLikePost(postId, i)
                        }

                    }
                    R.id.tv_Attention -> {
                        baseModel.apply {
                            // If the fragment is detached, the branch returns from apply early and
                            // nothing is sent; otherwise checkLogin must pass.
                            val context = (activity ?: return@apply)
                            if (context.checkLogin()) {
                                // The author's current attention flag picks the action: true
                                // unfollows, false follows. The cast gives access to the follow
                                // methods defined on CommunityBaseListViewModel.
                                if (this.author.attention)
                                    (mViewModel as CommunityBaseListViewModel<*>).cancelFollowUser(this.author.userId, i)
                                else
                                    (mViewModel as CommunityBaseListViewModel<*>).followUser(this.author.userId, i)
                            }
                        }
                    }
                    R.id.iv_author -> {
                        // The author's userId is a String here and is converted with toInt() for
                        // the user-detail launcher.
                        baseModel.apply { requireActivity().startCircleUserDetailActivity(this.author.userId.toInt()) }
                    }
                    R.id.cl_circle -> {
                        baseModel.apply { requireActivity().startCommunityDetailActivity(this.circle.uuid) }
                    }
                    R.id.iv_share, R.id.tv_share -> {
                    }
                    // Opens post detail with this row's position, this fragment's id and request
                    // code 8888. These let a returning result be matched back to the row and
                    // fragment.
                    R.id.iv_comment, R.id.tv_comment -> {
                        baseModel.apply {
                            requireActivity().startPostDetailActivity(
                                postId,
                                true,
                                position = i,
                                fragmentId = this@CommunityDetailListFragment.id,
                                requestCode = 8888
                            )
                        }
                    }
                }
            }
        }
    }

    override fun tryToRefresh() {
        // In jacket mode a refresh only shows the empty state and no data is requested.
        if (isJacket) {
            mLoadService?.showCallback(
                EmptyCallback::class.java
            )
        } else {
            mViewModel.onRefresh(
                listType,
                circleId,
                key,
                userId
            )
        }
    }

    override fun tryToLoadMore() {
        // Load-more behaves the same way: jacket mode shows the empty state instead of requesting
        // the next page.
        if (isJacket) {
            mLoadService?.showCallback(
                EmptyCallback::class.java
            )
        } else {
            mViewModel.onLoadMore(
                listType,
                circleId,
                key,
                userId
            )
        }
    }

    /**
     * The chosen value is passed unchanged to the view model's onRefresh and onLoadMore, together
     * with circleId, key and userId.
     */
    enum class CommunityDetailListType {
        LASTEST,
        HOTEST,
        SELECTED,
        ACTIVITY,
        TOPIC,

        SEARCH_POSTS,
        SEARCH_ACTIVITY,
        SEARCH_TOPIC,
        GET_POST_BY_ME,
    }
}
