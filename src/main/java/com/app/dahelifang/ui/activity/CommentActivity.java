/*
 * Shows the paged comments on one answer, with a sort toggle, an inline reply overlay and handling
 * of child results. startActivity puts the answer id, the comment total and the author fields into
 * the intent, and init reads them back, builds the RecyclerView and adapter over the shared list
 * field, and fetches page 1. getData is the only loader: the sort toggle, the retry button and the
 * load-more callback each reset or bump the page field and then call it, and its callback either
 * replaces or appends to list. A reply tap adds a BottomReplyView overlay whose ResultListener
 * callbacks, onSuccess and hideView, update the list and remove the overlay.
 */
package com.app.dahelifang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.adapter.ReplyAdapter;
import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.views.AuditHintDialog;
import com.app.dahelifang.ui.views.BottomReplyView;
import com.app.dahelifang.ui.views.DecorationSpaceItem;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityCommendBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CommentActivity extends BaseActivity<ActivityCommendBinding> implements BottomReplyView.ResultListener {

    private BottomReplyView bottomReplyView;
    /**
     * Backing list shared with ReplyAdapter; it is only changed in place (clear, addAll, reply
     * inserts), so the adapter keeps seeing the same instance.
     */
    private List<ReplyBean.PageRecordsBean> list;
    private ReplyAdapter adapter;
    private Integer answerId;
    private Integer total;
    /**
     * Order direction sent to the server, either "asc" or "desc"; the toolbar button flips it.
     */
    private String sort = "asc";
    /**
     * Page to request next: load-more increments it, the reset paths set it to 1, and a failed
     * fetch may step it back.
     */
    private int page = 1;
    private String author;
    private String authorId;

    /**
     * Launch helper; the extra keys set here are the ones init reads, and the transition bundle
     * comes from Util.getAnim.
     */
    public static void startActivity(Context context, Integer answerId, Integer total, String author, String authorId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("answerId", answerId);
        intent.putExtra("total", total);
        intent.putExtra("author", author);
        intent.putExtra("authorId", authorId);
        ActivityCompat.startActivity(context, intent, Util.getAnim(context).toBundle());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commend;
    }

    @Override
    protected void init() {
        loading(true);
        // Missing int extras fall back to 0.
        answerId = getIntent().getIntExtra("answerId", 0);
        total = getIntent().getIntExtra("total", 0);
        author = getIntent().getStringExtra("author");
        authorId = getIntent().getStringExtra("authorId");
        mBinding.publicToolBarTitle.setText("全部 " + Util.numberToKNumber(total) + " 条评论");

        mBinding.dialogReplyRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.dialogReplyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.dialogReplyRecyclerView.addItemDecoration(new DecorationSpaceItem(RecyclerView.VERTICAL, Util.dip2px(0.5f)));
        list = new ArrayList<>();
        // The adapter holds this same list instance, so in-place changes followed by
        // notifyDataSetChanged are enough to refresh it.
        adapter = new ReplyAdapter(this, answerId, list, author, authorId,1);
        mBinding.dialogReplyRecyclerView.setAdapter(adapter);
        // The first fetch runs before the listeners are attached; the getData callback clears the
        // loading view started above.
        getData(page, sort);
        initListener();
    }

    private void initListener() {
        // Load-more callback. Page is bumped before the request. A failed page steps it back, so
        // the next scroll asks for that page again.
        adapter.enableLoading(10, true, new CodeSnippet() {
            @Override
            public void code(Object data) {
                page++;
                getData(page, sort);
            }
        });
        adapter.setAdapterItemClick(new ReplyAdapter.OnItemClick() {
            @Override
            public void onClick(boolean isCommend, ReplyBean.PageRecordsBean.ReplyListBean bean, int position1, int position2, String author, String authorId) {
                // A new overlay is built on each tap and kept in the field, so hideView later
                // removes that same view.
                bottomReplyView = new BottomReplyView(CommentActivity.this, answerId, isCommend, bean, position1, position2,author,authorId);
                bottomReplyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                bottomReplyView.setResultListener(CommentActivity.this);
                // The overlay is added to rootView at full size before showKB is called on it.
                rootView.addView(bottomReplyView);
                bottomReplyView.showKB();
            }
        });
        mBinding.publicToolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the adapter position, which picks the top-level comment from list.
                int position = (int) v.getTag();
                BottomReplyActivity.startActivity(CommentActivity.this, true, list.get(position), position, author, authorId);
            }
        });

        mBinding.publicToolBarOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when Util.clickBef(v) returns true; flipping sort and resetting page
                // to 1 makes the next successful response clear list and refill it in the new
                // order.
                if (Util.clickBef(v)) {
                    if ("desc".equals(sort)) {
                        mBinding.dialogReplySort.setImageResource(R.mipmap.reply_up);
                        sort = "asc";
                    } else {
                        mBinding.dialogReplySort.setImageResource(R.mipmap.reply_down);
                        sort = "desc";
                    }
                    loading(true);
                    page = 1;
                    getData(page, sort);
                }
            }
        });

        mBinding.state.publicStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error state restarts at page 1 with the current sort.
                if (Util.clickBef(v)) {
                    loading(true);
                    page = 1;
                    getData(page, sort);
                }
            }
        });
    }

    /**
     * Posts a JSON body with the answer id, page size, page number, sort direction on add_time and
     * the user id. In the callback, the page parameter rather than the field decides between clear
     * and append, so a late response for page 1 still clears.
     */
    private void getData(int page, String sort) {
        HomeRequestBean requestBean = new HomeRequestBean();
        requestBean.setAnswerId(answerId);
        requestBean.setPageSize(AppConfig.PAGE_SIZE);
        requestBean.setPageNumber(page);
        requestBean.setOrderDirection(sort);
        requestBean.setOrderField("add_time");
        requestBean.setUserId(String.valueOf(AppConfig.userId));
        String json = Util.getGson().toJson(requestBean);
        RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json);
        SendHttpRequest.sendPost(AppConfig.GET_REPLY, new CodeSnippet() {
            @Override
            public void code(Object data) {
                // The loading view is hidden on every outcome, before the branches run.
                loading(false);
                if (data != null) {
                    ResponseBean res = (ResponseBean) data;
                    if (AppConfig.REQUEST_SUCCESS.equals(res.getState())) {
                        if (!TextUtils.isEmpty(res.getData())) {
                            ReplyBean replyBean = Util.getGson().fromJson(res.getData(), ReplyBean.class);
                            if (page == 1) {
                                list.clear();
                            }
                            // A non-empty page hides the state view and appends. An empty page
                            // calls dismissLoading(true) instead, and on page 1 it also shows the
                            // no-data image without a retry button.
                            if (replyBean.getPageRecords() != null && replyBean.getPageRecords().size() > 0) {
                                mBinding.state.publicState.setVisibility(View.GONE);
                                adapter.dismissLoading(false);
                                list.addAll(replyBean.getPageRecords());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (page == 1) {
                                    mBinding.state.publicState.setVisibility(View.VISIBLE);
                                    mBinding.state.publicStateBtn.setVisibility(View.GONE);
                                    mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.dismissLoading(true);
                            }
                            // Any parsed response returns here and skips the rollback below; a
                            // non-success state or an empty data string falls through to it.
                            return;
                        }
                    }
                } else {
                    // A null response on page 1 clears the list and shows the no-internet state
                    // with its retry button; on later pages the items already loaded stay.
                    if (page == 1) {
                        list.clear();
                        mBinding.state.publicState.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                        mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Rolls back only if the field still equals this request's page. For example, a
                // failed page 3 leaves the field at 2, but if a sort reset has already set the
                // field to 1, it is left alone.
                if (page > 1 && CommentActivity.this.page == page) {
                    CommentActivity.this.page = page - 1;
                }
                adapter.dismissLoading(false);
            }
        }, requestBody);
    }

    @Override
    public void onSuccess(ReplyBean.PageRecordsBean.ReplyListBean bean, int position1, int position2, boolean isCommend) {
        // A top-level reply goes to the front of that comment's reply list; a reply to a reply
        // goes right after the one at position2, so position2 2 inserts at index 3.
        if (isCommend) {
            list.get(position1).getReplyList().add(0, bean);
        } else {
            list.get(position1).getReplyList().add(position2 + 1, bean);
        }
        // ReplySum is a numeric string; it is parsed, incremented and stored back, so "4" becomes
        // "5".
        list.get(position1).setReplySum(String.valueOf(Integer.parseInt(list.get(position1).getReplySum()) + 1));
        adapter.notifyDataSetChanged();
        Util.showToast(this, getString(R.string.dhlf_commend_success));
    }

    @Override
    public void hideView() {
        // Hides the keyboard before removing from rootView the overlay that the last reply tap
        // stored in the field.
        bottomReplyView.hideKB();
        rootView.removeView(bottomReplyView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with result code 1001 shows an AuditHintDialog with the
        // comment-success text, passing 2800 to mShow.
        if (requestCode == 1000 && resultCode == 1001) {
            new AuditHintDialog(this).mShow(2800, getString(R.string.dhlf_comment_res_success));
        }
    }
}
