/*
 * Shows attention content that depends on login state, checked again on every resume. Logged-in
 * users get a horizontal strip of followed public accounts above a paged video list; logged-out
 * users get a two-column paged recommendation grid. initView wires two refresh layouts: a
 * pull-to-refresh resets that list's page counter to 1, and a load-more requests the current
 * counter. Each fetch callback clears its backing list on refresh, appends results, moves the
 * counter on and notifies the adapter. Int.MAX_VALUE in a counter means no further pages, and the
 * next load-more marks the layout as having no more data.
 */
package com.fenralia.app.style.ssp.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.fbnavsk.navPaddingTopMatch
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.guanzhu.GuanZhuModel
import com.fenralia.app.newsmodule.guanzhu.PageRecords
import com.fenralia.app.style.ssp.activity.SspAttentionMoreActivity
import com.fenralia.app.style.ssp.bean.OnVideoPlayerPause
import com.fenralia.app.style.ssp.listadpter.SspFollowAdapter
import com.fenralia.app.style.ssp.listadpter.SspRecommendAdapter
import com.fenralia.app.style.ssp.listadpter.SspVideoAdapter
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil
import com.fenralia.app.view.XSmartRefreshLayout
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.lanmelor.controler.LanmeLorDetailController
import com.lanmelor.interfaces.IGetSpecialNumberTypeCallback
import com.lanmelor.model.attentionlist.PublicNumber
import com.lanmelor.model.attentionlist.PublicNumberList
import com.lanmelor.model.attentionlist.LanmeLorAttentionListResult
import com.lanmelor.model.attentionlist.LanmeLorRxUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.xutils.common.Callback

class SspAttentionPublishList: AppNavFragment(){
    override fun getLayoutResID(): Int {
        return R.layout.ssp_account_publishlist
    }

    /**
     * Next recommendation page to request; it becomes Int.MAX_VALUE once the server reports no
     * next page.
     */
    private  var pageNum=1
    private lateinit var lanmeLorDetailController: LanmeLorDetailController
    /**
     * The same list instance is handed to each new SspRecommendAdapter and changed in place, so
     * notifyDataSetChanged shows the new contents.
     */
    private var data: MutableList<PageRecords> =ArrayList()
    /**
     * Next video page to request; it becomes Int.MAX_VALUE after a page comes back empty.
     */
    private  var videoPageNum=1
    private var followData: MutableList<PublicNumber> =ArrayList()
    private var videoData: MutableList<IMenuItemList> =ArrayList()
    private lateinit var shanShiPinFollowAdapter: SspFollowAdapter
    private lateinit var shanShiPinRecommendAdapter: SspRecommendAdapter
    private lateinit var shanShiPinVideoAdapter:SspVideoAdapter
    /**
     * Every resume rebuilds the adapters around the same backing lists and reloads from page 1.
     * The refresh callbacks in initView use the lateinit adapters created here, so those adapters
     * must exist before any response arrives.
     */
    override fun onResume() {
        super.onResume()
    if ( UserInfo.getUserInfo(context).isLogin){
        requireView().findViewById<LinearLayout>(R.id.llLogin).visibility=View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llLogout).visibility=View.GONE


        requireView().findViewById<RecyclerView>(R.id.rvUserFollow).layoutManager=LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL,false)
        // context!! throws if the fragment is not attached when this runs.
        shanShiPinFollowAdapter= SspFollowAdapter(context!!,followData)
        requireView().findViewById<RecyclerView>(R.id.rvUserFollow).adapter=shanShiPinFollowAdapter

        requireView().findViewById<RecyclerView>(R.id.rvVideo).layoutManager=LinearLayoutManager(context)
        shanShiPinVideoAdapter= SspVideoAdapter(context!!,videoData)
        requireView().findViewById<RecyclerView>(R.id.rvVideo).adapter=shanShiPinVideoAdapter

        getFollow()
        // The counter is reset before the request, so after a successful first page it is 2 and
        // load-more continues from there.
        videoPageNum=1
        getVideo(videoPageNum,true)

    }
    else{
        requireView().findViewById<LinearLayout>(R.id.llLogout).visibility=View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llLogin).visibility=View.GONE

        requireView().findViewById<RecyclerView>(R.id.rvFollow).layoutManager=GridLayoutManager(context,2)
        shanShiPinRecommendAdapter= SspRecommendAdapter(context!!,data)
        requireView().findViewById<RecyclerView>(R.id.rvFollow).adapter=shanShiPinRecommendAdapter
        pageNum=1
        getRecommendList(pageNum,true)

        requireView().findViewById<TextView>(R.id.tvGoAll).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                SspAttentionMoreActivity.start(context!!)
            }

        })
    }
    }
    /**
     * If the fragment has no arguments or no "id" entry, toString on the null result stores the
     * text "null", and that text is sent with every video request.
     */
    private lateinit var id_2:String
    override fun initView() {
        var bundle = fragmentArguments
        id_2 = bundle?.getString("id").toString()
        // loadingView is assigned before initStateView, which comes next.
        loadingView=findViewById(R.id.mLoadingView)
        initStateView()
        lanmeLorDetailController= LanmeLorDetailController()
        //推荐
        requireView().findViewById<XSmartRefreshLayout>(R.id.xrlFollow).setEnableLoadMore(true)
        requireView(). findViewById<XSmartRefreshLayout>(R.id.xrlFollow).setEnableAutoLoadMore(true)
        requireView(). findViewById<XSmartRefreshLayout>(R.id.xrlFollow).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // The counter holds the sentinel after a last page, e.g. page 3 returns
                // hasNextPage false and pageNum becomes Int.MAX_VALUE; the next load-more then
                // flags no more data. getRecommendList still runs on the following line.
                if (pageNum == Int.MAX_VALUE) requireView(). findViewById<XSmartRefreshLayout>(R.id.xrlFollow).setNoMoreData(true)
                getRecommendList(pageNum,false)
                // finishLoadMore runs as soon as the request is dispatched, not when the response
                // arrives.
                requireView(). findViewById<XSmartRefreshLayout>(R.id.xrlFollow).finishLoadMore()
            }
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Reset to 1 so that onSuccess clears the grid and page numbering restarts.
                pageNum=1
                getRecommendList(pageNum,true)
                requireView(). findViewById<XSmartRefreshLayout>(R.id.xrlFollow).finishRefresh()
            }

        });

        //视频
        requireView(). findViewById<XSmartRefreshLayout>(R.id.xslVideo).setEnableLoadMore(true)
        requireView(). findViewById<XSmartRefreshLayout>(R.id.xslVideo).setEnableAutoLoadMore(true)
        requireView(). findViewById<XSmartRefreshLayout>(R.id.xslVideo).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                if (videoPageNum == Int.MAX_VALUE) requireView(). findViewById<XSmartRefreshLayout>(R.id.xslVideo).setNoMoreData(true)
                getVideo(videoPageNum,false)
                requireView(). findViewById<XSmartRefreshLayout>(R.id.xslVideo).finishLoadMore()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                videoPageNum=1
                getVideo(videoPageNum,true)
                requireView(). findViewById<XSmartRefreshLayout>(R.id.xslVideo).finishRefresh()
            }

        });
        requireView().findViewById<TextView>(R.id.tvAllFollow).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                 // The pause event is posted before the new activity opens, so subscribers can
                 // stop video playback first.
                 EventBus.getDefault().post(OnVideoPlayerPause())
                SspAttentionMoreActivity.start(context!!)
            }

        })
    }



    //用户未登录的推荐列表
    private fun getRecommendList(pno:Int,isRefresh: Boolean) {
        // Requests page pno with 10 records per page. Every outcome closes the state view, and
        // onFinished may close it a second time.
        DataInvokeUtil.guanzhuliebiao(pno,10,null,object :
            Callback.CommonCallback<GuanZhuModel>{
            override fun onFinished() {
                closeStateView()
            }

            override  fun onSuccess(result: GuanZhuModel?) {
                closeStateView()
                if(isRefresh){
                    data.clear()

                }
                // For example, a successful page 1 with hasNextPage true leaves pageNum at 2 for
                // the next load-more.
                if (result!!.data.hasNextPage){
                    pageNum++
                }
                else{
                    pageNum=Int.MAX_VALUE
                }

                // On refresh the list was cleared above, so this page replaces the old contents;
                // otherwise it is appended.
                data.addAll(result.data.pageRecords)
                shanShiPinRecommendAdapter.notifyDataSetChanged()

            }
            override fun onCancelled(cex: Callback.CancelledException?) {
                closeStateView()
            }
            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                closeStateView()
            }

        })
    }

    //用户登陆的关注公众号列表
    private fun getFollow() {
        // Only onRefreshSuccess touches the list. The load-more and failure callbacks only close
        // the state view.
        lanmeLorDetailController.getMyAttentionPublicNumberList(UserInfo.getUserInfo(context).cmsAccessToken,1,1,object
            :IGetSpecialNumberTypeCallback<PublicNumberList>{
            override fun onRefreshFailed(tagObj: Any) {
                closeStateView()
            }

            override fun onLoadMoreFailed(tagObj: Any) {
                closeStateView()
            }

            override fun onLoadMoreSuccess(result: PublicNumberList?, tagObj: Any?) {
                closeStateView()
            }

            override fun onRefreshSuccess(result: PublicNumberList?, tagObj: Any?) {
                closeStateView()
                // The unchecked cast takes meta as the complete followed-account list, which
                // replaces followData entirely.
                val meta = result!!.data.meta as List<PublicNumber>
                followData.clear()
                followData.addAll(meta)
                shanShiPinFollowAdapter.notifyDataSetChanged()
            }

        })
    }

    //用户登陆的视频列表
    private fun  getVideo(videoPageNum:Int,isRefresh: Boolean){
        DataInvokeUtil.getLanmeLorApi()
            .getLanmeLorAttentionList(id_2, videoPageNum, 10,
                UserInfo.getUserInfo(context).cmsAccessToken)
            .compose(LanmeLorRxUtils.handleAttentionList())
            .compose(RxUtils.schedulersTransformer())
            .subscribe(object: Observer<LanmeLorAttentionListResult> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: LanmeLorAttentionListResult) {
                    if(isRefresh){
                        videoData.clear()
                    }
                    //列表内容均来自已关注的账号
                   for (item in  t.lanmeLorListItemList){
                        // Every item is marked as followed because this feed holds only posts from
                        // accounts the user follows.
                        item.isHasAttention=true;
                   }
                    videoData.addAll(t.lanmeLorListItemList)
                    // The counter is derived from the requested page, not from the field. For
                    // example, a request for page 2 that returns 10 items sets the field to 3, and
                    // an empty response sets it to Int.MAX_VALUE.
                    this@SspAttentionPublishList.videoPageNum = if (t.lanmeLorListItemList.isEmpty()) Int.MAX_VALUE else videoPageNum + 1
                    shanShiPinVideoAdapter.notifyDataSetChanged()

                    }

                // onComplete does not run after onError, so the state view is closed here when
                // the video request fails.
                override fun onError(e: Throwable) {
                    closeStateView()
                }

                // After a successful emission, the state view is closed here.
                override fun onComplete() {
                    closeStateView()
                }

            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //顶部留出导航栏的间距
        this.navPaddingTopMatch()
    }

    }
