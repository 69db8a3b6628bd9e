/*
 * Shows the signed-in user's own posts in a refreshable list and turns taps on parts of each row
 * into follow, like, detail, delete or edit actions. Each action goes to ProduceCenterViewModel or
 * opens another screen. The shared topicStatus string is the filter passed to every refresh and
 * load-more call. A checked radio button rewrites it through refreshTopicStatus and then reloads
 * the list. initView wires the views and the adapter, and the base class's data list becomes the
 * adapter's backing list.
 */
package com.ralnenor.module_community.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.activity.startCircleUserDetailActivity
import com.ralnenor.module_community.manager.createPostCheckIDIdentify
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.vm.ProduceCenterViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentMyProduceBinding
import com.ralnenor.module_main.utils.showConfirmDialog
import com.lxj.androidktx.core.dividerInset

/**
 * 我的发帖
 */
class MyProduceFragment(
    private val listType: Int = Constant.ProduceType.POST,
    private var topicStatus: String = "undefined",
) : BaseCommunityListFragment2<ProduceCenterViewModel, FragmentMyProduceBinding>() {

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.fragment_my_produce)

    val radioPost = listOf("已发布", "审核中", "未通过")

    override fun initView(view: View) {
        // viewRefresh and viewRv are assigned before super.initView is called, so both are already
        // set when the base setup runs.
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rlv
        super.initView(view)

        with(mBinding) {
            // With the radio group hidden, topicStatus keeps its constructor value until
            // refreshTopicStatus is called.
            rgProduce.visibility = View.GONE
            rlv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            rlv.dividerInset(size = 16.dp)
            rlv.adapter = mAdapter
            (rlv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        mAdapter.apply {
            // Only these child view ids are delivered to the child click listener below; a new
            // tappable view in the row layout must be added here too.
            addChildClickViewIds(
                R.id.tv_Attention,
                R.id.iv_author,
                R.id.iv_like,
                R.id.tv_like,
                R.id.iv_del,
                R.id.iv_modify,
                R.id.iv_share,
                R.id.tv_share,
                R.id.iv_comment,
                R.id.tv_comment,
            )
            // Every tap first has to pass clickCheck. Each branch then reads the row at the given
            // position and casts it to CommunityPostModel.
            setOnItemChildClickListener { _, view, position ->
                if (!clickCheck()) {
                    return@setOnItemChildClickListener
                }
                when (view.id) {
                    R.id.iv_author -> {
                        val model = mAdapter.data[position] as CommunityPostModel
                        requireActivity().startCircleUserDetailActivity(model.author.userId.toInt())
                    }
                    R.id.tv_Attention -> {
                        val model = mAdapter.data[position] as CommunityPostModel
                        // For rows whose publishStatus is "2", follow, like and comment taps are
                        // ignored.
                        if ("2" == model.publishStatus) {
                            return@setOnItemChildClickListener
                        }
                        // Follow is a toggle: if attention is true the follow is cancelled,
                        // otherwise the author is followed. The row position is passed along with
                        // the user id.
                        if (model.author.attention) {
                            mViewModel.cancelFollowUser(model.author.userId, position)
                        } else {
                            mViewModel.followUser(model.author.userId, position)
                        }
                    }
                    R.id.tv_like, R.id.iv_like -> {
                        val model = mAdapter.data[position] as CommunityPostModel
                        if ("2" == model.publishStatus) {
                            return@setOnItemChildClickListener
                        }
                        // Only isLike == 0 counts as not liked, so a value of 1 (or any other
                        // non-zero value) sends cancelLikePost.
                        if (model.isLike == 0) {
                            mViewModel.likePost(model.postId, position)
                        } else {
                            mViewModel.cancelLikePost(model.postId, position)
                        }
                    }
                    R.id.iv_comment, R.id.tv_comment -> {
                        val model = mAdapter.data[position] as CommunityPostModel
                        if ("2" == model.publishStatus) {
                            return@setOnItemChildClickListener
                        }
                        // Opens the post detail with the true flag, the row position and this
                        // fragment's id.
                        requireActivity().startPostDetailActivity(
                            model.postId,
                            true,
                            position = position,
                            fragmentId = id,
                            requestCode = 8888
                        )
                    }
                    R.id.tv_share, R.id.iv_share -> {
                    }
                    R.id.iv_del -> {//删除
                        // The model is read when the user confirms, using the position captured
                        // when the row was tapped.
                        showConfirmDialog(requireContext(), "确定删除该帖子吗", {
                            val model = mAdapter.data[position] as CommunityPostModel
                            // Deletion needs both the circle uuid and the post id. The row leaves
                            // the list only in the success callback, so the list changes only
                            // after the view model reports success.
                            mViewModel.deleteTopic(model.circle.uuid, model.postId, {
                                // remove takes the model out of the data and announces the
                                // removal of its row.
                                mAdapter.remove(model)
                            }, {
                            })
                        })
                    }
                    R.id.iv_modify -> {//编辑
                        // Editing is offered only when the view has a context and
                        // createPostCheckIDIdentify returns true for it.
                        view.context ?: return@setOnItemChildClickListener
                        if (view.context.createPostCheckIDIdentify()) {
                            val model = mAdapter.data[position] as CommunityPostModel
                            ShowWindowUtil.show(
                                Constant.ShowWindow.PUBLIC_POST_ATY,
                                uuid = model.postId
                            )
                        }
                    }
                }
            }
            // The adapter takes the fragment's data list as its backing list instead of a copy
            // made here.
            setNewInstance(this@MyProduceFragment.data)
        }

        mBinding.rgProduce.setOnCheckedChangeListener { radioGroup, i ->
            radioGroup ?: return@setOnCheckedChangeListener
            // The index counts every child of the group, RadioButton or not. A RadioButton that is
            // checked at index 2 therefore gives status "2", and a refresh follows.
            for (index in 0 until radioGroup.childCount) {
                val childAt = radioGroup.getChildAt(index) ?: continue
                if (childAt is RadioButton && childAt.isChecked) {
                    refreshTopicStatus(index)
                    tryToRefresh()
                }
            }
        }
    }

    /**
     * Maps a radio index to the status string sent to the server: 0 gives "1", 1 gives "0", 2
     * gives "2", and any other index gives "undefined".
     */
    fun refreshTopicStatus(index: Int) {
        when (index) {
            0 -> topicStatus = "1"
            1 -> topicStatus = "0"
            2 -> topicStatus = "2"
            else -> topicStatus = "undefined"
        }
    }

    override fun tryToRefresh() {
        when (listType) {
            // Only the POST_CENTER list type passes 10 as a second argument; every other type uses
            // onRefresh's default.
            Constant.ProduceType.POST_CENTER -> mViewModel.onRefresh(topicStatus, 10)
            else -> mViewModel.onRefresh(topicStatus)
        }
    }

    override fun tryToLoadMore() {
        // Load-more sends the current topicStatus, so later pages use the same filter as the last
        // refresh unless the status has changed since then.
        mViewModel.onLoadMore(topicStatus)
    }
}
