/*
 * Shows one comment on a question or answer together with its replies, and lets the user like it,
 * reply to it and open the list of its likers. onCreate reads the comment and an optional Qanswers
 * or Answers from the launching intent, fills an inflated header view, attaches that header to a
 * CommentAdapter inside a pull-to-refresh list, and requests page 0 of replies plus up to six
 * liker avatars. Reply pages come back through onResponse and onErrorResponse, because the
 * activity passes itself to CommentManager as the Volley listener; pulling down restarts at page
 * 0, while pulling up uses the adapter's page counter. The commentCount field follows deletions
 * and new replies and is handed back through setResult, so the caller can update its own count.
 */
package cn.priromex.module.zhiku;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UsersData;
import cn.priromex.module.news.NewsCommentStarActivity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.ChatMsgDialog;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity serves as its own refresh listener, reply-page Volley listener, header click
 * handler and ChatMsgDialog callback, so all of these callbacks share the comment, commentAdapter
 * and commentCount fields.
 */
public class QaCommentAgainActivity extends BaseLocationActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>,Response.ErrorListener, Response.Listener<CommentData>,View.OnClickListener,ChatMsgDialog.CommentSuccListener{

    /**
     * Found in the activity layout rather than in the list header; tapping it opens the reply
     * dialog.
     */
    private LinearLayout layout_comment;

    private ImageView imageViewAvatar;
    private ImageView imageViewNewsIcon;
    private TextView textView_username;
    private TextView textViewContent;
    private TextView textViewNewsTitle;
    private TextView textViewDate;
    private ImageView imageViewGood;
    private ImageView imageViewComment;
    private TextView textViewFavCount;
    private TextView textViewCommentCount;
    private ImageView ivImg;
    private LinearLayout layoutStarAvatars;
    /**
     * Six slots, matching the size=6 query in loadStarUsers and the i < 6 bound in its loop.
     */
    private ImageView[] imageViewStarAvatars;


    private PullToRefreshRecyclerView plvRecyclerView;
    private RecyclerView recyclerView;
    private CommentAdapter commentAdapter = null;

    private LinearLayoutManager linearLayoutManager;


    /**
     * Required intent extra: onCreate dereferences it right away, so launching without a "comment"
     * parcelable throws.
     */
    private Comment comment;
    /**
     * At most one of qanswers and answers supplies the header title; qanswers wins when both are
     * present, and with neither the title is left unset.
     */
    private Qanswers qanswers;
    private Answers answers;
    /**
     * Starts at the comment's reply total, goes down on each delete and up on each successful
     * reply; every change is put straight into the activity result.
     */
    private int commentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_comment_again);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText("详情");

        // Inflated with no parent because it is handed to the adapter as a header view below; this
        // header is why list child positions are one ahead of adapter data positions.
        LinearLayout layoutView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.activity_qa_comment_again_head,null);

        imageViewAvatar = (ImageView) layoutView.findViewById(R.id.imageView_avatar);
        imageViewAvatar.setOnClickListener(this);
        imageViewNewsIcon = (ImageView) layoutView.findViewById(R.id.imageView_news_icon);
        textView_username = (TextView)layoutView.findViewById(R.id.textView_username);
        textViewContent = (TextView)layoutView.findViewById(R.id.textView_content);
        textViewNewsTitle = (TextView)layoutView.findViewById(R.id.textView_news_title);
        textViewDate = (TextView)layoutView.findViewById(R.id.textView_comment_time);
        imageViewGood = (ImageView) layoutView.findViewById(R.id.imageView_good);
        imageViewComment = (ImageView)layoutView.findViewById(R.id.imageView_comment);
        imageViewGood.setOnClickListener(this);
        imageViewComment.setOnClickListener(this);
        textViewFavCount = (TextView)layoutView.findViewById(R.id.textView_fav_count);
        textViewCommentCount = (TextView)layoutView.findViewById(R.id.textView_comment_count);

        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
        layout_comment.setOnClickListener(this);


        ivImg = (ImageView) layoutView.findViewById(R.id.ivImg);

        layoutStarAvatars = (LinearLayout) layoutView.findViewById(R.id.layout_star_avatars);
        layoutStarAvatars.setOnClickListener(this);
        // Array index order matches the loop index in loadStarUsers, so avatar i shows liker i.
        imageViewStarAvatars = new ImageView[6];
        imageViewStarAvatars[0] = (ImageView) layoutView.findViewById(R.id.imageView_star_avatar1);
        imageViewStarAvatars[1] = (ImageView) layoutView.findViewById(R.id.imageView_star_avatar2);
        imageViewStarAvatars[2] = (ImageView) layoutView.findViewById(R.id.imageView_star_avatar3);
        imageViewStarAvatars[3] = (ImageView) layoutView.findViewById(R.id.imageView_star_avatar4);
        imageViewStarAvatars[4] = (ImageView) layoutView.findViewById(R.id.imageView_star_avatar5);
        imageViewStarAvatars[5] = (ImageView) layoutView.findViewById(R.id.imageView_star_avatar6);

        plvRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.plvRecyclerView);
        recyclerView = plvRecyclerView.getRefreshableView();

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        plvRecyclerView.setOnRefreshListener(this);
        // BOTH enables pull-down refresh and pull-up paging; the labels below are set only on the
        // end (pull-up) loading layout.
        plvRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        plvRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        plvRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        plvRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));

        comment = getIntent().getParcelableExtra("comment");
        qanswers = (Qanswers) getIntent().getSerializableExtra("qanswers");
        answers=(Answers) getIntent().getSerializableExtra("answers");

        // Taken from the parcelable once; later changes to the count go only to this field, not
        // back into comment.
        commentCount = comment.getCommentTotal();

        textView_username.setText(comment.getNickname());
        textViewContent.setText(comment.getContent());
        if(qanswers!=null){
            textViewNewsTitle.setText(qanswers.getQuestions());
        }else if(answers!=null){

            textViewNewsTitle.setText(answers.getaContent());
        }
        textViewDate.setText(DateUtils.getTimestampString(comment.getCommentTime()));
        textViewFavCount.setText(String.valueOf(comment.getStarTotal()));
        textViewCommentCount.setText(String.valueOf(comment.getCommentTotal()));

        // A null or empty icon leaves the layout's default avatar; otherwise a fixed suffix is
        // appended to the URL before loading.
        if (comment.getIcon() != null && !comment.getIcon().equals("")) {
            BaseTools.picassoDayShowImg(comment.getIcon() + "?imageView2/0/w/200", imageViewAvatar);
        }

        imageViewNewsIcon.setVisibility(View.GONE);

        commentAdapter = new CommentAdapter(this, true);
        // Example: opened with 5 replies and one is deleted, so the result becomes 4; a later
        // successful reply sets it back to 5, and the last value set is what the caller receives.
        commentAdapter.setmICommentDeleteSuccess(new ICommentDeleteSuccess() {
            @Override
            public void commentDeleteSuccess() {
                commentCount --;
                Intent intent = new Intent();
                intent.putExtra("commentCount", commentCount);
                setResult(RESULT_OK, intent);
            }
        });
        // The header must be added before setAdapter so it appears as the first list row.
        commentAdapter.addHeaderView(layoutView);
        recyclerView.setAdapter(commentAdapter);


        // First reply page; the same fixed second-to-last argument 2 is passed in every reply
        // request in this class.
        CommentManager.getInstance().requestGetComments(this, this, 0, 2, comment.getCommentId());

        loadStarUsers();

        // Comment images are laid out only when the list is non-null and non-empty.
        if (comment.getImgs() != null && comment.getImgs().size() > 0)
            BaseTools.commentPicShowRegular(ivImg, this, comment, 55);


        // Handles taps inside reply rows; position indexes commentAdapter's data, which does not
        // include the header.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Shadows the field: inside this listener comment is the tapped reply, not the
                // comment shown in the header.
                Comment comment = commentAdapter.getData().get(position);
                switch (id) {
                    case R.id.imageView_avatar:// 个人详情页
                        // A null user id or "-1" means no personal page is opened.
                        if (comment.getUserId() != null && !comment.getUserId().equals("-1")) {
                            commentAdapter.goPersonalPage(comment.getUserId(), comment.getmType(), QaCommentAgainActivity.this);
                        }
                        break;
                    case R.id.imageView_delete:// 删除评论
                        commentAdapter.deleteComment("" + comment.getCommentId(), position);
                        break;
                    case R.id.imageView_good:// 点赞
                        // 列表有头部视图，位置需加1
                        View view1 = linearLayoutManager.findViewByPosition(position + 1);
                        // Assumes the row's root view is a LinearLayout; the cast fails if the row
                        // layout changes.
                        TextView textViewGoodCount = (TextView) ((LinearLayout) view1).findViewById(R.id.textView_good_count);
                        commentAdapter.good(comment, textViewGoodCount);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the first page of up to six users who liked this comment. It is run at start and
     * again after a successful like, so the new liker's avatar appears. The container is made
     * visible only when the server reports a page size above zero.
     */
    private void loadStarUsers() {
        Uri.Builder uriBuilder = Uri.parse("https://api.news.example/news/getStarComment").buildUpon()
                .appendQueryParameter("size", "6")
                .appendQueryParameter("page", "0")
                .appendQueryParameter("commentID", "" + comment.getCommentId())
                .appendQueryParameter("v",""+MainApplication.version)
                .appendQueryParameter("ty","a")
                .appendQueryParameter("appid","YOUR_APP_ID")
                .appendQueryParameter("dt",""+MainApplication.deviceId)
                .appendQueryParameter("tn",""+MainApplication.getInstance().getToken());
        String uri = uriBuilder.build().toString();

        GsonRequest<UsersData> request = new GsonRequest<UsersData>(
                Request.Method.GET, uri, UsersData.class,
                new Response.Listener<UsersData>() {
                    @Override
                    public void onResponse(UsersData response) {
                        // Status handling mirrors onResponse: 0 is success, 11002 logs the user
                        // out and shows the message, and any other status only shows the message.
                        if (response.getStatusCode() == 0) {
                            if (response.getPageSize() > 0) {
                                layoutStarAvatars.setVisibility(View.VISIBLE);
                                List<User> users = response.getUserList();
                                if (users != null) {
                                    // Stops at whichever is smaller, the list size or six, so a
                                    // longer list cannot run past the avatar array.
                                    for (int i = 0; i < users.size() && i < 6; i++) {
                                        imageViewStarAvatars[i].setVisibility(View.VISIBLE);
                                        // An empty icon URL leaves that slot visible with its
                                        // default image.
                                        if (!TextUtils.isEmpty(users.get(i).getIconUrl())) {
                                            BaseTools.picassoDayShowImg(users.get(i).getIconUrl(), imageViewStarAvatars[i]);
                                        }
                                    }
                                }
                            }
                        } else if (response.getStatusCode() == 11002) {
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }
        );
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_good:// 点赞
                // The selected state is the local record of having liked the comment during this
                // screen's life.
                if (imageViewGood.isSelected()) { // 已经点过赞
                    MainApplication.getInstance().myToast("已经赞过", false, false);
                    imageViewGood.setSelected(true);
                } else {
                    // Sends the like as a form POST. On status 0 it marks the button selected,
                    // shows the server's like count and reloads the liker avatars; on any other
                    // status it only shows the server message.
                    GsonRequest<PraiseData> request = new GsonRequest<PraiseData>(Request.Method.POST, "https://api.news.example/news/star",
                            PraiseData.class, new Response.Listener<PraiseData>() {
                        @Override
                        public void onResponse(PraiseData response) {
                            if (response.getStatusCode() == 0) {
                                // Example: launched with starTotal 3; a returned count of 3 shows
                                // the already-liked toast and 4 does not, but both cases still
                                // mark the button and update the count.
                                if (response.getPraise().getPraiseNum() == comment.getStarTotal()) {
                                    MainApplication.getInstance().myToast("已经赞过", false, false);
                                }
                                imageViewGood.setSelected(true);
                                textViewFavCount.setText(String.valueOf(response.getPraise().getPraiseNum()));
                                loadStarUsers();
                            } else {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MainApplication.getInstance().myToast(error.getMessage(), false, false);
                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("userId", MainApplication.getInstance().getUserId_2());
                            params.put("type", String.valueOf(2));
                            params.put("contentId", comment.getCommentId());
                            params.put("v",MainApplication.version);
                            params.put("ty","a");
                            params.put("appid","YOUR_APP_ID");
                            params.put("dt",MainApplication.deviceId);
                            params.put("tn",MainApplication.getInstance().getToken());
                            return params;
                        }
                    };
                    RequestManager.getRequestQueue().add(request);
                }
                break;
            case R.id.imageView_avatar:// 个人详情页
                // Authors with a null or "-1" id have no personal page, so the tap does nothing.
                if (comment.getUserId() == null || comment.getUserId().equals("-1")) return;
                goPersonalPage(comment.getUserId(), comment.getmType(), -1);
                break;
            case R.id.layout_comment:
                ChatMsgDialog chatMsgDialog = new ChatMsgDialog();
                // Passes the location fields inherited from BaseLocationActivity; a successful
                // send comes back through commentSuccess.
                chatMsgDialog.setParams(QaCommentAgainActivity.this, comment.getCommentId() + "", 2,province,city,district,street_number,street,city_code);
                chatMsgDialog.show(getSupportFragmentManager(), "chatMsgDialog");
                break;
            case R.id.layout_star_avatars:
                // Opens the full likers list keyed by this comment's id, going beyond the six
                // avatars shown here.
                Intent intent = new Intent(this, NewsCommentStarActivity.class);
                intent.putExtra("commentId", comment.getCommentId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Resets the adapter's paging before asking for page 0 again, so onResponse replaces the
        // list instead of appending to it.
        commentAdapter.onPullDownToRefresh();
        CommentManager.getInstance().requestGetComments(this, this, 0, 2, comment.getCommentId());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the adapter's current page, which pageAdd1 in onResponse has already moved past
        // the last page loaded.
        commentAdapter.onPullUpToRefresh();
        CommentManager.getInstance().requestGetComments(this, this, commentAdapter.getPage(), 2, comment.getCommentId());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Stops the refresh spinner before the base class handles the error.
        plvRecyclerView.onRefreshComplete();
        super.onErrorResponse(error);
    }

    @Override
    public void onResponse(CommentData response) {
        // Called for every reply page whichever way it was triggered, so the spinner is stopped
        // first in all branches.
        plvRecyclerView.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            // An empty page at page 0 means there are no replies and passes silently; an empty
            // later page shows the no-more toast. Both returns skip resetPullDirection below.
            if (response.getPageSize() == 0) { // 没有更多数据
                if (commentAdapter.getPage() == 0) return;
                MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                return;
            }
            // Example: after page 0 arrives getPage becomes 1, so the next pull-up requests page
            // 1.
            commentAdapter.pageAdd1();
            commentAdapter.handleNewData(response.getCommentList());
        } else if (response.getStatusCode() == 11002) {
            MainApplication.getInstance().logout();
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Runs after both success and failure status, but not after the empty-page returns above.
        commentAdapter.resetPullDirection();
    }


    @Override
    public void commentSuccess() {
        commentAdapter.onPullDownToRefresh();
        CommentManager.getInstance().requestGetComments(this, this, 0, 2, comment.getCommentId());

        commentCount ++;
        Intent intent = new Intent();
        intent.putExtra("commentCount", commentCount);
        setResult(RESULT_OK, intent);
    }

}
