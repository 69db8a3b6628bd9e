/*
 * Shows a paged list of comments for either a news item or an activity entity, both read from the
 * launching Intent, and lets the user post, like, delete and open replies. The initial load,
 * pull-down and pull-up all call CommentManager with this activity as listener, so every page
 * lands in onResponse or onErrorResponse. commentCount starts from the news item's total, changes
 * on posting and deleting, and each change is sent back to the caller as a result extra. The
 * EventBus registration made in onCreate is ended in onDestroy; counts pushed through it are
 * applied to the comment last opened.
 */
package cn.priromex.module.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.BaseLocationActivity;
import cn.priromex.module.base.basis.ICommentDeleteSuccess;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.comment.CommentAdapter;
import cn.priromex.module.base.comment.CommentData;
import cn.priromex.module.base.comment.CommentManager;
import cn.priromex.module.base.news.News;
import cn.priromex.module.huodong.ActivityEntity;
import cn.priromex.tool.ChatMsgDialog;
import cn.priromex.tool.HandleNumSync;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsCommentActivity extends BaseLocationActivity
        implements PullToRefreshBase.OnRefreshListener2<RecyclerView>,
        Response.ErrorListener, Response.Listener<CommentData>, View.OnClickListener, ChatMsgDialog.CommentSuccListener {

    Gson mGson = new Gson();

    private PullToRefreshRecyclerView plvRecyclerView;
    private RecyclerView recyclerView;
    /**
     * Built in onCreate by the news branch or the activity branch. When both extras are present,
     * the activity branch runs second and its adapter is the one used.
     */
    private CommentAdapter commentAdapter = null;
    private LinearLayoutManager linearLayoutManager;
    private News news;
    private ActivityEntity activity;
    /**
     * Only kept up to date while a news item is shown; it is the value returned under
     * "commentCount".
     */
    private int commentCount;
    private LinearLayout layout_comment;
    /**
     * Set when a comment row is tapped and later used as the target of count updates from onEvent;
     * it stays null until a row has been opened.
     */
    private Comment currentComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_comment);
        EventBus.getDefault().register(this);

        titleController = new TitleController(this, findViewById(R.id.subTitleBar));

        titleController.setTitleText("评论");
        LinearLayout layoutView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_news_comment_head, null);

        plvRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.plvRecyclerView);
        recyclerView = plvRecyclerView.getRefreshableView();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        plvRecyclerView.setOnRefreshListener(NewsCommentActivity.this);
        plvRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = commentAdapter.getData().get(position);
                // Only Comment items open replies, and only in news mode; taps in activity mode do
                // nothing.
                if (obj instanceof Comment) {
                    if (news != null) {
                        currentComment = (Comment) obj;
                        Bundle bundle = new Bundle();
                        // The entity is cleared on the same News object this activity keeps,
                        // before it is serialized into the extras.
                        news.setEntity(null);
                        bundle.putParcelable("comment", currentComment);
                        bundle.putSerializable("news", news);
                        Intent intent = new Intent(NewsCommentActivity.this, NewsCommentAgainActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                final Comment comment = commentAdapter.getData().get(position);
                switch (id) {
                    case R.id.imageView_avatar:
                        // No personal page is opened for a null user id or for "-1".
                        if (comment.getUserId() != null && !comment.getUserId().equals("-1")) {
                            commentAdapter.goPersonalPage(comment.getUserId(), comment.getmType(), NewsCommentActivity.this);
                        }
                        break;
                    case R.id.imageView_good:
                        // position indexes the adapter's data, while the header view takes layout
                        // position 0, so the visible row is one further down. For example, data
                        // item 0 is looked up at layout position 1.
                        View layout = linearLayoutManager.findViewByPosition(position + 1);
                        TextView tvGoodCount = (TextView) ((LinearLayout) layout).findViewById(R.id.textView_good_count);
                        // The adapter receives the row's count TextView so it can update the shown
                        // like count itself.
                        commentAdapter.good(comment, tvGoodCount);
                        break;
                    case R.id.imageView_delete:
                        // The position is passed along so the adapter can find the row; when
                        // deletion succeeds, the callback registered below lowers commentCount.
                        commentAdapter.deleteComment("" + comment.getCommentId(), position);
                        break;
                }
            }
        });

        //设置底部上拉刷新
        plvRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        plvRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        plvRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));

        setCustomOnTouchListener(plvRecyclerView.getRefreshableView());
        //用发布Intent传递的参数Extra生成news实体
        news = (News) getIntent().getSerializableExtra("news");
        activity = (ActivityEntity) getIntent().getExtras().getParcelable("activity");

        if (news != null) {
            commentCount = news.getCommentTotal();
        }
        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
        layout_comment.setOnClickListener(this);

        // A news thread is identified by its type and content id, and the first request asks for
        // page 0.
        if (news != null) {
            commentAdapter = new CommentAdapter(this, this);
            commentAdapter.setmICommentDeleteSuccess(new ICommentDeleteSuccess() {
                @Override
                public void commentDeleteSuccess() {
                    if (news != null) {
                        commentCount--;
                        Intent intent = new Intent();
                        intent.putExtra("commentCount", commentCount);
                        setResult(RESULT_OK, intent);
                    }
                }
            });
            CommentManager.getInstance().requestGetComments(this, this, 0,
                    news.getType(), news.getContentId());
        }
        if (activity != null) {
            commentAdapter = new CommentAdapter(this, this, 9);
            CommentManager.getInstance().requestGetComments(this, this, 0,
                    9, "" + activity.getObjectId());
        }
        // The header must be added before the adapter is attached, which also gives it layout
        // position 0 that the like handler relies on.
        commentAdapter.addHeaderView(layoutView);
        recyclerView.setAdapter(commentAdapter);

    }

    @Subscribe
    public void onEvent(ChannelFragment.DataUpdateEvent event) {
        // The comment, like and star counts carried by the event are packed together with the
        // adapter and the last opened comment, then handed to HandleNumSync.updateNews.
        HandleNumSync.UniformNumSync uniformNumSync = new HandleNumSync.UniformNumSync.Builder(commentAdapter, currentComment, 2)
                .commentCount(event.commentCount)
                .good(event.good)
                .newStarTotal(event.starTotal)
                .build();
        HandleNumSync.updateNews(uniformNumSync);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_comment:
                // A new dialog is created on each tap. Because this activity is passed as its
                // listener, a successful post calls commentSuccess here.
                ChatMsgDialog chatMsgDialog = new ChatMsgDialog();
                if (news != null) {
                    // The location values are the fields inherited from BaseLocationActivity and
                    // are sent along with the new comment.
                    chatMsgDialog.setParams(this, "" + news.getContentId(), news.getType(), province, city, district, street_number, street, city_code);
                } else {
                    // An activity's comments are kept under type 9 and its object id.
                    chatMsgDialog.setParams(this, "" + activity.getObjectId(), 9, province, city, district, street_number, street, city_code);
                }
                chatMsgDialog.show(getSupportFragmentManager(), "chatMsgDialog");
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The pull direction is marked in the adapter before the request, and it is cleared again
        // by resetPullDirection in onResponse. A pull-down always asks for page 0.
        commentAdapter.onPullDownToRefresh();
        if (news != null)
            CommentManager.getInstance().requestGetComments(this, this, 0,
                    news.getType(),
                    news.getContentId());
        if (activity != null)
            CommentManager.getInstance().requestGetComments(this, this, 0,
                    9, "" + activity.getObjectId());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The page requested is the adapter's counter, which pageAdd1 raises after every non-empty
        // response. For example, after one successful first load, this pull-up asks for the page
        // the adapter reports after that single increment.
        commentAdapter.onPullUpToRefresh();
        if (news != null)
            CommentManager.getInstance().requestGetComments(this, this,
                    commentAdapter.getPage(),
                    news.getType(),
                    news.getContentId());
        if (activity != null)
            CommentManager.getInstance().requestGetComments(this, this,
                    commentAdapter.getPage(),
                    9, "" + activity.getObjectId());
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Stops the refresh indicator before handing the error to the base class's handling.
        plvRecyclerView.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(CommentData response) {
        plvRecyclerView.onRefreshComplete();
        // Status 0 means the request succeeded; any other status shows the server's message as a
        // toast.
        if (response.getStatusCode() == 0) {
            // An empty page returns early without calling resetPullDirection. The "nothing more"
            // toast appears only when the page counter is not 0, so an empty first load stays
            // silent.
            if (response.getPageSize() == 0) {
                if (commentAdapter.getPage() != 0) {//0代表第一次加载，不应该提示
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                }
                return;
            }
            // The page counter is advanced before the list is handed over, so the next pull-up
            // asks for the following page.
            commentAdapter.pageAdd1();
            commentAdapter.handleNewData(response.getCommentList());
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Reached after a non-empty page or a non-zero status, but not after an empty page.
        commentAdapter.resetPullDirection();
    }

    @Override
    public void commentSuccess() {
        // Reloads from page 0 so the new comment appears. Passing null works because
        // onPullDownToRefresh never reads its parameter.
        onPullDownToRefresh(null);
        if (news != null) {
            commentCount++;
            Intent intent = new Intent();
            intent.putExtra("commentCount", commentCount);
            setResult(RESULT_OK, intent);
        }
        // In activity mode only RESULT_OK is returned, with no count extra.
        if (activity != null) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
    }
}
