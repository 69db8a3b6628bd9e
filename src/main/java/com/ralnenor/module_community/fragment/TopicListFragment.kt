/*
 * Shows a paged list of community posts for one subject id and one TopicListType, using the
 * refresh layout and RecyclerView it hands to BaseCommunityListFragment2. The type and id travel
 * through fragment arguments into onCreate, and each refresh or load-more passes both to
 * TopicListViewModel. Taps on child views of a post row become like, follow, profile, circle or
 * post-detail actions, and the row position goes along with them. A scroll listener releases all
 * GSY video players once a playing post video is no longer fully on screen.
 */
package com.ralnenor.module_community.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_community.activity.startCircleUserDetailActivity
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.view.SampleCoverFullVideo
import com.ralnenor.module_community.vm.TopicListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentTopicListBinding
import com.ralnenor.module_main.manager.checkLogin
import com.lxj.androidktx.core.dividerInset
import com.shuyu.gsyvideoplayer.GSYVideoManager

class TopicListFragment :
    BaseCommunityListFragment2<TopicListViewModel, FragmentTopicListBinding>() {

    enum class TopicListType {
        LASTEST, HOTEST
    }

    /**
     * Bundle keys shared by getInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private val LIST_TYPE = "list_type"
    private val UUID = "uuid"

    /**
     * Defaults kept when the fragment is created without arguments.
     */
    private var topicListType = TopicListType.LASTEST
    private var subjectId = ""

    /**
     * This is an instance method, so it needs an existing fragment, and it returns a new one whose
     * arguments onCreate later reads.
     */
    fun getInstance(listType: TopicListType, uuid: String): TopicListFragment {
        return TopicListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(LIST_TYPE, listType)
                putString(UUID, uuid)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_topic_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            topicListType = getSerializable(LIST_TYPE) as TopicListType
            subjectId = getString(UUID) ?: ""
            // Also stores the subject id in the inherited parentId.
            parentId = subjectId ?: "0"
        }
    }

    override fun initView(view: View) {
        // The base fields are filled in before super.initView runs.
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rlvCommunity
        super.initView(view)
        // Pairs the empty-state callback with EmptyTransport so that the empty view shows its
        // text.
        mLoadService?.setCallBack(EmptyCallback::class.java, EmptyTransport)
        mBinding.run {
            rlvCommunity.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            refresh.setEnableRefresh(true)
            refresh.setEnableLoadMore(true)
            rlvCommunity.adapter = mAdapter
            rlvCommunity.dividerInset(inset = 16.dp)

            // The adapter reports child clicks only for these registered ids, so any new clickable
            // view in a row has to be added here as well.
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

            // A row that is not a CommunityPostModel fails the as? cast and is ignored.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = mAdapter.data[position]
                (item as? CommunityPostModel)?.run {
                    when (view.id) {
                        R.id.iv_like, R.id.tv_like -> {
                            // isLike 0 means the post is not liked yet, so the tap likes it, and
                            // any other value undoes the like; the position lets the view model
                            // update that row.
                            if (isLike == 0) {
                                mViewModel.likePost(postId, position)
                            } else {
                                mViewModel.cancelLikePost(postId, position)
                            }
                        }

                        R.id.tv_Attention -> {
                            activity?.run {
                                // Following requires a login check; if checkLogin returns false,
                                // nothing is sent.
                                if (checkLogin(this)) {
                                    if (author.attention) {
                                        mViewModel.cancelFollowUser(author.userId, position)
                                    } else {
                                        mViewModel.followUser(author.userId, position)
                                    }
                                }
                            }
                        }

                        R.id.iv_author -> {
                            requireActivity().startCircleUserDetailActivity(author.userId.toInt())
                        }

                        R.id.cl_circle -> {
                            requireActivity().startCommunityDetailActivity(circle.uuid)
                        }

                        R.id.iv_share, R.id.tv_share -> {

                        }

                        // Opens the post detail, passing the row position and this fragment's id
                        // along with it.
                        R.id.iv_comment, R.id.tv_comment -> {
                            requireActivity().startPostDetailActivity(
                                postId,
                                true,
                                null,
                                position,
                                this@TopicListFragment.id,
                                8888
                            )
                        }
                    }
                }
            }
            // Stop playback once a playing video is no longer fully visible
            this.rlvCommunity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Every adapter position is scanned, but findViewByPosition returns null for rows
                // that are not laid out, so only attached post rows are checked.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    (0 until mAdapter.itemCount).forEach { position ->
                        if (mAdapter.getItem(position) != null && CommunityType.POST == mAdapter.getItem(
                                position
                            ).itemType) {
                            val view: View? =
                                (rlvCommunity.layoutManager as LinearLayoutManager).findViewByPosition(position)
                            view?.findViewById<SampleCoverFullVideo>(R.id.cl_video)?.let {
                                if (it.isInPlayingState() && !isShowAll(it)) {
                                    // This releases every GSY player, not only the one that
                                    // scrolled out of full view.
                                    GSYVideoManager.releaseAllVideos()
                                }
                            }
                        }
                    }
                }

                // getGlobalVisibleRect returns false when nothing is visible; otherwise the
                // visible height must cover the whole view, so a 200px-tall video showing 150px
                // returns false.
                private fun isShowAll(view: View): Boolean {
                    val r = Rect()
                    return view.getGlobalVisibleRect(r) && r.run { bottom - top >= view.height }
                }
            })
            // Hands the inherited data list to the adapter as its backing list instead of copying
            // it.
            mAdapter.setNewInstance(data)
            (rlvCommunity.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Refresh and load-more both depend on the list type and subject id read in onCreate.
     */
    override fun tryToRefresh() {
        mViewModel.onRefresh(topicListType, subjectId)
    }

    override fun tryToLoadMore() {
        mViewModel.onLoadMore(topicListType, subjectId)
    }
}
