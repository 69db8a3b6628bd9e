/*
 * Shows one comment and the replies under it. The parent comment is shown as a header row, and
 * below it is a paged reply list fetched with POST requests. startActivity packs the arguments
 * into Intent extras, and init reads them back, fills the header from titleBean, loads page 1 and
 * then wires the listeners. The field page is shared between the load-more callback, the retry
 * button and the response handler, which may step it back. Likes on the parent toggle isAgree, and
 * replies posted elsewhere come back through onSuccess, which inserts them into list and raises
 * the header's reply total.
 */
package com.app.dahelifang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dahelifang.adapter.ReplyDetail57Adapter;
import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.bean.ReplyDetailBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.dialog.MoreWindowHandler;
import com.app.dahelifang.ui.dialog.SimpleBottomSheetDialog;
import com.app.dahelifang.ui.views.AuditHintDialog;
import com.app.dahelifang.ui.views.BottomReplyView;
import com.app.dahelifang.ui.views.DecorationSpaceItem;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.fenralia.app.user.model.UserInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityReplyBinding;
import com.renvivel.dahelifang.databinding.ItemReplyBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReplyActivity extends BaseActivity<ActivityReplyBinding> implements BottomReplyView.ResultListener {

    /**
     * Binding of the inflated item_reply layout used as the adapter header for the parent comment,
     * not as a normal list row.
     */
    private ItemReplyBinding bind;
    /**
     * Read from the extras but not used by the requests below, which key on commentId.
     */
    private int answerId;
    /**
     * Page number of the most recent reply request; starts at 1 and is raised by load-more.
     */
    private int page = 1;
    private Integer commentId;
    private ReplyDetail57Adapter adapter;
    private List<ReplyBean.PageRecordsBean.ReplyListBean> list;
    private String author, authorId;
    /**
     * Current like state of the parent as the user sees it; it starts from titleBean.isAgree() and
     * flips on each successful like request, while titleBean keeps the original value.
     */
    private boolean isAgree;
    private ReplyBean.PageRecordsBean titleBean;
    private BottomReplyView bottomReplyView;

    /**
     * commentId is an Integer, so it is stored as a Serializable extra; titleBean must be
     * Serializable too, since init reads it back with getSerializableExtra.
     */
    public static void startActivity(Context context, int answerId, Integer commentId, String author, String authorId, ReplyBean.PageRecordsBean titleBean) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("answerId", answerId);
        intent.putExtra("commentId", commentId);
        intent.putExtra("author", author);
        intent.putExtra("authorId", authorId);
        intent.putExtra("titleBean", titleBean);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply;
    }

    @Override
    protected void init() {
        loading(true);
        answerId = getIntent().getIntExtra("answerId", 0);
        // A missing commentId extra comes back as the default 0.
        commentId = getIntent().getIntExtra("commentId", 0);
        author = getIntent().getStringExtra("author");
        authorId = getIntent().getStringExtra("authorId");
        titleBean = (ReplyBean.PageRecordsBean) getIntent().getSerializableExtra("titleBean");

        mBinding.publicToolBarTitle.setText("评论详情");

        mBinding.dialogReplySort.setVisibility(View.GONE);
        mBinding.dialogReplyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.dialogReplyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.dialogReplyRecyclerView.addItemDecoration(new DecorationSpaceItem(1, Util.dip2px(0f)));

        list = new ArrayList<>();
        adapter = new ReplyDetail57Adapter(this, list);
        // Inflated with a null parent, so the header gets no layout params from a container here.
        bind = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.item_reply, null, false));
        bind.itemReplyLine1.setVisibility(View.GONE);
        bind.itemReplyMore.setVisibility(View.GONE);

        Util.loadImage(titleBean.getUserPic(), this, bind.itemReplyUserPic, getResources().getDrawable(R.drawable.default_user_head_dhlf));
        bind.itemReplyTotal.setVisibility(View.VISIBLE);
        // replySum and agreeSum are numeric strings; a non-numeric value makes parseInt throw and
        // stops init.
        bind.itemReplyTotal.setText(Integer.parseInt(titleBean.getReplySum()) + "条回复");
        bind.itemReplyUserNick.setText(titleBean.getUserNick());
        bind.itemReplyContent.setText(titleBean.getCommentData());
        bind.itemReplyRecyclerViewOut.setVisibility(View.GONE);
        Util.date2lastTime(titleBean.getAddTime());
        bind.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(titleBean.getAgreeSum())));

        isAgree = titleBean.isAgree();
        if (titleBean.isAgree()) {
            bind.itemReplyImgAgree.setImageResource(R.mipmap.reply_like);
        } else {
            bind.itemReplyImgAgree.setImageResource(R.mipmap.reply_not_like);
        }

        // The header must be registered before the adapter is attached and before the first page
        // arrives, so that list positions start after it.
        adapter.addHead(bind);
        mBinding.dialogReplyRecyclerView.setAdapter(adapter);
        getData(page);
        initListener();
    }


    private void initListener() {
        // Without a comment id there is nothing to report, so the more-actions button is left
        // without a click handler.
        if (titleBean.getCommentId() != null)
            bind.itemReplyDeal.setOnClickListener(view -> {
                // Only the first action (position 0) is handled; it opens the report dialog for
                // this comment id.
                MoreWindowHandler.showMoreAction(this, (position, item) -> {
                    if (position == 0) {
                        MoreWindowHandler.showReportDialog(getSupportFragmentManager(), item);
                    }
                }, Integer.parseInt(titleBean.getCommentId()), 3);
            });

        adapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object obj) {
                // page is incremented before the request and stepped back if that page fails, so a
                // failed later page is requested again on the next load trigger.
                getData(++page);
            }
        });

        // clickBef filters repeated taps before opening the reply screen for the parent comment.
        bind.itemReplyLl.setOnClickListener(view -> {
            if (Util.clickBef(view))
                BottomReplyActivity.startActivity(this, true, titleBean, 0, author, authorId);
        });


        //评论点赞
        bind.itemReplyLike.setOnClickListener(view -> {
            if (!UserInfo.isLogin(this)) {
                AppConfig.toLogin(this, "CL014");
                return;
            }

            // Clicks are blocked until the callback runs, so a second tap cannot send a duplicate
            // toggle while one is in flight.
            bind.itemReplyLike.setClickable(false);
            HomeRequestBean bean = new HomeRequestBean();
            bean.setActionType(1);
            bean.setActionUserId(AppConfig.userId);
            bean.setActionContentId(titleBean.getCommentId());
            bean.setActionContentUserId(titleBean.getUserId());
            // When the comment is already liked, the request asks to cancel the like; otherwise it
            // adds one.
            bean.setCancel(isAgree);
            String s = Util.getGson().toJson(bean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
            SendHttpRequest.sendPost(AppConfig.POST_COMMENT_OPT, new CodeSnippet() {
                @Override
                public void code(Object obj) {
                    bind.itemReplyLike.setClickable(true);
                    // A failed or null response leaves isAgree and the icon unchanged, and only
                    // clickability is restored.
                    if (obj != null && AppConfig.REQUEST_SUCCESS.equals(((ResponseBean) obj).getState())) {
                        // The shown count is always derived from the original agreeSum, not from
                        // the last shown text. For example, with an original like and a sum of 5,
                        // an unlike shows 4 and a like again shows 5. With no original like and a
                        // sum of 5, a like shows 6 and an unlike shows 5.
                        if (isAgree) {
                            bind.itemReplyImgAgree.setImageResource(R.mipmap.reply_not_like);
                            if (titleBean.isAgree()) {
                                bind.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(titleBean.getAgreeSum()) - 1));
                            } else {
                                bind.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(titleBean.getAgreeSum())));
                            }
                            isAgree = false;
                        } else {
                            bind.itemReplyImgAgree.setImageResource(R.mipmap.reply_like);
                            if (titleBean.isAgree()) {
                                bind.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(titleBean.getAgreeSum())));
                            } else {
                                bind.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(titleBean.getAgreeSum()) + 1));
                            }
                            isAgree = true;
                        }
                    }
                }
            }, body);
        });


        //返回按钮
        mBinding.publicToolBarBack.setOnClickListener(view -> finish());

        adapter.setOnItemClick(view -> {
            // The adapter puts each row's list index into the view tag, so pos indexes list
            // directly.
            int pos = (int) view.getTag();
            ReplyBean.PageRecordsBean.ReplyListBean it = list.get(pos);
            BottomReplyActivity.startActivity(this, false, it, 0, pos, author, authorId);
        });

        //重试按钮
        mBinding.state.publicStateBtn.setOnClickListener(v -> {
            if (Util.clickBef(v)) {
                loading(true);
                // The page counter is reset to 1 so that a later load-more continues from page 2.
                getData(page = 1);
            }
        });
    }

    /**
     * Requests page p of replies to commentId in ascending add_time order. Page 1 replaces the
     * list and later pages append. Empty pages and failures update the state view and the loading
     * footer.
     */
    private void getData(int p) {
        HomeRequestBean requestBean = new HomeRequestBean();
        requestBean.setCommentId(commentId);
        requestBean.setPageSize(AppConfig.PAGE_SIZE);
        requestBean.setPageNumber(p);
        requestBean.setOrderDirection("asc");
        requestBean.setOrderField("add_time");
        requestBean.setUserId(String.valueOf(AppConfig.userId));
        String json = Util.getGson().toJson(requestBean);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        SendHttpRequest.sendPost(AppConfig.GET_REPLY_DETAIL, new CodeSnippet() {
            @Override
            public void code(Object obj) {
                loading(false);
                if (obj != null) {
                    ResponseBean baseBean = (ResponseBean) obj;
                    if (AppConfig.REQUEST_SUCCESS.equals(baseBean.getState()) && !TextUtils.isEmpty(baseBean.getData())) {
                        ReplyDetailBean detailBean = Util.getGson().fromJson(baseBean.getData(), ReplyDetailBean.class);
                        // The list is cleared only once page 1 has returned a valid body, so the
                        // old rows stay visible while a refresh is in flight.
                        if (p == 1)
                            list.clear();
                        if (detailBean.getPageRecords() != null && detailBean.getPageRecords().size() > 0) {
                            mBinding.state.publicState.setVisibility(View.GONE);
                            adapter.dismissLoading(false);
                            list.addAll(detailBean.getPageRecords());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty later page just means the end of the list; only an empty
                            // first page shows the no-data state, with the retry button hidden.
                            if (p == 1) {
                                mBinding.state.publicState.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateBtn.setVisibility(View.GONE);
                                mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);
                                adapter.notifyDataSetChanged();
                            }
                            // true is passed here only when a page comes back empty; the other
                            // paths pass false.
                            adapter.dismissLoading(true);
                        }
                        return;
                    }
                } else {
                    // A null response on page 1 clears the rows and shows the offline state with
                    // the retry button; for later pages the existing rows stay.
                    if (p == 1) {
                        list.clear();
                        mBinding.state.publicState.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                        mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                        adapter.notifyDataSetChanged();
                    }
                }
                // A non-success state or empty data also ends up here. The page is stepped back
                // only if page still equals p, so a response for an older page cannot undo a newer
                // page number. For example, if page 3 fails while page is 3, page becomes 2.
                if (p > 1 && page == p)
                    page = p - 1;
                adapter.dismissLoading(false);
            }
        }, body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code 1001 for request 1000 shows the success hint; other results are
        // ignored.
        if (requestCode == 1000 && resultCode == 1001) {
            new AuditHintDialog(this).mShow(2800, getString(R.string.dhlf_commend_success));
        }
    }

    @Override
    public void onSuccess(ReplyBean.PageRecordsBean.ReplyListBean it, int pos, int pos2, boolean isReference) {
        if (isReference) {
            list.add(0, it);
        } else {
            list.add(pos2 + 1, it);
        }
        // The total is kept in titleBean as a string and bumped by one, so later reads of replySum
        // see the new count.
        titleBean.setReplySum(String.valueOf(Integer.parseInt(titleBean.getReplySum()) + 1));
        bind.itemReplyTotal.setText(Integer.parseInt(titleBean.getReplySum()) + "条回复");
        adapter.notifyDataSetChanged();

        Util.showToast(this, getString(R.string.dhlf_commend_success));

    }

    @Override
    public void hideView() {
        // The keyboard is hidden before the reply view is detached from rootView.
        bottomReplyView.hideKB();
        rootView.removeView(bottomReplyView);
    }
}
