/*
 * Shows one comment at the top of a pull-to-refresh RecyclerView with its replies below, lets the
 * user reply to it or delete replies, and reports the reply count when the screen closes. onCreate
 * runs in a fixed order. The header is inflated first so initViews can find views inside it,
 * initIntent loads mComment before initData reads it, and initData builds noteDetailAdapter before
 * initListeners registers the delete callback on it. NoteDetailAdapter holds the paging state:
 * each pull or successful post sets its direction and then calls requestData, whose response
 * advances the adapter's page and hands it the rows. mTotalComment and commentNum track the reply
 * count, and onDestroy posts commentNum on the EventBus once it has been set.
 */
package cn.priromex.module.shequ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NoteDetailAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseCommCameraActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.comment.CommentData;
import cn.priromex.module.base.comment.CommentManager;
import cn.priromex.module.base.shequ.PraiseCommentEventBusBean;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.HandleClick;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.TitleView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * 笔记评论详情
 */
public class NoteCommentDetailActivity extends BaseCommCameraActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private TitleView titleView;
    private Comment mComment;
    private View mHead;
    private TextView tvNickName;
    private TextView tvCommentContent;
    private TextView tvTime;
    private TextView tvCommentNum;
    private LinearLayout llComment;
    private PullToRefreshRecyclerView plvRecyclerView;
    private RecyclerView recyclerView;
    private NoteDetailAdapter noteDetailAdapter;
    private RoundedImageView rvAvatar;
    private ImageView ivPic;
    /**
     * Avatar edge length in pixels, 44dp converted for the screen density; used to request a
     * scaled avatar image.
     */
    private int dp44;
    /**
     * Reply count as last loaded from the server or lowered by deletions; deleteSuccess subtracts
     * one from this value.
     */
    private int mTotalComment;
    /**
     * -1 means no count has been loaded or changed yet; onDestroy posts an event only once this
     * holds a real count.
     */
    private int commentNum = -1;

    /**
     * Passes the comment as a Parcelable under the key Comment, which is the key initIntent looks
     * for.
     */
    public static void JumpToNoteCommentDetailActivity(Context context, Comment comment) {
        Intent intent = new Intent(context, NoteCommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("Comment", comment);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Called after a reply is posted. The adapter is put into the same state as a pull down before
     * the request, so the list and count are reloaded with the new reply.
     */
    @Override
    public void commentSuccess() {
        MainApplication.getInstance().myToast("发布成功", false, false);
        noteDetailAdapter.onPullDownToRefresh();
        requestData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_comment_detail);
        // Inflated before initViews, which looks up the header's text and image views inside this
        // view rather than in the activity layout.
        mHead = View.inflate(this, R.layout.include_head_notecommentdetailactivity, null);
        initIntent();
        initViews();
        initData();
        initListeners();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // mComment stays null when the Comment extra is missing, and initData reads it without a
        // check. The screen therefore expects to be opened through
        // JumpToNoteCommentDetailActivity.
        if (intent != null && intent.hasExtra("Comment")) {
            mComment = intent.getExtras().getParcelable("Comment");
        }
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        plvRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.plvRecyclerView);
        llComment = (LinearLayout) findViewById(R.id.llComment);
        recyclerView = plvRecyclerView.getRefreshableView();
        tvNickName = (TextView) mHead.findViewById(R.id.tvNickName);
        tvCommentContent = (TextView) mHead.findViewById(R.id.tvCommentContent);
        tvTime = (TextView) mHead.findViewById(R.id.tvTime);
        tvCommentContent = (TextView) mHead.findViewById(R.id.tvCommentContent);
        tvCommentNum = (TextView) mHead.findViewById(R.id.tvCommentNum);
        rvAvatar = (RoundedImageView) mHead.findViewById(R.id.rvAvatar);
        ivPic = (ImageView) mHead.findViewById(R.id.ivPic);
    }

    private void initData() {
        titleView.setTv_title("评论详情");
        dp44 = DensityUtil.dip2px(getApplicationContext(), 44);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        noteDetailAdapter = new NoteDetailAdapter(this, true);
        // The comment itself sits in the adapter's header view, above the reply rows.
        noteDetailAdapter.addHeaderView(mHead);
        recyclerView.setAdapter(noteDetailAdapter);

        tvNickName.setText(mComment.getNickname());
        tvCommentContent.setText(mComment.getContent());
        tvTime.setText(DateUtils.getTimestampString(mComment.getCommentTime()));
        // The count from the passed comment is shown until requestData returns the server's count.
        mTotalComment = mComment.getCommentTotal();
        tvCommentNum.setText(mComment.getCommentTotal() + "");
        // Appends resize parameters of dp44 pixels for width and height to the avatar URL; if dp44
        // is 88, the suffix reads ?imageView2/1/w/88/h/88/interlace/1.
        BaseTools.picassoDayShowImg(mComment.getIcon() + "?imageView2/1/w/" + dp44 + "/h/" + dp44 + "/interlace/1", rvAvatar);
        // The picture view is filled only when the comment has a first image and that image's key
        // is set.
        if (mComment.getImgs() != null && mComment.getImgs().size() > 0 && mComment.getImgs().get(0) != null &&
                mComment.getImgs().get(0).getKey() != null) {
            BaseTools.commentPicShowRegular(ivPic, this, mComment, 0);
        }

        rvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandleClick.goPersonalPage(mComment.getUserId(), mComment.getmType(), NoteCommentDetailActivity.this);
            }
        });
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NoteCommentDetailActivity.this, NotePhotoVeiwActivity.class);
                // The image key goes to the viewer as imgUrlString, which the viewer splits on
                // commas into pages, so a single key gives one page.
                intent.putExtra("imgUrlString", mComment.getImgs().get(0).getKey());
                startActivity(intent);
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Comment comment = noteDetailAdapter.getCommentList().get(position);
                switch (view.getId()) {
                    case R.id.ivDelete://删除评论
                        // The adapter takes the comment id as text and the row position. The
                        // DeleteSuccess callback registered in initListeners is where the shown
                        // count is lowered.
                        noteDetailAdapter.alertCancelWarn(comment.getCommentId() + "", position);
                        break;
                    case R.id.rvAvatar:
                        HandleClick.goPersonalPage(comment.getUserId(), comment.getmType(),
                                NoteCommentDetailActivity.this);
                        break;
                    case R.id.ivPic:
                        Intent intent = new Intent(NoteCommentDetailActivity.this, NotePhotoVeiwActivity.class);
                        intent.putExtra("imgUrlString", comment.getImgs().get(0).getKey());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // The first page of replies is requested once the adapter and header are in place.
        requestData();
    }

    private void initListeners() {
        plvRecyclerView.setOnRefreshListener(this);
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // createDialog, tvSend, dialog and commentRequest come from
                // BaseCommCameraActivity. The send listener is attached after the dialog is
                // created, on each tap of the comment bar.
                createDialog();//创建评论论dialog
                tvSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selected state of the send button stands for entered content.
                        // Without it, a toast asks for text and the dialog stays open.
                        if (tvSend.isSelected()) {
                            // Type 2 with this comment's id posts the text as a reply to it;
                            // commentSuccess is the override that reloads the list after a
                            // successful post.
                            commentRequest(2,//创建子评论
                                    mComment.getCommentId());
                            dialog.dismiss();
                        } else {
                            TipToast.shortTip("请输入评论内容");
                        }
                    }
                });
            }
        });

        noteDetailAdapter.setDeleteSuccess(new NoteDetailAdapter.DeleteSuccess() {
            @Override
            public void deleteSuccess() {
                // Both counters move together, and setting commentNum makes onDestroy report the
                // new value. With 5 replies, a delete shows 4 and 4 is posted on close.
                commentNum = mTotalComment - 1;
                mTotalComment = commentNum;
                tvCommentNum.setText(commentNum + "");
            }
        });

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // Each pull first sets the adapter's direction, which the response handler reads back
        // through isRefresh, and then fetches with the adapter's current page.
        noteDetailAdapter.onPullDownToRefresh();
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        noteDetailAdapter.onPullUpToRefresh();
        requestData();
    }

    /**
     * Fetches one page of replies to this comment from CommentManager, passing the adapter's page,
     * the type 2 and the comment id as text. Any response with status 0, even an empty one,
     * updates both counters and the shown count.
     */
    private void requestData() {
        CommentManager.getInstance().requestGetComments(new Response.Listener<CommentData>() {
                                                            @Override
                                                            public void onResponse(CommentData commentData) {
                                                                // The pull indicator is stopped first, on both the
                                                                // success path and the error path.
                                                                plvRecyclerView.onRefreshComplete();
                                                                if (commentData.getStatusCode() == 0) {
                                                                    if (tvCommentNum != null) {
                                                                        tvCommentNum.setText(commentData.getCount() + "");
                                                                    }
                                                                    mTotalComment = commentData.getCount();
                                                                    commentNum = commentData.getCount();
                                                                    // An empty page ends here without advancing the
                                                                    // page. A refresh stays silent, while a pull up
                                                                    // reports that there is nothing more. These returns
                                                                    // also skip resetPullDirection below.
                                                                    if (commentData.getPageSize() == 0) {
                                                                        if (noteDetailAdapter.isRefresh()) {
                                                                            return;
                                                                        } else {
                                                                            TipToast.shortTip("没有更多内容了");
                                                                            return;
                                                                        }
                                                                    }
                                                                    // The page is advanced only after rows arrive, so
                                                                    // the next pull up asks for the following page.
                                                                    noteDetailAdapter.pageAdd1();
                                                                    noteDetailAdapter.handleNewData(commentData.getCommentList());
                                                                }
                                                                // Reached for a filled page and for a non-zero
                                                                // status code; with a non-zero status the list and
                                                                // count are left as they were.
                                                                noteDetailAdapter.resetPullDirection();
                                                            }
                                                        }, new Response.ErrorListener() {
                                                            @Override
                                                            public void onErrorResponse(VolleyError volleyError) {
                                                                plvRecyclerView.onRefreshComplete();
                                                            }
                                                        }, noteDetailAdapter.getPage(), 2,
                mComment.getCommentId() + ""
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners elsewhere receive the reply count only if one was loaded or changed on this
        // screen; the post happens after super.onDestroy.
        if (commentNum != -1) {
            PraiseCommentEventBusBean praiseCommentEventBusBean = new PraiseCommentEventBusBean();
            praiseCommentEventBusBean.setCommentNum(commentNum);
            EventBus.getDefault().post(praiseCommentEventBusBean);
        }

    }

}
