/*
 * Shows a paged list of live rooms with pull-to-refresh and load-more, and opens a player screen
 * for the tapped row. Each page is fetched by an xUtils POST whose JSON "data" query parameter
 * names the page. A response with state 1 or 11 is parsed with Gson. Page 0 replaces the list, and
 * a later page is appended only while it is still the newest page asked for. The pageindex field
 * is the state shared by the refresh, load-more and callback code, and it keeps stale or failed
 * responses from shifting the list.
 */
package cn.priromex.view.video.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.priromex.R;
import cn.priromex.base.BaseNewsFragment;
import cn.priromex.utils.LogUtils;
import cn.priromex.view.video.adapter.HomePageLiveListAdapter;
import cn.priromex.view.video.constant.DHConstants;
import cn.priromex.view.video.model.MyLiveHallModel;
import cn.priromex.view.video.ui.LiveVideoPlayerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomePageLiveFragment extends BaseNewsFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.livehall_recycler)
    RecyclerView livehallRecycler;
    @BindView(R.id.livehall_swiperefresh)
    SwipeRefreshLayout livehallSwiperefresh;
    Unbinder unbinder;
    HomePageLiveListAdapter liveHallListAdapter;
    private SharedPreferences shared;
    /**
     * Number of the newest page requested, where 0 is the first page; response callbacks compare
     * their own page number against it.
     */
    private int pageindex = 0;
    private String landinguser_id;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int channel_id;

    /**
     * Puts the channel in the arguments bundle so that it is still there when Android recreates
     * the fragment.
     */
    public static HomePageLiveFragment newInstance(int channel_id) {
        HomePageLiveFragment newFragment = new HomePageLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", channel_id);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View getStateViewRoot() {
        return livehallSwiperefresh;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_vplivehall;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle args = getArguments();
        if (args != null) {
            channel_id = args.getInt("channel_id");
        }
        livehallSwiperefresh.setOnRefreshListener(this);

        livehallRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        liveHallListAdapter = new HomePageLiveListAdapter();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        liveHallListAdapter.setOnLoadMoreListener(this, livehallRecycler);

        livehallRecycler.setAdapter(liveHallListAdapter);
        livehallRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyLiveHallModel.DataArray item = (MyLiveHallModel.DataArray) adapter.getItem(position);
                switch (view.getId()) {

                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                MyLiveHallModel.DataArray dataArray = (MyLiveHallModel.DataArray) adapter.getItem(position);
                LogUtils.d("onItemClick" + dataArray.getStudio_id());
                // Passes the tapped row's studio id, picture and user id to the player as extras.
                Intent intent = new Intent(getActivity(), LiveVideoPlayerActivity.class);
                intent.putExtra("studio_id", dataArray.getStudio_id());
                intent.putExtra("studio_pic", dataArray.getStudio_picture());
                intent.putExtra("liveuser_id", dataArray.getUser_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // Shows the loading state first; the first-page response later switches it to content.
        mStateView.showLoading();
        onRefresh();
    }

    /**
     * The parameter shadows the field: the parameter is the page this request asked for, while
     * HomePageLiveFragment.this.pageindex is the newest page asked for when the response comes
     * back.
     */
    private void post(final int pageindex) {
        // For page 2 this builds {"client_type":200,"page_index":2,"page_count":10}.
        String data = "{" +
                "\"client_type\":200," +
                "\"page_index\":" + pageindex + "," +
                "\"page_count\":10}";

        RequestParams params = new RequestParams("https://live.newsportal.example/newslive_ssm/appshortvideo/liveroomhomedata?");
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("data", data);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null view means unbind has already run, so a response that arrives after the
                // view is gone is dropped.
                if (livehallSwiperefresh == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    LogUtils.d(jsonObject.toString());
                    int state = jsonObject.getInt("state");

                    switch (state) {
                        // State 1 falls through, so it is handled exactly like 11.
                        case 1:

                        case 11:
                            if (channel_id == 2 && state == 1) {
                            }
                            if (channel_id == 2 && state == 11) {
                            }

                            MyLiveHallModel resultBean = new Gson().fromJson(result, MyLiveHallModel.class);
                            List<MyLiveHallModel.DataArray> userDataListone = resultBean.getData();
                            // Example: the user refreshes while page 3 is in flight, so the field
                            // is back to 0; the page 3 response then fails the equality check and
                            // is discarded instead of being appended to the fresh list.
                            if (pageindex == 0) {
                                mStateView.showContent();
                                liveHallListAdapter.setNewData(userDataListone);
                                livehallSwiperefresh.setRefreshing(false);
                            } else if (pageindex == HomePageLiveFragment.this.pageindex) {
                                liveHallListAdapter.addData(userDataListone);
                                liveHallListAdapter.loadMoreComplete();
                            }
                            break;

                        // Any other state is treated as the end of the data, and the adapter stops
                        // offering load-more.
                        default:
                            mStateView.showContent();
                            livehallSwiperefresh.setRefreshing(false);
                            liveHallListAdapter.loadMoreEnd();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mStateView.showContent();
                    livehallSwiperefresh.setRefreshing(false);
                    // A first-page failure has no load-more footer to reset, so only pages after 0
                    // report loadMoreFail.
                    if (pageindex != 0) {
                        liveHallListAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mStateView.showContent();
                if (livehallSwiperefresh != null) {
                    livehallSwiperefresh.setRefreshing(false);
                }
                if (pageindex != 0) {
                    // Only the newest request rolls the counter back; a late failure from an older
                    // page leaves the current count alone.
                    if (HomePageLiveFragment.this.pageindex == pageindex) {
                        HomePageLiveFragment.this.pageindex--;
                    }
                    liveHallListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // The request goes out before the field is reset, and the response compares against the
        // field only when it arrives.
        post(0);
        pageindex = 0;
    }

    // 上拉加载
    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request and lowered again when the request fails, so
        // the next load-more asks for that page again.
        pageindex++;
        post(pageindex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets livehallRecycler and livehallSwiperefresh to null, which is what the null check in
        // onSuccess detects.
        unbinder.unbind();
    }

}
