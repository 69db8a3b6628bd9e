/*
 * Shows the user's followed public accounts in a two-column grid with pull-to-refresh and
 * load-more paging. Both refresh and load-more go through getAttentionAccount. It waits on a
 * background thread for the access token, then calls send, which posts the request to the UI
 * thread. The controller's callbacks end both refresh indicators, fill or clear the shared data
 * list that the adapter renders, and move page forward using the server's paging info. A
 * LoginEvent reloads from page one in the same way as a pull-down refresh.
 */
package com.fenralia.app.style.ssp.fragment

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
import android.util.Log
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFollowFragment : AppNavFragment(), OnRefreshLoadMoreListener {
    lateinit var adapter: FollowTypeAdapter
    /**
     * page holds the next page number to request; it starts at 1, is reset to 1 by a refresh or
     * login, and only grows in the success callbacks.
     */
    var page = 1;
    /**
     * The adapter receives this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    var data = mutableListOf<PublicNumber>()
    lateinit var lanmeLorDetailController: LanmeLorDetailController
    override fun getLayoutResID(): Int {
        return R.layout.sspg_attenttion_accountlist;
    }

    override fun initView() {
        loadingView = findViewById(R.id.mLoadingView)
        initStateView()

        lanmeLorDetailController = LanmeLorDetailController();


        // context!! throws if the fragment is not attached when initView runs.
        adapter = FollowTypeAdapter(context!!, data)
        var lm = GridLayoutManager((context), 2)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = lm
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).setEnableNestedScroll(true)
        requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).setOnRefreshLoadMoreListener(this)
        // autoRefresh starts the pull-down animation and fires onRefresh, so the first page loads
        // as soon as the view is built.
        requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).autoRefresh()


    }


    /**
     * Runs on the main thread whenever a LoginEvent is posted, so a change of account reloads the
     * list from the first page with isRefresh true, clearing the old entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginState(loginEvent: LoginEvent) {

        page = 1
        getAttentionAccount(1, true)


    }


    /**
     * Reads the token once here, then keeps checking it on a new thread so the sleeps never block
     * the UI thread.
     */
    private fun getAttentionAccount(pageNum: Int, isRefresh: Boolean) {

        var userInfo=UserInfo.getUserInfo(context)

        var token = userInfo.cmsAccessToken
        // Polls up to 10 times for the access token to become available before requesting
        Thread(object : Runnable {
            override fun run() {
                // i runs from 0 to 10, eleven passes of 200 ms each, so a signed-in user without a
                // token is sent after about 2.2 s at most, with a null token if none appeared.
                for (i in 0..10) {
                    Thread.sleep(200);
                    if (token != null || i == 10) {
                        send(token, pageNum, isRefresh)
                        break

                    }else if (!userInfo.isLogin() && i == 0){
                        // A signed-out user gets no token, so the request goes at once; a signed-in
                        // user waits for the token and is sent once.
                        send(token, pageNum, isRefresh)

                        break
                    }
                    // Re-reads the stored user info on each pass so that a token saved in the
                    // meantime is picked up.
                    token = UserInfo.getUserInfo(context).cmsAccessToken
                }


            }

        }).start();


    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the stored page, which the last success already moved past the page shown;
        // isRefresh false keeps the existing items.
        getAttentionAccount(page, false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page=1
        getAttentionAccount(1, true)
    }

    private fun send(
        token: String?,
        pageNum: Int,
        isRefresh: Boolean
    ) {
        // Because of the safe call, nothing is sent if the fragment has lost its activity by the
        // time the wait ends.
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                // Asks for 15 entries per page.
                lanmeLorDetailController.getMyAttentionPublicNumberList(
                    token, pageNum,
                    15, object : IGetSpecialNumberTypeCallback<PublicNumberList> {
                        override fun onRefreshFailed(tagObj: Any) {
                            Log.i("====", "onRefreshFailed")

                            // Both indicators are finished because either a refresh or a load-more
                            // may be pending; the empty state shows only when no items are held.
                            requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).finishRefresh()
                            requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).finishLoadMore()
                            if (data.size == 0)
                                showStateView(TYPE_NO_CONTENT, false)
                            else
                                closeStateView()

                        }

                        override fun onLoadMoreFailed(tagObj: Any) {
                            Log.i("====", "onLoadMoreFailed")
                            requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).finishRefresh()
                            requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).finishLoadMore()
                            if (data.size == 0)
                                showStateView(TYPE_NO_CONTENT, false)
                            else
                                closeStateView()
                        }

                        // Ends the indicators and advances page by the same rule as
                        // onRefreshSuccess, but leaves data untouched.
                        override fun onLoadMoreSuccess(result: PublicNumberList?, tagObj: Any?) {
                            requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).finishRefresh()
                            requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).finishLoadMore()
                            closeStateView()
                            var dataWithPage = result!!.data
                            var paging = dataWithPage.paging
                            if (paging.lastPage > page) {
                                page = page + 1


                            } else {
                                requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).setNoMoreData(
                                    true
                                )

                            }
                        }

                        override fun onRefreshSuccess(
                            result: PublicNumberList?,
                            tagObj: Any?
                        ) {
                            requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).finishRefresh()
                            requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).finishLoadMore()
                            closeStateView()
                            var dataWithPage = result!!.data
                            var meta = dataWithPage.meta as List<PublicNumber>

                            // A refresh replaces the list, while a load-more appends to it.
                            if (isRefresh) {
                                data.clear()

                            }
                            data.addAll(meta)
                            adapter.notifyDataSetChanged()
                            var paging = result.data.paging
                            // Example: with lastPage 3, a refresh leaves page at 2 and one
                            // load-more leaves it at 3. The next success finds 3 not below 3 and
                            // turns off further loading.
                            if (paging.lastPage > page) {
                                page = page + 1


                            } else {
                                requireView().findViewById<XSmartRefreshLayout>(R.id.xrl).setNoMoreData(
                                    true
                                )

                            }
                        }
                    }
                )
            }
        })


    }
}
