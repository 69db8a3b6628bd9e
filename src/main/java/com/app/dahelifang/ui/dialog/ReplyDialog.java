/*
 * Shows all comments on one answer in a bottom sheet almost the full height of the screen, with
 * paging and a sort order that can be flipped between ascending and descending time. getData
 * builds each page request from the current list size and the sort value, then appends the results
 * to the list it shares with the adapter. Tapping the sort button flips sort and raises changed,
 * so the next getData call clears the list and starts again at page 1. Tapping a comment opens
 * ReplyBottomDialog, and a reply posted there is put into that comment's nested reply list.
 */
package com.app.dahelifang.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.adapter.ReplyAdapter;
import com.app.dahelifang.bean.CommentX;
import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.listener.ReplyListener;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.views.DecorationSpaceItem;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.StatusBarUtil;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.DialogReplyBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*展示回复*/

public class ReplyDialog extends BaseDialog<DialogReplyBinding> {
    private ReplyAdapter adapter;
    private Integer answerId;
    private List<ReplyBean.PageRecordsBean> list;
    private Integer total;
    /**
     * Holds either "asc" or "desc" and is sent as-is as the order direction.
     */
    private String sort = "asc";
    /**
     * Set by the sort button and cleared by getData once the list has been emptied.
     */
    private boolean changed = false;
    private boolean isShowBottom = false;
    private AppCompatActivity activity;

    public ReplyDialog(@NonNull Context context, Integer answerId, Integer total) {
        super(context, R.style.Bottom_Dialog);
        // The cast throws ClassCastException unless the dialog is built from an AppCompatActivity.
        this.activity = (AppCompatActivity) context;
        this.answerId = answerId;
        this.total = total;
    }

    public ReplyDialog(@NonNull Context context, Integer answerId, Integer total, boolean isShowBottom) {
        super(context, R.style.Bottom_Dialog);
        this.activity = (AppCompatActivity) context;
        this.answerId = answerId;
        this.total = total;
        this.isShowBottom = isShowBottom;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reply;
    }

    @Override
    protected void init() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getContext().getResources().getDisplayMetrics().heightPixels - StatusBarUtil.getStatusBarHeight(getContext());
        window.setAttributes(layoutParams);

        // The total comes from the caller and is never refreshed from later responses.
        mBinding.dialogReplyTotal.setText("全部 " + Util.numberToKNumber(total) + " 条评论");
        mBinding.dialogReplyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.dialogReplyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.dialogReplyRecyclerView.addItemDecoration(new DecorationSpaceItem(1, Util.dip2px(0.5f), Util.dip2px(8), Util.dip2px(0)));
        list = new ArrayList<>();
        // The dialog knows no answer author, so no row is marked as the author's.
        adapter = new ReplyAdapter(activity, answerId, list, "", "", 1);
        // Later pages keep the sort order that is current when the adapter runs this snippet.
        adapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object object) {
                getData(sort);
            }
        });
        mBinding.dialogReplyRecyclerView.setAdapter(adapter);
        getData(sort);
        initListener();
    }

    private void initListener() {

        mBinding.dialogReplyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must hold the Integer index of the comment in list.
                int position = (int) v.getTag();
                ReplyBottomDialog dialog = new ReplyBottomDialog(getContext(), true);
                dialog.setCommendBean(list.get(position));
                dialog.setReplyListener(new ReplyListener() {
                    @Override
                    public void success(CommentX comment) {
                    }

                    @Override
                    public void success(ReplyBean.PageRecordsBean.ReplyListBean replyListBean, boolean isOneReply, int position2, int count) {
                        // Only a reply to the comment itself is stored, at the top of its nested
                        // list. In any other case the view is only redrawn.
                        if (isOneReply) {
                            list.get(position).getReplyList().add(0, replyListBean);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });

        mBinding.dialogReplySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the order. After 20 comments in ascending order, a tap sets desc,
                // and the refetch clears the list and asks for page 1.
                if ("desc".equals(sort)) {
                    mBinding.dialogReplySort.setImageResource(R.mipmap.reply_down);
                    sort = "asc";
                } else {
                    mBinding.dialogReplySort.setImageResource(R.mipmap.reply_up);
                    sort = "desc";
                }
                changed = true;
                getData(sort);
            }
        });

    }

    private void getData(String sort) {
        HomeRequestBean requestBean = new HomeRequestBean();
        // Clears the list before the size check, so the page after a sort change is always 1.
        if (changed) {
            list.clear();
            changed = false;
        }
        Integer page = 1;
        // Pages are counted by top-level comments. With 30 loaded the request is for page 4; with
        // 25 loaded the last page was short, so loading ends without a request.
        if (list.size() != 0) {
            if (list.size() % 10 == 0) {
                page = page + list.size() / 10;
            } else {
                adapter.dismissLoading(true);
                return;
            }
        }
        requestBean.setAnswerId(answerId);
        requestBean.setPageSize(AppConfig.PAGE_SIZE);
        requestBean.setPageNumber(page);
        requestBean.setOrderDirection(sort);
        requestBean.setOrderField("add_time");
        requestBean.setUserId(String.valueOf(AppConfig.userId));
        String toJson = Util.getGson().toJson(requestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJson);
        SendHttpRequest.sendPost(AppConfig.GET_REPLY, new CodeSnippet() {
            @Override
            public void code(Object object) {
                if (object != null) {
                    ResponseBean responseBean = (ResponseBean) object;
                    // On a failed or empty response the list and loading state are left unchanged.
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                        ReplyBean replyBean = Util.getGson().fromJson(responseBean.getData(), ReplyBean.class);
                        if (replyBean.getPageRecords() != null && replyBean.getPageRecords().size() != 0) {
                            list.addAll(replyBean.getPageRecords());
                            adapter.dismissLoading(false);
                            adapter.notifyDataSetChanged();
                            if (isShowBottom)
                                ;
                        } else {
                            // An empty page ends loading, which covers a comment count that is an
                            // exact multiple of 10.
                            adapter.dismissLoading(true);
                        }
                    }
                }
            }
        }, requestBody);
    }
}
