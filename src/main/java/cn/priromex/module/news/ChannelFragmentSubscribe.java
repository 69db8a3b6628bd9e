/*
 * Shows a pull-to-refresh list of news items from the sources the user follows, with a header row
 * that opens the add-subscription and news-search screens. On first setup it shows cached page-one
 * data if there is any, and otherwise asks the network when it is reachable. Pull-down, resuming
 * with the shared statusChanged flag set, activity result code 1 and two EventBus refresh events
 * all lead to loadPageOne. Pull-up asks for the page the adapter tracks. Every answer, whether
 * cached or from the network, passes through onResponse, which fills the adapter and counts
 * updates against a stored timestamp. A Handler hides the two hint texts after a delay.
 */
package cn.priromex.module.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter3;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.news.News;
import cn.priromex.module.subscribe.AddSubscribeActivity;
import cn.priromex.tool.cache.ACache;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChannelFragmentSubscribe extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<MediaData> {
    private final String TAG = "Chan-Fra-Subscribe";
    /**
     * These two values serve both as the pull direction and as Handler message codes: PULL_UP
     * hides the update-count hint and PULL_DOWN hides the refresh hint.
     */
    private final int PULL_UP = 1;
    private final int PULL_DOWN = 2;
    private TextView textViewLoadingLogo;
    private TextView textViewRefreshHint;
    private PullToRefreshListView pullListView;

    private MediaAdapter3 mediaAdapter3 = null;

    private int columnId;
    private int template;
    private int position;
    private String cityId = "0";
    /**
     * Set at the end of view setup so lazyLoad does nothing until the cache and views exist.
     */
    private boolean isActivityCreated;
    /**
     * True while cached data is fed into onResponse, so the stored update time is neither read nor
     * overwritten; loadPageOne sets it back to false.
     */
    private boolean readCache;
    private ACache aCache;
    /**
     * Page-one cache key; for example, columnId 5 gives "newslist_5_page1".
     */
    private String key;

    private TextView textViewAddSubscribe;
    private ImageView imageViewSearchNews;

    /**
     * Static, so it is shared by every instance; onResume reloads page one when it is set and then
     * clears it.
     */
    public static boolean statusChanged = false;

    /**
     * Set by the two pull callbacks to PULL_UP or PULL_DOWN.
     */
    private int pullDirection;
    private TextView textViewUpdateCountHint;

    /**
     * 创建Fragment实例
     */
    static ChannelFragmentSubscribe newInstance(int columnId, int template, int position) {
        ChannelFragmentSubscribe f = new ChannelFragmentSubscribe();
        // These keys must match the ones read back in onCreate.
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
        // Without arguments the fragment falls back to column 1, template 1 and position 0.
        this.columnId = args != null ? args.getInt("columnId") : 1;
        this.template = args != null ? args.getInt("template") : 1;
        this.position = args != null ? args.getInt("position") : 0;

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_subscribe, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        Log.w(TAG, "onActivityCreated");
        aCache = ACache.get(getActivity());
        // Needs columnId, so it must run after onCreate has read the arguments.
        key = "newslist_" + columnId + "_page1";

        textViewUpdateCountHint = (TextView) getView().findViewById(R.id.textview_update_count_hint);

        textViewLoadingLogo = (TextView) getView().findViewById(R.id.tv_logo);

        textViewRefreshHint = (TextView) getView().findViewById(R.id.textview_refresh_hint);

        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);

        pullListView.setOnRefreshListener(this);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);

        // The (false, true) proxy targets only the bottom loading layout, so these labels apply to
        // pull-up loading and not to pull-down.
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));

        //setListHeader
        RelativeLayout layoutView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news_channel_subscribe, null);
        // Header row with the subscribe and search buttons; it is added before setAdapter, which
        // older ListView versions require for header views.
        textViewAddSubscribe = (TextView) layoutView.findViewById(R.id.textView_subscribe);
        textViewAddSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddSubscribeActivity.class);
                // Started from the parent fragment, so the result goes to the parent rather than
                // straight to this fragment's onActivityResult.
                getParentFragment().startActivityForResult(intent, 0);

            }
        });
        imageViewSearchNews = (ImageView) layoutView.findViewById(R.id.imageView_news_search);
        imageViewSearchNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewsSearchActivity.class);
                startActivity(intent);
            }
        });
        pullListView.getRefreshableView().addHeaderView(layoutView);

        isActivityCreated = true;
        // The adapter is built only once per instance; if the view is recreated while the adapter
        // survives, the old adapter is reattached with no reload.
        if (mediaAdapter3 == null) {
            mediaAdapter3 = new MediaAdapter3(getActivity());
            String page1data = aCache.getAsString(key);
            // With no cache and no network nothing is requested, and the list stays empty until
            // the user refreshes.
            if (page1data == null) {
                Boolean netState = MainApplication.getInstance().isNetAvailable();
                if (netState) {
                    loadPageOne();
                }
            } else {
                //加载页面1的缓存数据
                readCache = true;
                Gson gson = new Gson();
                MediaData mediaData = gson.fromJson(page1data, MediaData.class);
                onResponse(mediaData);
                lazyLoad();
            }
        }
        pullListView.setAdapter(mediaAdapter3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload is issued before the flag is cleared, so a change made elsewhere triggers
        // exactly one reload on return.
        if (ChannelFragmentSubscribe.statusChanged == true) {
            loadPageOne();
            ChannelFragmentSubscribe.statusChanged = false;
        }
    }

    @Override
    protected void lazyLoad() {
        Log.w(TAG, "lazyLoad订阅");
        // isVisible comes from the base class; both conditions must hold before the cache is
        // checked.
        if (!isActivityCreated || !isVisible) {
            return;
        }
        Log.w(TAG, "lazyLoad订阅isActivityCreated");
        String page1data = aCache.getAsString(key);
        Boolean getNet = MainApplication.getInstance().isNetAvailable();
        // A request goes out only when the network is up, the adapter exists, page-one cache
        // exists and aCache.due reports it expired; otherwise the cached list stays.
        if (getNet == true) {
            if (mediaAdapter3 != null && page1data != null) {
                if (aCache.due(key)) {//如果缓存失效
                    loadPageOne();//发送请求
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on resultCode, not requestCode. Code 1 reloads and clears statusChanged so
        // onResume does not reload a second time. Code -1 (RESULT_OK) does nothing.
        switch (resultCode) {
            case 1:
                Log.w(TAG, "onActivityResult");
                loadPageOne();
                ChannelFragmentSubscribe.statusChanged = false;
                break;
            case -1:
                break;
        }
    }

    /**
     * Scrolls to the top and marks data as fresh, so the next onResponse reads and replaces the
     * stored update time.
     */
    public void loadPageOne() {
        pullListView.getRefreshableView().setSelection(0);
        readCache = false;
        Boolean isLogined = MainApplication.getInstance().isLogined();
        // A logged-in user is identified by user id with "-1" for media ids; a guest sends the
        // locally stored subscribed ids with "-1" for the user. The cache key and cache are passed
        // along with the request.
        if (isLogined == true) {
            String userId = MainApplication.getInstance().getUserId_2();
            MediaManager.getInstance().requestGetMediaFollowCache(this, this, 0, 1, userId, "-1",
                    key, aCache);
            return;
        }
        String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
        if (!mediaIds.equals("")) {
            MediaManager.getInstance().requestGetMediaFollowCache(this, this, 0, 1, "-1", mediaIds, key,
                    aCache);
        } else {
            // No subscriptions: the hint shows for about one second via the PULL_DOWN message, the
            // list is emptied and the refresh spinner is stopped.
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.please_add_subscribe);
            mHandler.sendEmptyMessageDelayed(PULL_DOWN, 1000);
            mediaAdapter3.clear();
            pullListView.onRefreshComplete();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so events arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NewsFragment.ColumnClickRefreshEvent event) {
        // The event reaches every registered instance, so only the fragment whose position matches
        // the selected column reloads.
        if (NewsFragment.columnSelectIndex == this.position) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.is_loading);
            loadPageOne();
        }
    }

    @Subscribe
    public void onEvent(TabActivity.clickTabRefresh0 event) {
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
        // getItemAtPosition accounts for the header row; the header gives no Media, so the
        // instanceof check ignores clicks on it.
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof Media) {
            Media media = (Media) obj;
            News news = media.getNews();
            goDesc(news);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pullDirection = PULL_DOWN;
        loadPageOne();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pullDirection = PULL_UP;
        Boolean isLogined = MainApplication.getInstance().isLogined();
        if (isLogined == true) {
            String userId = MainApplication.getInstance().getUserId_2();
            // Asks for the page number the adapter holds, which onResponse advances through
            // pageAdd1; unlike loadPageOne, no cache key is passed.
            MediaManager.getInstance().requestGetMediaFollow(this, this, mediaAdapter3.getPage(), 1, userId, "-1");
            return;
        }

        String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
        if (!mediaIds.equals("")) {
            MediaManager.getInstance().requestGetMediaFollow(this, this, mediaAdapter3.getPage(), 1, "-1", mediaIds);
            return;
        } else {
            // A guest with no subscriptions gets an empty list and a stopped spinner instead of a
            // request.
            mediaAdapter3.clear();
            pullListView.onRefreshComplete();
            return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The spinner is always stopped; a NetworkError also shows a message, and any visible hint
        // is hidden one second later.
        pullListView.onRefreshComplete();

        if (volleyError instanceof NetworkError) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.net_unavailable);
        }
        if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(PULL_DOWN, 1000);
        }
    }

    @Override
    public void onResponse(MediaData response) {
        // Handles both network answers and cached page-one data; a non-zero status code only logs
        // the message, and the list keeps its contents.
        pullListView.onRefreshComplete();
        if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(PULL_DOWN, 1000);
        }
        if (response.getStatusCode() == 0) {
            // A page size of zero lets the adapter show its tip; any other size advances the page
            // used by pull-up.
            if (response.getPageSize() == 0) {
                mediaAdapter3.tipWhenPagesizeZero();
            } else {
                mediaAdapter3.pageAdd1();
            }
            /**
             * 更新提示，开始
             */
            if (mediaAdapter3.isRefresh()) {
                mediaAdapter3.clear();
                String key = "subscribeList_updateTime";
                String oldUpdateTime = null;
                // With cached data, oldUpdateTime stays null, so no count is computed and the
                // stored time is left as it was.
                if (!readCache) {
                    oldUpdateTime = aCache.getAsString(key);
                    aCache.put(key, String.valueOf(response.getTimestamp()));
                }
                int updatedNewsCount = 0;
                for (int i = 0; i < response.getMediaList().size(); i++) {
                    Media media = response.getMediaList().get(i);
                    News news = media.getNews();
                    if (news == null) {
                        // Entries without news are skipped in the count but are still added to the
                        // adapter below.
                        continue;
                    }
                    if (oldUpdateTime != null) {
                        if (news.getPublishedDate() > Long.parseLong(oldUpdateTime)) {
                            //记录
                            updatedNewsCount++;
                        }
                    }
                }
                // The count is never negative, so the hint appears whenever an old time existed,
                // even showing zero, and is hidden two seconds later.
                if (oldUpdateTime != null && updatedNewsCount >= 0) {
                    textViewUpdateCountHint.setVisibility(View.VISIBLE);
                    textViewUpdateCountHint.setText("发现" + updatedNewsCount + "条更新");
                    mHandler.sendEmptyMessageDelayed(PULL_UP, 2000);
                }
            }

            mediaAdapter3.add(response.getMediaList());
        } else {
            Log.w(TAG, response.getMessage());
        }
        // Runs after every response, whatever the status code.
        mediaAdapter3.resetPullDirection();
    }

    /**
     * Bound to the looper of the thread that creates the fragment; it only hides the hint views
     * named by the message code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PULL_UP:
                    textViewUpdateCountHint.setVisibility(View.GONE);
                    break;
                case PULL_DOWN:
                    textViewRefreshHint.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
