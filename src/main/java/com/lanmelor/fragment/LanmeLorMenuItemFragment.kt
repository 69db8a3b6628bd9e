/*
 * Shows one author menu's content as a paged list with pull-to-refresh and load-more, and plays
 * videos inline inside the list rows. newInstance packs the menu item, user id and a style flag
 * into the arguments. onViewCreated reads them back and calls f5(). onRefresh and onLoadMore set
 * pageIndex and call loadData, which fetches that page and either replaces or appends the
 * adapter's data. The lazily built video player util is shared by the play-click callback,
 * isChecked, onPause and onDestroy.
 */
package com.lanmelor.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapterX
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils
import com.fenralia.app.newsmodule.fragment.nav2.BaseRecyclerListFragment
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener
import com.fenralia.app.newsmodule.fragment.video.vod.VideoListPlayerUtil
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil
import com.fenralia.app.utils.ViewUtils
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.lanmelor.adapter.LanmeLorMenuItemFragmentListAdapter
import com.lanmelor.details.ArticleShareActivity
import com.lanmelor.details.been.menu.AuthorMenuItem
import com.lanmelor.details.been.menufragmentlist.AuthorMenuItemResult
import com.lanmelor.view.RecycleViewDivider
import io.reactivex.functions.Consumer

class LanmeLorMenuItemFragment() : BaseRecyclerListFragment<BaseRecyclerAdapterX<IMenuItemList>>(),
    OnRefreshLoadMoreListener ,PlayClickListener {
    var menuItem: AuthorMenuItem? = null
    var user_id:String? = null
    /**
     * Built on first access, using the activity and recyclerView as they are at that moment.
     * onPause and onDestroy will build it even if no video was ever played.
     */
    val videoPlayerListenerUtil:VideoListPlayerUtil by lazy { VideoListPlayerUtil(activity,
        recyclerView
    ) };
    companion object
    {
         const val DATA = "data"
         const val USER_ID = "user_id"
        const val IS_SHANSHIPIN_STYLE = "IS_SHANSHIPIN_STYLE"
         @JvmStatic
         @JvmOverloads
        fun newInstance(mentItem: AuthorMenuItem, user_id: String,isSspStyle:Boolean = false): LanmeLorMenuItemFragment = LanmeLorMenuItemFragment().apply {
            arguments = bundleOf(
                DATA to mentItem,
                USER_ID to user_id,
                IS_SHANSHIPIN_STYLE to isSspStyle
            )
        }

    }
    var isSspStyle =false
    override fun getRecyclerAdapter(): BaseRecyclerAdapterX<IMenuItemList> {
        // A missing argument bundle or a missing key both leave the flag false.
        isSspStyle = arguments?.getBoolean(IS_SHANSHIPIN_STYLE, false) ?: false
         // The fragment passes itself as the adapter's PlayClickListener, so play-icon taps in
         // rows arrive at onPlayIcoClick.
         return LanmeLorMenuItemFragmentListAdapter(activity!!,this) as BaseRecyclerAdapterX<IMenuItemList>
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return ViewUtils.generateRecyclerLinearLayoutManager(activity!!, true)
    }

    override fun initView() {
        super.initView()
        recyclerView.setNestedScrollingEnabled(true)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are read here, before the first load on the last line of this method,
        // because loadData sends them with every request. With no arguments at all, user_id stays
        // null rather than empty.
        menuItem = arguments?.getParcelable(DATA)
        user_id = arguments?.getString(USER_ID, "")
        recyclerView?.addItemDecoration(RecycleViewDivider(activity!!, LinearLayoutManager.VERTICAL, R.drawable.recycler_view_divider))
        f5()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request and rolled back on error, so a failed
        // load-more retries that page next time.
        pageIndex++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at page 1 makes loadData replace the list instead of appending to it.
        pageIndex = 1
        loadData()
    }

    private fun loadData() {
        DataInvokeUtil.getLanmeLorApi()
            .getAuthorMenuContent(user_id, menuItem?.id , pageIndex)
            .compose(RxUtils.schedulersTransformer())
            .compose(TransUtils.fastJSonTransform(AuthorMenuItemResult::class.java))
            .subscribe(Consumer {
                // The response can arrive after the fragment has detached; in that case the
                // success path skips all UI work.
                if (activity != null) {
                    refreshLayout.finishRefresh()
                    closeStateView()
                    // The refresh and load-more indicators are finished before isState is checked.
                    // With lastPage 3, loading page 3 shows the no-more-data footer, and pages 1
                    // and 2 end the load normally.
                    if (pageIndex == it.data!!.paging.lastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                    if (it.isState)
                    {
                        // Only type 1 fills the list. Types 2 and 3 just log, and any other type
                        // does nothing.
                        when (menuItem?.type) {
                            1 ->{
                                // Page 1 replaces the data, and later pages append to the list
                                // already held by the adapter.
                                if (pageIndex == 1) {
                                    recyclerAdapter.data = it.data!!.meta.article
                                } else {
                                    recyclerAdapter.data.addAll(it.data!!.meta.article)
                                }
                                // On page 1 the adapter is attached to the recyclerView again.
                                // Later pages only notify it of the change.
                                if (pageIndex == 1) {
                                    recyclerView?.adapter = recyclerAdapter
                                } else {
                                    recyclerAdapter.notifyDataSetChanged()
                                }
                                // When hosted by ArticleShareActivity, the whole accumulated list
                                // is handed over so the activity's share data matches what is
                                // shown.
                                if (activity is ArticleShareActivity)
                                {
                                    val activity = activity as ArticleShareActivity
                                    activity.setShareData(recyclerAdapter.data)
                                }
                            }
                            2 ->{
                                Log.w("APPTAG","no action")
                            }
                            3 ->{
                                Log.w("APPTAG","no action")
                            }
                        }
                    }
                    // An empty list after a response shows the no-content state. This also happens
                    // on a first load whose type fills nothing.
                    if (recyclerAdapter != null && recyclerAdapter.data != null && recyclerAdapter.data.isEmpty()) {
                        showStateView(TYPE_NO_CONTENT, false)
                    }
                }
            }, Consumer {
                Log.w("APPTAG",it.message.toString())
                // Page 1 is never decremented, so a failed refresh keeps pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--
                }
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // The network-error state view is shown for failed load-more requests as well as
                // failed refreshes.
                showStateView(TYPE_NET_NOT_GIVE_FORCE, false)
            })
    }
    override fun onPlayIcoClick(rootView: View, container: ViewGroup, item: ArticleItem) {
        // The third argument is true when the item has a goodsID. The click handler tags the item
        // with the catalog's catid and opens it through NewsItemClickUtils.
        videoPlayerListenerUtil.setPlayerContainer(rootView,container,!TextUtils.isEmpty(item.goodsID),View.OnClickListener {
            item.parentId = catalogItem?.catid
            NewsItemClickUtils.OpenItemNewsHandle(activity,item.type,item,catalogItem)
        })
        videoPlayerListenerUtil.setVideoDetail(catalogItem?.catid + "",item)
    }


    /**
     * 未选中时停止播放
     */
    fun isChecked(checked:Boolean)
    {
        // Deselecting stops playback, and selecting again does not resume it.
        if(!checked)
        {
            videoPlayerListenerUtil.stopPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayerListenerUtil.stopPlay()
    }
    override fun onDestroy() {
        // The player util is released before the base fragment's own teardown runs.
        videoPlayerListenerUtil.onDestroy()
        super.onDestroy()
    }
}
