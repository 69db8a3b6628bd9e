/*
 * Shows one channel's paged short-video feed and handles its likes, follows, shares and comment
 * dialogs. Loads go through the view model with the channel id, and results come back in
 * onListItemInserted, which copies them into the list the adapter reads. Adapter click callbacks
 * call the view model, change the clicked bean in place and redraw only that row. The comment flow
 * starts in showCommentListDialog: the input, long-press menu, report and delete dialogs all act
 * through the comment list dialog it stores, so that dialog must be opened first. Video playback
 * runs through the global GSYVideoManager, which is paused, resumed and released with the
 * fragment's lifecycle and while scrolling.
 */
package com.ralnenor.module_main.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.event.SetFragmentGrayColorEvent
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.utils.getColorIsGray
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startPersonalPageActivity
import com.ralnenor.module_main.adapter.HomeShortVideoAdapter
import com.ralnenor.module_main.adapter.SHORT_VIDEO_TAG
import com.ralnenor.module_main.databinding.FragmentShortVideoBinding
import com.ralnenor.module_main.dialog.CommentBottomDialog
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.currentSort
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.vm.ShortVideoViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager

import me.shouheng.utils.ktx.toast

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * channelItem defaults to an empty ChannelItem, and its id selects the feed for every load. When
 * the system recreates the fragment it uses the no-argument constructor, so the id is also saved
 * in the state bundle and restored from it.
 */
class ShortVideoFragment(private val channelItem: ChannelItem = ChannelItem()) : BaseListFragment<ShortVideoViewModel, FragmentShortVideoBinding, HomeNewsBean>() {

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_short_video)
    /**
     * Null until initView creates it, which is why most calls use ?. on it.
     */
    var mAdapter: HomeShortVideoAdapter? = null
    var onItemClicked = false
    /**
     * Backing list shared with the adapter. Only onListItemInserted changes it, and each change is
     * followed by a matching adapter notification.
     */
    private val data = ArrayList<HomeNewsBean>()
    /**
     * The most recently opened comment list dialog. The input, report and delete dialogs forward
     * their results to it, so with no list dialog opened those ?. calls do nothing.
     */
    private var commentBottomDialog: CommentBottomDialog? = null
    private var commentInputDialog: CommonInputDialog? = null

    /**
     * 开始浏览时间
     */
    private var startTime = System.currentTimeMillis()

    /**
     * Stores the channel id under "bcc_id" so that onCreate can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bcc_id", channelItem.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (null != savedInstanceState) {
            // The id is restored before super.onCreate, so it is in place before the base class
            // starts its work. If the key is missing, the current id is kept.
            channelItem.id = savedInstanceState.getInt("bcc_id", channelItem.id)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The player manager is global, so playback is paused and resumed together with this
        // fragment.
        GSYVideoManager.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    /**
     * The adapter is bound to the fragment's own data list, and its gray mode starts from
     * getColorIsGray.
     */
    override fun initView(view: View) {
        setLoadSir(mBinding.rv)
        setRefreshLayout(mBinding.refresh)
        setShimmerRecyclerView(mBinding.rv)
        mAdapter = HomeShortVideoAdapter(requireActivity(), data)
        mAdapter?.isGray = getColorIsGray()
        mBinding.rv.adapter = mAdapter
    }

    /**
     * Does nothing while the list is already loading, so a second refresh is not stacked on the
     * first. autoRefresh triggers the refresh listener set in initViewObservable.
     */
    fun topToRefresh() {
        if (mViewModel.listViewStatus.value != ViewStatus.LOADING) {
            mBinding.rv.scrollToPosition(0)
            mBinding.refresh.autoRefresh()
        }
    }

    override fun initViewObservable() {
        // A pull to refresh also asks a parent HomeFragment to refresh its widgets, then reloads
        // the first page through lazyLoadData.
        mBinding.refresh.setOnRefreshListener {
            val parentFragment = parentFragment
            if (parentFragment is HomeFragment) {
                parentFragment.forceRefreshWidget()
            }
            lazyLoadData()
        }
        // Loading more pages uses the same channel id as refreshing.
        mBinding.refresh.setOnLoadMoreListener { mViewModel.tryToNextPage(channelItem.id) }
        mBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastVisibleItem = 0
            var firstVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // After each scroll the visible range is recomputed. If the video playing from this
            // list has left that range, it is released. Example: playing position 3 with visible
            // items 5..8 gives 3 < 5, so it is released. A video in full-screen mode is left
            // playing.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                    mBinding.rv.layoutManager as LinearLayoutManager?
                firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()


                //大于等于0说明有播放
                if (GSYVideoManager.instance().playPosition >= 0) {
                    //当前播放的位置
                    val position = GSYVideoManager.instance().playPosition
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance()
                            .playTag == SHORT_VIDEO_TAG && (position < firstVisibleItem || position > lastVisibleItem)
                    ) {
                        //播放项已滑出上方或下方可见范围
                        //是否全屏
                        if (!GSYVideoManager.isFullState(activity)) {
                            GSYVideoManager.releaseAllVideos()
                            // After the release, every row is rebound.
                            mAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
        // Because of ?., the listener is attached only if initView has already created the
        // adapter.
        mAdapter?.setOnItemClickListener(object :HomeShortVideoAdapter.OnItemClickListener{
            override fun clickLike(position: Int, item: HomeNewsBean) {
                postChangeLike(position,item)
            }

            override fun clickComment(position: Int, item: HomeNewsBean) {
                // When the item does not allow comments, a toast is shown instead of the dialog.
                if (item.allowComment()) {
                    showCommentListDialog(item, position)
                } else {
                    toast("禁止评论")
                }
            }

            override fun clickShare(position: Int, item: HomeNewsBean) {
                showShareDialog(item)
            }

            override fun clickPerson(position: Int, item: HomeNewsBean) {
                onItemClicked = true
                requireActivity().startPersonalPageActivity(item.u_id)
            }

            override fun clickItem(position: Int, item: HomeNewsBean) {
                onItemClicked = true
                jumpToDetail(item)
            }

            override fun clickAttention(position: Int, item: HomeNewsBean) {
                // Requires login. It requests action 2 when the user already follows (is_attention
                // == 1) and 1 otherwise. On success the returned action decides the state: 1 sets
                // is_attention to 1, any other action sets it to 0.
                if (activity!!.checkLogin()) {
                    mViewModel.updateFollow(item.u_id, if (item.is_attention == 1) 2 else 1 ){  success, action, message ->
                        if (success) {
                            item.is_attention = if (action == 1) 1 else 0
                            mAdapter?.notifyItemChanged(position)
                        } else {
                            ToastUtils.showShort(message)
                        }
                    }
                }
            }

        })

    }

    /**
     * Sends the current is_like, and null fields go out as "" for the id and title, type 1 and an
     * empty cover list. A returned action of 1 removes the like: with like_num 10 the count
     * becomes 9 and is_like becomes 0. Any other action adds one and sets is_like to 1.
     */
    fun postChangeLike(position:Int,bean: HomeNewsBean) {
        mViewModel.postLike(1,bean.n_id?:"",bean.n_type?:1,bean.n_title?:"",bean.n_cover_url?: arrayListOf(),bean.is_like,bean.u_id){ success, action, message ->
            if (success) {
                if(action == 1) {
                    bean.like_num = bean.like_num - 1
                    bean.is_like = 0
                } else {
                    bean.like_num = bean.like_num + 1
                    bean.is_like = 1
                }
                mAdapter?.notifyItemChanged(position)
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    override fun lazyLoadData() {
        // Records this channel's id as text in the shared currentSort before the first page is
        // requested.
        currentSort = channelItem.id.toString()
        mViewModel.tryToRefresh(channelItem.id)
    }

    override fun onListItemInserted(
            totalData: ObservableList<HomeNewsBean>,
            nowData: ArrayList<HomeNewsBean>,
            isRefresh: Boolean
    ) {
        // A refresh replaces the whole list. A later page is appended: with 20 rows and 10 new
        // ones, this notifies an insert of 10 items at 20.
        if (isRefresh) {
            data.clear()
            data.addAll(nowData)
            mAdapter?.notifyDataSetChanged()
        } else {
            val start = data.size
            data.addAll(nowData)
            mAdapter?.notifyItemRangeInserted(start, nowData.size)
        }
    }

    private fun jumpToDetail(bean: HomeNewsBean) {
        // A null n_type is passed as 0.
        requireActivity().startDetailActivity(bean.n_type?:0,bean.n_id,bean.n_first_channel)
    }

    private fun showShareDialog(bean: HomeNewsBean) {
        requireActivity().basicShare(bean)
    }
    /**
     * The handler runs on the main thread and ignores events once the fragment is detached. It
     * only sets the adapter's gray flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setVideoGrayColor(event: SetFragmentGrayColorEvent) {
        if (isDetached) {
            return
        }
        mAdapter?.isGray = event.isGray
    }

    override fun onDestroy() {
        super.onDestroy()
        // Since the player manager is global, all videos are released when this fragment is
        // destroyed.
        GSYVideoManager.releaseAllVideos()
    }
    /**
     * Each call builds a new list dialog and replaces the stored one. Like and count changes
     * reported by the dialog update the bean and redraw its row.
     */
    private fun showCommentListDialog(model: HomeNewsBean, position: Int) {
        commentBottomDialog = CommonDialogUtils.initCommentBottomDialog(requireActivity(), object : CommentBottomDialog.CommentBottomDialogInterface {

            override fun showLoading() {
                this@ShortVideoFragment.showLoading()
            }

            override fun hiddenLoading() {
                this@ShortVideoFragment.hideLoading()
            }

            override fun onClickCommentText() {
                showCommentInputDialog(model, position)
            }

            override fun commentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String) {
                showCommentInputDialog(model, position, type, c_id, to_u_id, nike_name)
            }

            override fun longCommentReply(type: Int, c_id: String, to_u_id: Int, name: String, title: String, u_id: Int, isShowReply: Boolean) {
                showBottomListDialog(
                        model,
                        position,
                        type,
                        c_id,
                        to_u_id,
                        name,
                        title,
                        u_id,
                        isShowReply
                )
            }

            override fun onClickImageHeader(u_id: Int) {
                requireActivity().startPersonalPageActivity(u_id)
            }

            // Uses the same rule as postChangeLike: action 1 removes a like, and any other action
            // adds one.
            override fun likeSuccess(action: Int, n_id: String) {
                if (action == 1){
                    model.like_num = model.like_num -1
                    model.is_like = 0
                } else {
                    model.like_num = model.like_num +1
                    model.is_like = 1
                }
                mAdapter?.notifyItemChanged(position)
            }

            override fun onClickShare() {
                showShareDialog(model)
            }

            override fun delete(c_id: String) {
                showDeleteDialog(c_id)
            }

            // changed is a signed delta. With comment_num 5 and changed -1, the count becomes 4.
            override fun onNumChanged(changed: Int) {
                model.comment_num = model.comment_num + changed
                mAdapter?.notifyItemChanged(position)
            }
        })
        commentBottomDialog?.show()
        // The dialog is shown first, and its parameters are set after that.
        commentBottomDialog?.setParams(1, model.n_id, model.n_type, model.n_title,model.n_cover_url?.toMutableList(), model.u_id, model.is_like, model.comment_num)

    }

    /**
     * The defaults make a top-level comment on the item. A to_u_id of -1 means the item's author
     * (model.u_id) is the target. A successful post is inserted into the open list dialog.
     */
    fun showCommentInputDialog(model: HomeNewsBean, position: Int, type: Int = 1, c_id: String = "", to_u_id: Int = -1, nike_name: String? = null) {
        commentInputDialog = CommonDialogUtils.initCommentInputDialog(requireActivity(), object : CommonInputDialog.CommonInputDialogInterface {
            override fun showLoading() {
                this@ShortVideoFragment.showLoading()
            }

            override fun hiddenLoading() {
                this@ShortVideoFragment.hideLoading()
            }

            override fun commentSuccess(commonModel: CommentModel) {
                commentBottomDialog?.insetComment(commonModel)
            }
        })
        // Parameters are set before the dialog is shown, and the hint is set after.
        commentInputDialog?.setCommentParams(type, model.n_id, model.n_type, model.n_title,model.n_cover_url?.toMutableList(), if (to_u_id == -1) model.u_id else to_u_id, c_id)
        commentInputDialog?.show()
        commentInputDialog?.setCommentHint(nike_name)
    }

    /**
     * Builds a long-press menu for a comment. "回复" is offered only when isShowReply is true. "删除"
     * appears only for a logged-in user whose u_id matches the comment's u_id, and "举报" appears
     * otherwise, including when nobody is logged in. Example: a logged-in user pressing someone
     * else's comment, with replies allowed, gets 回复, 复制, 举报.
     */
    fun showBottomListDialog(
            model: HomeNewsBean,
            position: Int,
            type: Int,
            c_id: String,
            to_u_id: Int,
            name: String,
            title: String,
            u_id: Int,
            isShowReply: Boolean
    ) {
        val strings = if (isShowReply) {
            if (isLogin()) {
                if (u_id == userInfo.u_id) {
                    mutableListOf("回复", "复制", "删除")
                } else {
                    mutableListOf("回复", "复制", "举报")
                }
            } else {
                mutableListOf("回复", "复制", "举报")
            }

        } else {
            if (isLogin()) {
                if (u_id == userInfo.u_id) {
                    mutableListOf("复制", "删除")
                } else {
                    mutableListOf("复制", "举报")
                }
            } else {
                mutableListOf("复制", "举报")
            }

        }
        // Choices are matched by label text, so the labels in the when below must match the lists
        // above. The header shows "name:title", and "取消" is the cancel label.
        CommonDialogUtils.showCommentBottomListDialog(requireActivity(), strings, object : BottomListDialog.BottomListDialogInterface {
            override fun onClick(text: String) {
                when (text) {
                    "回复" -> {
                        // The reply and report choices require login. return leaves only this
                        // onClick.
                        if (!requireActivity().checkLogin()) {
                            return
                        }
                        showCommentInputDialog(model, position, type, c_id, to_u_id, name)
                    }

                    "复制" -> {
                        (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                                .setPrimaryClip(ClipData.newPlainText(null, title))
                        // The copy choice puts title on the clipboard as plain text with a null
                        // label.
                        ToastUtils.showShort("复制成功")
                    }

                    "删除" -> {

                        showDeleteDialog(c_id)
                    }

                    "举报" -> {
                        if (!requireActivity().checkLogin()) {
                            return
                        }
                        showReportDialog(c_id)
                    }
                }
            }
        }, "取消", "$name:$title")
    }

    fun showReportDialog(c_id: String) {
        // Reasons are sent 1-based: the first is sent as 1 and the seventh as 7.
        val strings = mutableListOf("广告内容", "色情低俗", "反动", "谣言", "欺诈或恶意营销", "谩骂", "其他")
        CommonDialogUtils.showCommentDefaultBottomListDialog(requireContext(), strings, "举报评论", object : DefaultBottomListDialog.DefaultBottomListDialogInterface {
            override fun onClick(text: String, position: Int) {
                commentBottomDialog?.reportComment(c_id, position +1)
            }
        })
    }

    fun showDeleteDialog(c_id: String) {
        // Deletion waits for confirmation and is then carried out by the open comment list dialog.
        showConfirmDialog(requireActivity(), "确定删除此评论", {
            commentBottomDialog?.deleteComment(c_id)
        })
    }

}
