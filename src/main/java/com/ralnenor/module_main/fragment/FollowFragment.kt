/*
 * Shows a paged feed of posts from followed accounts, with a horizontal strip of followed accounts
 * above it. lazyLoadData checks login: when logged in it asks FollowViewModel to refresh, and when
 * logged out it shows an empty state with a login button. Pull-to-refresh and load-more both route
 * back into lazyLoadData or the view model, and pages arrive through onListItemInserted into the
 * `data` list that backs newsAdapter. Taps open detail or profile pages, while comment, share and
 * like actions open dialogs whose callbacks change the tapped HomeNewsBean and redraw its row.
 * GSYVideoManager playback follows the fragment lifecycle and stops when the playing row scrolls
 * out of view.
 */
package com.ralnenor.module_main.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.event.SetFragmentGrayColorEvent
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_base.utils.getColorIsGray
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.LoginActivity
import com.ralnenor.module_main.activity.MyFollowActivity
import com.ralnenor.module_main.activity.startPersonalPageActivity
import com.ralnenor.module_main.adapter.HomeFollowNewsAdapter
import com.ralnenor.module_main.adapter.HomeFollowTopAdapter
import com.ralnenor.module_main.adapter.PLAYVIEDOTAG
import com.ralnenor.module_main.databinding.FragmentFollowBinding
import com.ralnenor.module_main.dialog.CommentBottomDialog
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.setCurrentSort
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.vm.FollowViewModel
import com.lxj.androidktx.core.divider
import com.lxj.androidktx.core.horizontal
import com.shuyu.gsyvideoplayer.GSYVideoManager

import me.shouheng.utils.ktx.dp2px
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged")
class FollowFragment : BaseListFragment<FollowViewModel, FragmentFollowBinding, FollowModel>() {
    /**
     * Assigned only in initView, so lazyLoadData, the scroll listener and the gray-color event all
     * need initView to have run before they touch it.
     */
    lateinit var newsAdapter: HomeFollowNewsAdapter
    private lateinit var followAdapter: HomeFollowTopAdapter
    /**
     * newsAdapter is bound to this exact list object, and onListItemInserted appends to it in
     * place. The adapter and this field must therefore stay the same list, or the inserted-range
     * indices will not match what the adapter shows.
     */
    private var data: MutableList<FollowModel> = arrayListOf()
    private var commentInputDialog: CommonInputDialog? = null
    var commentBottomDialog: CommentBottomDialog? = null
    /**
     * Set to true before each tap that leaves this screen or opens login, and nothing here ever
     * sets it back to false.
     */
    var onItemClicked = false
    /**
     * Reset on every onResume, so it holds the time the fragment last became visible.
     */
    private var startTime = System.currentTimeMillis()
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_follow)
    }

    /**
     * Resumes the shared video player, which onPause paused, and restarts the visibility timer.
     */
    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    /**
     * Binds the load, refresh and shimmer helpers to the views before the adapters are created.
     * The lambda given to HomeFollowNewsAdapter does the same work as jumpToDetail: it logs the
     * click and then opens the detail page.
     */
    override fun initView(view: View) {
        setLoadSir(mBinding.rvMainList)
        setRefreshLayout(mBinding.refresh)
        setShimmerRecyclerView(mBinding.rvMainList)
        followAdapter = HomeFollowTopAdapter()
        newsAdapter = HomeFollowNewsAdapter(
            { position, bean ->
                if (bean == null) {
                    // A null bean is ignored, so nothing is logged or opened.
                    return@HomeFollowNewsAdapter
                }
                // A missing n_type falls back to 0, both for the logging id and for choosing the
                // detail screen.
                itemClickPoint(
                    parseManuscriptBuryingBizId(bean.n_type ?: 0), bean.n_id.toString(), bean.n_title.orEmpty()
                )
                requireActivity().startDetailActivity(
                    bean.n_type ?: 0, bean.n_id, bean.n_first_channel
                )
            }
        )
        mBinding.rvFollowList.horizontal()
        mBinding.rvFollowList.adapter = followAdapter
        // Passes `data` itself rather than a copy, so later appends in onListItemInserted become
        // visible after notifyItemRangeInserted.
        newsAdapter.setNewInstance(data)
        mBinding.rvMainList.adapter = newsAdapter
        mBinding.rvMainList.divider(size = 6f.dp2px())
        // The callback runs when the empty state is shown. It sets the empty text and image, and
        // shows the login image only while the user is logged out; tapping that image opens
        // LoginActivity.
        mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
            view?.findViewById<TextView>(R.id.text_empty)?.text = "暂无关注"
            view?.findViewById<ImageView>(R.id.img_empty)?.setImageDrawable(requireActivity().getDrawable(R.drawable.base_no_follow))
            var imgLoginView:ImageView? = null
            if(view != null){
                imgLoginView = view.findViewById(R.id.img_login)
            }
            if(isLogin()){
                imgLoginView?.gone()
            }else{
                imgLoginView?.visible()
            }
            imgLoginView?.onDebouncedClick {
                onItemClicked = true
                requireActivity().start(LoginActivity::class.java)
            }
        }
        // Sets the starting gray state, and later changes arrive through setFollowGrayColor.
        newsAdapter.isGray = getColorIsGray()
        mBinding.rvFollowList.setViewColorIsGray()

    }


    /**
     * Fills the clickNewslist entry of the logging model with the parent biz id, the item id, the
     * title and the fixed type id "110" (the same value lazyLoadData passes to setCurrentSort),
     * then sends it. If the model or its entry is null, no fields are set and dingNewLog receives
     * null.
     */
    private fun itemClickPoint(pBizId:String,bizId:String,typeName:String){
        val buryingPointModel = requireContext().getBuryingPointModel()
        buryingPointModel?.clickNewslist?.apply {
            this.pBizId = pBizId
            this.bizId = bizId
            this.pTypeId = "110"
            this.typeName = typeName
        }
        dingNewLog(buryingPointModel?.clickNewslist)
    }

    /**
     * Runs on first load and on every pull-to-refresh, so login state is checked again each time.
     * When logged out, the follow strip is hidden, the adapter gets a new empty list, load-more is
     * disabled, and EMPTY is posted so the empty callback with its login image appears.
     */
    override fun lazyLoadData() {
        setCurrentSort("110")
        if (isLogin()) {
            mBinding.refresh.setEnableLoadMore(true)
            mViewModel.tryToRefresh()
        } else {
            mBinding.clFollowBg.gone()
            newsAdapter.setNewInstance(arrayListOf())
            mBinding.refresh.setEnableLoadMore(false)
            mViewModel.listViewStatus.postValue(ViewStatus.EMPTY)
        }
    }

    /**
     * Does nothing while a load is running, so refreshes cannot stack up. Otherwise it expands the
     * app bar, jumps to the top, and autoRefresh fires the refresh listener, which calls
     * lazyLoadData.
     */
    fun topToRefresh() {
        if (mViewModel.listViewStatus.value != ViewStatus.LOADING) {
            mBinding.appBarLayout.setExpanded(true, true)
            mBinding.rvMainList.scrollToPosition(0)
            mBinding.refresh.autoRefresh()
        }
    }

    override fun initViewObservable() {
        // Refresh goes through lazyLoadData rather than straight to the view model, so a user who
        // logged out is shown the empty state.
        mBinding.refresh.setOnRefreshListener {
            lazyLoadData()
        }

        mBinding.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage()
        }


        // Releases the video player when the playing row leaves the screen. The casts assume
        // rvMainList uses a LinearLayoutManager.
        mBinding.rvMainList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var firstVisibleItem: Int = 0
            var lastVisibleItem: Int = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem =
                    (mBinding.rvMainList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                lastVisibleItem =
                    (mBinding.rvMainList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Example: playback is at position 3 and rows 5 to 9 are visible; since 3 < 5 the
                // video is released, unless it is in full screen. The play tag check limits this
                // to players started from this list's adapter.
                val position = GSYVideoManager.instance().playPosition
                //大于等于0说明有播放,//对应的播放列表TAG
                if (position >= 0 && GSYVideoManager.instance().playTag == PLAYVIEDOTAG) {
                    if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(
                            activity
                        )
                    ) {
                        //滑出可见范围且不是全屏时释放播放
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds every row so the released player's row drops its playing state.
                        newsAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        // A non-empty list shows the strip with a copy of the accounts. The "more" link appears
        // only when there are more than four accounts: 5 shows it, 4 hides it. An empty list hides
        // the whole strip.
        mViewModel.followList.observe(this, Observer {
            if (it.size > 0) {
                mBinding.clFollowBg.visible()
                followAdapter.setNewInstance(it.toMutableList())
                if(it.size > 4){
                    mBinding.tvMore.visible()
                }else{
                    mBinding.tvMore.gone()
                }
            }else{
                mBinding.clFollowBg.gone()
            }

        })

        // Opens the profile of the followed account, using a_to_u_id.
        followAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked = true
            val model = followAdapter.data[position]
            requireActivity().startPersonalPageActivity(model.a_to_u_id)
        }

        // Rows that group more than one post only handle the avatar, which opens that row's
        // a_to_u_id profile; other child taps are ignored and onItemClicked stays unchanged.
        // Single-post rows act on the first bean in their list.
        newsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if ((newsAdapter.data[position].list?.size ?: 0) > 1) {
                if (view.id == R.id.ivAvatar) {
                    requireActivity().startPersonalPageActivity(newsAdapter.data[position].a_to_u_id)
                }
                return@setOnItemChildClickListener
            }
            onItemClicked = true
            newsAdapter.data[position].list?.firstOrNull()?.let { model ->
                if (view.id == R.id.tvComment) {
                    // Comments open only when allowComment() is true; otherwise a toast is shown.
                    if (model?.allowComment() == true) {
                        showCommentListDialog(model, position)
                    } else {
                        toast("禁止评论")
                    }
                } else if (view.id == R.id.tvShare) {
                    showShareDialog(model)
                } else if (view.id == R.id.ivAvatar) {
                    requireActivity().startPersonalPageActivity(model.u_id)
                } else if (view.id == R.id.tvLikes) {
                    // Sends the current is_like so the view model can choose the action. On
                    // success, action 1 means the like was removed: like_num 10 becomes 9 and
                    // is_like becomes 0. Any other action adds one and sets is_like to 1. Then
                    // only this row is redrawn. On failure, the server message is shown.
                    newsAdapter.data[position].list?.get(0)?.let { bean ->
                        mViewModel.postLike(
                            1,
                            bean.n_id.orEmpty(),
                            bean.n_type ?: 1,
                            bean.n_title.orEmpty(),
                            bean.n_cover_url ?: arrayListOf(),
                            bean.is_like,
                            bean.u_id
                        ) { isSuccess, action, msg ->
                            if (isSuccess) {
                                if (action == 1) {
                                    bean.like_num--
                                    bean.is_like = 0
                                } else {
                                    bean.like_num++
                                    bean.is_like = 1
                                }
                                newsAdapter.notifyItemChanged(position)
                            } else {
                                ToastUtils.showShort(msg)
                            }
                        }
                    }
                }
            }
        }
        // A tap on the row body opens details only for single-post rows; grouped rows are ignored.
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            if ((newsAdapter.data[position].list?.size ?: 0) > 1) {
                return@setOnItemClickListener
            }
            onItemClicked = true
            jumpToDetail(position)

        }

        // The click is logged whether or not the user is logged in, but MyFollowActivity opens
        // only for logged-in users.
        mBinding.tvMore.onDebouncedClick {
            onItemClicked = true
            val buryingPointModel = requireContext().getBuryingPointModel()
            dingNewLog(buryingPointModel?.clickMyfocusMore)
            if (isLogin()) {
                startActivity(Intent(activity, MyFollowActivity::class.java))
            }
        }
    }

    /**
     * Uses the first bean of the row, so a null or empty list does nothing. It logs the click
     * before starting the detail screen, like the adapter lambda in initView.
     */
    private fun jumpToDetail(position:Int){
        newsAdapter.data[position].list?.let {list->
            val model = list.firstOrNull()
            model?.let {
                itemClickPoint(parseManuscriptBuryingBizId(it.n_type ?: 0),it.n_id.toString(),it.n_title.orEmpty())
                requireActivity().startDetailActivity(model.n_type?:0,model.n_id,model.n_first_channel)
            }
        }
    }

    fun showShareDialog(model: HomeNewsBean) {
        requireActivity().basicShare(model)
    }

    /**
     * On refresh, `data` becomes a fresh copy of nowData and is set as the adapter's list.
     * Otherwise the page is appended. Example: with 20 rows and a page of 10, rows 20 to 29 are
     * reported as inserted.
     */
    override fun onListItemInserted(
        totalData: ObservableList<FollowModel>,
        nowData: ArrayList<FollowModel>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            data = nowData.toMutableList()
            newsAdapter.setNewInstance(data)
        } else {
            val index = data.size
            data.addAll(nowData)
            newsAdapter.notifyItemRangeInserted(index, nowData.size)
        }
    }

    /**
     * 显示评论弹框
     */
    fun showCommentListDialog(model: HomeNewsBean, position: Int) {
        // Builds a new dialog on every call and overwrites commentBottomDialog, which the report,
        // delete and comment-insert paths later use. Every callback closes over this model and
        // position, so counts and likes update that bean and redraw that row.
        commentBottomDialog = CommonDialogUtils.initCommentBottomDialog(requireActivity(),
            object : CommentBottomDialog.CommentBottomDialogInterface {
                override fun showLoading() {
                    this@FollowFragment.showLoading()
                }

                override fun hiddenLoading() {
                    this@FollowFragment.hideLoading()
                }

                override fun onClickCommentText() {
                    // A plain comment on the post, using the input dialog defaults: type 1 and no
                    // target comment.
                    showCommentInputDialog(model, position)
                }

                override fun commentReply(
                    type: Int,
                    c_id: String,
                    to_u_id: Int,
                    nike_name: String
                ) {
                    // A reply to a specific comment, passing its id, author and nickname through
                    // to the input dialog.
                    showCommentInputDialog(model, position, type, c_id, to_u_id, nike_name)
                }

                override fun longCommentReply(
                    type: Int,
                    c_id: String,
                    to_u_id: Int,
                    name: String,
                    title: String,
                    u_id: Int,
                    isShowReply: Boolean
                ) {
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

                // Same rule as the like button in the list: action 1 decrements like_num and
                // clears is_like, and anything else increments it and sets is_like.
                override fun likeSuccess(action: Int, n_id: String) {
                    if (action == 1) {
                        model.like_num--
                        model.is_like = 0
                    } else {
                        model.like_num++
                        model.is_like = 1
                    }
                    newsAdapter.notifyItemChanged(position)
                }

                override fun onClickShare() {
                    this@FollowFragment.showShareDialog(model)
                }

                override fun delete(c_id: String) {
                    this@FollowFragment.showDeleteDialog(c_id)
                }

                // changed may be negative, for example -1 after a delete, and is added to
                // comment_num before the row is redrawn.
                override fun onNumChanged(changed: Int) {
                    model.comment_num += changed
                    newsAdapter.notifyItemChanged(position)
                }
            }
        )

        // The dialog is shown first and then given the post's parameters. The leading 1 is the
        // same first argument postLike receives.
        commentBottomDialog?.show()
        commentBottomDialog?.setParams(
            1,
            model.n_id,
            model.n_type,
            model.n_title,
            model.n_cover_url?.toMutableList(),
            model.u_id,
            model.is_like,
            model.comment_num,
        )
    }


    /**
     * With the defaults, the comment targets the post itself. A to_u_id of -1 stands for "no reply
     * target", and nike_name becomes the hint.
     */
    fun showCommentInputDialog(
        model: HomeNewsBean,
        position: Int,
        type: Int = 1,
        c_id: String = "",
        to_u_id: Int = -1,
        nike_name: String? = null,
    ) {
        commentInputDialog = CommonDialogUtils.initCommentInputDialog(requireActivity(),
            object : CommonInputDialog.CommonInputDialogInterface {
                override fun showLoading() {
                    this@FollowFragment.showLoading()
                }

                override fun hiddenLoading() {
                    this@FollowFragment.hideLoading()
                }

                override fun commentSuccess(commonModel: CommentModel) {
                    // New comments are inserted into the current comment list dialog, if one
                    // exists; when commentBottomDialog is null, nothing is inserted.
                    commentBottomDialog?.insetComment(commonModel)
                }
            }
        )

        // When to_u_id is -1, the post author's u_id is sent instead; otherwise the replied-to
        // user id is sent.
        commentInputDialog?.setCommentParams(
            type,
            model.n_id,
            model.n_type,
            model.n_title,
            model.n_cover_url?.toMutableList(),
            if (to_u_id == -1) {
                model.u_id
            } else {
                to_u_id
            }, c_id
        )

        commentInputDialog?.show()
        // The hint is set after show, and a null nickname is passed on as-is.
        commentInputDialog?.setCommentHint(nike_name)
    }


    /**
     * 底部长按弹框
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
        isShowReply: Boolean,
    ) {
        // The reply option appears only when isShowReply is true. Delete replaces report only for
        // a logged-in user whose u_id matches the comment's u_id. Example: isShowReply false on
        // one's own comment gives copy and delete; logged out always gives report.
        val list = if (isShowReply) {
            if (isLogin()) {
                if (u_id == getUserInfo().u_id) {
                    mutableListOf("回复", "复制", "删除")
                } else {
                    mutableListOf("回复", "复制", "举报")
                }
            } else {
                mutableListOf("回复", "复制", "举报")
            }
        } else {
            if (isLogin()) {
                if (u_id == getUserInfo().u_id) {
                    mutableListOf("复制", "删除")
                } else {
                    mutableListOf("复制", "举报")
                }
            } else {
                mutableListOf("复制", "举报")
            }
        }


        // The header text joins the commenter name and the comment text with a colon, and "取消" is
        // the cancel label.
        CommonDialogUtils.showCommentBottomListDialog(
            requireActivity(),
            list,
            object : BottomListDialog.BottomListDialogInterface {
                // The tapped option's text is matched against the same literals used to build the
                // list, so the two must stay identical.
                override fun onClick(text: String) {
                    when (text) {
                        "复制" -> {
                            val cm =
                                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies the title argument, which is also the text shown after the
                            // name in the header, as plain text with no label.
                            cm.setPrimaryClip(
                                ClipData.newPlainText(
                                    null,
                                    title
                                )
                            )
                            ToastUtils.showShort("复制成功")
                        }
                        "举报" -> {
                            // The return leaves onClick when checkLogin fails, so neither report
                            // nor reply happens.
                            if (!checkLogin(requireActivity())) {
                                return
                            }
                            showReportDialog(c_id)
                        }
                        "回复" -> {
                            if (!checkLogin(requireActivity())) {
                                return
                            }
                            showCommentInputDialog(model, position, type, c_id, to_u_id, name)
                        }
                        "删除" -> {
                            // Delete has no login check, since the option is offered only to the
                            // logged-in author.
                            showDeleteDialog(c_id)
                        }
                    }
                }
            }, "取消", "$name:$title"
        )
    }


    /**
     * 举报弹框
     */
    fun showReportDialog(c_id: String) {
        // The order of this list matters: the reported reason code is the tapped index plus one.
        val list = mutableListOf(
            "广告内容", "色情低俗", "反动", "谣言", "欺诈或恶意营销", "谩骂", "其他"
        )

        CommonDialogUtils.showCommentDefaultBottomListDialog(
            requireContext(),
            list,
            "举报评论",
            object : DefaultBottomListDialog.DefaultBottomListDialogInterface {
                override fun onClick(text: String, position: Int) {
                    // Example: the first entry sends 1 and the seventh sends 7. If no comment list
                    // dialog exists, nothing is sent.
                    commentBottomDialog?.reportComment(c_id, position + 1)
                }
            })
    }

    /**
     * Asks for confirmation, then deletes through the current commentBottomDialog; if that is
     * null, nothing is deleted.
     */
    fun showDeleteDialog(c_id: String) {
        showConfirmDialog(
            requireActivity(),
            "确定删除此评论",
            {
                commentBottomDialog?.deleteComment(c_id)
            }
        )
    }


    /**
     * Releases videos when the view is destroyed, and again in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Delivered on the main thread by EventBus, and skipped once the fragment is detached. The
     * strip is re-tinted from setViewColorIsGray's own state, while the adapter takes isGray from
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setFollowGrayColor(event: SetFragmentGrayColorEvent) {
        if (isDetached) return
        mBinding.rvFollowList.setViewColorIsGray()
        newsAdapter.isGray = event.isGray
    }
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
