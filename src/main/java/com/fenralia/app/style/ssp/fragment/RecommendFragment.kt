/*
 * Shows a paged vertical list of video articles for one id, requesting pages of ten through
 * DataInvokeUtil.getSspVideos and handing them to SspVideoHorizontalAdapter. initView attaches the
 * adapter and the refresh listeners, then fetches page 1. Refresh resets page to 1 and load-more
 * raises it; the success callback then either replaces or appends to mArticleItems. A lazily
 * created VideoListPlayerUtil follows the fragment's lifecycle and gets a container each time the
 * adapter reports a play-icon click.
 */
package com.fenralia.app.style.ssp.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.assembly.interfaces.LoadNetworkBack
import com.fenralia.app.model.fragment.BaseFragment
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.ArticleItemReciver
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener
import com.fenralia.app.newsmodule.fragment.video.vod.VideoListPlayerUtil
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.style.ssp.bean.OnVideoPause
import com.fenralia.app.style.ssp.listadpter.SspVideoHorizontalAdapter
import com.fenralia.app.util.DataInvokeUtil
import com.fenralia.app.view.XSmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus

class RecommendFragment : BaseFragment(),PlayClickListener {
    var id:String?=null
    var mAdapter:SspVideoHorizontalAdapter? = null;
    /**
     * The page sent with the next request. Refresh resets it and load-more raises it, and page 1
     * is the only value on which the success callback clears the list.
     */
    var page=1;
    var perPage=10;
    var mArticleItems: ArrayList<ArticleItem> = ArrayList();
    /**
     * Built on first access from the fragment's view, so the first read must come after the view
     * exists.
     */
    val videoPlayerListenerUtil: VideoListPlayerUtil by lazy {

        VideoListPlayerUtil(requireActivity(), view!!.findViewById(R.id.recyclerView))
    }
    override fun getLayoutResID(): Int {
        return R.layout.fragment_recommend;

    }
    var catalogItem: CatalogItem? = null
    override fun initView() {
        loadingView=findViewById(R.id.mLoadingView)

        // Created before setRecycler, which attaches it to the recycler view and gives it
        // mArticleItems.
        mAdapter = SspVideoHorizontalAdapter(requireActivity(), this) ;

        setRecycler();
        getVideoList();

    }

    private fun setRecycler() {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager= LinearLayoutManager(requireActivity())
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter=mAdapter
        mAdapter?.setData(mArticleItems)
        view!!.findViewById<XSmartRefreshLayout>(R.id.refresh).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                getVideoList()
            }
        })


        view!!.findViewById<XSmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener(object :
            OnLoadMoreListener {

            override fun onLoadMore(it: RefreshLayout) {
                // The page is raised before the request, so the callback sees a page above 1 and
                // appends to the list.
                page++

            getVideoList();
            }
        })
    }

    companion object {

        /**
         * id is the key passed to getSspVideos. catalogItem supplies the catid used for playback
         * and for opening an item.
         */
        fun getInstance(s: String, catalogItem: CatalogItem): RecommendFragment {

            var fragment = RecommendFragment();
            fragment.id = s
            fragment.catalogItem = catalogItem
            return fragment
        }

    }

    override fun onPause() {
        super.onPause()
        videoPlayerListenerUtil?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayerListenerUtil?.reStart()

    }

    private fun getVideoList(){
        DataInvokeUtil.getSspVideos(id,page, perPage,object : LoadNetworkBack<ArticleItemReciver>{
            override fun Suceess(result: ArticleItemReciver) {

                // The view may be gone by the time the response arrives, so the indicators are
                // closed only if the layout is still found.
                if (view?.findViewById<XSmartRefreshLayout>(R.id.refresh) != null) {
                    view!!.findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                    view!!.findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
                }
                try {

                    if (page ==1)
                        // Page 1 replaces the list. For example, a refresh returning 10 entries
                        // leaves 10 items, and a following page 2 with 10 entries makes 20.
                        mArticleItems?.clear()

                    var orginData = result.orginData;
                    var dataJ = orginData.optJSONObject("data");
                    // Items come from data.meta of the raw JSON. If the array is missing, nothing
                    // is added, and entries that are not objects are skipped.
                    var listArray = dataJ.optJSONArray("meta");

                    var i = 0;

                    while (listArray != null && i < listArray.length()) {


                        var away = listArray.optJSONObject(i)
                        if (away != null) {
                            var ai = ArticleItem.parse(away)
                            mArticleItems?.add(ai)
                        }

                        i++

                    }
                    mAdapter?.loginState(null)
                    mAdapter?.notifyDataSetChanged()


                    closeStateView()

                    // The no-content view is shown only when the adapter ends up with no items.
                    if (mAdapter?.data != null && mAdapter?.data?.size != 0)
                        return

                    showStateView(TYPE_NO_CONTENT, true);

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // A failure only closes the indicators. The list, the page and the state view stay as
            // they were.
            override fun Failure(obj: Any) {
                if (view?.findViewById<XSmartRefreshLayout>(R.id.refresh) != null) {
                    view!!.findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                    view!!.findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
                }
            }

            override fun otherData(result: String) {

            }

        }, ArticleItemReciver())

    }


    override fun onPlayIcoClick(rootView: View, container: ViewGroup, item: ArticleItem) {

        // The third argument is true when goodsID is non-empty. On a click, the item is tagged
        // with the catalog's catid as parentId and opened through NewsItemClickUtils.
        videoPlayerListenerUtil.setPlayerContainer(
            rootView,
            container,
            !TextUtils.isEmpty(item.goodsID),
            object : View.OnClickListener {
                override fun onClick(view: View?) {

                    item.parentId = catalogItem?.catid

                    NewsItemClickUtils.OpenItemNewsHandle(
                        requireActivity(),
                        item.type,
                        item,
                        catalogItem
                    )

                }
            })
        // If catalogItem or its catid is null, Kotlin string concatenation passes the text "null".
        videoPlayerListenerUtil.setVideoDetail(catalogItem?.catid + "", item)

        // Once the player has the new item, an OnVideoPause event is posted on the default
        // EventBus.
        setPlayerPause()


    }

    private fun setPlayerPause() {
        EventBus.getDefault()?.post(
            OnVideoPause()
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        videoPlayerListenerUtil?.onDestroy()

    }



}
