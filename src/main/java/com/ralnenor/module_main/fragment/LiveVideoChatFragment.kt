/*
 * Shows a video's chat in one of two lists: a live list that is reloaded whole on a 30 second
 * timer, and a playback list with pull-to-refresh and paging to earlier messages. An event bus
 * message sets the video id and the mode, and lazyLoadData uses those same fields once they are
 * set. Each full load puts a notice item at index 0 before giving the list to its adapter. The
 * polling executor is replaced on each live event and shut down in onDestroy.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.config.FragmentConfiguration
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.LiveVideoChatAdapter
import com.ralnenor.module_main.databinding.FragmentLiveVideoChatBinding
import com.ralnenor.module_main.model.SetLivingDataEvent
import com.ralnenor.module_main.vm.LiveVideoChatViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import me.shouheng.utils.ui.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@FragmentConfiguration(useEventBus = true)
class LiveVideoChatFragment : BaseFragment<LiveVideoChatViewModel, FragmentLiveVideoChatBinding>() {

    private var chatAdapter: LiveVideoChatAdapter? = null
    private var chatAdapterForPlayBack: LiveVideoChatAdapter? = null
    /**
     * Zero means no event has arrived yet, so lazyLoadData does nothing while it stays zero.
     */
    private var videoNId = 0
    /**
     * Only lists loaded after setNotice show the new text, because the notice item is built during
     * each load.
     */
    private var videoNotice: String? = null
    private var videoLiving = true
    var dataForLiving = mutableListOf<CommentModel>()
    var dataForPlayback = mutableListOf<CommentModel>()

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_live_video_chat)

    fun setNotice(notice: String?) {
        videoNotice = notice
    }

    override fun initView(view: View) {
        chatAdapter = LiveVideoChatAdapter()
        chatAdapterForPlayBack = LiveVideoChatAdapter()
        mBinding.chatRVLiving.adapter = chatAdapter
        mBinding.chatRecyclerView.adapter = chatAdapterForPlayBack
        // Pull-to-refresh reloads the first playback page, and load-more asks for messages before
        // the last item shown.
        mBinding.chatRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshChatListForPlayBack()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadNext()
            }
        })
    }

    override fun lazyLoadData() {
        if (videoNId != 0) {
            if (videoLiving) {
                mBinding.chatRefreshLayout.visibility = View.GONE
                mBinding.chatRVLiving.visibility = View.VISIBLE
                refreshChatList(false)
            } else {
                mBinding.chatRefreshLayout.visibility = View.VISIBLE
                mBinding.chatRVLiving.visibility = View.GONE
                refreshChatListForPlayBack()
            }
        }
    }

    fun refreshChatList(isScrollToNew: Boolean) {
        mBinding.chatRefreshLayout.visibility = View.GONE
        mBinding.chatRVLiving.visibility = View.VISIBLE
        // Both the success and failure callbacks finish the refresh and load-more states so the
        // indicator always stops.
        mViewModel.requestFirstChatList(videoNId, {
            mBinding.chatRefreshLayout.finishRefresh()
            mBinding.chatRefreshLayout.finishLoadMore()
            // The notice goes in first, so after a successful load the list holds at least one
            // item.
            it.add(0, createNoticeModel())
            dataForLiving = it
            chatAdapter!!.setNewInstance(dataForLiving)
            if (isScrollToNew) {
                // The last position is itemCount minus one, so with 21 items this scrolls to
                // position 20.
                mBinding.chatRVLiving.scrollToPosition(chatAdapter!!.itemCount - 1)
            }
        }) {
            mBinding.chatRefreshLayout.finishRefresh()
            mBinding.chatRefreshLayout.finishLoadMore()
        }
    }

    fun refreshChatListForPlayBack() {
        mBinding.chatRefreshLayout.visibility = View.VISIBLE
        mBinding.chatRVLiving.visibility = View.GONE
        mViewModel.requestFirstChatListPlayBack(videoNId, {
            mBinding.chatRefreshLayout.finishRefresh()
            mBinding.chatRefreshLayout.finishLoadMore()
            it.add(0, createNoticeModel())
            dataForPlayback = it
            chatAdapterForPlayBack!!.setNewInstance(dataForPlayback)
        }) {
            mBinding.chatRefreshLayout.finishRefresh()
            mBinding.chatRefreshLayout.finishLoadMore()
        }
    }

    fun loadNext() {
        // With an empty adapter there is no item to page from, so no request is made.
        if (chatAdapterForPlayBack!!.itemCount <= 0) {
            return
        }
        val lastMsg =
            chatAdapterForPlayBack!!.getItem(chatAdapterForPlayBack!!.itemCount - 1)
        // The c_id of the last item is the anchor for requestBeforeChatList, and without it the
        // method returns before any request.
        if (lastMsg.c_id == null) {
            return
        }
        mViewModel.requestBeforeChatList(videoNId, lastMsg.c_id!!, {
            // Older messages go on the end of the same list that the adapter already holds.
            // Notifying the adapter makes it redraw the whole list.
            dataForPlayback.addAll(it)
            chatAdapterForPlayBack!!.notifyDataSetChanged()
            mBinding.chatRefreshLayout.finishLoadMore()
        }) {
            // On failure the callback's message is shown as a short toast before load-more is
            // finished.
            ToastUtils.showShort(it)
            mBinding.chatRefreshLayout.finishLoadMore()
        }
    }

    private fun createNoticeModel(): CommentModel {
        return CommentModel(videoNotice)
    }

    /**
     * This is only created by a live event, so each use first checks isInitialized.
     */
    private lateinit var scheduled: ScheduledThreadPoolExecutor

    override fun onDestroy() {
        // shutdownNow cancels the repeating poll so no further refresh is posted after the
        // fragment is gone.
        if (this::scheduled.isInitialized) {
            scheduled.shutdownNow()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on the main thread. It stores the id and mode, then shows and loads the list that
     * matches the mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isLiving(event: SetLivingDataEvent) {
        videoNId = event.videoNId
        videoLiving = event.isLiving
        if (videoLiving) {
            mBinding.chatRefreshLayout.visibility = View.GONE
            mBinding.chatRVLiving.visibility = View.VISIBLE
            // A new executor is created for each live event. Any previous one is shut down first.
            if (this::scheduled.isInitialized) {
                scheduled.shutdownNow()
            }
            scheduled = ScheduledThreadPoolExecutor(2)
            refreshChatList(false)
            // Poll the live chat list every 30 seconds
            scheduled.scheduleAtFixedRate({ activity?.runOnUiThread { refreshChatList(false) } }, 0, 30, TimeUnit.SECONDS)
        } else {
            mBinding.chatRefreshLayout.visibility = View.VISIBLE
            mBinding.chatRVLiving.visibility = View.GONE
            refreshChatListForPlayBack()
        }
    }
}
