/*
 * Shows either a two-column grid of recommended accounts or, for a logged-in user who follows
 * someone, a linear list of articles from followed accounts under a header of those accounts.
 * loadData picks the path: logged-out users go to guessYouLike. A logged-in user without a CMS
 * token goes through spiderAuth, whose success callback stores the token and calls
 * getAttentionAccount. getAttentionAccount fills the header and then loads articles through
 * getAttentionPublishList, or falls back to guessYouLike when nothing is followed. The shared
 * fields pageIndex, realLogin and noFollow decide the page and the adapter, and
 * resetRecyclerViewMode swaps the layout to match them.
 */
package com.fenralia.app.style.ssp.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.assembly.util.ConfiguRation
import com.fenralia.app.model.adaptor.ILanmeLor2ListItemInfo
import com.fenralia.app.model.eventbus.event.LoginEvent
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapterX
import com.fenralia.app.newsmodule.fragment.nav2.BaseRecyclerListFragment
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener
import com.fenralia.app.newsmodule.fragment.video.vod.VideoListPlayerUtil
import com.fenralia.app.newsmodule.guanzhu.GuanZhuModel
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.newsmodule.utils.SpiderAttentionInvoker
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.style.ssp.activity.SspAttentionMoreActivity
import com.fenralia.app.style.ssp.bean.OnVideoPlayerPause
import com.fenralia.app.style.ssp.bean.SspPlusListBean
import com.fenralia.app.style.ssp.listadpter.SspRecommendAdapter
import com.fenralia.app.style.ssp.listadpter.SspRecommendHeader
import com.fenralia.app.style.ssp.listadpter.SspVideoAdapter
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.lanmelor.controler.LanmeLorDetailController
import com.lanmelor.interfaces.IGetSpecialNumberTypeCallback
import com.lanmelor.model.attentionlist.PublicNumber
import com.lanmelor.model.attentionlist.PublicNumberList
import com.lanmelor.model.attentionlist.LanmeLorRxUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.common.Callback

class SspAttentionPlus : BaseRecyclerListFragment<BaseRecyclerAdapterX<ILanmeLor2ListItemInfo>>(),
    PlayClickListener {

    /**
     * Lazy and built with requireActivity(), so it must first be touched while attached. It backs
     * the grid branch and is the adapter returned by getRecyclerAdapter.
     */
    val recommendAdapter: SspRecommendAdapter by lazy {
        SspRecommendAdapter(
            requireActivity(),
            mutableListOf()
        )
    }

    /**
     * Passes this fragment as the PlayClickListener for video rows and a FollowClick, which
     * reloads the list from the first page.
     */
    val followAdapter: SspVideoAdapter by lazy {
        SspVideoAdapter(requireActivity(), mutableListOf(), this, FollowClick())
    }

    /**
     * Set from each account fetch: true when the followed-account list is empty. Together with
     * realLogin it chooses the layout in resetRecyclerViewMode; starting false lets a logged-in
     * user begin in the follow layout.
     */
    var noFollow: Boolean = false
    /**
     * The page is advanced before loading. getAttentionAccount still asks for account page 1 each
     * time, but the article and recommendation requests use the new pageIndex.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadData()
    }

    /**
     * Created in onViewCreated before the first loadData, which dereferences it with !! on the
     * logged-in path.
     */
    private var tokenInvoker: SpiderAttentionInvoker? = null
    /**
     * Holds only the newest article subscription, so a newer request replaces the previous one and
     * onDestroyView can cancel it.
     */
    private var followListDisposable: Disposable? = null
    private fun loadData() {
        userInfo = UserInfo.getUserInfo(context)
        // The mode follows realLogin, which is set in onViewCreated and loginState, not the
        // freshly read userInfo.
        mode = if (realLogin) LOGIN else NOLOGIN
        if (mode == NOLOGIN) {
            guessYouLike()
        } else {
            // Without a CMS access token, authenticate first; the token callback then loads the follow list
            if (TextUtils.isEmpty(userInfo!!.getCmsAccessToken())) {
                tokenInvoker!!.spiderAuth(userInfo!!.token, userInfo!!.userid)
            } else {
                getAttentionAccount()
            }
        }
    }
    /**
     * Always requests account page 1 with perPageSize, whatever pageIndex is. Only
     * onRefreshSuccess and onRefreshFailed act; the load-more callbacks do nothing.
     */
    private fun getAttentionAccount() {
        lanmeLorDetailController.getMyAttentionPublicNumberList(
            userInfo!!.getCmsAccessToken(),
            1, perPageSize, object : IGetSpecialNumberTypeCallback<PublicNumberList> {
                override fun onLoadMoreSuccess(result: PublicNumberList?, tagObj: Any?) {

                }

                override fun onLoadMoreFailed(tagObj: Any) {

                }

                override fun onRefreshSuccess(result: PublicNumberList?, tagObj: Any?) {


                    val data = result!!.data
                    val meta = data.meta as List<PublicNumber>
                    noFollow = meta.isEmpty()
                    // The layout is reset only on page 1, so a load-more page appends to the
                    // current adapter instead of clearing and swapping it.
                    if (noFollow) {
                        if (pageIndex == 1)
                            // With noFollow now true, this switches to the grid and
                            // recommendAdapter, which guessYouLike then fills.
                            resetRecyclerViewMode()
                        guessYouLike()
                    } else {
                        if (pageIndex == 1)
                            resetRecyclerViewMode()
                        // Fills the followed-accounts header that is bound to loginHeader.
                        holder.updateData(meta)
                        getAttentionPublishList()
                    }
                }

                override fun onRefreshFailed(tagObj: Any) {
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                    showStateView(TYPE_NET_NOT_GIVE_FORCE, false)
                }

            })
    }

    private fun getAttentionPublishList() {
        DataInvokeUtil.getLanmeLorApi()
            .getLanmeLorUserFollow(userInfo!!.getCmsAccessToken(), pageIndex, perPageSize)
            .compose(LanmeLorRxUtils.handleFollowNewsList())
            .compose(RxUtils.schedulersTransformer())
            .subscribe(object : Observer<SspPlusListBean> {
                override fun onSubscribe(d: Disposable) {
                    // Cancels any earlier article subscription before keeping this one, so an
                    // older response cannot append to the list after a newer request.
                    followListDisposable?.dispose()
                    followListDisposable = d
                }

                override fun onNext(t: SspPlusListBean) {

                    closeStateView()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                    // Page 1 replaces the list; any later page appends. For example, refresh then
                    // two load-mores leaves pages 1, 2 and 3 in order.
                    if (pageIndex == 1) {
                        followAdapter.getData().clear()
                    }

                    var list = arrayListOf<Any>()
                    t.articleList?.let {
                        list.addAll(it)
                        followAdapter.getData().addAll(list as Collection<IMenuItemList>)
                    }

                    // Sets isAttention to 1 on every row in the adapter, including rows added by
                    // earlier pages.
                    followAdapter.data.forEach { it.spider_user.isAttention = 1 }
                    recyclerView.notifyDataSetChanged()
                    // An empty page ends paging. onComplete only finishes the
                    // load-more indicator once the stream ends.
                    if (t.articleList?.isEmpty() == true) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onError(e: Throwable) {
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                    showStateView(TYPE_NET_NOT_GIVE_FORCE, false)
                }

                override fun onComplete() {
                    refreshLayout.finishLoadMore()
                }

            })
    }

    /**
     * Loads recommendations for the current pageIndex. Page 1 clears recommendAdapter first and
     * later pages append.
     */
    private fun guessYouLike() {
        DataInvokeUtil.guanzhuliebiao(
            pageIndex,
            perPageSize,
            null,
            object : Callback.CommonCallback<GuanZhuModel> {
                override fun onCancelled(cex: Callback.CancelledException?) {
                    showStateView(TYPE_NET_NOT_GIVE_FORCE, false)
                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                    showStateView(TYPE_NET_NOT_GIVE_FORCE, false)

                }

                // The state view is closed in onSuccess, so the error view set by onError and
                // onCancelled stays shown.
                override fun onFinished() {

                }

                override fun onSuccess(result: GuanZhuModel?) {

                    closeStateView()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                    if (pageIndex == 1)
                        recommendAdapter.getData().clear()
                    // A null or empty record list leaves the grid unchanged and does not mark the
                    // end of paging.
                    if (result!!.data.getPageRecords() != null && result!!.data.pageRecords.size != 0) {
                        recommendAdapter.addAll(result!!.data.pageRecords)
                        recyclerView.notifyDataSetChanged()
                    }
                }
            })

    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapterX<ILanmeLor2ListItemInfo> {
        // The grid adapter is returned, so the base list starts in recommendation mode until
        // resetRecyclerViewMode swaps it.
        return recommendAdapter as BaseRecyclerAdapterX<ILanmeLor2ListItemInfo>;
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two vertical columns, used for the recommendation grid.
        return GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
    }

    private var realLogin = false

    var mode: Int = 1
    val NOLOGIN: Int = 1
    /**
     * Values for mode: 1 is logged out and 2 is logged in. mode also starts at 1.
     */
    val LOGIN: Int = 2

    var userInfo: UserInfo? = null;
    /**
     * Order matters: the login state and tokenInvoker must exist before resetRecyclerViewMode and
     * loadData run, because both read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showStateView(TYPE_LOADING, false)

        userInfo = UserInfo.getUserInfo(context)
        realLogin = userInfo!!.isLogin
        // A token is stored both in ConfiguRation under "access_token" and in the saved user info
        // (which the rows' follow buttons read), so later loads skip spiderAuth. A successful
        // state with an empty token does nothing more.
        tokenInvoker = SpiderAttentionInvoker(object : DataInvokeCallBack<SpiderFactoryReceiver> {
            override fun success(data: SpiderFactoryReceiver?) {
                // A failed state shows the no-content view. A successful state with a token stores
                // it in two places and goes on to getAttentionAccount.
                if (data!!.state) {
                    if (!TextUtils.isEmpty(data!!.access_token)) {
                        ConfiguRation(context).shardString("access_token", data!!.access_token);
                        userInfo!!.setCmsAccessToken(data!!.access_token)
                        userInfo!!.saveUserInfo(context)
                        getAttentionAccount()
                    }
                } else {
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                    showStateView(TYPE_NO_CONTENT, false)
                }
            }

            override fun fault(data: Any?) {
                ToastUtil.show(context, "获取accessToken失败")
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()
                showStateView(TYPE_NET_NOT_GIVE_FORCE, false)
            }

        })


        // This runs before the first load so that the adapter and header match the login state
        // read above.
        resetRecyclerViewMode()

        loadData()

        // Tapping the loading view shows loading, clears any pending indicators and starts the
        // refresh layout's auto refresh to retry.
        loadingView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showStateView(TYPE_LOADING, false)
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()
                refreshLayout.autoRefresh()
            }
        })

        // The logged-out header opens SspAttentionMoreActivity.
        noLoginHeader.setOnClickListener {
            SspAttentionMoreActivity.start(requireContext())
        }
    }

    /**
     * Runs on the main thread. Login now counts as a non-empty token. noFollow keeps its last
     * value until the next account fetch sets it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginState(event: LoginEvent) {

        realLogin = !TextUtils.isEmpty(UserInfo.getUserInfo(context).token)
        resetRecyclerViewMode()
        refreshLayout.autoRefresh()
    }

    /**
     * Each branch removes the other branch's header before adding its own, so repeated calls do
     * not stack headers. The follow branch also clears old articles and uses a new
     * LinearLayoutManager each time.
     */
    private fun resetRecyclerViewMode() {
        if (realLogin && !noFollow) {
            followAdapter.getData().clear()
            recyclerView.removeHeaderView(noLoginHeader)
            recyclerView.layoutManager = LinearLayoutManager((activity))
            recyclerView.adapter = followAdapter

            recyclerView.addHeaderView(loginHeader)

        } else {
            recyclerView.removeHeaderView(loginHeader)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = recommendAdapter
            recyclerView.addHeaderView(noLoginHeader)
        }
    }


    /**
     * Inflated against mRootView for layout parameters but not attached. The view is built once
     * and reused across mode switches.
     */
    val noLoginHeader: View by lazy {
        LayoutInflater.from(requireActivity())
            .inflate(R.layout.ssp_attentionplus_nologinheader, mRootView, false);
    }
    val loginHeader: View by lazy {
        LayoutInflater.from(requireActivity())
            .inflate(R.layout.ssp_attentionplus_loginheader, mRootView, false);
    }

    /**
     * Touching holder inflates loginHeader if it does not exist yet.
     */
    val holder: SspRecommendHeader by lazy {
        SspRecommendHeader(loginHeader)
    }

    // Reloads the list from the first page when a follow item is clicked
    inner class FollowClick : View.OnClickListener {
        override fun onClick(p0: View?) {
            onRefresh(refreshLayout)
        }

    }

    /**
     * Bound to recyclerView on first use, which happens on the first play-icon click.
     */
    val videoPlayerListenerUtil: VideoListPlayerUtil by lazy {
        VideoListPlayerUtil(requireActivity(), recyclerView)
    }

    val lanmeLorDetailController: LanmeLorDetailController by lazy {
        LanmeLorDetailController()
    }

    /**
     * A non-empty goodsID sets the container's flag. The click handler sets the item's parentId to
     * the current category id before opening the item, and the category id is passed as text.
     */
    override fun onPlayIcoClick(rootView: View, container: ViewGroup?, item: ArticleItem?) {

        videoPlayerListenerUtil.setPlayerContainer(
            rootView, container,
            !TextUtils.isEmpty(
                item!!.goodsID
            ), View.OnClickListener {
                item!!.parentId = catalogItem?.catid
                NewsItemClickUtils.OpenItemNewsHandle(
                    activity, item.type, item, catalogItem
                )
            })
        videoPlayerListenerUtil.setVideoDetail(catalogItem?.catid + "", item);
    }


    /**
     * Posts OnVideoPlayerPause each time the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(OnVideoPlayerPause())

    }


    /**
     * The article subscription is cancelled before the view is torn down, so its callbacks no
     * longer touch the refresh layout or list.
     */
    override fun onDestroyView() {
        followListDisposable?.dispose()
        followListDisposable = null
        super.onDestroyView()
    }

    /**
     * Each change, whether hidden or shown, posts OnVideoPlayerPause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        EventBus.getDefault().post(OnVideoPlayerPause())

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Called with true whatever isVisibleToUser is, so every visibility hint posts a pause.
        onHiddenChanged(true)
    }
}
