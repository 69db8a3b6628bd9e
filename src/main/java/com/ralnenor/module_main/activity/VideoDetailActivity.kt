/*
 * Shows a list of videos in a ViewPager2, fetching further pages from the view model as the user
 * reaches the last page, and shares or logs whichever item is selected. initParams reads the
 * intent extras, initView builds the pager adapter and share helper, and initViewObservable
 * appends each loaded list to urlList and refreshes the adapter. initData loads either one video
 * (isMine) or the first page, and the page callback later requests more with the same detailId and
 * channel. Playback follows the activity lifecycle through GSYVideoManager.
 */
package com.ralnenor.module_main.activity

import androidx.viewpager2.widget.ViewPager2

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.VideoDetailViewPagerAdapter
import com.ralnenor.module_main.databinding.ActivityVideoDetailBinding
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.ClearPositionEvent
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.getCurrentSort
import com.ralnenor.module_main.utils.newsTitle
import com.ralnenor.module_main.utils.showNormalDialog
import com.ralnenor.module_main.utils.share.NewsShareUtil
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.vm.VideoDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager

import me.shouheng.utils.ktx.onDebouncedClick

import org.greenrobot.eventbus.EventBus

@ActivityConfiguration(useEventBus = true)
class VideoDetailActivity : BaseActivity<VideoDetailViewModel, ActivityVideoDetailBinding>() {

    /**
     * Intent extra keys read in initParams.
     */
    companion object {
        const val DETAIL_ID = "detail_id"
        const val CHANNEL = "channel"
        const val IS_MINE = "is_mine"
    }

    var detailId: String = ""

    var channel = ""

    /**
     * 是否有下一页
     */
    var haveNext: Boolean = true

    /**
     * 页面显示内容如果是自己的，就不需要请求第二页网络了
     */
    var isMine = false
        set(value) {
            field = value
            // shareUtil is still null when initParams sets this, so only the field changes then;
            // the helper gets isMine through its constructor in initView.
            shareUtil?.isMine = value
        }

    /**
     * Assigned in initView; the list observer calls notifyDataSetChanged on it, so initView must
     * run before any data arrives.
     */
    private lateinit var mPagerAdapter: VideoDetailViewPagerAdapter
    private var shareUtil: NewsShareUtil? = null

    /**
     * The same list instance is handed to the adapter, so appending here and notifying is how new
     * pages appear.
     */
    val urlList: MutableList<HomeNewsBean> = mutableListOf()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_video_detail)
    }

    override fun isDarkStatus() = false

    override fun initParams() {
        detailId = intent.getStringExtra(DETAIL_ID) ?: ""
        channel = intent.getStringExtra(CHANNEL) ?: ""
        isMine = intent.getBooleanExtra(IS_MINE, false)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .init()
        // Relies on initParams having already set isMine.
        mPagerAdapter = VideoDetailViewPagerAdapter(this, urlList, isMine)
        mBinding.viewPager.adapter = mPagerAdapter
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posted on every page selection, before any loading or logging.
                EventBus.getDefault().post(ClearPositionEvent(true))
                // With 10 items loaded, selecting position 9 requests the next page unless an
                // earlier result ended paging.
                if (position == urlList.size - 1 && haveNext) {
                    mViewModel.getDetailData(detailId, channel) { code, msg ->
                        if (code == 41001) {
                            // The dialog shows the returned message and finishes the activity from
                            // its callback.
                            showNormalDialog(this@VideoDetailActivity, msg, 1) {
                                finish()
                            }
                        }
                    }
                }
                // Guards the lookup, since position may not yet have a matching item in urlList.
                if (position < urlList.size) {
                    val bean = urlList[position]
                    val clickVideo = getBuryingPointModel(this@VideoDetailActivity)?.clickVideo
                    clickVideo?.let {
                        it.typeId = "87"  //例:ip1001
                        it.pTypeId = getCurrentSort()
                        it.typeName = newsTitle(bean.t_title, bean.n_title)
                        // A null n_id is logged as an empty bizId.
                        it.bizId = bean.n_id ?: "" //bizId 内容id,例:文章id，视频id
                    }
                    dingNewLog(clickVideo)  //ip1001 视频卡片点击
                }
            }
        })

        shareUtil = NewsShareUtil(this, mBinding.root, isMine).apply {
            // Stores the toggled reward state on the item being shared as "1" or "0".
            onRewardSwitch = {
                newsModel?.n_reward = if (it) "1" else "0"
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.getDetailList().observe(this) {
            // For example, with pageSize 10, a page of 7 items marks the end of paging.
            if (it.size < mViewModel.pageSize) {
                //分页没有达到上限
                //判断为没有下一页数据
                haveNext = false
            }
            if (isMine) {
                //如果是自己的，也没有下一页
                haveNext = false
            }
            // Pages are appended, so items already shown keep their positions.
            urlList.addAll(it)
            mPagerAdapter.notifyDataSetChanged()
        }
        mBinding.imgNavMore.onDebouncedClick {
            share(true)
        }
    }

    fun share(isTop: Boolean) {
        if (urlList.isNotEmpty()) {
            // currentItem indexes urlList; the isNotEmpty check keeps this in range.
            val bean = urlList[mBinding.viewPager.currentItem]
            // The top-bar button passes true and shares through the helper with
            // "content_share_top"; false uses basicShare instead.
            if (isTop) {
                shareUtil?.newsModel = bean
                shareUtil?.share("content_share_top")
            } else {
                basicShare(bean)
            }
        }
    }

    override fun initData() {
        if (isMine) {
            mViewModel.getOneVideoDetail(detailId)
        } else {
            mViewModel.getDetailData(detailId, channel) { code, msg ->
                if (code == 41001) {
                    showNormalDialog(this@VideoDetailActivity, msg, 1) {
                        finish()
                    }
                }
            }
        }
        // Reward permission is only requested when logged in; rewardAuth becomes true only when
        // videoReward is exactly "true".
        if (isLogin()) {
            mViewModel.getRewardAuth {
                shareUtil?.rewardAuth = it.videoReward == "true"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        // Unregisters from the default EventBus before the base class tears down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Releases every player after the activity itself is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
