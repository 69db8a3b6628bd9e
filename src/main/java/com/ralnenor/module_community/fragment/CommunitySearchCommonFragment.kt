/*
 * Shows one list of community search results for a keyword, with listType choosing which kind of
 * list it is and how it looks. The constructor values are written into the arguments bundle when
 * the fragment is built and read back into the fields by initParams. initView hands the refresh
 * layout and RecyclerView to the base class and sets up the empty view and the layout for each
 * type. It also routes taps on row children to CommunitySearchViewModel, passing the row position.
 * tryToRefresh and tryToLoadMore always pass the current keyword and listType to the view model.
 */
package com.ralnenor.module_community.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_community.activity.startCircleUserDetailActivity
import com.ralnenor.module_community.model.CommunityAuthorModel
import com.ralnenor.module_community.model.CommunityCircleModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.vm.CommunitySearchViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentCommunitySearchCommonBinding
import com.ralnenor.module_main.manager.checkLogin
import com.lxj.androidktx.core.dividerInset
import com.ralnenor.module_community.Constant

/**
 * @Classname CommunitySearchCommonFragment
 *
 * listType and mKeyword are kept in the arguments, which the framework hands to the fragment it
 * makes again with no arguments.
 */
class CommunitySearchCommonFragment(private var listType:Int = Constant.ListType.POST, private var mKeyword: String = ""): BaseCommunityListFragment2<CommunitySearchViewModel, FragmentCommunitySearchCommonBinding>() {

    /**
     * Runs on every construction, so the bundle always holds the values that were passed to the
     * constructor, or the defaults POST and "".
     */
    init {
        arguments = Bundle().apply {
            putInt("listType", listType)
            putString("keyword", mKeyword)
        }
    }

    /**
     * The current field values are the fallbacks, so a missing key leaves that field unchanged.
     */
    override fun initParams() {
        arguments?.let {
            listType = it.getInt("listType", listType)
            mKeyword = it.getString("keyword", mKeyword)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_community_search_common)
    }

    override fun initView(view:View) {
        // Both base-class fields are filled before super.initView runs.
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rlvCommunity

        super.initView(view)
        // Replaces the text and image of the empty-state layout for this screen. The text reads
        // "no search results".
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, it ->
            it?.findViewById<TextView>(R.id.text_empty)?.text = "无搜索结果"
            it?.findViewById<ImageView>(R.id.img_empty)?.setImageDrawable(
                    requireActivity().getDrawable(R.drawable.base_empty))
        }

        mBinding.rlvCommunity.layoutManager = LinearLayoutManager(context)
        // Hot lists turn off both pull-to-refresh and load-more, so they show only what the first
        // load returns. POST rows get the default inset divider. TOPIC and ACTIVITY rows get an
        // 18dp gap with color 0. Any other listType gets no divider and keeps the base refresh
        // settings.
        when(listType) {
            Constant.ListType.HOT_CIRCLE, Constant.ListType.HOT_POST -> {
                mBinding.refresh.setEnableRefresh(false)
                mBinding.refresh.setEnableLoadMore(false)
            }
            Constant.ListType.POST -> {
                mBinding.rlvCommunity.dividerInset()
            }
            Constant.ListType.TOPIC -> {
                mBinding.rlvCommunity.dividerInset(
                    color = 0, size = 18.getDp()
                )
            }
            Constant.ListType.ACTIVITY -> {
                mBinding.rlvCommunity.dividerInset(
                    color = 0, size = 18.getDp()
                )
            }
        }


        mBinding.rlvCommunity.adapter=mAdapter
        (mBinding.rlvCommunity.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Only views with these ids reach the child-click listener below.
        mAdapter.addChildClickViewIds(
            R.id.tv_Attention,
            R.id.tv_Attention_circle,
            R.id.tv_Attention_user,
            R.id.iv_author,
            R.id.iv_like, R.id.tv_like,
            R.id.iv_share, R.id.tv_share,
            R.id.iv_comment, R.id.tv_comment
        )
        // The whole handler is skipped when clickCheck returns false.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (!clickCheck()) {
                return@setOnItemChildClickListener
            }
            // The list can hold posts, circles or authors, so each branch checks the model type
            // before it reads fields.
            val model = mAdapter.data[position]

            when (view.id) {
                R.id.iv_author -> {
                    if (model is CommunityPostModel) {
                        // userId is a string here and is parsed to Int, so a value that is not
                        // numeric throws NumberFormatException.
                        requireActivity().startCircleUserDetailActivity(
                            Integer.parseInt(model.author.userId)
                        )
                    }

                }
                R.id.tv_Attention -> {
                    // Stops here when the login check does not pass.
                    if (!activity?.checkLogin()!!) {
                        return@setOnItemChildClickListener
                    }
                    if (model is CommunityPostModel) {
                        // Acts as a toggle: a followed author is unfollowed and any other author
                        // is followed. The position tells the view model which row to update.
                        if (model.author.attention) {
                            mViewModel
                                .cancelFollowUser(model.author.userId,position)
                        } else {
                            mViewModel
                                .followUser(model.author.userId,position)
                        }
                    }
                }
                R.id.tv_Attention_circle -> {
                    if (!activity?.checkLogin()!!) {
                        return@setOnItemChildClickListener
                    }
                    if (model is CommunityCircleModel) {
                        if (model.isAttention) {
                            // Circles are followed and unfollowed by uuid, not by a user id.
                            mViewModel.cancelFollowCircle(model.uuid, position)
                        } else {
                            mViewModel.followCircle(model.uuid, position)
                        }
                    }
                }
                R.id.tv_Attention_user -> {
                    if (!activity?.checkLogin()!!) {
                        return@setOnItemChildClickListener
                    }
                    // Search results for users carry authorId and isAttention rather than a nested
                    // author.
                    if (model is CommunityAuthorModel) {
                        if (model.isAttention) {
                            mViewModel
                                .cancelFollowUser(model.authorId,position)
                        } else {
                            mViewModel
                                .followUser(model.authorId,position)
                        }
                    }
                }
                R.id.iv_like, R.id.tv_like -> {
                    // Casts without a type check, so this branch works only on CommunityPostModel
                    // rows. An isLike of 0 likes the post; any other value removes the like.
                    val model = mAdapter.data[position] as CommunityPostModel
                    if (model.isLike == 0) {
                        mViewModel.likePost(model.postId,position)
                    } else {
                        mViewModel.cancelLikePost(model.postId,position)
                    }
                }
                R.id.iv_share, R.id.tv_share -> {

                }
                R.id.iv_comment, R.id.tv_comment -> {
                    val dd = mAdapter.data[position] as CommunityPostModel
                    // Opens post detail with the post id, the row position and this fragment's id.
                    requireActivity().startPostDetailActivity(
                        dd.postId,
                        true,
                        null,
                        position,
                        this.id,
                        8888
                    )
                }
            }
        }
    }

    override fun tryToRefresh() {
        // Reloads with the same keyword and listType that this fragment was built with.
        mViewModel.searchRefresh(mKeyword, listType)
    }

    override fun tryToLoadMore() {
        // Loads more results with the same keyword and listType that tryToRefresh uses.
        mViewModel.onLoadMore(mKeyword, listType)
    }

}
