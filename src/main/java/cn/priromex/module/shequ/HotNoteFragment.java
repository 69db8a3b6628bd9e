/*
 * Shows a paged, pull-to-refresh list of community topics fetched with Volley, from a request path
 * passed in the arguments or from the hot-topic path by default. onCreate reads the arguments,
 * onActivityCreated builds the views and listeners once and loads page 0, pull down reloads page 0
 * and pull up asks for the adapter's current page. Tapping a topic records its position in
 * clickPosition and opens its detail screen. EventBus events then patch the comment, star or vote
 * counts of that remembered row. The fragment subscribes in getViews and unsubscribes in
 * onDestroy.
 */
package cn.priromex.module.shequ;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.priromex.R;
import cn.priromex.adapter.NoteAdapter;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.base.shequ.PraiseCommentEventBusBean;
import cn.priromex.module.base.shequ.Topic;
import cn.priromex.module.base.shequ.VoteBean;
import cn.priromex.module.base.shequ.VoteOptionsBean;
import cn.priromex.module.base.shequ.WraperTopic;
import cn.priromex.tool.HandleClick;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HotNoteFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    /**
     * Argument key for a request path placed after the API base; when present, it also hides the
     * search bar.
     */
    public static final String KEY_URL = "url";

    public static final String KEY_COMMUNITY_ID = "communityId";

    /**
     * Null means loadQa uses the hot-topic path and the search bar stays visible.
     */
    private String url;

    /**
     * Optional; when set, the adapter is built with it and every opened topic is stamped with it.
     */
    private CommunityBean communityBean;

    /**
     * Sent as the communityId query parameter; it is 0 when the arguments lack the key.
     */
    private int communityId;

    private PullToRefreshRecyclerView pullListViewQa;

    private RecyclerView recyclerView;

    private NoteAdapter noteAdapter;

    private RelativeLayout quanzisearch;

    /**
     * Adapter position of the last topic opened; while it is -1 both EventBus handlers do nothing.
     */
    private int clickPosition = -1;

    public HotNoteFragment() {
    }

    /**
     * Packs all three values under the keys that initDatas reads back; the community is stored as
     * a Parcelable.
     */
    public static HotNoteFragment newInstance(int community_id, String url, CommunityBean communityBean) {
        HotNoteFragment hotNoteFragment = new HotNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COMMUNITY_ID, community_id);
        bundle.putString(KEY_URL, url);
        bundle.putParcelable("communityBean", communityBean);
        hotNoteFragment.setArguments(bundle);
        return hotNoteFragment;
    }

    /**
     * Without a community, so getViews builds the adapter from the activity alone.
     */
    public static HotNoteFragment newInstance(int community_id, String url) {
        HotNoteFragment hotNoteFragment = new HotNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COMMUNITY_ID, community_id);
        bundle.putString(KEY_URL, url);
        hotNoteFragment.setArguments(bundle);
        return hotNoteFragment;
    }

    /**
     * Only the id: url stays null, so the default path is loaded and the search bar is shown.
     */
    public static HotNoteFragment newInstance(int communityId) {
        HotNoteFragment hotNoteFragment = new HotNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COMMUNITY_ID, communityId);
        hotNoteFragment.setArguments(bundle);
        return hotNoteFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view exists, so url and communityBean are ready when
        // getViews builds the adapter.
        initDatas();
    }

    /**
     * Kept after the view is destroyed, so a returning fragment shows the same list.
     */
    private View rootView;

    /**
     * Once true, onActivityCreated skips setup, so listeners, the subscription and the first
     * request are not added a second time.
     */
    private boolean rootViewExist;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Reuse an already inflated view; views and listeners are only set up the first time
        if (rootView != null) {
            rootViewExist = true;
            // A reused view can still be attached to its old container; returning it without
            // detaching would make adding it again fail.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_hot_note, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!rootViewExist) {
            getViews();
            initListeners();
        }
    }

    public void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString(KEY_URL) != null) {
                url = bundle.getString(KEY_URL);
            }
            if (bundle.getParcelable("communityBean") != null) {
                communityBean = bundle.getParcelable("communityBean");
            }
            communityId = bundle.getInt(KEY_COMMUNITY_ID, 0);
        }
    }

    public void getViews() {
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        quanzisearch = (RelativeLayout) findView(R.id.quanzisearch);
        // A supplied url hides the bar; it shows only for fragments built without one.
        if (isSearchFrameVisable()) {
            quanzisearch.setVisibility(View.GONE);
        }

        // Reads the theme colour (0xFFFFFF if unset) and recycles the TypedArray before tinting;
        // the cast requires the bar's background to be a GradientDrawable.
        TypedArray array = getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.quanzi_search_color});
        int mainColor = array.getColor(0, 0xFFFFFF);
        array.recycle();
        GradientDrawable mGrad = (GradientDrawable) quanzisearch.getBackground();
        mGrad.setColor(mainColor);

        pullListViewQa = (PullToRefreshRecyclerView) findView(R.id.pull_refresh_list);
        recyclerView = pullListViewQa.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // BOTH enables reload on pull down and next page on pull up; the labels are set on the end
        // proxy (false, true), which is the pull-up footer.
        pullListViewQa.setMode(PullToRefreshBase.Mode.BOTH);
        pullListViewQa.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListViewQa.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        pullListViewQa.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));

        if (communityBean != null) {
            noteAdapter = new NoteAdapter(communityBean, getActivity());
        } else {
            noteAdapter = new NoteAdapter(getActivity());
        }
        recyclerView.setAdapter(noteAdapter);
        pullListViewQa.setOnRefreshListener(this);
        // Shows the indicator while page 0 loads; the response or error handler clears it.
        pullListViewQa.setRefreshing();
        loadQa(0, pullListViewQa, noteAdapter);
    }

    public void initListeners() {
        quanzisearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTieziActivity.jump(getActivity(), 0);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so that later EventBus updates from the detail screen land on this row.
                clickPosition = position;
                Topic topic = (Topic) adapter.getData().get(position);
                if (communityBean != null)
                    topic.setCommunity(communityBean);
                NoteDetailActivity.jump(getActivity(), topic);
            }
        });


        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in a row opens the author's personal page, using that row's user
                // id and type.
                HandleClick.goPersonalPage(noteAdapter.getData().get(position).getUserId(), noteAdapter.getData().get(position).getMType(), getActivity());
            }
        });
    }

    /**
     * Builds a GET URL for pageNum with 30 items per page plus user, community, version, device
     * and token parameters, and queues it on the shared Volley queue.
     */
    public void loadQa(int pageNum, final PullToRefreshBase pullListViewQa, final NoteAdapter noteAdapter) {
        String defaultUrl = "/community/getHotTopic";
        // The given path replaces the default entirely and is joined to the base with no
        // separator, so it must begin with a slash.
        if (url != null) defaultUrl = url;

        //Friends' topics are only loaded for a logged-in user
        if (!defaultUrl.contains("/community/getMyFriendsTopic") || DemoHXSDKHelper.getInstance().isLogined()) {
            // Values become strings through concatenation, so a null field is sent as the text
            // null.
            Uri.Builder uriBuilder = Uri.parse("https://api.community.example"+defaultUrl).buildUpon()
                    .appendQueryParameter("userId", MainApplication.getInstance().getUserId_2() + "")
                    .appendQueryParameter("size", "30")
                    .appendQueryParameter("page", pageNum + "")
                    .appendQueryParameter("communityId", communityId + "")
                    .appendQueryParameter("v", MainApplication.version + "")
                    .appendQueryParameter("ty", "a")
                    .appendQueryParameter("appid", "1234567890")
                    .appendQueryParameter("dt", MainApplication.deviceId + "")
                    .appendQueryParameter("dk", MainApplication.getInstance().getDeviceId_2() + "")
                    .appendQueryParameter("tn", MainApplication.getInstance().getToken() + "");
            String uri = uriBuilder.build().toString();

            GsonRequest<WraperTopic> request = new GsonRequest<WraperTopic>(Request.Method.GET, uri, WraperTopic.class,
                    new Response.Listener<WraperTopic>() {
                        @Override
                        public void onResponse(WraperTopic response) {
                            // The indicator is cleared first, whatever the status.
                            pullListViewQa.onRefreshComplete();
                            if (response.getStatusCode() == 0) {
                                // Page size 0 means an empty page: the toast shows only on pull
                                // up, since an empty reload says nothing. A non-empty page
                                // advances the adapter's counter, so the next pull up asks for the
                                // following page.
                                if (response.getPageSize() == 0) {
                                    if (!noteAdapter.isRefresh()) {
                                        MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                                    }
                                } else {
                                    noteAdapter.pageAdd1();
                                }
                                // Passed to the adapter even when the page is empty.
                                noteAdapter.handleNewData(response.getData());
                            } else {
                                pullListViewQa.onRefreshComplete();
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }
                            // Runs last because the branch above still reads isRefresh(), which
                            // the pull handlers set.
                            noteAdapter.resetPullDirection();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failure leaves the page counter unchanged, so the next pull up asks for
                    // the same page again.
                    pullListViewQa.onRefreshComplete();
                    MainApplication.getInstance().myToast(R.string.net_error, false, false);
                }
            });
            RequestManager.getRequestQueue().add(request);
        }
    }

    /**
     * True when a custom url was given, and getViews then hides the bar; so true means hidden.
     */
    public boolean isSearchFrameVisable() {
        return url != null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The adapter learns the direction before the request, so the response handler can tell a
        // reload from a pull up.
        noteAdapter.onPullDownToRefresh();
        loadQa(0, pullListViewQa, noteAdapter);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        noteAdapter.onPullUpToRefresh();
        // Uses the counter that each non-empty response advanced.
        loadQa(noteAdapter.getPage(), pullListViewQa, noteAdapter);
    }

    @Subscribe
    public void onEvent(PraiseCommentEventBusBean praiseCommentEventBusBean) {
        if (-1 != clickPosition) {
            Topic topic = noteAdapter.getData().get(clickPosition);
            topic.setCommentTotal((praiseCommentEventBusBean.getCommentNum() == 0) ? topic.getCommentTotal() : praiseCommentEventBusBean.getCommentNum());
            topic.setStarTotal((praiseCommentEventBusBean.getStarTotal() == 0) ? topic.getStarTotal() : praiseCommentEventBusBean.getStarTotal());
            noteAdapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the one-time registration in getViews; the subscription lasts as long as the
        // fragment, like the reused view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(VoteCountAdd voteCountAdd){
        if (-1 != clickPosition) {
            Topic topic = noteAdapter.getData().get(clickPosition);
            if(topic!=null){
                VoteBean voteBean = topic.getVote();
                if(voteBean!=null) {
                    List<VoteOptionsBean> voteOptionsBeanList = voteBean.getVoteOptions();
                    if(voteOptionsBeanList!=null&&voteOptionsBeanList.size()!=0) {
                        VoteOptionsBean voteOptionsBean = voteOptionsBeanList.get(voteCountAdd.getPosition());
                        voteOptionsBean.setTotal(voteOptionsBean.getTotal() + 1);
                    }
                }
            }
        }
    }

    /**
     * Event carrying the index of the vote option that was chosen.
     */
    public static class VoteCountAdd{
        int position;

        public VoteCountAdd(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
