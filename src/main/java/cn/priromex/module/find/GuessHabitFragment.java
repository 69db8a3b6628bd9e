/*
 * Shows a pull-to-refresh list of news drawn from the user's interests, filled either from a
 * cached first page or from MediaManager requests. onActivityCreated wires the list once per view
 * and seeds the adapter from the ACache entry for this column's first page, or else fetches page
 * one when the network is up. Pull gestures, EventBus refresh events, a result from
 * AddInterestActivity and the static statusChanged flag on resume all lead into loadPageOne or a
 * next-page request. onResponse and onErrorResponse end the spinner, update the adapter's page and
 * rows, and post delayed mHandler messages that hide the hint text views.
 */
package cn.priromex.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.news.ChannelFragment;
import cn.priromex.module.news.NewsFragment;
import cn.priromex.tool.HandleNumSync;
import cn.priromex.tool.cache.ACache;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p/>
 * 新闻列表
 */
public class GuessHabitFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<NewsData> {

    /**
     * Log tag for the loading and lifecycle traces below.
     */
    private final String TAG = "Chan-Fra-Subscribe";

    /**
     * 整个fragment的view
     */
    private View rootView;

    /**
     * Static and public, so one flag is shared by every instance; onResume reloads page one and
     * clears it when it is true.
     */
    public static boolean statusChanged = false;
    /**
     * fragment是否已经存在
     */
    private boolean rootViewExist;
    /**
     * activity是否创建
     */
    private boolean isActivityCreated;

    /**
     * Read from the arguments and used to build the page-one cache key, e.g. columnId 3 gives
     * "newslist_3_page1".
     */
    private int columnId;
    private int template;
    /**
     * Compared with NewsFragment.columnSelectIndex so that only the fragment of the selected
     * column reacts to refresh events.
     */
    private int position;

    private Gson mGson;  // 加载用的

    private String cityId = "0";
    private PullToRefreshListView pullListView;
    private NewsAdapterWithRecommend newsAdapter = null;
    private ACache aCache;
    private String key;
    /**
     * True while onResponse replays cached data, so that replay does not overwrite the stored
     * update timestamp; loadPageOne sets it back to false.
     */
    private boolean readCache;
    /**
     * Last tapped news item; DataUpdateEvent counts are applied to it.
     */
    private News currentNews;

    private LinearLayout llAddInterest;


    /**
     * Packs the three values into the arguments Bundle, which onCreate reads back.
     */
    static GuessHabitFragment newInstance(int columnId, int template, int position) {
        GuessHabitFragment f = new GuessHabitFragment();

        Bundle args = new Bundle();
        args.putInt("columnId", columnId);
        args.putInt("template", template);
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the defaults are columnId 1, template 1 and position 0.
        columnId = args != null ? args.getInt("columnId") : 1;
        template = args != null ? args.getInt("template") : 1;
        position = args != null ? args.getInt("position") : 0;

        super.onCreate(savedInstanceState);

        mGson = new Gson();
    }

    /**
     * Fragment创建时会调用此方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view kept from an earlier creation is detached from its old parent so it can be
        // returned again; rootViewExist then makes onActivityCreated skip setup, so listeners and
        // the header are not added twice.
        if (rootView != null) {
            rootViewExist = true;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_guess_habbit, container, false);
        }
        return rootView;
    }

    /**
     * Fragment中的Activity创建完毕时会调用此方法
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!rootViewExist) {
            Log.w(TAG, "onActivityCreated");
            aCache = ACache.get(getActivity());
            // The key is built before findView and before any cache read or loadPageOne call, all
            // of which use it.
            key = "newslist_" + columnId + "_page1";

            // Uses getView(), so it needs the view returned by onCreateView, which exists by now.
            findView();

            pullListView.setOnRefreshListener(this);  // 下拉加载更多
            // BOTH enables both gestures: pull-down calls onPullDownToRefresh and pull-up calls
            // onPullUpToRefresh.
            pullListView.setMode(PullToRefreshBase.Mode.BOTH);
            pullListView.setOnItemClickListener(this);
            // The (false, true) proxy sets only the end (pull-up) labels.
            pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
            pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
            pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));

            LinearLayout layoutView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.include_guess_habbit, null);
            llAddInterest = (LinearLayout) layoutView.findViewById(R.id.llAddInterest);
            // 添加兴趣
            llAddInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddInterestActivity.class);
                    // Request code 1; onActivityResult reacts only to resultCode 2.
                    startActivityForResult(intent, 1);
                }
            });
            // The header takes list position 0, so row positions are shifted; onItemClick copes
            // through getItemAtPosition and the instanceof check.
            pullListView.getRefreshableView().addHeaderView(layoutView);

            // Set before the lazyLoad call below, which does nothing while it is false.
            isActivityCreated = true;
            if (newsAdapter == null) {
                newsAdapter = new NewsAdapterWithRecommend(getActivity(), NewsAdapterWithRecommend.FROM_NORMAL);

                String page1data = aCache.getAsString(key);
                // No cache and no network leaves the adapter empty until a later refresh.
                if (page1data == null) {
                    if (MainApplication.getInstance().isNetAvailable()) {
                        loadPageOne();
                    }
                } else {
                    // Marks the replay so onResponse does not write the timestamp from cached
                    // data.
                    readCache = true;
                    Gson gson = new Gson();
                    NewsData data = gson.fromJson(page1data, NewsData.class);

                    onResponse(data);

                    // After the cached page is shown, fetches a fresh one if the fragment is
                    // visible and the cache entry is due.
                    lazyLoad();
                }
            }
            pullListView.setAdapter(newsAdapter);
        }
    }

    public void onResume() {
        super.onResume();
        if (statusChanged) {
            loadPageOne();
            statusChanged = false;
        }
    }


    /**
     * 当Fragment为可视状态并且Activity已经创建时会调用此方法
     */
    @Override
    protected void lazyLoad() {
        Log.w(TAG, "lazyLoad订阅");
        // isVisible is inherited; both must hold before the cache expiry is checked.
        if (isActivityCreated && isVisible) {
            Log.w(TAG, "lazyLoad订阅isActivityCreated");
            String page1data = aCache.getAsString(key);
            // Only reloads when a cached page exists; without one, onActivityCreated has already
            // handled loading.
            if (MainApplication.getInstance().isNetAvailable() && newsAdapter != null && page1data != null) {
                // 数据不为空，过期后加载
                if (aCache.due(key)) {
                    loadPageOne();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 2 means interests were added or removed; statusChanged is cleared so onResume
        // does not reload a second time.
        switch (resultCode) {
            case 2: // 添加或取消兴趣
                Log.w(TAG, "onActivityResult");
                loadPageOne();
                statusChanged = false;
                break;
        }
    }

    @Subscribe
    public void onEvent(ChannelFragment.DataUpdateEvent event) {
        // Passes the event's comment, like and star counts, with the adapter and currentNews, to
        // HandleNumSync.updateNews.
        HandleNumSync.UniformNumSync uniformNumSync = new HandleNumSync.UniformNumSync.Builder(newsAdapter, currentNews, 1)
                .commentCount(event.commentCount)
                .good(event.good)
                .newStarTotal(event.starTotal)
                .build();
        HandleNumSync.updateNews(uniformNumSync);
    }


    private TextView textViewUpdateCountHint;
    private TextView textViewRefreshHint;

    private void findView() {
        textViewUpdateCountHint = (TextView) getView().findViewById(R.id.textview_update_count_hint);
        textViewRefreshHint = (TextView) getView().findViewById(R.id.textview_refresh_hint);
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
    }

    /**
     * Always requests page 0 and scrolls to the top first.
     */
    public void loadPageOne() {
        pullListView.getRefreshableView().setSelection(0);

        // A network reply must be allowed to update the stored update timestamp.
        readCache = false;
        // 已登录
        if (MainApplication.getInstance().isLogined()) {
            String userId = MainApplication.getInstance().getUserId_2();
            // Logged-in requests send the user id and "-1" for the interest ids.
            MediaManager.getInstance().requestGetInterestNews(this, this, 0, userId, "-1", key, aCache);
        } else {   // 离线
            String mediaIds = MainApplication.getInstance().getInterestIds();
            if (!mediaIds.equals("")) {
                // Offline requests send "-1" for the user and the comma-separated interest ids.
                MediaManager.getInstance().requestGetInterestNews(this, this, 0, "-1", mediaIds, key, aCache);
            } else {
                // With no interests at all, the hint is shown, hidden after 1 s by message 2, the
                // list is emptied and the spinner stopped.
                textViewRefreshHint.setVisibility(View.VISIBLE);
                textViewRefreshHint.setText(R.string.please_add_interest);
                mHandler.sendEmptyMessageDelayed(2, 1000);
                newsAdapter.clear();
                // 刷新下拉/上拉
                pullListView.onRefreshComplete();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the @Subscribe handlers run only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(NewsFragment.ColumnClickRefreshEvent event) {
        // Every fragment gets the event, but only the one at the selected column index reloads.
        if (NewsFragment.columnSelectIndex == this.position) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.is_loading);
            loadPageOne();
        }
    }

    @Subscribe
    public void onEvent(TabActivity.clickTabRefresh0 event) {
        // Same position check as the column-click event, here for a repeated tab click.
        if (NewsFragment.columnSelectIndex == this.position) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.is_loading);
            loadPageOne();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition accounts for the header row, which is not a News and is ignored.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof News) {
            currentNews = (News) item;
            goDesc(currentNews);
        }
    }

    // pull down refresh listener

    /**
     * Called when the list should be refreshed.
     * <p/>
     * A call to {@link PullToRefreshBase#onRefreshComplete()} is
     * expected to indicate that the refresh has completed.
     *
     * @param refreshView The PullToRefreshBase that the refresh was initiated on.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Tells the adapter a pull-down began before reloading; onResponse later checks isRefresh
        // and calls resetPullDirection.
        newsAdapter.onPullDownToRefresh();
        loadPageOne();
    }

    // pull up refresh listener

    /**
     * Called when the list should be refreshed.
     * <p/>
     * A call to {@link PullToRefreshBase#onRefreshComplete()} is
     * expected to indicate that the refresh has completed.
     *
     * @param refreshView The PullToRefreshBase that the refresh was initiated on.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for the adapter's current page, which onResponse advances through pageAdd1 whenever
        // a page has items.
        newsAdapter.onPullUpToRefresh();
        if(MainApplication.getInstance().isLogined()){
            String userId = MainApplication.getInstance().getUserId_2();
            MediaManager.getInstance().requestGetInterestNews(this, this, newsAdapter.getPage(), userId, "-1", key, aCache);
        } else {
            String mediaIds = MainApplication.getInstance().getInterestIds();
            // Offline with no interests nothing can be fetched, so the list is cleared and the
            // spinner stopped.
            if (mediaIds.equals("")) {
                newsAdapter.clear();
                // 刷新下拉/上拉
                pullListView.onRefreshComplete();
            } else {
                MediaManager.getInstance().requestGetInterestNews(this, this, newsAdapter.getPage(), "-1", mediaIds, key, aCache);
            }
        }
    }

    // 请求返回

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // 刷新下拉/上拉
        pullListView.onRefreshComplete();
        // Only a NetworkError sets a message, but any hint already visible is hidden after 1 s.
        if (volleyError instanceof NetworkError) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.net_unavailable);
        }
        if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    @Override
    public void onResponse(NewsData response) {
        // 刷新下拉/上拉
        pullListView.onRefreshComplete();
        // A visible hint, such as the one set by a refresh event, is hidden 1 s after the reply.
        if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
        if (response.getStatusCode() == 0) {
            // An empty page leaves the page counter as it is, so the next pull-up asks for the
            // same page.
            if (response.getPageSize() == 0) {
                newsAdapter.tipWhenPagesizeZero();
            } else {
                newsAdapter.pageAdd1();
            }

            // 处理下拉刷新
            if (newsAdapter.isRefresh()) {
                newsAdapter.clear();
                int updatedNewsCount = 0;
                // This local key shadows the field and names a separate cache entry with the
                // server timestamp of the last fresh page-one load.
                String key = "subscribeList_updateTime";
                String oldUpdateTime = null;
                // Cached replays read no old time, so no update count is shown for them.
                if(!readCache) {
                    oldUpdateTime = aCache.getAsString(key);
                    aCache.put(key, String.valueOf(response.getTimestamp()));
                }
                // Counts items newer than the stored time; e.g. stored "1000" and items published
                // at 900, 1200 and 1500 give 2.
                for (int i = 0; i < response.getNewsList().size(); i++) {
                    News news = response.getNewsList().get(i);
                    if (news != null && null != oldUpdateTime) {
                        if (news.getPublishedDate() > Long.parseLong(oldUpdateTime)) {
                            updatedNewsCount++;
                        }
                    }
                }
                // Shows the count banner, hidden after 2 s by message 1; the first fresh load,
                // with no stored time, shows none.
                if (oldUpdateTime != null && updatedNewsCount >= 0) {
                    textViewUpdateCountHint.setVisibility(View.VISIBLE);
                    textViewUpdateCountHint.setText("发现" + updatedNewsCount + "条更新");
                    mHandler.sendEmptyMessageDelayed(1, 2000);
                }
            }
            if (newsAdapter.isRefresh()) {
                newsAdapter.clear();
            }
            // Adds the new rows after any clearing for a pull-down.
            newsAdapter.add(response.getNewsList());
        } else {
            // A non-zero status only logs the server message.
            Log.w(TAG, response.getMessage());
        }
        // 重新设置刷新方向
        newsAdapter.resetPullDirection();
    }

    /**
     * Message 1 hides the update-count banner and message 2 hides the refresh hint; each is posted
     * with a delay after it is shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    textViewUpdateCountHint.setVisibility(View.GONE);
                    break;
                case 2:
                    textViewRefreshHint.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
