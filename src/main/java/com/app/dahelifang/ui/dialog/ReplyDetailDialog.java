/*
 * Shows one comment as a fixed header row above a paged list of its replies, in a bottom sheet
 * almost the full height of the screen. init builds the header from titleBean, wires the like
 * toggle and the reply box on it, attaches the adapter and loads the first page. getData appends
 * each page to the list shared with the adapter, and fetchedCount decides the next page number.
 * Replies posted through ReplyBottomDialog are put straight into the same list and redrawn, with
 * no new request.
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.adapter.ReplyDetail57Adapter;
import com.app.dahelifang.bean.CommentX;
import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.bean.ReplyDetailBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.listener.ReplyListener;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.views.DecorationSpaceItem;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.StatusBarUtil;
import com.app.dahelifang.util.Util;
import com.bumptech.glide.Glide;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.DialogReplyBinding;
import com.renvivel.dahelifang.databinding.ItemReplyBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
 * 回复的详情
 * */
public class ReplyDetailDialog extends BaseDialog<DialogReplyBinding> {
    /**
     * Shares the list field with this dialog, so any change to list must be followed by a notify
     * call to show up.
     */
    private ReplyDetail57Adapter adapter;
    private List<ReplyBean.PageRecordsBean.ReplyListBean> list;
    private Integer commentId;
    private ReplyBean.PageRecordsBean titleBean;
    /**
     * The like state the user sees now, while titleBean.isAgree() stays the state the server first
     * sent; the like handler compares the two.
     */
    private boolean isAgree;
    /**
     * Counts only replies returned by the server; replies added locally after posting leave it
     * unchanged, so they do not shift the page number.
     */
    private int fetchedCount;
    private AppCompatActivity activity;

    public ReplyDetailDialog(@NonNull Context context, Integer commentId,ReplyBean.PageRecordsBean titleBean) {
        super(context, R.style.Bottom_Dialog);
        // The cast throws ClassCastException unless the dialog is built from an AppCompatActivity.
        this.activity = (AppCompatActivity) context;
        this.titleBean = titleBean;
        this.commentId = commentId;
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
        // Fills the screen below the status bar; for a 2400 px display with an 80 px status bar
        // the dialog is 2320 px tall.
        layoutParams.height = getContext().getResources().getDisplayMetrics().heightPixels- StatusBarUtil.getStatusBarHeight(getContext());
        window.setAttributes(layoutParams);

        mBinding.dialogReplyTotal.setText("评论详情");
        // The same layout serves the comment list dialog, so the sort button is hidden because
        // reply details are always loaded in ascending time order.
        mBinding.dialogReplySort.setVisibility(View.GONE);

        mBinding.dialogReplyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.dialogReplyRecyclerView.setItemAnimator( new DefaultItemAnimator());
        mBinding.dialogReplyRecyclerView.addItemDecoration(new DecorationSpaceItem(1, Util.dip2px(0), Util.dip2px(8), Util.dip2px(0)));
        list = new ArrayList<>();
        adapter = new ReplyDetail57Adapter(activity, list);

        // The header row is inflated by hand from the reply item layout and given to the adapter,
        // not bound through the list, so it is filled once here from titleBean.
        ItemReplyBinding binding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.item_reply,
                null, false));
        binding.itemReplyLine1.setVisibility(View.GONE);
        binding.itemReplyMore.setVisibility(View.GONE);
        Glide.with(getContext()).load(titleBean.getUserPic()).into(binding.itemReplyUserPic);

        // parseInt throws NumberFormatException when the reply or agree sum is null or not a plain
        // integer.
        binding.itemReplyTotal.setText(Integer.parseInt(titleBean.getReplySum()) + "条回复");
        binding.itemReplyUserNick.setText(titleBean.getUserNick());
        binding.itemReplyContent.setText(titleBean.getCommentData());
        if (titleBean.getAddTime() != null && titleBean.getAddTime().length() > 9) {
            // Shows characters 5 through 9 of the time string; the length check above guarantees
            // that end index 10 is in range.
            String time = titleBean.getAddTime().substring(5, 10);
            binding.itemReplyTime.setText(time);
        }

        int agreeSum = Integer.parseInt(titleBean.getAgreeSum());
        binding.itemReplyAgree.setText(Util.numberToKNumber(agreeSum));
        isAgree = titleBean.isAgree();
        binding.itemReplyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyBottomDialog dialog = new ReplyBottomDialog(getContext(),true);
                dialog.setCommendBean(titleBean);
                dialog.setReplyListener(new ReplyListener() {
                    @Override
                    public void success(CommentX comment) {
                    }
                    @Override
                    public void success(ReplyBean.PageRecordsBean.ReplyListBean replyListBean, boolean isOneReply, int position, int count) {
                        // A reply to the comment itself goes to the top; otherwise it goes just
                        // after index count, and List.add throws if count + 1 is past the end of
                        // the list.
                        if (isOneReply)
                            list.add(0, replyListBean);
                        else
                            list.add(count + 1, replyListBean);
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });
        binding.itemReplyLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat taps until the response arrives, so only one like request is in
                // flight at a time.
                binding.itemReplyLike.setClickable(false);
                HomeRequestBean requestBean = new HomeRequestBean();
                requestBean.setActionType(1);
                requestBean.setActionUserId(AppConfig.userId);
                requestBean.setActionContentId(titleBean.getCommentId());
                requestBean.setActionContentUserId(titleBean.getUserId());
                // When the comment is liked now, the request is sent as a cancel.
                requestBean.setCancel(isAgree);
                String toJson = Util.getGson().toJson(requestBean);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJson);
                SendHttpRequest.sendPost(AppConfig.POST_COMMENT_OPT, new CodeSnippet() {
                    @Override
                    public void code(Object object) {
                        // Enabled again before any check, so a failed or empty response still
                        // leaves the button usable.
                        binding.itemReplyLike.setClickable(true);
                        if (object != null) {
                            ResponseBean responseBean = (ResponseBean) object;
                            if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                                // The count is worked out from the server's first sum and first
                                // state, not by adding to the shown number. With a sum of 5 that
                                // starts liked, unliking shows 4 and liking again shows 5. With a
                                // sum of 5 that starts unliked, liking shows 6 and unliking shows
                                // 5.
                                if (isAgree) { // 取消点赞
                                    binding.itemReplyImgAgree.setImageResource(R.mipmap.reply_not_like);
                                    if (titleBean.isAgree()) {
                                        binding.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(titleBean.getAgreeSum()) - 1));
                                    } else {
                                        binding.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(titleBean.getAgreeSum())));
                                    }
                                    isAgree = false;
                                } else { // 没有点赞
                                    binding.itemReplyImgAgree.setImageResource(R.mipmap.reply_like);
                                    if (titleBean.isAgree()) {
                                        binding.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(titleBean.getAgreeSum())));
                                    } else {
                                        binding.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(titleBean.getAgreeSum()) + 1));
                                    }
                                    isAgree = true;
                                }
                            }
                        }
                    }
                }, requestBody);
            }
        });
        // The icon starts from the server state, matching the first value of isAgree.
        if (titleBean.isAgree()) {
            binding.itemReplyImgAgree.setImageResource(R.mipmap.reply_like);
        } else {
            binding.itemReplyImgAgree.setImageResource(R.mipmap.reply_not_like);
        }
        adapter.addHead(binding);
        // Each time the adapter runs this snippet, getData requests the page after the replies
        // fetched so far.
        adapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object object) {
                getData();
            }
        });
        mBinding.dialogReplyRecyclerView.setAdapter(adapter);
        // fetchedCount is still 0 here, so this first load asks for page 1.
        getData();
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
                // The adapter must tag each clicked view with its Integer index into list. A null
                // or non-Integer tag makes this unboxing fail.
                int position = (int) v.getTag();
                ReplyBottomDialog dialog = new ReplyBottomDialog(getContext(), false);
                dialog.setReplyBean(list.get(position));
                dialog.setPosition2(position);
                dialog.setReplyListener(new ReplyListener() {
                    @Override
                    public void success(CommentX comment) {
                    }

                    @Override
                    public void success(ReplyBean.PageRecordsBean.ReplyListBean replyListBean, boolean isOneReply, int position, int count) {
                        if (isOneReply)
                            list.add(0, replyListBean);
                        else
                            list.add(count + 1, replyListBean);
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });
    }

    private void getData() {
        HomeRequestBean requestBean = new HomeRequestBean();
        // The page number comes from the count of fetched replies. With 20 fetched replies, page 3 is requested. A
        // count that is not a multiple of 10 means the last page was short, so loading ends without
        // a request.
        Integer page = 1;
        if (fetchedCount != 0) {
            if (fetchedCount % 10 == 0) {
                page = page + fetchedCount / 10;
            } else {
                // Passes true, the same value used when the server returns no records.
                adapter.dismissLoading(true);
                return;
            }
        }
        requestBean.setCommentId(commentId);
        requestBean.setPageSize(AppConfig.PAGE_SIZE);
        requestBean.setPageNumber(page);
        requestBean.setOrderDirection("asc");
        requestBean.setOrderField("add_time");
        requestBean.setUserId(String.valueOf(AppConfig.userId));
        String toJson = Util.getGson().toJson(requestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJson);
        SendHttpRequest.sendPost(AppConfig.GET_REPLY_DETAIL, new CodeSnippet() {
            @Override
            public void code(Object object) {
                if (object != null) {
                    ResponseBean responseBean = (ResponseBean) object;
                    // If the state is not REQUEST_SUCCESS, or the data is empty, nothing is
                    // touched, and the loading state stays as it was.
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                        ReplyDetailBean replyBean = Util.getGson().fromJson(responseBean.getData(), ReplyDetailBean.class);
                        if (replyBean.getPageRecords() != null && replyBean.getPageRecords().size() != 0) {
                            list.addAll(replyBean.getPageRecords());
                            fetchedCount += replyBean.getPageRecords().size();
                            adapter.dismissLoading(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page also ends loading, which covers a total that is an
                            // exact multiple of 10.
                            adapter.dismissLoading(true);
                        }
                    }
                }
            }
        }, requestBody);
    }

}
