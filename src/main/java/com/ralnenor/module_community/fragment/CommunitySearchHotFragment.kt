/*
 * Shows either hot posts or hot circles in a vertical list, chosen by the listType passed to the
 * constructor. initView sets up the RecyclerView, its CommunityAdapter and its click handlers,
 * then asks the view model for the chosen list; initViewObservable swaps the adapter contents
 * whenever the matching view model event emits. Follow and unfollow requests carry the adapter
 * position, and the follow event writes the new status back at that same position. Post details
 * are opened with request code 8888, and their result either refreshes one post's counters or
 * reloads the list. Every click handler first passes through clickCheck, which shares the
 * firstTime and secondTime fields.
 */
package com.ralnenor.module_community.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.adapter.CommunityAdapter
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityCircleModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.util.startTopicDetailActivity
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.vm.CommunitySearchViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentCommunitySearchHotBinding
import kotlin.math.abs

class CommunitySearchHotFragment(private val listType: Int = Constant.ListType.POST) : BaseFragment<CommunitySearchViewModel,FragmentCommunitySearchHotBinding>() {

    lateinit var mAdapter: CommunityAdapter
    /**
     * secondTime holds the previous click time and firstTime the latest; firstTime starts at
     * construction, so a click within one second of creating the fragment is rejected.
     */
    var secondTime = 0L
    var firstTime = System.currentTimeMillis()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_community_search_hot)
    }

    override fun initView(view: View) {
        super.initView(view)

        mBinding.rlvCommunity.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (mBinding.rlvCommunity.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = CommunityAdapter({
            if (clickCheck()) {
                it?.let {
                    // A non-null model opens its post detail with request code 8888, which
                    // onActivityResult handles; a null model shows the "more" window instead.
                    requireActivity().startPostDetailActivity(it.uuid, fragmentId = this.id,requestCode = 8888)
                }?:run{
                    activity?.let { it1 -> ShowWindowUtil.show(it1,Constant.ShowFragment.SQUARE_ACTIVITY_MORE_FRAGMENT) }
                }
            }
        }, {
            if (clickCheck()) {
                it?.let { it1 -> requireActivity().startTopicDetailActivity(it1.topicId) }
            }
        })
        mBinding.rlvCommunity.adapter = mAdapter
        // Only this view id is routed to the child click listener below, which treats the row as a
        // circle.
        mAdapter.addChildClickViewIds(R.id.tv_Attention_circle)
        //Item点击
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (clickCheck()) {
                // Posts open their detail and pass their position, so the result can update that
                // row; circles open the circle detail with no result handling.
                when (val item = adapter.data[position]) {
                    is CommunityPostModel -> {
                        requireActivity().startPostDetailActivity(item.postId, false,
                            position = position, fragmentId = this.id,requestCode = 8888
                        )
                    }
                    is CommunityCircleModel -> {
                        requireActivity().startCommunityDetailActivity(item.uuid)
                    }
                }
            }
        }

        //item里面的点击
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (clickCheck()) {
                if (view.id == R.id.tv_Attention_circle) {
                    // This cast assumes that only circle rows contain tv_Attention_circle.
                    val model = adapter.data[position] as CommunityCircleModel
                    // The current isAttention value decides whether to follow or unfollow; the
                    // adapter position travels with the request so the reply can find the row.
                    if (model.isAttention) {
                        //取消关注
                        mViewModel.cancelFollowCircle(model.uuid,position)
                    } else {
                        mViewModel.followCircle(model.uuid,position)
                    }
                }
            }
        }

        initData(listType)

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 4102: 热门帖子, 4103: 热门圈子
        when(listType){
            Constant.ListType.HOT_POST ->{
                // Each emission replaces the adapter's whole list rather than appending to it.
                mViewModel.hotPostEvent.observe(this, Observer {
                    updateData(it.toMutableList())
                })
            }

            Constant.ListType.HOT_CIRCLE ->{
                mViewModel.hotCircleEvent.observe(this, Observer {
                    updateData(it.toMutableList())
                })
            }
        }
        (//关注成功
            mViewModel.followCircleEvent.observe(this, Observer {
                // The event's position indexes the current adapter data; the only guard is that
                // the list is not empty.
                if(mAdapter.data.size > 0){
                    val data = mAdapter.data[it!!.position]
                    if(data is CommunityCircleModel){
                        data.isAttention = it.status
                    }

                    mAdapter.notifyItemChanged(it.position)
                }

            })
            )
    }

    override fun onResume() {
        super.onResume()
        when(listType){
            // Hot circles are requested again on every resume so that follow changes made on other
            // screens show up here.
            Constant.ListType.HOT_CIRCLE ->{
                 initData(listType)

            }
        }
    }

    private fun updateData(data: MutableList<BaseCommunityModel>) {
        mAdapter.setNewInstance(data)
    }

    fun initData(type: Int) {
        when(type){
            Constant.ListType.HOT_POST-> {
                mViewModel.getHotPost()
            }
            Constant.ListType.HOT_CIRCLE-> {
                mViewModel.getHotCircle()
            }
        }
    }

    // 两次点击间隔不足1秒时视为无效点击
    fun clickCheck(): Boolean{
        secondTime = firstTime
        firstTime = System.currentTimeMillis()
        LogUtils.d("clickCheck first: $firstTime" + " second: $secondTime")
        return abs(firstTime -secondTime) >= 1000
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 8888){
            if(resultCode == Activity.RESULT_OK && data != null) {
                // A true "data" extra means that only one post changed, so just its counters are
                // refreshed; otherwise the whole list is reloaded.
                if(data.getBooleanExtra("data", false)){
                    val position = data.getIntExtra("position", -1)
                    // A missing position (-1) or a row that is not a post throws here, and the
                    // catch below drops the update without notice.
                    try {
                        //将点赞、评论数更新掉,为了防止数据错乱,用postId对比一下
                        val model: CommunityPostModel
                            = mAdapter.data[position] as CommunityPostModel
                        // Checking postId makes sure the row at this position is still the post
                        // that was opened, in case the list was replaced in the meantime.
                        if (model.postId == data.getStringExtra("postId")) {
                            mViewModel.refreshPost(model.postId) { bean ->
                                model.like = if (bean.liked) 1 else 0
                                model.commentCnt = bean.commentCount
                                model.zanCnt = bean.likeCount
                                model.showCnt = bean.browseCount
                                mAdapter.notifyItemChanged(position)
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                } else{
                    initData(listType)
                }
            }
        }
        LogUtils.d("onActivityResult -- ")
    }
}
