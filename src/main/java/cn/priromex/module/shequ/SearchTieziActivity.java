/*
 * Searches topics by keyword, optionally within one community, and lists them in a NoteAdapter
 * inside a pull-to-refresh list. The search button and a pull-down both reset the adapter and
 * request page 0, while a pull-up requests the adapter's current page. loadQa sends the GET and
 * feeds the results back to the adapter, which tracks paging and pull direction. Tapping a row
 * records its position and opens the topic detail; vote and praise/comment events posted through
 * EventBus then patch that recorded row. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package cn.priromex.module.shequ;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NoteAdapter;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.PraiseCommentEventBusBean;
import cn.priromex.module.base.shequ.Topic;
import cn.priromex.module.base.shequ.VoteBean;
import cn.priromex.module.base.shequ.VoteOptionsBean;
import cn.priromex.module.base.shequ.WraperTopic;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchTieziActivity extends BasisActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private ImageView btnBack;
    private EditText editTextKeyword;
    private TextView textViewSearch;

    /**
     * Intent extra key for the community filter, read in onCreate.
     */
    public static final String KEY_COMMUNITY_ID = "communityId";

    private PullToRefreshRecyclerView pullListViewQa;

    private RecyclerView recyclerView;

    private NoteAdapter noteAdapter = null;

    /**
     * Stays 0 when the extra is absent.
     */
    private int communityId;

    /**
     * Opens the search with community id 0.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, SearchTieziActivity.class);
        intent.putExtra(KEY_COMMUNITY_ID, 0);
        context.startActivity(intent);
    }

    public static void jump(Context context, int communityId) {
        Intent intent = new Intent(context, SearchTieziActivity.class);
        intent.putExtra(KEY_COMMUNITY_ID, communityId);
        context.startActivity(intent);
    }

    /**
     * Index of the row tapped last, -1 until a row is tapped. Both EventBus handlers update this
     * row.
     */
    private int clickPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tiezi);
        Intent intent = getIntent();
        // The hasExtra check keeps communityId at its default 0 when the activity starts without
        // the extra.
        if (intent != null && intent.hasExtra(KEY_COMMUNITY_ID)) {
            communityId = intent.getIntExtra(KEY_COMMUNITY_ID, 0);
        }
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btnBack = (ImageView) findViewById(R.id.btn_back);
        editTextKeyword = (EditText) findViewById(R.id.et_keyword);
        textViewSearch = (TextView) findViewById(R.id.tv_search);
        pullListViewQa = (PullToRefreshRecyclerView) findViewById(R.id.pull_refresh_list);
        recyclerView = pullListViewQa.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // BOTH enables pull-down and pull-up. The label setters below target only the end
        // (pull-up) loading layout, so the pull-down header keeps its default text.
        pullListViewQa.setMode(PullToRefreshBase.Mode.BOTH);
        pullListViewQa.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListViewQa.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        pullListViewQa.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));
        noteAdapter = new NoteAdapter(this);
        recyclerView.setAdapter(noteAdapter);
        // This activity is the refresh listener for both directions.
        pullListViewQa.setOnRefreshListener(this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        textViewSearch.setOnClickListener(this);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved before the detail opens, so the EventBus handlers can find
                // the row when the detail screen posts changes.
                clickPosition = position;
                Topic topic = (Topic) adapter.getData().get(position);
                NoteDetailActivity.jump(SearchTieziActivity.this, topic);
            }
        });

        editTextKeyword.requestFocus();

        // Created once and reused. Only the search button shows it, but every response dismisses
        // it.
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
    }

    ProgressDialog pd;
    /**
     * Keyword of the latest search. Each search or pull re-reads it from the field, and loadQa
     * sends it.
     */
    String word;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                word = editTextKeyword.getText().toString().trim();
                // An empty keyword stops with a prompt and sends no request.
                if (word.equals("")) {
                    MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
                    break;
                } else {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the progress dialog appears.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    pd.show();
                    // A new search requests page 0 with the adapter reset, as on pull-down.
                    noteAdapter.onPullDownToRefresh();
                    loadQa(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests one page of 30 results. pageNum is 0 for a new search or a pull-down and the
     * adapter's page for a pull-up: with the adapter's page at 2, the URL carries page=2 and
     * size=30. The keyword comes from the field word, so word must be set before this is called.
     */
    private void loadQa(int pageNum) {
        // appendQueryParameter encodes each value, so keywords with spaces or non-ASCII characters
        // are sent intact.
        Uri.Builder uriBuilder = Uri.parse("https://api.news-portal.example/community/searchTopic").buildUpon()
                .appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
                .appendQueryParameter("communityId", "" + communityId)
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", "" + pageNum)
                .appendQueryParameter("keywords", "" + word)
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("dk", "" + MainApplication.getInstance().getDeviceId_2())
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
        String uri = uriBuilder.build().toString();

        GsonRequest<WraperTopic> request = new GsonRequest<>(
                Request.Method.GET,
                uri,
                WraperTopic.class,
                new Response.Listener<WraperTopic>() {

                    @Override
                    public void onResponse(WraperTopic response) {
                        // Dismissing has no effect when the dialog is not showing, as happens for
                        // loads started by a pull.
                        pd.dismiss();
                        pullListViewQa.onRefreshComplete();
                        // Status 0 is success. Any other status shows the server's message and
                        // leaves the list as it was.
                        if (response.getStatusCode() == 0) {
                            // A pageSize of 0 means this page had no items. The "nothing more"
                            // toast then appears only when the adapter is not in refresh mode, and
                            // the page is not advanced; otherwise the page counter moves forward
                            // for the next pull-up.
                            if (response.getPageSize() == 0) {
                                //没有更多了
                                if (!noteAdapter.isRefresh()) {
                                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                                }
                            } else {
                                noteAdapter.pageAdd1();
                            }
                            // The data is handed over even for an empty page, and the adapter
                            // decides how to apply it.
                            noteAdapter.handleNewData(response.getData());
                        } else {
                            pd.dismiss();
                            pullListViewQa.onRefreshComplete();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                        // The pull direction is reset after both successful and non-zero-status
                        // responses.
                        noteAdapter.resetPullDirection();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        pullListViewQa.onRefreshComplete();
                        // Network or parse failures show Volley's error message. The list and the
                        // adapter's page stay unchanged, since pageAdd1 is not reached.
                        MainApplication.getInstance().myToast(error.getMessage(), false, false);
                    }
                }
        );
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Re-reads the keyword so edits made since the last search take effect. An empty field
        // completes the refresh at once so the spinner does not stay on screen.
        word = editTextKeyword.getText().toString().trim();
        if (word == null || "".equals(word)) {
            MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
            pullListViewQa.onRefreshComplete();
            return;
        }
        // The adapter is put into pull-down state before page 0 is requested.
        noteAdapter.onPullDownToRefresh();
        loadQa(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        word = editTextKeyword.getText().toString().trim();
        if (word == null || "".equals(word)) {
            MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
            pullListViewQa.onRefreshComplete();
            return;
        }
        // The adapter is put into pull-up state and then its current page is requested. That page
        // only advances once a non-empty response arrives.
        noteAdapter.onPullUpToRefresh();
        loadQa(noteAdapter.getPage());
    }

    @Subscribe
    public void onEvent(HotNoteFragment.VoteCountAdd voteCountAdd) {
        // Patches the topic at the last tapped position, and the event's position picks which vote
        // option gains one vote.
        Topic topic = noteAdapter.getData().get(clickPosition);
        if (topic != null) {
            VoteBean voteBean = topic.getVote();
            if (voteBean != null) {
                List<VoteOptionsBean> voteOptionsBeanList = voteBean.getVoteOptions();
                if (voteOptionsBeanList != null && voteOptionsBeanList.size() != 0) {
                    // For an event with position 1, option 1's total goes from, say, 4 to 5.
                    VoteOptionsBean voteOptionsBean = voteOptionsBeanList.get(voteCountAdd.getPosition());
                    // The row is redrawn here, as in the praise/comment handler.
                    voteOptionsBean.setTotal(voteOptionsBean.getTotal() + 1);
                    noteAdapter.notifyItemChanged(clickPosition);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(PraiseCommentEventBusBean praiseCommentEventBusBean) {
        Topic topic = noteAdapter.getData().get(clickPosition);
        // Zero in the event means keep the current value: commentNum 0 with starTotal 7 leaves the
        // comment count unchanged and sets the star count to 7.
        topic.setCommentTotal(praiseCommentEventBusBean.getCommentNum() == 0 ? topic.getCommentTotal() : praiseCommentEventBusBean.getCommentNum());
        topic.setStarTotal(praiseCommentEventBusBean.getStarTotal() == 0 ? topic.getStarTotal() : praiseCommentEventBusBean.getStarTotal());
        noteAdapter.notifyItemChanged(clickPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering means EventBus no longer holds the destroyed activity or delivers events
        // to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
