/*
 * Shows one topic: it loads the topic by the id passed in the intent, fills a collapsing header,
 * and lists the topic's sub-topics both as chips and as RecyclerView rows. initView sizes the
 * toolbars for the status bar, and initData shows a shimmer placeholder while TopicViewModel
 * loads; retry runs initData again. loadSuccess keeps the model in topicModel for the share menu,
 * and keeps sub-topic titles in childTopicTitle so the pinned title can match the first visible
 * row. The AppBarLayout offset listener fades the toolbar background and uses toolbarInTop to
 * switch icon colour only when the collapse threshold is crossed.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.margin
import com.ralnenor.lib_base.ext.setIconColor
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityTopicBinding
import com.ralnenor.module_main.model.SecondTopicModel
import com.ralnenor.module_main.model.TopicModel
import com.ralnenor.module_main.utils.showNormalDialog
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.vm.TopicViewModel
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar

import me.shouheng.utils.ktx.onDebouncedClick

import kotlin.math.abs

class TopicActivity : BaseActivity<TopicViewModel, ActivityTopicBinding>() {
    /**
     * True once the app bar has collapsed past -100dp, so setIconColor runs only when that
     * threshold is crossed, not on every offset event.
     */
    private var toolbarInTop = false

    /**
     * Set only after a load passes the null/t_id check; the share menu does nothing while it is
     * null.
     */
    private var topicModel: TopicModel? = null

    /**
     * Titles in the same order as the adapter's list, so an adapter position indexes straight into
     * this list.
     */
    private val childTopicTitle = arrayListOf<String>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_topic)
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        // Both toolbar layers get the status-bar height as top padding plus 50dp of height, and
        // the pinned title sits just below that (status bar + 50dp).
        ImmersionBar.getStatusBarHeight(this).also {
            mBinding.viewBgToolbar.setPadding(0, it, 0, 0)
            mBinding.viewBgToolbar.height(50.dp + it)
            mBinding.toolbar.setPadding(0, it, 0, 0)
            mBinding.toolbar.height(50.dp + it)
            mBinding.tvTitleFix.margin(top = it + 50.dp)
        }
        // The load-state views cover mBinding.cl, and their retry button calls onRetryBtnClick.
        setLoadSir(mBinding.cl)
        mBinding.toolbarTop.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onRetryBtnClick() {
        initData()
    }

    override fun initData() {
        mBinding.shimmerTopicDetail.visible()
        mBinding.shimmerTopicDetail.startAnim()
        // The id defaults to 0 when the extra is missing. Both callbacks return early if the
        // activity is finishing, so views are not touched after finish().
        mViewModel.loadTopicInfo(intent.getIntExtra("id", 0), {
            if (isFinishing) return@loadTopicInfo
            loadSuccess(it)

            // toolbarTop is the fallback bar with a back button; it is hidden once the header with
            // its own toolbar is filled.
            mBinding.toolbarTop.gone()
            mBinding.shimmerTopicDetail.gone()
            mBinding.shimmerTopicDetail.stopAnim()
        }, {
            if (isFinishing) return@loadTopicInfo
            // On error, the fallback toolbar stays visible so the user can still navigate back.
            mBinding.toolbarTop.visible()
            mBinding.shimmerTopicDetail.gone()
            mBinding.shimmerTopicDetail.stopAnim()
        })
    }

    private fun loadSuccess(model: TopicModel?) {
        // A null model or t_id of 0 counts as a topic that is no longer available: the empty
        // layout and a dialog are shown, and confirming the dialog closes the activity.
        if (model == null || model.t_id == 0) {
            mBinding.layoutEmpty.visible()
            showNormalDialog(
                this,
                "此专题已下线", 1, {
                    finish()
                }, false, false
            )
            return
        }
        topicModel = model
        //heroImage
        mBinding.ivBg.load(model.t_cover_url?.takeIf { it.isNotEmpty() }?.get(0), R.drawable.loading)
        mBinding.tvTitle.text = model.t_title
        mBinding.tvContent.text = model.t_content
        mBinding.tvContentNum.text = "${model.count}条内容"
        mBinding.tvReadNum.text = "${model.watch_num ?: "0"}阅读"

        // Clearing the chips and titles first keeps a retried load from adding them twice.
        mBinding.groupChildTopic.removeAllViews()
        childTopicTitle.clear()
        model.second?.run {
            for (i in indices) {
                childTopicTitle.add(this[i].t_title)
                val chip =
                    (LayoutInflater.from(this@TopicActivity).inflate(R.layout.item_chip_topic, null) as TextView)
                        .apply {
                            text = this@run[i].t_title
                            // Tapping chip i scrolls row i to the top of the list and collapses
                            // the app bar without animation, so the row lands directly under the
                            // toolbar.
                            onDebouncedClick {
                                ((mBinding.rv.layoutManager) as LinearLayoutManager?)?.scrollToPositionWithOffset(
                                    i,
                                    0
                                )
                                mBinding.appBarLayout.setExpanded(false, false)
                            }
                        }
                mBinding.groupChildTopic.addView(chip)
            }
        }
        val list = arrayListOf<SecondTopicModel>()
        model.second?.run {
            list.addAll(this)
        }
        mBinding.rv.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // While the list's top is still below the toolbar, the header is not fully
                    // collapsed, so the pinned title is left as it is.
                    if (recyclerView.top > mBinding.toolbar.height) {
                        return
                    }
                    (layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                        ?.let { position ->
                            if (childTopicTitle.size > position && position >= 0) {
                                mBinding.tvTitleFix.visible()
                                // The position is shown 1-based and zero-padded, e.g. position 0
                                // gives "01、" followed by the first title.
                                mBinding.tvTitleFix.text =
                                    "${String.format("%02d", position + 1)}、${childTopicTitle[position]}"
                                return
                            }
                        }
                    // Reached when there is no layout manager or the position is out of range
                    // (e.g. -1 when the list is empty).
                    mBinding.tvTitleFix.gone()
                }
            })
            layoutManager = LinearLayoutManager(this@TopicActivity, LinearLayoutManager.VERTICAL, false)
            adapter = TopicAdapter(this@TopicActivity, list)
        }
        if (list.isEmpty()) mBinding.layoutEmpty.visible() else mBinding.layoutEmpty.gone()
    }

    override fun initViewObservable() {
        mBinding.toolbar.run {
            setOnMenuItemClickListener {
                // Returning true consumes every menu click. Sharing needs a loaded topicModel,
                // uses a fixed image when there is no cover, and links to share_h5_url with the
                // topic id as the id query parameter.
                if (it.itemId == R.id.action_share) {
                    topicModel?.let { model ->
                        this@TopicActivity.basicShare(
                            param = Platform.ShareParams().apply {
                                title = model.t_title
                                text = model.t_content ?: " "
                                if (model.t_cover_url.isNullOrEmpty()) {
                                    imageUrl =
                                        "https://obs.newsapp.example/image/20211215/e3e37619846b564daabdd2b50f0149fd.png?width=144&height=144"
                                } else {
                                    imageUrl = model.t_cover_url!![0]
                                }
                                url = "${model.share_h5_url}?id=${model.t_id}"
                            },
                            pBizId = "64",
                            title = model.t_title,
                            bizId = "${model.t_id}"
                        )
                    }
                }
                true
            }
            setNavigationOnClickListener { finish() }
        }


        // i is the vertical offset: 0 when fully expanded and negative while collapsing. If the
        // list is not yet pinned, the fixed title is hidden.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            if (mBinding.rv.top > mBinding.toolbar.height) {
                mBinding.tvTitleFix.gone()
            }
            if (i <= (-130).dp) {
                mBinding.viewBgToolbar.alpha = 1f
            } else {
                // The background fades in with the offset: at i = -65dp the alpha is 65/130 = 0.5,
                // and from -130dp onward it is 1.
                mBinding.viewBgToolbar.alpha = abs(i.toFloat() / 130.dp)
            }

            // Past -100dp the icons turn black over the now opaque background; back above that
            // line they return to white.
            if (i <= (-100).dp) {
                if (!toolbarInTop) {
                    toolbarInTop = true
                    mBinding.toolbar.setIconColor(R.color.black)
                }
            } else {
                if (toolbarInTop) {
                    toolbarInTop = false
                    mBinding.toolbar.setIconColor(R.color.white)
                }
            }
        })
    }
}

/**
 * Passes the topic id under the "id" key that initData reads.
 */
fun Activity.startTopicActivity(id: Int) {
    val intent = Intent(this, TopicActivity::class.java)
    intent.putExtra("id", id)
    startActivity(intent)
}
