/*
 * Shows the comments on one answer, the Qanswers passed in the intent under "qanswers", in a
 * pull-to-refresh list with a header view. Pages are loaded through CommentManager, with this
 * activity acting as both response and error listener. Pull-down reloads from page 0, and pull-up
 * asks for the adapter's current page, which onResponse advances after each non-empty result.
 * Tapping a comment opens QaCommentAgainActivity, and the avatar, like and delete icons inside a
 * row are dispatched by view id. Posting through ChatMsgDialog or deleting a comment changes
 * commentCount and sets it as the activity result under "commentCount".
 */
package cn.priromex.module.zhiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.tool.ChatMsgDialog;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 回答的评论
 */

public class QuestionCommentActivity extends BaseLocationActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>,
        Response.ErrorListener, Response.Listener<CommentData>, AdapterView.OnItemClickListener,
        View.OnClickListener, ChatMsgDialog.CommentSuccListener{

    /**
     * Starts from the answer's comment total, goes up on each successful post and down on each
     * delete, and is sent back as the result extra.
     */
    private int commentCount;
    private Qanswers qanswers;
    /**
     * Bottom bar that opens the comment input dialog when tapped.
     */
    private LinearLayout layout_comment;

    private CommentAdapter commentAdapter = null;

    private PullToRefreshRecyclerView plvRecyclerView;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_comment);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText("评论");

        // Header row added to the adapter further down, so in the layout manager every comment row
        // sits one position after its data index.
        LinearLayout layoutView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.activity_answer_comment_head,null);

        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
        layout_comment.setOnClickListener(this);
        plvRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.plvRecyclerView);
        recyclerView = plvRecyclerView.getRefreshableView();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        plvRecyclerView.setOnRefreshListener(this);
        // BOTH enables pull-down reload as well as pull-up paging.
        plvRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into getData(), which holds only the
                // comments and not the header.
                Object obj = commentAdapter.getData().get(position);
                if (obj instanceof Comment) {

                    Comment temp = (Comment) obj;// 要评论的。

                    Bundle bundle = new Bundle();
                    // The reply screen receives both the tapped comment and the answer it belongs
                    // to.
                    bundle.putParcelable("comment", temp);
                    bundle.putSerializable("qanswers", qanswers);
                    Intent intent = new Intent(QuestionCommentActivity.this, QaCommentAgainActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

                Comment temp = commentAdapter.getData().get(position);
                switch (id) {
                    case R.id.imageView_avatar:
                        // A missing user id, or the value "-1", opens no personal page.
                        if (temp.getUserId() != null && !temp.getUserId().equals("-1")) {
                            commentAdapter.goPersonalPage(temp.getUserId(), temp.getmType(), QuestionCommentActivity.this);
                        }
                        break;
                    case R.id.imageView_good:

                        // 列表带头部，条目视图位置要加一
                        View child = linearLayoutManager.findViewByPosition(position+1);
                        LinearLayout liner_layout = (LinearLayout) child;

                        TextView textView_good_count = (TextView)liner_layout.findViewById(R.id.textView_good_count);

                        // The adapter sends the like and updates this row's count text view
                        // directly.
                        commentAdapter.good(temp, textView_good_count);
                        break;
                    case R.id.imageView_delete:
                        // The id is turned into a String by concatenation, and the position is
                        // passed so the adapter can drop that row; success is reported through the
                        // callback set below.
                        commentAdapter.deleteComment("" + temp.getCommentId(), position);
                        break;
                }
            }
        });

        // Labels apply only to the pull-up loading layout, selected by the (false, true)
        // arguments.
        plvRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        plvRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        plvRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));

        // The extra must be present, because it is dereferenced on the next line and again in
        // every request.
        qanswers = (Qanswers) getIntent().getSerializableExtra("qanswers");
        commentCount = qanswers.getCommentTotal();

        commentAdapter = new CommentAdapter(this, this);
        commentAdapter.setmICommentDeleteSuccess(new ICommentDeleteSuccess() {
            @Override
            public void commentDeleteSuccess() {
                // The result is set again on each delete, so the last count before finish is what
                // the caller receives.
                commentCount--;
                Intent intent = new Intent();
                intent.putExtra("commentCount", commentCount);
                setResult(RESULT_OK, intent);
            }
        });
        commentAdapter.addHeaderView(layoutView);
        recyclerView.setAdapter(commentAdapter);

        // Initial load uses the same 0 and 5 arguments as pull-down and post-success reloads.
        CommentManager.getInstance().requestGetComments(this, this, 0, 5,qanswers.getqAId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_comment:
                ChatMsgDialog chatMsgDialog = new ChatMsgDialog();
                // The answer id goes in as a String, along with the location fields inherited from
                // BaseLocationActivity.
                chatMsgDialog.setParams(this, "" + qanswers.getqAId(), 5,
                        province, city, district, street_number, street, city_code);
                chatMsgDialog.show(getSupportFragmentManager(), "chatMsgDialog");
                break;
            // Uses the Comment stored in the view's tag; a comment already marked good only gets a
            // toast and sends no request.
            case R.id.imageView_good:
                Comment temp = (Comment)view.getTag();
                if(temp.isGood()) {
                    MainApplication.getInstance().myToast("已经赞过",false,false);
                } else {
                    good(temp);
                }
                break;
        }
    }


    /**
     * Posts a like for one comment with Volley, sending form fields built in getParams. On status
     * 0 the comment is marked good and its star total is replaced by the server's count. Status
     * 11002 logs the user out and shows the server message, and any other status only shows the
     * message. On failure, a toast appears only for NetworkError.
     */
    private void good(final Comment comment) {
        GsonRequest<PraiseData> gsonRequest = new GsonRequest<PraiseData>(Request.Method.POST,
                "https://api.newsapp.example/news/star", PraiseData.class,
                new Response.Listener<PraiseData>() {

                    @Override
                    public void onResponse(PraiseData praiseData) {
                        if (praiseData.getStatusCode() == 0) {
                            // Example: with a local total of 3, a reply of 3 shows "already liked"
                            // and a reply of 4 shows nothing; in both cases the comment is then
                            // marked good and set to the returned number.
                            if (praiseData.getPraise().getPraiseNum() == comment.getStarTotal()) {
                                MainApplication.getInstance().myToast("已经赞过", false, false);
                            }
                            comment.setGood(true);
                            comment.setStarTotal(praiseData.getPraise().getPraiseNum());
                            commentAdapter.notifyDataSetChanged();
                        }
                        else if (praiseData.getStatusCode() == 11002) {
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(praiseData.getMessage(), false, false);
                        }
                        else {
                            MainApplication.getInstance().myToast(praiseData.getMessage(), false, false);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError instanceof NetworkError) {
                            MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                        }
                    }
                }
        ) {
            //在这里设置需要post的参数
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                // Type 2 is sent together with the comment's id as contentId.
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

    /**
     * No-op; RecyclerView taps are handled by the touch listeners registered in onCreate.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Records the pull direction in the adapter before reloading from the first page;
        // onResponse calls resetPullDirection once a page is handled.
        commentAdapter.onPullDownToRefresh();
        CommentManager.getInstance().requestGetComments(this, this, 0, 5,qanswers.getqAId());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        commentAdapter.onPullUpToRefresh();
        // Requests getPage(), which pageAdd1 in onResponse raises after each non-empty page.
        CommentManager.getInstance().requestGetComments(this, this, commentAdapter.getPage(), 5,qanswers.getqAId());
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The refresh indicator is stopped on failure as well as success, so the spinner does not
        // stay on screen.
        plvRecyclerView.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(CommentData commentData) {
        plvRecyclerView.onRefreshComplete();
        if (commentData.getStatusCode() == 0) {
            // An empty page shows nothing when still on page 0, and shows "nothing more" when
            // paging further; either way it returns early and skips resetPullDirection.
            if (commentData.getPageSize() == 0) {
                if (commentAdapter.getPage() == 0) {

                }
                else {//已经是最后一页，返回的数据为0.两个性质，一个是上面没有了，另一个是下面没有了(这一页刚好满了)
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false,true);
                }
                return;
            }
            // Example: after the first load the page moves from 0 to 1, so the next pull-up
            // requests page 1.
            commentAdapter.pageAdd1();
            commentAdapter.handleNewData(commentData.getCommentList());
        }
        else {
            MainApplication.getInstance().myToast(commentData.getMessage(), false, false);
        }
        // Reached after new data is handled or a non-zero status is shown as a toast.
        commentAdapter.resetPullDirection();
    }

    @Override
    public void commentSuccess() {
        // Reloads from the first page so the newly posted comment appears, then raises and returns
        // the count.
        commentAdapter.onPullDownToRefresh();
        CommentManager.getInstance().requestGetComments(this, this, 0, 5,qanswers.getqAId());
        commentCount++;
        Intent intent = new Intent();
        intent.putExtra("commentCount", commentCount);
        setResult(RESULT_OK, intent);
    }
}
