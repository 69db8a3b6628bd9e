/*
 * Shows two lists for subscriptions: a horizontal row of recommended media accounts with follow
 * buttons, and a pull-to-refresh list of news from followed media, or a prompt to add
 * subscriptions when nothing is followed. MediaManager requests deliver their Volley results to
 * recommentListener, suscribedMediaListener or the fragment's own onResponse. Whom the user
 * follows comes from the logged-in user id, or from locally stored subscribed media ids when
 * logged out. Follow changes arrive as EventBus events and a "subscribe_status" broadcast, and
 * each path ends in updateUi to reload the news list. The inflated root view and its bindings are
 * kept and reused when the view is recreated.
 */
package cn.priromex.module.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.SubscribeAdapter;
import cn.priromex.framework.CustomSubscribeView;
import cn.priromex.framework.SubscribeHelper;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.BaseSubEntity;
import cn.priromex.module.base.find.FindSubSwitchLayout;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.media.SubscribeNewsAdapter;
import cn.priromex.module.base.news.News;
import cn.priromex.module.news.ChannelFragment;
import cn.priromex.module.subscribe.AddSubscribeActivity;
import cn.priromex.tool.HandleClick;
import cn.priromex.tool.HandleNumSync;
import cn.priromex.tool.cache.ACache;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment itself is the news list's item click listener, its pull listener in both
 * directions, and the success listener for followed-media news requests.
 */
public class FindSubscribeFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
        Response.Listener<MediaData> {

    private Gson mGson;

    /**
     * Kept across onCreateView calls; rootViewExist turns true on reuse so onActivityCreated does
     * not bind views and listeners a second time.
     */
    private View rootView;
    private boolean rootViewExist;

    private CustomSubscribeView customSubscribeView;
    private LinearLayout llAddSubscribe;
    private FrameLayout flRecommend;
    private PullToRefreshListView pullListView;
    private RecyclerView rlvRecommend;
    private TextView tvChangePatch;

    /**
     * subscribeAdapter backs the recommendation row, and its page counter picks the batch the
     * change-batch button asks for; mediaAdapter3 backs the news list and keeps its own page and
     * pull direction.
     */
    private SubscribeAdapter subscribeAdapter = null;
    private SubscribeNewsAdapter mediaAdapter3 = null;

    private boolean isActivityCreated;
    /**
     * Set on every tap before subscribeHelper runs, so its callbacks refresh only the row that was
     * tapped.
     */
    private int mRecommendClickPosition;
    private SubscribeHelper subscribeHelper;
    /**
     * The news last opened from the list; DataUpdateEvent writes its new counts into this item.
     */
    private News currentNews;

    static FindSubscribeFragment newInstance() {
        FindSubscribeFragment fragment = new FindSubscribeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver and the EventBus registration last until onDestroy, which removes both.
        IntentFilter intentFilter = new IntentFilter("subscribe_status");
        getActivity().registerReceiver(subscribeReceiver, intentFilter);
        EventBus.getDefault().register(this);
        getArguments();
        super.onCreate(savedInstanceState);
        mGson = new Gson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Reuse path: a View can have only one parent, so it is detached from the old container
        // before being returned, or adding it again would throw.
        if (rootView != null) {
            rootViewExist = true;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        } else {
            rootView = inflater.inflate(R.layout.fragment_find_subscribe, container, false);
            return rootView;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All binding below happens only for a freshly inflated view.
        if (!rootViewExist) {
            isActivityCreated = true;
            customSubscribeView = (CustomSubscribeView) getView().findViewById(R.id.customSubscribeView);
            llAddSubscribe = (LinearLayout) getView().findViewById(R.id.llAddSubscribe);
            flRecommend = (FrameLayout) getView().findViewById(R.id.flRecommend);
            pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
            rlvRecommend = (RecyclerView) getView().findViewById(R.id.rlvRecomment);
            // Tapping a card opens that account's personal page; a child click (the follow button)
            // goes through subscribeHelper instead.
            rlvRecommend.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mRecommendClickPosition = position;
                    Media item = subscribeAdapter.getData().get(position);
                    HandleClick.goPersonalPage(item.getUserId(), item.getmType(), getActivity());
                }
            });
            rlvRecommend.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    mRecommendClickPosition = position;
                    Media media = subscribeAdapter.getData().get(position);
                    subscribeHelper.onSubscribeClick(media);
                }
            });
            // The four callbacks cover subscribe and unsubscribe, both before and after login;
            // each sets followStatus to 1 or 0, redraws the tapped row and posts
            // FindSubSwitchLayout, which this fragment also receives, so the news list reloads.
            subscribeHelper = new SubscribeHelper(getActivity()) {
                @Override
                public void loginBeforeSubSuccess(BaseSubEntity data) {
                    data.setFollowStatus(1);
                    subscribeAdapter.notifyItemChanged(mRecommendClickPosition);
                    EventBus.getDefault().post(new FindSubSwitchLayout());
                }

                @Override
                public void loginBeforeUnsubSuccess(BaseSubEntity data) {
                    data.setFollowStatus(0);
                    subscribeAdapter.notifyItemChanged(mRecommendClickPosition);
                    EventBus.getDefault().post(new FindSubSwitchLayout());
                }

                @Override
                public void loginAfterSubSuccess(BaseSubEntity data) {
                    data.setFollowStatus(1);
                    subscribeAdapter.notifyItemChanged(mRecommendClickPosition);
                    EventBus.getDefault().post(new FindSubSwitchLayout());
                }

                @Override
                public void loginAfterUnsubSuccess(BaseSubEntity data) {
                    data.setFollowStatus(0);
                    subscribeAdapter.notifyItemChanged(mRecommendClickPosition);
                    EventBus.getDefault().post(new FindSubSwitchLayout());
                }
            };
            tvChangePatch = (TextView) getView().findViewById(R.id.tvChangePatch);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false);
            rlvRecommend.setLayoutManager(linearLayoutManager);
            pullListView.setOnRefreshListener(this);
            // BOTH lets a pull down reload page one and a pull up fetch the next page; the labels
            // below are set only on the end (pull-up) loading layout.
            pullListView.setMode(PullToRefreshBase.Mode.BOTH);
            pullListView.setOnItemClickListener(this);
            pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
            pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
            pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
            mediaAdapter3 = new SubscribeNewsAdapter(getActivity());
            pullListView.setAdapter(mediaAdapter3);

            // Requests the recommendation batch at the adapter's current page; does nothing before
            // subscribeAdapter exists.
            tvChangePatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (subscribeAdapter != null) {
                        MediaManager.getInstance().requestGetMediaRecommend(recommentListener,
                                FindSubscribeFragment.this, 1, subscribeAdapter.getPage());
                    }
                }
            });

            // An adapter that already exists is kept along with its data and page.
            if (subscribeAdapter == null) {
                subscribeAdapter = new SubscribeAdapter(getActivity());
            }
            rlvRecommend.setAdapter(subscribeAdapter);
            // The first recommendation fetch starts at page 0 and is skipped offline;
            // updateUi(false) then loads the news list without fetching recommendations again.
            if (MainApplication.getInstance().isNetAvailable()) {
                MediaManager.getInstance()
                        .requestGetMediaRecommend(recommentListener, this, 1, 0);
            }
            updateUi(false);
        }
    }

    /**
     * On status 0, an empty page resets the page counter to 0, so the next change-batch tap starts
     * again from the first batch; a non-empty page clears the shown batch, calls pageAdd1 and
     * shows the recommendation frame. updateDatSet receives the list in either case. Example: page
     * 0 returns cards, the counter moves on, and the next tap asks for that next page.
     */
    private Response.Listener<MediaData> recommentListener = new Response.Listener<MediaData>() {
        @Override
        public void onResponse(MediaData response) {
            if (response.getStatusCode() == 0) {
                if (response.getPageSize() == 0) {
                    subscribeAdapter.setPage(0);
                    if (subscribeAdapter.getPage() != 0) {
                        MediaManager.getInstance()
                                .requestGetMediaRecommend(recommentListener,
                                        FindSubscribeFragment.this, 1,
                                        subscribeAdapter.getPage());
                    }
                } else {
                    subscribeAdapter.getData().clear();
                    subscribeAdapter.notifyDataSetChanged();
                    subscribeAdapter.pageAdd1();
                    flRecommend.setVisibility(View.VISIBLE);
                }
                subscribeAdapter.updateDatSet(response.getMediaList(), 2);
            } else {
                Log.w(TAG, response.getMessage());
            }
        }
    };

    /**
     * Switches on resultCode, not requestCode; result 1 from AddSubscribeActivity refreshes both
     * the news list and the recommendations from page 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1:
                updateUi(true);
                break;
            default:
                break;
        }
    }

    /**
     * Undoes both registrations from onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(subscribeReceiver);
    }

    /**
     * Opens AddSubscribeActivity for a result, which onActivityResult handles.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(FindFragment.ToSubscribeBean bean) {
        Intent intent = new Intent(getActivity(), AddSubscribeActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * isFrom true also refetches recommendations from page 0; false only reloads the news list.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(FindSubSwitchLayout findSubSwitchLayout) {
        updateUi(findSubSwitchLayout.isFrom());
    }

    /**
     * Copies the comment count, likes and star total carried by the event onto currentNews inside
     * mediaAdapter3, so the list shows counts changed elsewhere.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ChannelFragment.DataUpdateEvent event) {
        HandleNumSync.UniformNumSync uniformNumSync = new HandleNumSync.UniformNumSync.Builder(
                mediaAdapter3,
                currentNews, 1).commentCount(event.commentCount)
                .good(event.good).newStarTotal(event.starTotal).build();
        HandleNumSync.updateNews(uniformNumSync);
    }

    /**
     * Resets the news adapter to pull-down state, optionally reloads recommendations, resumes
     * customSubscribeView, then chooses between the news list and the add-subscription prompt.
     * Logged in, the choice waits for suscribedMediaListener; logged out, it rests on whether the
     * stored subscribed ids are empty.
     */
    private void updateUi(boolean isFrom) {
        mediaAdapter3.onPullDownToRefresh();
        if (isFrom) {
            MediaManager.getInstance().requestGetMediaRecommend(recommentListener, this, 1, 0);
        }
        if (customSubscribeView != null) {
            customSubscribeView.onResume();
        }
        if (MainApplication.getInstance().isLogined()) {
            String userId = MainApplication.getInstance().getUserId_2();
            MediaManager.getInstance()
                    .requestGetMediaFollowCache(suscribedMediaListener, this, 0, 1, userId, "-1",
                            "mediaList", ACache.get(getActivity()));
        } else {
            // Redraws the recommendation row so follow buttons reflect the current state.
            subscribeAdapter.notifyDataSetChanged();
            String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
            // Null or empty ids show the prompt; otherwise the list is shown and page one is
            // loaded.
            if (!TextUtils.isEmpty(mediaIds)) {
                hideSubscribeList();
                loadPageOne();
            } else {
                hideNewFragment();
            }
        }
    }

    /**
     * 登录后
     */
    private Response.Listener<MediaData> suscribedMediaListener = new Response.Listener<MediaData>() {
        // For the logged-in path, an empty page shows the prompt; otherwise the list is shown and
        // the response goes through the same onResponse as pull requests. A non-zero status
        // changes nothing.
        @Override
        public void onResponse(MediaData response) {
            if (response.getStatusCode() == 0) {
                if (response.getPageSize() == 0) {
                    hideNewFragment();
                } else {
                    hideSubscribeList();
                    FindSubscribeFragment.this.onResponse(response);
                }
            }
        }
    };

    /**
     * Hides the news list and shows the add-subscription prompt.
     */
    private void hideNewFragment() {
        pullListView.setVisibility(View.GONE);
        llAddSubscribe.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the prompt and shows the news list.
     */
    private void hideSubscribeList() {
        llAddSubscribe.setVisibility(View.GONE);
        pullListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Goes through the list's own adapter, so header rows added by the list are taken into
        // account; rows that are not Media are ignored.
        Object obj = adapterView.getItemAtPosition(position);
        if (obj instanceof Media) {
            Media data = (Media) obj;
            currentNews = data.getNews();
            goDesc(currentNews);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        mediaAdapter3.onPullDownToRefresh();
        loadPageOne();
    }

    /**
     * The next page number comes from mediaAdapter3. Logged in, the request passes the user id and
     * "-1" for ids; logged out, "-1" for the user and the stored ids. Empty ids clear the list and
     * end the refresh indicator without a request.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        mediaAdapter3.onPullUpToRefresh();
        if (MainApplication.getInstance().isLogined()) {
            String userId = MainApplication.getInstance().getUserId_2();
            MediaManager.getInstance()
                    .requestGetMediaFollow(this, this, mediaAdapter3.getPage(), 1,
                            userId, "-1");
        } else {
            final String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
            if (mediaIds.equals("")) {
                mediaAdapter3.clear();
                pullListView.onRefreshComplete();
            } else {
                MediaManager.getInstance()
                        .requestGetMediaFollow(this, this, mediaAdapter3.getPage(), 1, "-1",
                                mediaIds);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Ends the refresh indicator so a failed request does not leave the list stuck refreshing.
        pullListView.onRefreshComplete();
    }

    @Override
    public void onResponse(MediaData response) {
        // The indicator ends first, whatever the status.
        pullListView.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            // On success an empty page shows a tip instead of moving the page counter;
            // handleNewData receives the list in either case.
            if (response.getPageSize() == 0) {
                mediaAdapter3.tipWhenPagesizeZero();
            } else {
                mediaAdapter3.pageAdd1();
            }
            mediaAdapter3.handleNewData(response.getMediaList());
        } else {
            Log.w(TAG, response.getMessage());
        }
        // Runs after success and failure alike.
        mediaAdapter3.resetPullDirection();
    }

    /**
     * Reloads from page 0 through the cached request, scrolling to the top first; same user-id or
     * stored-ids split as onPullUpToRefresh, and empty ids clear the list without a request.
     */
    public void loadPageOne() {
        mediaAdapter3.onPullDownToRefresh();
        pullListView.getRefreshableView().setSelection(0);
        if (MainApplication.getInstance().isLogined()) {
            String userId = MainApplication.getInstance().getUserId_2();
            MediaManager.getInstance()
                    .requestGetMediaFollowCache(this, this, 0, 1, userId, "-1", "",
                            ACache.get(getActivity()));
        } else {
            final String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
            if (!mediaIds.equals("")) {
                MediaManager.getInstance()
                        .requestGetMediaFollowCache(this, this, 0, 1, "-1", mediaIds, "",
                                ACache.get(getActivity()));
            } else {
                mediaAdapter3.clear();
                pullListView.onRefreshComplete();
            }
        }
    }

    /**
     * Applies the new follow status to every recommendation with the matching user id, then
     * reloads the news list without refetching recommendations.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(UpdateMedia event) {
        for (Media m : subscribeAdapter.getData()) {
            if (m.getUserId().equals(event.getUserId())) {
                m.setFollowStatus(event.getStatus());
                subscribeAdapter.notifyDataSetChanged();
            }
        }
        updateUi(false);
    }

    /**
     * Event carrying a follow status, as in setFollowStatus, and the user id it applies to.
     */
    public static class UpdateMedia {
        private int status;
        private String userId;

        public UpdateMedia(int status, String userId) {
            this.status = status;
            this.userId = userId;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * 订阅状态变化时，同步推荐列表中的关注状态
     */
    private BroadcastReceiver subscribeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status extra counts as 0, the same value the unsubscribe callbacks set.
            int status = intent.getIntExtra("status", 0);
            String userid = intent.getStringExtra("userid");
            for (Media m : subscribeAdapter.getData()) {
                if (m.getUserId().equals(userid)) {
                    m.setFollowStatus(status);
                    subscribeAdapter.notifyDataSetChanged();
                }
            }
            // Reloads the news list, since the set of followed media may have changed.
            updateUi(false);
        }
    };
}
