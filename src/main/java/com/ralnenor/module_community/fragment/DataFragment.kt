/*
 * Lists posts for one data type taken from the "list_type" argument, which getInstance writes and
 * onCreate reads. initView gives its views to the base list fragment and sets userId for the
 * current user's own posts. It then configures the list and routes child clicks. Every child click
 * first passes clickCheck, and follow and like also need a successful login check. Those actions
 * go to the view model along with the row position instead of changing the model here. Refresh and
 * load-more forward listType to the view model.
 */
package com.ralnenor.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.module_community.activity.startCircleUserDetailActivity
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.vm.DataListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentCommunityDetailListBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.lxj.androidktx.core.dividerInset
import com.ralnenor.module_community.Constant

class DataFragment : BaseCommunityListFragment2<DataListViewModel, FragmentCommunityDetailListBinding>() {
    private var listType = Constant.ListDataType.COLLECT_TOPIC
    /**
     * This is the bundle key shared by getInstance and onCreate.
     */
    private val LIST_TYPE = "list_type"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_community_detail_list)

    }

    /**
     * getInstance is a member function, so an existing instance is needed to call it. It returns a
     * separate new fragment carrying the type.
     */
    fun getInstance(listType: Int): DataFragment {
        val fragment = DataFragment()
        val bundle = Bundle()
        bundle.putInt(LIST_TYPE, listType)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt without a default returns 0 when the key is absent, which replaces the
            // COLLECT_TOPIC default.
            listType = it.getInt(LIST_TYPE)
        }
    }

    override fun initView(view: View) {
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rlvCommunity
        super.initView(view)

        initData()

        mBinding.rlvCommunity.layoutManager = LinearLayoutManager(activity)
        mBinding.rlvCommunity.dividerInset(inset = 16.getDp())
        (mBinding.rlvCommunity.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter.addChildClickViewIds(
            R.id.iv_author,
            R.id.tv_Attention,
            R.id.iv_like,
            R.id.tv_like,
            R.id.iv_comment,
            R.id.tv_comment,
            R.id.iv_share,
            R.id.tv_share
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!clickCheck()) {
                return@setOnItemChildClickListener
            }
            when(view.id) {
                R.id.iv_author -> {
                    val postModel = mAdapter.data[position] as CommunityPostModel
                    requireActivity().startCircleUserDetailActivity(postModel.author.userId.toInt())
                }
                R.id.tv_Attention -> {
                    // Following needs a logged-in user; when checkLogin returns false, nothing is
                    // sent.
                    if (!activity?.let { checkLogin(it) }!!) {
                        return@setOnItemChildClickListener
                    }
                    val postModel = mAdapter.data[position] as CommunityPostModel
                    // The current follow flag decides whether to unfollow or follow. The row
                    // position goes along with the user id.
                    if (postModel.author.attention) {
                        mViewModel.cancelFollowUser(userId = postModel.author.userId, position = position)
                    } else {
                        mViewModel.followUser(userId = postModel.author.userId, position = position)
                    }
                }
                R.id.iv_like,
                R.id.tv_like -> {
                    if (!activity?.let { checkLogin(it) }!!) {
                        return@setOnItemChildClickListener
                    }
                    val postModel = mAdapter.data[position] as CommunityPostModel
                    // isLike of 0 sends a like, and any other value sends a cancel.
                    if (postModel.isLike == 0) {
                        mViewModel.likePost(postModel.postId, position)
                    } else {
                        mViewModel.cancelLikePost(postModel.postId, position)
                    }
                }
                R.id.iv_comment,
                R.id.tv_comment -> {
                    val postModel = mAdapter.data[position] as CommunityPostModel
                    // Opens post detail with request code 8888, scrolled set to true, and this
                    // fragment's id and row position so the result can be traced to this row.
                    requireActivity().startPostDetailActivity(
                        postId = postModel.postId,
                        requestCode = 8888,
                        scrolled = true,
                        fragmentId = id,
                        position = position
                    )
                }
                R.id.iv_share ,R.id.tv_share->{

                }
            }
        }
        mBinding.rlvCommunity.adapter = mAdapter
        // The adapter is attached first and then given the list held in data as its contents.
        mAdapter.setNewInstance(data)
    }


    fun initData() {
        // Only POST_BY_USER sets userId, using the logged-in user's u_id as a string. Other types
        // leave the view model's userId untouched.
        if (listType == Constant.ListDataType.POST_BY_USER) {
            mViewModel.userId = getUserInfo().u_id.toString()
        }
    }

    override fun tryToRefresh() {
        // listType is passed on each call, so the view model is told which list to fetch every
        // time.
        mViewModel.onRefresh(listType)
    }

    override fun tryToLoadMore() {
        mViewModel.onLoadMore(listType)
    }
}
