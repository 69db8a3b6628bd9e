/*
 * Shows a paged list of the user's collected items with pull-to-refresh and load-more, lets the
 * user like or unlike an item, and lets a long press delete an item. Refresh and load-more both
 * set the shared page counter and then call loadData, which posts the page with a page size of
 * ten; fillWealthNews either replaces the adapter data (page 0) or appends to it (later pages).
 * The page counter and the swipe and load-more enable flags work together: a refresh turns off
 * load-more, a load-more turns off swipe, and each result path turns the other back on. A delete
 * triggers a full refresh, and onDestroy disposes all three request subscriptions.
 */
package cn.priromex.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.priromex.R;
import cn.priromex.base.BaseActivity;
import cn.priromex.base.BaseApplication;
import cn.priromex.retrofit.RetrofitManager;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.NetUtils;
import cn.priromex.utils.NewsJumpUtil;
import cn.priromex.utils.RecycleViewDivider;
import cn.priromex.utils.ToastUtils;
import cn.priromex.utils.UserManager;
import cn.priromex.view.adapter.WealthNewsAdapter;
import cn.priromex.view.bean.BaseGenericResult;
import cn.priromex.view.bean.BaseListGenericResult;
import cn.priromex.view.bean.WealthInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏activity
 */
public class CollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemLongClickListener {


    /**
     * Passed as the first argument of every service call in this class: list, like and delete.
     */
    private static final String TOKEN = "YOUR_API_TOKEN";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Zero-based page index sent as page_index; 0 means a refresh that replaces the list, and any
     * higher value means a page appended to it.
     */
    private int page = 0;
    private WealthNewsAdapter wealthNewsAdapter;
    /**
     * Subscriptions are kept so that onDestroy can cancel requests that are still in flight.
     */
    private Disposable wealthNewsDisposable;
    /**
     * Starts as the list the adapter is built with; fillWealthNews then reassigns it to each
     * response's data list.
     */
    private List<WealthInfo.DataListBean> newsList = new ArrayList<>();
    private Disposable zanDisposable;
    private View notDataView;
    private Disposable delFavDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_colloction;
    }

    @Override
    protected void initViewsAndEvents() {
        txtTitle.setText("收藏");
        // The view is inflated against the RecyclerView's parent without being attached, so it
        // gets that parent's layout params when the adapter shows it as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        initRecyclerView();
        // Loads the first page at once; initRecyclerView must run first, because onRefresh uses
        // the adapter it creates.
        onRefresh();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(wealthNewsAdapter = new WealthNewsAdapter(newsList));
        wealthNewsAdapter.setOnItemClickListener(this);
        wealthNewsAdapter.setOnItemChildClickListener(this);
        //设置长按事件
        wealthNewsAdapter.setOnItemLongClickListener(this);
        refresh.setOnRefreshListener(this);
        //加载更多
        wealthNewsAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Load-more stays off while a refresh runs, so both cannot change page at once; every
        // outcome of loadData for page 0 re-enables it.
        wealthNewsAdapter.setEnableLoadMore(false);
        page = 0;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Works as the mirror of onRefresh: swipe is disabled while the next page loads and is
        // re-enabled in each outcome of loadData. With pages 0 and 1 shown, this requests page 2.
        refresh.setEnabled(false);
        page++;
        loadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WealthInfo.DataListBean slideInfo = (WealthInfo.DataListBean) adapter.getData().get(position);
        switch (view.getId()) {
            // An item whose thumb_up_state is 0 is liked with action type 1, and any other state
            // is unliked with type 2; users not logged in are sent to LandingActivity instead.
            case R.id.ll_praise:
                if (BaseApplication.isLogin()) {
                    if (slideInfo.getThumb_up_state() == 0) {
                        praiseOrCancel(slideInfo.getPosts_id(), 1, slideInfo);
                    } else {
                        praiseOrCancel(slideInfo.getPosts_id(), 2, slideInfo);
                    }
                } else {
                    startActivity(new Intent(this, LandingActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, int position) {
        // Returning true consumes the long press. The dialog has a single entry, so any selection
        // deletes the item by its news id.
        final WealthInfo.DataListBean dataListBean = (WealthInfo.DataListBean) adapter.getData().get(position);
        new MaterialDialog.Builder(mContext)
                .items("删除")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        delCollection(dataListBean.getNewsId());
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WealthInfo.DataListBean wealthInfo = (WealthInfo.DataListBean) adapter.getData().get(position);
        // A null item shows a short error toast instead of opening the item.
        if (adapter.getItem(position) != null) {
            NewsJumpUtil.newsJump(wealthInfo, mContext);
        } else {
            ToastUtils.showShort(mContext, "参数有误");
        }
    }

    /**
     * The caller must set page and the refresh or load-more flags first, because both the offline
     * branch and the result handlers decide by page which flags to restore.
     */
    public void loadData() {
        // With no network the request is never sent; the states the caller set are undone here,
        // and a next page that was not loaded is taken back off the page count.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showShort(mContext, getResources().getString(R.string.net_error));
            if (page == 0) {
                refresh.setRefreshing(false);
                wealthNewsAdapter.setEnableLoadMore(true);
            } else {
                page--;
                refresh.setEnabled(true);
                wealthNewsAdapter.loadMoreFail();
            }
            return;
        }

        // Builds the request body as a JSON string with userId, the zero-based page_index and a
        // fixed page_count of 10.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseApplication.getUserId_2());
        jsonObject.put("page_index", page);
        jsonObject.put("page_count", 10);
        LogUtils.d("jsonObject" + jsonObject.toString());

        Observable<BaseListGenericResult<WealthInfo.DataListBean>> caiWenNewsIndex = RetrofitManager.getInstance(mContext).getService().collectList(TOKEN, jsonObject.toString());
        // The request runs on the IO scheduler, and its callbacks run on the main thread because
        // they touch views and the adapter.
        caiWenNewsIndex.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<WealthInfo.DataListBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        wealthNewsDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull BaseListGenericResult<WealthInfo.DataListBean> result) {
                        LogUtils.d("onNext---");
                        LogUtils.getResult(result);
                        fillWealthNews(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d("onError---" + e.getMessage());
                        // A failed first page clears the list and shows the empty view. A failed
                        // later page ends load-more, so scrolling asks for no further pages.
                        if (page == 0 && recyclerView != null) {
                            refresh.setRefreshing(false);
                            wealthNewsAdapter.setNewData(null);
                            wealthNewsAdapter.setEmptyView(notDataView);
                        } else {
                            refresh.setEnabled(true);
                            wealthNewsAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Page 0 with data replaces the list and re-enables load-more; later pages append their items
     * and mark the load-more step complete. An empty or null data list on page 0 shows the empty
     * view, and on a later page it signals the end of the list.
     */
    private void fillWealthNews(BaseListGenericResult<WealthInfo.DataListBean> result) {
        if (result != null) {
            newsList = result.getData();
            if (newsList != null && newsList.size() > 0) {//加载到数据
                if (page == 0) {
                    wealthNewsAdapter.setNewData(newsList);
                    refresh.setRefreshing(false);
                    wealthNewsAdapter.setEnableLoadMore(true);
                } else {
                    refresh.setEnabled(true);
                    wealthNewsAdapter.addData(newsList);
                    wealthNewsAdapter.loadMoreComplete();
                }
            } else {//没加载到数据
                if (page == 0 && recyclerView != null) {
                    refresh.setRefreshing(false);
                    wealthNewsAdapter.setNewData(null);
                    wealthNewsAdapter.setEmptyView(notDataView);
                } else {
                    refresh.setEnabled(true);
                    wealthNewsAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Sends a like (type 1) or an unlike (type 2). The item is changed in place only when the
     * response state is 1: the flag flips and the count moves by one, so 5 becomes 6 on a like or
     * 4 on an unlike. The whole list is then redrawn.
     */
    private void praiseOrCancel(int posts_id, final int type, final WealthInfo.DataListBean slideInfo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", UserManager.getUserId());
        jsonObject.put("posts_id", posts_id);
        jsonObject.put("action_type", type);
        Observable<BaseGenericResult> observable = RetrofitManager.getInstance(mContext).getService().postsThumbup(TOKEN, jsonObject.toString());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(@android.support.annotation.NonNull Disposable d) {
                        zanDisposable = d;
                    }

                    @Override
                    public void onNext(@android.support.annotation.NonNull BaseGenericResult result) {
                        LogUtils.getResult(result);
                        if (result.getState() == 1) {
                            if (type == 1) {
                                slideInfo.setThumb_up_state(1);
                                slideInfo.setPosts_thumb_up_num(slideInfo.getPosts_thumb_up_num() + 1);
                            } else {
                                slideInfo.setThumb_up_state(0);
                                slideInfo.setPosts_thumb_up_num(slideInfo.getPosts_thumb_up_num() - 1);
                            }
                            wealthNewsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@android.support.annotation.NonNull Throwable e) {
                        LogUtils.d("------onError-------" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the news id as action with actionType 2. Any response that arrives reloads from page
     * 0, so the list is rebuilt from the server.
     */
    private void delCollection(int newsId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseApplication.getUserId_2());
        jsonObject.put("action", newsId);
        jsonObject.put("actionType", 2);
        LogUtils.d("delHistory" + jsonObject.toString());

        Observable<BaseGenericResult> myWendaList = RetrofitManager.getInstance(mContext).getService()
                .delCollect(TOKEN, jsonObject.toString());
        myWendaList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        delFavDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull BaseGenericResult result) {
                        onRefresh();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each request still pending is disposed, so its callbacks no longer run against this
        // activity's views. A disposable stays null if its request was never made.
        if (wealthNewsDisposable != null && !wealthNewsDisposable.isDisposed()) {
            wealthNewsDisposable.dispose();
        }

        if (zanDisposable != null && !zanDisposable.isDisposed()) {
            zanDisposable.dispose();
        }

        if (delFavDisposable != null && !delFavDisposable.isDisposed()) {
            delFavDisposable.dispose();
        }
    }
}
