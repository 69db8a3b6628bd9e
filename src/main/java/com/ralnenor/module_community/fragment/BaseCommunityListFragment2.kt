/*
 * Drives a refreshable community feed: subclasses supply a SmartRefreshLayout and a RecyclerView,
 * and a CommunityAdapter renders the shared data list, with callbacks that open post, topic,
 * circle, web and image preview screens. Pages arrive through onListItemInserted, which replaces
 * the list on refresh and appends de-duplicated items on load-more, while subclasses fetch through
 * tryToRefresh and tryToLoadMore. View-model events for follows and likes change single models in
 * place and redraw only the affected rows. Screens that return with request code 8888 are handled
 * in onActivityResult, which either updates one post or circle or reloads the whole list. While
 * the list scrolls, Glide is paused during flings, and video playback stops once a playing video
 * is no longer fully on screen.
 */
package com.ralnenor.module_community.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.activity.startCircleUserDetailActivity
import com.ralnenor.module_community.adapter.CommunityAdapter
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.CommunityAuthorModel
import com.ralnenor.module_community.model.CommunityBannerType
import com.ralnenor.module_community.model.CommunityCircleModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.model.NavType
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.util.isDestory
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.startMoreServiceActivity
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.util.startTopicDetailActivity
import com.ralnenor.module_community.util.startTopicSquareActivity
import com.ralnenor.module_community.view.SampleCoverFullVideo
import com.ralnenor.module_community.vm.CommunityBaseListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.PicPreviewActivity
import com.ralnenor.module_main.activity.startWebActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.Serializable
import kotlin.math.abs

/**
 * Base class for the community list screens. It fixes the row type to BaseCommunityModel and
 * leaves only view binding and the fetch calls to subclasses.
 */
abstract class BaseCommunityListFragment2<VM : CommunityBaseListViewModel<BaseCommunityModel>, DB : ViewDataBinding> :
    BaseListFragment<VM, DB, BaseCommunityModel>() {

    /**
     * Subclasses must assign this before initView runs, because initView and initViewObservable
     * read it without a check and an unassigned lateinit throws.
     */
    protected lateinit var viewRefresh: SmartRefreshLayout

    /**
     * Subclasses must assign this before initView, which reads it on its first line.
     */
    protected lateinit var viewRv: RecyclerView

    lateinit var mAdapter: CommunityAdapter

    /**
     * The same list instance is handed to the adapter by setNewInstance, so appending to it in
     * onListItemInserted changes the rows the adapter shows.
     */
    var data: MutableList<BaseCommunityModel> = mutableListOf()

    /**
     * Timestamp of the most recent clickCheck call. It starts at construction, so a tap within 500
     * ms of creating the fragment is rejected.
     */
    var firstTime = System.currentTimeMillis()
    var secondTime = 0L
    var onItemClicked = false

    /**
     * Sent to post detail screens opened from a list row. It stays "0" unless a subclass changes
     * it.
     */
    var parentId = "0"

    /**
     * Wires the adapter callbacks, the row click handler and the scroll listener. viewRv and
     * viewRefresh must already be set.
     */
    override fun initView(view: View) {

        setLoadSir(viewRv)

        mAdapter = CommunityAdapter(
            {
                if (clickCheck()) {
                    if (it != null) {
                        requireActivity().startPostDetailActivity(it.uuid)
                    } else {
                        activity?.let { a ->
                            ShowWindowUtil.show(
                                a,
                                Constant.ShowFragment.SQUARE_ACTIVITY_MORE_FRAGMENT
                            )
                        }
                    }
                }
            },
            {
                if (clickCheck()) {
                    if (it != null) {
                        requireActivity().startTopicDetailActivity(it.topicId)
                    }
                }
            },
            { position, bannerModel, activityModel ->
                if (clickCheck()) {
                    if (position == 0) {
                        if (bannerModel != null) {
                            requireActivity().startPostDetailActivity(
                                bannerModel.id,
                                false,
                                null,
                                0,
                                id,
                                8888
                            )
                        } else {
                            activity?.let { a ->
                                ShowWindowUtil.show(
                                    a,
                                    Constant.ShowFragment.SQUARE_ACTIVITY_MORE_FRAGMENT
                                )
                            }
                        }
                    } else {
                        if (activityModel != null) {
                            requireActivity().startTopicDetailActivity(activityModel.id)
                        } else {
                            requireActivity().startTopicSquareActivity(1)
                        }
                    }
                }
            },
            {
                if (clickCheck()) {
                    when (it.bannerType.value) {
                        CommunityBannerType.ARTICLE.value -> {
                            requireActivity().startWebActivity(
                                "",
                                if (!it.url.startsWith("http")) "http://" + it.url else it.url
                            )
                        }
                        CommunityBannerType.URL.value -> {
                            requireActivity().startWebActivity(
                                "",
                                if (!it.url.startsWith("http")) "http://" + it.url else it.url
                            )
                        }
                        CommunityBannerType.CIRCLE.value -> {
                            requireActivity().startCommunityDetailActivity(it.url)
                        }
                        CommunityBannerType.POST.value -> {
                            requireActivity().startPostDetailActivity(
                                it.url,
                                false,
                                null,
                                0,
                                id,
                                8888
                            )
                        }
                    }
                }
            },
            {
                if (clickCheck()) {
                    // Follows the same scheme as the banner handler, except that a URL nav passes
                    // its name as the page title, an ARTICLE nav passes an empty title, and MORE
                    // opens the service list.
                    when (it.navType.value) {
                        NavType.ARTICLE.value -> {
                            requireActivity().startWebActivity(
                                "",
                                if (!it.toUrl.startsWith("http")) "http://" + it.toUrl else it.toUrl
                            )
                        }
                        NavType.URL.value -> {
                            requireActivity().startWebActivity(
                                it.name,
                                if (!it.toUrl.startsWith("http")) "http://" + it.toUrl else it.toUrl
                            )
                        }
                        NavType.CIRCLE.value -> {
                            requireActivity().startCommunityDetailActivity(it.toUrl)
                        }
                        NavType.MORE.value -> {
                            requireActivity().startMoreServiceActivity()
                        }
                        NavType.POST.value -> {
                            requireActivity().startPostDetailActivity(
                                it.toUrl,
                                false,
                                null,
                                0, id,
                                8888
                            )
                        }
                    }
                }
            },
            { position, bannerModel, hotTopicModel ->
                if (clickCheck()) {
                    if (position == 0) {
                        if (bannerModel != null) {
                            requireActivity().startPostDetailActivity(
                                bannerModel.id,
                                false,
                                null,
                                0, id,
                                8888
                            )
                        } else {
                            activity?.let { a ->
                                ShowWindowUtil.show(
                                    a,
                                    Constant.ShowFragment.SQUARE_ACTIVITY_MORE_FRAGMENT
                                )
                            }
                        }
                    } else {
                        if (hotTopicModel != null) {
                            requireActivity().startTopicDetailActivity(hotTopicModel.id)
                        } else {
                            requireActivity().startTopicSquareActivity(1)
                        }
                    }
                }
            },
            { position, _, u ->
                //预览图片
                val imageList = arrayListOf<LocalMedia>()
                if (u != null && u.isNotEmpty()) {
                    u.forEach {
                        val localMedia = LocalMedia()
                        localMedia.path = it.largeUrl
                        if (it.largeUrl.contains(".gif")) {
                            localMedia.mimeType = PictureMimeType.ofGIF()
                        }
                        imageList.add(localMedia)
                    }
                    PictureSelector.create(activity)
                        .themeStyle(R.style.picture_preview_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideSelectorEngine.createGlideEngine())
                    val intent = Intent(activity, PicPreviewActivity::class.java)
                    intent.putParcelableArrayListExtra("previewSelectList", imageList)
                    // The Int is boxed and travels through the intent as a Serializable extra
                    // under "position".
                    intent.putExtra("position", position as Serializable?)
                    activity?.startActivity(intent)
                }
            }
        )
        // Row taps are routed by itemType. Every branch that opens a detail screen sends the row
        // index i, so a result can later find the same row. POST rows whose publishStatus is "2"
        // do nothing when tapped.
        mAdapter.setOnItemClickListener { _, _, i ->
            if (clickCheck()) {
                val item = mAdapter.data[i]
                when (item.itemType) {
                    CommunityType.POST -> {
                        item as CommunityPostModel
                        if ("2" != item.publishStatus) {
                            requireActivity().startPostDetailActivity(
                                item.postId,
                                false,
                                parentId,
                                i, id,
                                8888
                            )
                        }
                    }
                    CommunityType.HOT_POST -> {
                        requireActivity().startPostDetailActivity(
                            (item as CommunityPostModel).postId,
                            false,
                            parentId,
                            i, id,
                            8888
                        )
                    }
                    CommunityType.CIRCLE -> {
                        requireActivity().startCommunityDetailActivity(
                            (item as CommunityCircleModel).uuid, id, i, 8888
                        )
                    }
                    CommunityType.HOT_CIRCLE -> {
                        requireActivity().startCommunityDetailActivity(
                            (item as CommunityCircleModel).uuid, id, i, 8888
                        )
                    }
                    CommunityType.ACTIVITY -> {
                        requireActivity().startPostDetailActivity(
                            (item as CommunityActivityModel).uuid,
                            false,
                            parentId,
                            i, id,
                            8888
                        )
                    }
                    // Author rows carry a CommunityPostModel. The author's userId string is
                    // converted with toInt before the user detail screen opens.
                    CommunityType.Author -> {
                        requireActivity().startCircleUserDetailActivity(
                            (item as CommunityPostModel).author.userId.toInt()
                        )
                    }
                    CommunityType.TOPIC -> {
                        requireActivity().startTopicDetailActivity(
                            (item as CommunityTopicModel).topicId
                        )
                    }
                    else -> {

                    }
                }
            }
        }

        mAdapter.setNewInstance(data)

        viewRv.adapter = mAdapter

        setRefreshLayout(viewRefresh)

        // Glide requests are paused only while the list is settling after a fling, and resumed
        // when it becomes idle or is dragged. Each call is skipped once the activity reports
        // isDestory.
        viewRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        activity?.let {
                            if (!it.isDestory()) {
                                Glide.with(it).resumeRequests()
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        activity?.let {
                            if (!it.isDestory()) {
                                Glide.with(it).resumeRequests()
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        activity?.let {
                            if (!it.isDestory()) {
                                Glide.with(it).pauseRequests()
                            }
                        }
                    }
                }
            }

            // getGlobalVisibleRect returns false when the view is entirely off screen. A partly
            // clipped view returns a rect shorter than its height, so it only counts as fully
            // shown when the visible height is at least view.height.
            private fun isShowAll(itemView: View): Boolean {
                val rect = Rect()
                val globalVisibleRect = itemView.getGlobalVisibleRect(rect)
                val visibleHeight = rect.bottom - rect.top
                return globalVisibleRect && visibleHeight >= itemView.height
            }

            // Walks every row on each scroll event. findViewByPosition returns null for rows that
            // are not laid out, so only attached POST rows are examined. One playing video that is
            // even partly out of view makes releaseAllVideos stop all playback.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var i = 0
                // The loop covers every data position, including the last one.
                val count = mAdapter.data.size
                while (i < count) {
                    if (mAdapter.getItem(i) != null) {
                        if (CommunityType.POST == mAdapter.getItem(i).itemType) {
                            val layoutManager = viewRv.layoutManager as LinearLayoutManager
                            val visibleView = layoutManager.findViewByPosition(i)
                            visibleView?.let { v ->

                                val video =
                                    v.findViewById<SampleCoverFullVideo>(R.id.cl_video)
                                if (video != null) {
                                    if (video.isInPlayingState && !isShowAll(
                                            video
                                        )
                                    ) {
                                        GSYVideoManager.releaseAllVideos()
                                    }
                                }
                            }
                        }
                    }
                    i++
                }
            }
        })
    }

    /**
     * The first visible load goes through the same path as pull-to-refresh.
     */
    override fun lazyLoadData() {
        tryToRefresh()
    }

    override fun initViewObservable() {
        viewRefresh.setOnRefreshListener {
            // Clears the no-more-data state so that load-more works again after a refresh that
            // follows a final page.
            viewRefresh.resetNoMoreData()
            tryToRefresh()
        }
        viewRefresh.setOnLoadMoreListener {
            tryToLoadMore()
        }
        // it.position indexes straight into the adapter data. The only guard is that the list is
        // non-empty. A post row updates its author's attention and an author row updates its own,
        // and the row is redrawn either way.
        mViewModel.followEvent.observe(this, Observer {
            if (mAdapter.data.size > 0) {
                val any = mAdapter.data[it.position]
                if (any is CommunityPostModel) {
                    any.author.attention = it.status
                } else if (any is CommunityAuthorModel) {
                    any.attention = it.status
                }
                mAdapter.notifyItemChanged(it.position)
            }
        })
        mViewModel.followCircleEvent.observe(this, Observer {
            if (mAdapter.data.size > 0) {
                val any = mAdapter.data[it.position]
                if (any is CommunityCircleModel) {
                    any.attention = it.status
                }
                mAdapter.notifyItemChanged(it.position)
            }
        })
        // Sets the like flag and moves zanCnt by one to match. For example, a count of 5 becomes 6
        // on like and 4 on unlike. No server count is read here.
        mViewModel.likeEvent.observe(this, Observer {
            if (mAdapter.data.size > 0) {
                val any = mAdapter.data[it.position]
                if (any is CommunityPostModel) {
                    any.like = if (it.status) 1 else 0
                    //刷新点赞数
                    if (it.status) {
                        any.zanCnt += 1
                    } else {
                        any.zanCnt -= 1
                    }
                }
                mAdapter.notifyItemChanged(it.position)
            }
        })
        // Each follow status is compared against every post's author userId. Every match changes
        // attention and redraws that row, so one author appearing in three rows triggers three
        // notifyItemChanged calls.
        mViewModel.userFollowStatus.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                it.forEach { uf ->
                    mAdapter.data.forEachIndexed { index, baseCommunityModel ->
                        if (baseCommunityModel is CommunityPostModel && baseCommunityModel.author != null && baseCommunityModel.author.userId != null) {
                            if (baseCommunityModel.author.userId == uf.uuid) {
                                baseCommunityModel.author.attention = uf.followed
                                mAdapter.notifyItemChanged(
                                    index
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    abstract fun tryToRefresh()

    abstract fun tryToLoadMore()

    /**
     * On refresh the incoming page is copied into a new list that becomes the adapter's data. On
     * load-more, items already present by equals are dropped from nowData before appending. For
     * example, with 10 rows and a page of 5 that has 2 repeats, 3 rows are inserted at positions
     * 10 to 12.
     */
    override fun onListItemInserted(
        totalData: ObservableList<BaseCommunityModel>,
        nowData: ArrayList<BaseCommunityModel>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            data = nowData.toMutableList()
            mAdapter.setNewInstance(data)
        } else {
            val listNeedDelete = mutableListOf<BaseCommunityModel>()
            nowData.forEach {
                if (data.contains(it)) {
                    listNeedDelete.add(it)
                }
            }
            nowData.removeAll(listNeedDelete.toSet())
            // Must be read before addAll, because it is the first new index that is reported to
            // the adapter.
            val startPosition = data.size
            data.addAll(nowData)
            mAdapter.notifyItemRangeInserted(startPosition, nowData.size)
        }
    }

    //防止快速点击
    fun clickCheck(): Boolean {
        // Both timestamps shift on every call, including rejected ones, so taps repeated less than
        // 500 ms apart keep being refused. For example, a tap at 1000 followed by one at 1300
        // gives 300 and returns false.
        secondTime = firstTime
        firstTime = System.currentTimeMillis()
        LogUtils.d("clickCheck first: $firstTime second: $secondTime")
        return abs(firstTime - secondTime) >= 500
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8888 is the request code passed to every detail screen started from this list. The
        // returned "position" is the adapter index that was sent with it. A circle detail's
        // result carries the circle's "uuid" and is handled by the branch below.
        if (requestCode == 8888 && resultCode == Activity.RESULT_OK && data?.hasExtra("uuid") != true) {
            data?.let {
                //为 true 时只刷新该帖子的计数，否则刷新列表数据
                val refreshOne = it.getBooleanExtra("data", false)
                // The position and postId sent back must still match the row. A position of -1 or
                // a row that is not a post throws, the catch absorbs it, and nothing changes.
                if (refreshOne) {
                    val position = it.getIntExtra("position", -1)
                    try {
                        val communityModel = mAdapter.data[position] as CommunityPostModel
                        val postId = it.getStringExtra("postId")
                        if (communityModel.postId == postId) {
                            // Fetches fresh counts and copies like, comment, like and browse
                            // counts into the row before redrawing only that row.
                            mViewModel.refreshPost(communityModel.postId) { cntEntity ->
                                communityModel.like = if (cntEntity.liked) 1 else 0
                                communityModel.commentCnt = cntEntity.commentCount
                                communityModel.zanCnt = cntEntity.likeCount
                                communityModel.showCnt = cntEntity.browseCount
                                mAdapter.notifyItemChanged(position)
                            }
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    // Without the "data" flag, the whole list is fetched again through the
                    // subclass.
                    tryToRefresh()
                }
            }
        } else if (requestCode == 8888) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val position = it.getIntExtra("position", -1)
                    try {
                        // Handles a circle result. The row at the returned position is updated
                        // only when its uuid matches, taking "followed" (default false) and
                        // "followedCnt" (default 0) from the extras.
                        val communityCircleModel = mAdapter.data[position] as CommunityCircleModel
                        val uuid = it.getStringExtra("uuid")
                        if (communityCircleModel.uuid == uuid) {
                            communityCircleModel.attention =
                                it.getBooleanExtra("followed", false)
                            communityCircleModel.attentionCnt =
                                it.getIntExtra("followedCnt", 0)
                            mAdapter.notifyItemChanged(position)
                        }
                    } catch (e: Exception) {

                    }
                }

            }
        }
        LogUtils.d("onActivityResult")
    }

    /**
     * Leaving the screen stops any playing video, so audio does not continue while the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        val instance = GSYVideoManager.instance()
        if (instance != null && GSYVideoManager.instance().isPlaying == true) {
            GSYVideoManager.releaseAllVideos()
        }
    }

}
