/*
 * Lists followed public accounts for one tag in a two-column grid, paging 20 at a time through
 * LanmeLorDetailController.getPublicNumberTypeByTagId. initView binds the adapter to the shared
 * data list and the layout's refresh and load-more events to this fragment, then triggers a
 * refresh; a login event does the same. page holds the next page to fetch, and once the server's
 * lastPage is reached it becomes Int.MAX_VALUE, which onLoadMore reads as no more data. Every
 * request sends tagid, so setTagId has to run before the first refresh.
 */
package com.fenralia.app.style.ssp.fragment

import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.model.eventbus.event.LoginEvent
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.newsmodule.R
import com.fenralia.app.style.ssp.listadpter.FollowTypeAdapter
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.view.XSmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.lanmelor.controler.LanmeLorDetailController
import com.lanmelor.interfaces.IGetSpecialNumberTypeCallback
import com.lanmelor.model.attentionlist.PublicNumber
import com.lanmelor.model.attentionlist.PublicNumberList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SspAttentionAccountList :AppNavFragment(), OnRefreshLoadMoreListener {

   override fun getLayoutResID(): Int {
      return R.layout.sspg_attenttion_accountlist
   }

   override fun initView() {
      loadingView=findViewById(R.id.mLoadingView)

      initStateView()

      lanmeLorDetailController = LanmeLorDetailController();
      followTypeAdapter = FollowTypeAdapter(requireContext(), data);
      view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(context, 2);
      view!!.findViewById<RecyclerView>(R.id.rv).adapter = followTypeAdapter
      view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).setEnableNestedScroll(true)
      view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).setOnRefreshLoadMoreListener(this)
      // Fires onRefresh, which loads page 1.
      view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).autoRefresh()


   }

   /**
    * Reloads from page 1 on each LoginEvent, since every request carries the current user's
    * cmsAccessToken.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun loginState(loginEvent: LoginEvent) {
      view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).autoRefresh()
   }


   /**
    * Every callback below captures isRefresh. That flag alone decides whether data is cleared, not
    * which callback the controller invokes.
    */
   private fun getData(pageNum: Int, isRefresh: Boolean) {
      lanmeLorDetailController.getPublicNumberTypeByTagId(
         UserInfo.getUserInfo(requireContext()).cmsAccessToken, pageNum.toString() + "", "20",
         tagid, object : IGetSpecialNumberTypeCallback<PublicNumberList?> {
            override fun onRefreshSuccess(result: PublicNumberList?, tagObj: Any?) {
               // The response can arrive after the view is destroyed, in which case nothing is
               // touched.
               if (view == null) return
               view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).finishRefresh()
               view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).finishLoadMore()
               closeStateView()
               if (isRefresh) {
                  data.clear()
               }
               val paging = result!!.data.paging
               // With lastPage 3, a refresh sends page 1 and sets page to 2, and load-more sends 2
               // and sets page to 3. Load-more then sends 3, the check 3 > 3 fails, and page
               // becomes Int.MAX_VALUE, so the next load-more stops.
               if (paging.lastPage > page) {
                  page++
               } else {
                  page = Int.MAX_VALUE
               }
               data.addAll(result.data.meta as List<PublicNumber>)
               followTypeAdapter.notifyDataSetChanged()
               if (data.size == 0) {
                  showStateView(TYPE_NO_CONTENT, true)
               }
            }

            override fun onRefreshFailed(tagObj: Any?) {
               Log.i("====", "onRefreshFailed")
               if (view == null) return
               view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).finishRefresh()
               view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).finishLoadMore()
               // The no-content view appears only if nothing has been loaded yet; otherwise the
               // existing items stay visible.
               if (data.size == 0) {
                  showStateView(TYPE_NO_CONTENT, true)
               } else {
                  closeStateView()
               }
            }

            // Handled the same way as onRefreshSuccess.
            override fun onLoadMoreSuccess(result: PublicNumberList?, tagObj: Any?) {
               if (view == null) return
               view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).finishRefresh()
               view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).finishLoadMore()
               closeStateView()
               if (isRefresh) {
                  data.clear()
               }
               val paging = result!!.data.paging
               if (paging.lastPage > page) {
                  page++
               } else {
                  page = Int.MAX_VALUE
               }
               data.addAll(result.data.meta as List<PublicNumber>)
               followTypeAdapter.notifyDataSetChanged()
               if (data.size == 0) {
                  showStateView(TYPE_NO_CONTENT, true)
               }
            }

            override fun onLoadMoreFailed(tagObj: Any?) {
               Log.i("====", "onLoadMoreFailed")
               if (view == null) return
               view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).finishRefresh()
               view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).finishLoadMore()
               if (data.size == 0) {
                 showStateView(TYPE_NO_CONTENT, true)
               } else {
                  closeStateView()
               }
            }
         })
   }
   fun setTagId(id:String)
   {
       tagid=id
   }
   private lateinit var followTypeAdapter: FollowTypeAdapter
   /**
    * The next page to request; Int.MAX_VALUE marks that the last page has been loaded.
    */
   private var page=1;
   /**
    * The same list instance given to followTypeAdapter in initView. The callbacks change it and
    * then notify the adapter.
    */
   private var data: MutableList<PublicNumber> = ArrayList<PublicNumber>()
   private var tagid:String=""
   private lateinit var lanmeLorDetailController: LanmeLorDetailController

   override fun onLoadMore(refreshLayout: RefreshLayout) {

      // Past the last page no request is made, and the layout is told there is no more data.
      if (page == Int.MAX_VALUE){
         view!!.findViewById<XSmartRefreshLayout>(R.id.xrl).setNoMoreData(true)
      }else{
         getData(page, false)
      }
   }

   override fun onRefresh(refreshLayout: RefreshLayout) {
      // page is reset first so that the callback's paging check counts up from page 1.
      page=1;
      getData(1, true)
   }


}
