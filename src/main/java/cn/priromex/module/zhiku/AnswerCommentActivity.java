/*
 * Shows the comments on one answer in a pull-to-refresh list, lets the user post, like and delete
 * comments, and hands the changed comment count back to the caller as the activity result.
 * onCreate reads the Qanswers and Answers extras, builds the list with a header view and requests
 * the first page. Pull-down reloads from page 0 and pull-up asks for the adapter's current page,
 * and every page reply lands in onResponse or onErrorResponse. Posting goes through ChatMsgDialog,
 * whose commentSuccess callback reloads the list and raises commentCount, while the adapter's
 * delete callback lowers it. Tapping a comment opens QaCommentAgainActivity with that comment and
 * the answer.
 */
package cn.priromex.module.zhiku;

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
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.base.qa.Answers;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.tool.ChatMsgDialog;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own refresh listener, Volley listener for CommentData pages, click listener
 * and post-success listener, so initial loads, refreshes and reloads after posting all share one
 * onResponse.
 */
public class AnswerCommentActivity extends BaseLocationActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, Response.ErrorListener, Response.Listener<CommentData>, View.OnClickListener, ChatMsgDialog.CommentSuccListener {

    private LinearLayout layout_comment;
    private PullToRefreshRecyclerView plvRecyclerView;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private Qanswers qanswers;
    private Answers answers;
    //评论数
    private int commentCount;
    /**
     * Holds the loaded comments and the paging counter read through getPage; the touch listeners
     * below read it lazily, so it is assigned before any tap can reach them.
     */
    private CommentAdapter commentAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_comment);

        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
        layout_comment.setOnClickListener(this);

        titleController.setTitleText("评论");

        // Inflated without a parent and added later as the adapter's header, which is why item
        // views sit one position after the data index.
        LinearLayout layoutView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.activity_answer_comment_head, null);

        plvRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.plvRecyclerView);
        recyclerView = plvRecyclerView.getRefreshableView();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        plvRecyclerView.setOnRefreshListener(this);
        // BOTH enables pull-down to reload and pull-up to load the next page.
        plvRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only Comment entries open the reply screen; any other entry is ignored.
                Object object = commentAdapter.getData().get(position);
                if (object instanceof Comment) {
                    Comment comment = (Comment) object;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("comment", comment);
                    bundle.putSerializable("answers", answers);
                    Intent intent = new Intent(AnswerCommentActivity.this, QaCommentAgainActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // The (false, true) proxy changes only the pull-up labels, leaving the pull-down labels at
        // their defaults.
        plvRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getString(R.string.pull_is_loading));
        plvRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.pull_up_to_load));
        plvRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getString(R.string.pull_release_to_load));

        // Both extras must be supplied by the caller; answers is dereferenced right away, and its
        // id keys every later comment request.
        qanswers = (Qanswers) getIntent().getSerializableExtra("qanswers");
        answers = (Answers) getIntent().getSerializableExtra("answers");
        // Seeded from the answer's total so later steps move from that count, e.g. a total of 5
        // becomes 6 after one post and 5 again after one delete.
        commentCount = answers.getCommentTotal();
        commentAdapter = new CommentAdapter(this,this);
        commentAdapter.setmICommentDeleteSuccess(new ICommentDeleteSuccess() {
            @Override
            public void commentDeleteSuccess() {
                //删除评论成功后，将该回答的评论数 -1 并作为结果返回
                if (answers != null) {
                    commentCount--;
                    Intent intent = new Intent();
                    intent.putExtra("commentCountOfAnswer", commentCount);
                    // Result code 1 carries the new count; each later change overwrites it, so the
                    // caller receives the last value set.
                    setResult(1, intent);
                }
            }
        });
        commentAdapter.addHeaderView(layoutView);
        recyclerView.setAdapter(commentAdapter);
        // The first load always asks for page 0; the reply arrives in onResponse.
        CommentManager.getInstance().requestGetComments(this, this, 0, 6, answers.getAnswersId());
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                Comment comment = commentAdapter.getData().get(position);
                switch (id) {
                    case R.id.imageView_avatar:
                        // Taps on avatars of comments with a null user id or the id "-1" do
                        // nothing.
                        if(comment.getUserId()!=null&&!comment.getUserId().equals("-1"))
                        commentAdapter.goPersonalPage(comment.getUserId(), comment.getmType(), AnswerCommentActivity.this);
                        break;
                    case R.id.imageView_good:
                        // 列表带有一个头部视图，因此条目视图位置要 +1
                        LinearLayout linearLayout = (LinearLayout) linearLayoutManager.findViewByPosition(position + 1);
                        TextView tvGoodCount = (TextView) linearLayout.findViewById(R.id.textView_good_count);
                        commentAdapter.good(comment, tvGoodCount);
                        break;
                    case R.id.imageView_delete:
                        // The numeric comment id is passed as a string together with the list
                        // position.
                        commentAdapter.deleteComment(comment.getCommentId() + "", position);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_comment:
                ChatMsgDialog chatMsgDialog = new ChatMsgDialog();
                // The dialog gets the answer id, the fixed value 6 and the location fields
                // inherited from BaseLocationActivity, with this activity as its success listener.
                chatMsgDialog.setParams(this,answers.getAnswersId()+"",6,province,city,district,street_number,street,city_code);
                chatMsgDialog.show(getSupportFragmentManager(), "chatMsgDialog");
                break;
            case R.id.imageView_good:
                Comment comment = (Comment) v.getTag();
                // A comment already marked good only shows a toast and sends no request.
                if (comment.isGood()) {
                    MainApplication.getInstance().myToast("已经赞过", false, false);
                } else {
                    good(comment);
                }
                break;
        }
    }


    /**
     * Posts a like for one comment and, on success, marks it good and copies the server's praise
     * count into it before redrawing the list.
     */
    private void good(final Comment comment) {
        GsonRequest<PraiseData> gsonRequest = new GsonRequest<PraiseData>(Request.Method.POST,
                "https://api.newsapp.example/news/star",
                PraiseData.class, new Response.Listener<PraiseData>() {
            @Override
            public void onResponse(PraiseData response) {
                if (response.getStatusCode() == 0) {
                    // An unchanged count means the server did not add a like, so the toast is
                    // shown, yet the comment is still marked good and synced below.
                    if (response.getPraise().getPraiseNum() == comment.getStarTotal()) {
                        MainApplication.getInstance().myToast("已经赞过", false, false);
                    }
                    comment.setGood(true);
                    comment.setStarTotal(response.getPraise().getPraiseNum());
                    commentAdapter.notifyDataSetChanged();
                } else if (response.getStatusCode() == 11002) {
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only network errors are reported to the user; other Volley errors end silently.
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as the POST form fields: the current user, type 2, the comment as
                // contentId, and version, device id and token taken from MainApplication.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("type", String.valueOf(2));
                params.put("contentId", comment.getCommentId());
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "YOUR_APP_ID");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(gsonRequest);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The adapter resets its paging before page 0 is requested again, so the reply replaces
        // the list instead of extending it.
        commentAdapter.onPullDownToRefresh();
        CommentManager.getInstance().requestGetComments(this, this, 0, 6, answers.getAnswersId());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        commentAdapter.onPullUpToRefresh();
        // Requests the adapter's current page counter, which onResponse advances after each
        // non-empty page.
        CommentManager.getInstance().requestGetComments(this,this,commentAdapter.getPage(),6,answers.getAnswersId());
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The refresh spinner is stopped first so a failed load does not leave the list stuck
        // refreshing.
        plvRecyclerView.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(CommentData response) {
        plvRecyclerView.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            // An empty page on the first load returns silently; an empty later page shows a
            // nothing-more toast. Both paths return before resetPullDirection.
            if (response.getPageSize() == 0) {
                if (commentAdapter.getPage() == 0) {
                    return;
                } else {
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                    return;
                }
            }
            // The counter is advanced before the data is handed over, so the next pull-up asks for
            // the following page.
            commentAdapter.pageAdd1();
            commentAdapter.handleNewData(response.getCommentList());
        }else  if(response.getStatusCode() == 11002){
            MainApplication.getInstance().logout();
            MainApplication.getInstance().myToast(response.getMessage(),false,false);
        }else {
            MainApplication.getInstance().myToast(response.getMessage(),false,false);
        }
        // Runs for a successful non-empty page and for both error statuses.
        commentAdapter.resetPullDirection();
    }


    @Override
    public void commentSuccess() {
        // After a post the list is reloaded from page 0 so the new comment shows up.
        commentAdapter.onPullDownToRefresh();
        CommentManager.getInstance().requestGetComments(this, this, 0, 6, answers.getAnswersId());
        // Mirrors the delete callback: the count goes up by one and is stored as the activity
        // result with code 1.
        commentCount++;
        Intent intent = new Intent();
        intent.putExtra("commentCountOfAnswer", commentCount);
        setResult(1, intent);
    }
}
