/*
 * Lists the user's communities in a paged, pull-to-refresh RecyclerView and lets each row be
 * opened or left. Opening a row stores its index in clickPos and starts the detail screen with
 * request code 2. A CHANGE broadcast carrying that code later removes the row or appends the
 * returned community. Tapping the icon shows the exit dialog and calls SheQuManager.exitCommunity,
 * and success removes the row at clickPos. The receiver is registered in getViews and released in
 * onDestroy.
 */
package cn.priromex.module.shequ;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.priromex.R;
import cn.priromex.adapter.SearchComAdapter;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.base.shequ.CommunityListEntity;
import cn.priromex.module.base.shequ.SheQuManager;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class MyCommunityActivity extends BasisActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private PullToRefreshRecyclerView pullListViewQa;

    private RecyclerView recyclerView;

    private SearchComAdapter searchComAdapter;

    ProgressDialog joinPd;

    /**
     * Shown while an exit request runs; dismissed by the success callback and by errorListener.
     */
    ProgressDialog exitPd;

    /**
     * Index of the last row opened or left; the broadcast handler and toAddImg both remove this
     * index, so it must still point at that row.
     */
    int clickPos;

    /**
     * Failure handler for the exit call: closes the exit dialog and any refresh indicator.
     */
    private SheQuManager.WrapErrorListener errorListener=new SheQuManager.WrapErrorListener() {
        @Override
        public void onMyErrorResponse(VolleyError volleyError) {
            exitPd.dismiss();
            pullListViewQa.onRefreshComplete();
        }
    };

    private BroadcastReceiver changeIconReciver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only requestCode 2, the code this screen passes to the detail screen, is handled.
            // With isJoin 0 the opened row is removed; with 1 the returned community is appended
            // at the end.
            if (intent.getAction().equals("com.onairm.priromex.CHANGE")) {
                Bundle bundle = intent.getExtras();
                if(bundle.getInt("requestCode",0)==2) {
                    int isJoin = bundle.getInt("isJoin", 0);
                    CommunityBean communityBean = bundle.getParcelable("communityBean");
                    if (isJoin == 0) {
                        searchComAdapter.getData().remove(clickPos);
                        searchComAdapter.notifyItemRemoved(clickPos);
                    } else if (1 == isJoin) {
                        searchComAdapter.getData().add(communityBean);
                        searchComAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDatas runs first because the click handler and errorListener use the dialogs it
        // creates.
        setContentView(R.layout.activity_my_community);
        initDatas();
        getViews();
        initListeners();
    }

    protected void initDatas() {
        joinPd =new ProgressDialog(this);
        joinPd.setMessage("正在加入...");
        exitPd =new ProgressDialog(this);
        exitPd.setMessage("正在退出...");
    }

    protected void getViews() {
        pullListViewQa = (PullToRefreshRecyclerView) findViewById(R.id.pull_to_frefresh);

        recyclerView = pullListViewQa.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        pullListViewQa.setMode(PullToRefreshBase.Mode.BOTH);
        pullListViewQa.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListViewQa.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        pullListViewQa.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));

        searchComAdapter = new SearchComAdapter(this);
        recyclerView.setAdapter(searchComAdapter);
        pullListViewQa.setOnRefreshListener(this);
        // Shows the indicator while page 0 loads.
        pullListViewQa.setRefreshing();
        loadQa(0);

        // Registered after the adapter exists, since the receiver changes its data.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.onairm.priromex.CHANGE");
        registerReceiver(changeIconReciver, filter);
    }

    protected void initListeners() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rlItem:
                        // Stored before the call so the later broadcast removes the row that was
                        // opened.
                        clickPos = position;
                        CommunityBean communityBean = searchComAdapter.getData().get(position);
                        // Request code 2 comes back in the CHANGE broadcast and selects the
                        // handling in changeIconReciver.
                        CommunityDetailActivity.jump(MyCommunityActivity.this, communityBean, clickPos, 2);
                        break;
                    // This icon starts leaving the community; the dialog stays up until exitCom
                    // gets a reply.
                    case R.id.ivJoin:
                        clickPos = position;
                        CommunityBean bean=searchComAdapter.getData().get(position);
                        exitPd.show();
                        exitCom(bean.getCommunityId());
                        break;
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        searchComAdapter.onPullDownToRefresh();
        loadQa(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        searchComAdapter.onPullUpToRefresh();
        loadQa(searchComAdapter.getPage());
    }

    /**
     * Requests one page of 30 of the user's communities with the same identity, version and token
     * parameters used elsewhere.
     */
    private void loadQa(int pageNum) {
        Uri.Builder uriBuilder = Uri.parse("https://api.community.example/community/getMyCommunity").buildUpon()
                .appendQueryParameter("userId", MainApplication.getInstance().getUserId_2()+"")
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("dk", MainApplication.getInstance().getDeviceId_2()+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        String uri = uriBuilder.build().toString();

        GsonRequest<CommunityListEntity> request = new GsonRequest<CommunityListEntity>(Request.Method.GET, uri, CommunityListEntity.class,
                new Response.Listener<CommunityListEntity>() {
                    @Override
                    public void onResponse(CommunityListEntity response) {
                        pullListViewQa.onRefreshComplete();
                        if (response.getStatusCode() == 0) {
                            // Page size 0 shows a toast only on pull up; a non-empty page advances
                            // the counter used by the next pull up.
                            if (response.getPageSize() == 0) {
                                if (!searchComAdapter.isRefresh()) {
                                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                                }
                            } else {
                                searchComAdapter.pageAdd1();
                            }
                            // A refresh passes mode 1 to the adapter. A pull up passes mode 2 only
                            // when the server reports a page above 1, so a pull-up reply for page
                            // 1 leaves the list unchanged.
                            if (searchComAdapter.isRefresh()) {
                                searchComAdapter.updateDatSet(response.getData(), 1);
                            } else if (response.getPage() > 1) {
                                searchComAdapter.updateDatSet(response.getData(), 2);
                            }
                        } else {
                            pullListViewQa.onRefreshComplete();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the Volley error message; the page counter is unchanged, so the next pull
                // up retries that page.
                pullListViewQa.onRefreshComplete();
                MainApplication.getInstance().myToast(error.getMessage(), false, false);
            }
        });
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * The dialog closes on any reply; the row is removed only when statusCode is 0.
     */
    public void exitCom(int communityId) {
        SheQuManager.exitCommunity(communityId, new SheQuManager.WrapListener<BaseData>() {
            @Override
            public void onMyResponse(BaseData item) {
                exitPd.dismiss();
                if (item.getStatusCode() == 0) {
                    toAddImg();
                }
            }
        }, errorListener);
    }

    /**
     * Removes the row at clickPos with an item-removed animation; dismissing here again does
     * nothing once exitCom has closed the dialog.
     */
    public void toAddImg(){
        exitPd.dismiss();
        searchComAdapter.getData().remove(clickPos);
        searchComAdapter.notifyItemRemoved(clickPos);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in getViews, which onCreate always calls before this point.
        unregisterReceiver(changeIconReciver);
    }
}
