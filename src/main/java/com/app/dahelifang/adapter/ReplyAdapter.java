/*
 * Binds one row per top-level comment: avatar, nick, text, relative time, like count and up to two
 * nested replies, and wires the like, report, "view all" and open-reply actions. The constructor's
 * viewType picks between the list layout (1), which has a report button and the lower like block,
 * and a detail layout, which has the top like icon and a whole-row tap that opens
 * BottomReplyActivity. A like tap posts to the comment-action endpoint. On success it flips the
 * icon and the shown count and writes the new agree state and sum into the bean, so later binds
 * and the ReplyActivity opened by the "view all" label see the same state. Nested replies are
 * shown by a new ReplyDetailAdapter built on each bind.
 */
package com.app.dahelifang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.BottomReplyActivity;
import com.app.dahelifang.ui.activity.ReplyActivity;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.app.dahelifang.ui.dialog.MoreWindowHandler;
import com.app.dahelifang.ui.dialog.SimpleBottomSheetDialog;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.google.gson.Gson;
import com.fenralia.app.user.model.UserInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemReplyBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReplyAdapter extends BaseBindRecyclerViewAdapter<ReplyBean.PageRecordsBean, ItemReplyBinding> {
    private OnItemClick onItemClick;
    private AppCompatActivity context;
    /**
     * Read only when the "view all" label opens ReplyActivity.
     */
    private int answerId;
    /**
     * A value of 1 selects the list layout and any other value selects the detail layout; it is
     * also handed to each nested ReplyDetailAdapter, and 0 additionally hides the divider above
     * the nested replies.
     */
    private int viewType;
    /**
     * author and authorId are not read here; they are passed unchanged to BottomReplyActivity,
     * ReplyActivity and the nested adapter.
     */
    private String author;
    private String authorId;

    public ReplyAdapter(AppCompatActivity itemContext, int answerId, List<ReplyBean.PageRecordsBean> list, String author, String authorId, int viewType) {
        super(itemContext, list);
        context = itemContext;
        this.answerId = answerId;
        this.author = author;
        this.authorId = authorId;
        this.viewType = viewType;
    }

    public interface OnItemClick {
        void onClick(boolean isAgree, ReplyBean.PageRecordsBean.ReplyListBean mList, int position, int topPosition, String author, String authorId);
    }

    public void setAdapterItemClick(OnItemClick onClick) {
        onItemClick = onClick;
    }

    /**
     * Inflates item_reply and keeps its generated binding in the ViewHolder, where
     * onBindMyViewHolder reads it back.
     */
    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false);
        return new ViewHolder(ItemReplyBinding.bind(view));
    }

    /**
     * Creates new listeners and a new nested adapter on each bind; a view that the taken branches
     * do not touch keeps whatever a recycled holder last showed.
     */
    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The local like state starts from the server value and is captured by the listeners
        // below; it lives in a one-element array because anonymous classes can only capture
        // effectively final locals. bean.isAgree() is the baseline; a successful toggle or the
        // "more" click writes the toggled state back.
        final ReplyBean.PageRecordsBean bean = mList.get(position);
        //被点赞的状态
        final boolean[] isAgree = {bean.isAgree()};

        ViewHolder viewHolder = (ViewHolder) holder;
        ItemReplyBinding itemBinding = viewHolder.binding;
        final View view = viewHolder.itemView;
        view.setTag(position);
        // Reset here; detail mode shows it again, and the last-row check at the end of this method
        // settles its final state.
        itemBinding.itemReplyLineBottom.setVisibility(View.GONE);
        Util.loadImage(bean.getUserPic(), context, itemBinding.itemReplyUserPic, context.getResources().getDrawable(R.drawable.default_user_head_dhlf));
        // One debounced listener is shared by the avatar and the nick, and both open the
        // commenter's home page.
        OnClickDeWeight onClickDeWeight = new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                UserHomeActivity.Start.startActivity(view.getContext(), bean.getUserId());
            }
        };
        itemBinding.itemReplyUserPic.setOnClickListener(onClickDeWeight);
        itemBinding.itemReplyUserNick.setOnClickListener(onClickDeWeight);
        itemBinding.itemReplyUserNick.setText(bean.getUserNick());
        itemBinding.itemReplyContent.setText(bean.getCommentData());
        String currentTime = bean.getAddTime();
        String last = Util.date2lastTime(currentTime);
        itemBinding.itemReplyTime.setText(last);
        // agreeSum, and replySum below, are numeric strings; a value that parseInt cannot read
        // throws NumberFormatException and aborts the bind.
        itemBinding.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum())));
        itemBinding.itemReplyAgreeTop.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum())));
        // With no comment id, neither mode's block runs, so the report button, like icons and row
        // tap keep their previous state.
        if (mList.get(position).getCommentId() != null) {
            if (viewType == 1) {
                //列表
                itemBinding.itemReplyDeal.setVisibility(View.VISIBLE);
                itemBinding.itemReplyDeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last argument is evaluated in this onClick, so its position is the
                        // adapter row; the position inside itemClicked is the index of the sheet
                        // entry, and only entry 0 opens the report dialog. Comments pass kind 3
                        // here, while reply rows pass 4.
                        MoreWindowHandler.showMoreAction(context, new SimpleBottomSheetDialog.ItemClickListener() {

                            @Override
                            public void itemClicked(int position, Object data) {
                                if (position == 0) {
                                    //显示举报框
                                    MoreWindowHandler.showReportDialog(context.getSupportFragmentManager(), data);
                                }
                            }
                        }, Integer.parseInt(mList.get(position).getCommentId()), 3);
                    }
                });

                // In list mode the icon follows the bean state, which a successful toggle
                // updates, so it survives a rebind.
                if (bean.isAgree()) {
                    itemBinding.itemReplyImgAgree.setImageResource(R.mipmap.reply_like);
                } else {
                    itemBinding.itemReplyImgAgree.setImageResource(R.mipmap.reply_not_like);
                }
                itemBinding.agreeCommentOut.setVisibility(View.VISIBLE);
            } else {
                //详情
                itemBinding.itemReplyDeal.setVisibility(View.GONE);
                // Detail mode swaps the lower like block for the top icon and count, and makes the
                // whole row open BottomReplyActivity with this bean and row index.
                itemBinding.itemReplyAgreeTop.setVisibility(View.VISIBLE);
                itemBinding.itemReplyImgAgreeTop.setVisibility(View.VISIBLE);
                itemBinding.agreeCommentOut.setVisibility(View.GONE);
                itemBinding.itemReplyLineBottom.setVisibility(View.VISIBLE);
                itemBinding.itemReplyOut.setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View v) {
                        BottomReplyActivity.startActivity(context, true, bean, position, author, authorId);
                    }
                });
                if (bean.isAgree()) {
                    itemBinding.itemReplyImgAgreeTop.setImageResource(R.mipmap.reply_like);
                } else {
                    itemBinding.itemReplyImgAgreeTop.setImageResource(R.mipmap.reply_not_like);
                }
            }
        }
        // Attached to both the lower like block and the top icon, so either view toggles the same
        // isAgree state.
        View.OnClickListener likeListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // If the user is not logged in, this sends them to login and posts nothing.
                if (!UserInfo.isLogin(context)) {
                    AppConfig.toLogin(context, "CL014");
                    return;
                }
                // Only the tapped view is disabled until the response arrives, which stops it from
                // sending a second request while one is pending; the other like target stays
                // clickable.
                v.setClickable(false);
                HomeRequestBean homeRequestBean = new HomeRequestBean();
                homeRequestBean.setActionType(1);
                homeRequestBean.setActionUserId(AppConfig.userId);
                homeRequestBean.setActionContentId(bean.getCommentId());
                homeRequestBean.setActionContentUserId(bean.getUserId());
                // cancel is true when the comment is currently liked, so the same request both
                // likes and unlikes.
                homeRequestBean.setCancel(isAgree[0]);
                Gson gson = Util.getGson();
                String json = gson.toJson(homeRequestBean);
                MediaType type = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(type, json);
                SendHttpRequest.sendPost(AppConfig.POST_COMMENT_OPT, new CodeSnippet() {
                    @Override
                    public void code(Object entry) {
                        v.setClickable(true);
                        // A null entry or a non-success state only re-enables the view; the icons,
                        // counts and bean stay unchanged.
                        if (entry != null && AppConfig.REQUEST_SUCCESS.equals(((ResponseBean) entry).getState())) {
                            if (!isAgree[0]) {
                                // Logs a like or an unlike event for this comment, chosen from the
                                // state before the toggle.
                                AppFacRoute.addAnswerCollect("comment", bean.getCommentId(), "like", "点赞", 0, "CL014");
                            } else {
                                AppFacRoute.addAnswerCollect("comment", bean.getCommentId().toString(), "dislike", "取消点赞", 0, "CL014");
                            }
                            // Both icons and both counts are updated whichever layout is showing.
                            // Example: with agreeSum "0" and not liked, a tap shows 1 on both
                            // counts, stores "1" and marks the bean liked; a second tap shows 0
                            // and stores "0".
                            if (isAgree[0]) {
                                itemBinding.itemReplyImgAgree.setImageResource(R.mipmap.reply_not_like);
                                itemBinding.itemReplyImgAgreeTop.setImageResource(R.mipmap.reply_not_like);
                                if (bean.isAgree()) {
                                    itemBinding.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum()) - 1));
                                    itemBinding.itemReplyAgreeTop.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum()) - 1));
                                } else {
                                    itemBinding.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum())));
                                    itemBinding.itemReplyAgreeTop.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum())));
                                }
                                isAgree[0] = false;
                                if (bean.isAgree()) {
                                    bean.setAgreeSum(String.valueOf(Integer.parseInt(bean.getAgreeSum()) - 1));
                                }
                                bean.setAgree(false);
                            } else {
                                itemBinding.itemReplyImgAgree.setImageResource(R.mipmap.reply_like);
                                itemBinding.itemReplyImgAgreeTop.setImageResource(R.mipmap.reply_like);
                                if (bean.isAgree()) {
                                    itemBinding.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum())));
                                    itemBinding.itemReplyAgreeTop.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum())));
                                } else {
                                    itemBinding.itemReplyAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum()) + 1));
                                    itemBinding.itemReplyAgreeTop.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum()) + 1));
                                }
                                isAgree[0] = true;
                                if (!bean.isAgree()) {
                                    bean.setAgreeSum(String.valueOf(Integer.parseInt(bean.getAgreeSum()) + 1));
                                }
                                bean.setAgree(true);
                            }
                        }
                    }
                }, body);
            }
        };
        itemBinding.itemReplyLike.setOnClickListener(likeListener);
        itemBinding.itemReplyImgAgreeTop.setOnClickListener(likeListener);
        // The "view all" label opens ReplyActivity for this comment and passes the bean along.
        itemBinding.itemReplyMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler does nothing unless Util.clickBef(v) returns true.
                if (Util.clickBef(v)) {
                    //更新
                    if (bean.isAgree()) {
                        if (!isAgree[0]) {
                            bean.setAgreeSum(String.valueOf(Integer.parseInt(bean.getAgreeSum()) - 1));
                        }
                    } else {
                        if (isAgree[0]) {
                            bean.setAgreeSum(String.valueOf(Integer.parseInt(bean.getAgreeSum()) + 1));
                        }
                    }
                    bean.setAgree(isAgree[0]);
                    ReplyActivity.startActivity(context, answerId, Integer.valueOf(bean.getCommentId()), author, authorId, bean);
                }
            }
        });
        // Each bind gives the nested RecyclerView a new vertical layout manager and animator.
        RecyclerView recyclerView = itemBinding.itemReplyRecyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // replyList starts empty and the switch below fills it after setAdapter, so the final
        // notifyDataSetChanged is what makes the nested rows appear.
        final List<ReplyBean.PageRecordsBean.ReplyListBean> replyList = new ArrayList<>();
        // The nested adapter receives the commenter's user id and this row's position, and
        // forwards the position together with the tapped reply's own index.
        final ReplyDetailAdapter replyDetailAdapter = new ReplyDetailAdapter(context, replyList, viewType, bean.getUserId(), position, author, authorId);
        replyDetailAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inner index comes from the tag that ReplyDetailAdapter sets to its bind
                // position.
                int innerPosition = (int) v.getTag();
                BottomReplyActivity.startActivity(context, false, replyList.get(innerPosition), position, innerPosition, author, authorId);
            }
        });
        recyclerView.setAdapter(replyDetailAdapter);
        //查看全部 条回复
        int replySum = Integer.parseInt(bean.getReplySum());
        switch (replySum) {
            case 0:
                itemBinding.itemReplyLine1.setVisibility(View.GONE);
                itemBinding.itemReplyMore.setVisibility(View.GONE);
                itemBinding.itemReplyRecyclerViewOut.setVisibility(View.GONE);
                break;
            case 1:
                replyList.add(bean.getReplyList().get(0));
                itemBinding.itemReplyLine1.setVisibility(View.VISIBLE);
                itemBinding.itemReplyMore.setVisibility(View.GONE);
                itemBinding.itemReplyRecyclerViewOut.setVisibility(View.VISIBLE);
                break;
            case 2:
                replyList.add(bean.getReplyList().get(0));
                replyList.add(bean.getReplyList().get(1));
                itemBinding.itemReplyLine1.setVisibility(View.VISIBLE);
                itemBinding.itemReplyMore.setVisibility(View.GONE);
                itemBinding.itemReplyRecyclerViewOut.setVisibility(View.VISIBLE);
                break;
            default:
                itemBinding.itemReplyLine1.setVisibility(View.VISIBLE);
                itemBinding.itemReplyMore.setVisibility(View.VISIBLE);
                replyList.add(bean.getReplyList().get(0));
                replyList.add(bean.getReplyList().get(1));
                itemBinding.itemReplyRecyclerViewOut.setVisibility(View.VISIBLE);
                itemBinding.itemReplyMore.setText("查看全部" + Integer.parseInt(bean.getReplySum()) + "条回复");
                break;
        }
        // Overrides the switch: the divider above the nested replies is hidden in viewType 0 and
        // on the last row.
        if (viewType == 0 || position == mList.size() - 1) {
            itemBinding.itemReplyLine1.setVisibility(View.GONE);
        }
        // Only the last row loses the bottom divider.
        if (position == mList.size() - 1) {
            itemBinding.itemReplyLineBottom.setVisibility(View.GONE);
        } else {
            itemBinding.itemReplyLineBottom.setVisibility(View.VISIBLE);
        }
        // Tells the nested adapter about the replies that were added after it was attached.
        replyDetailAdapter.notifyDataSetChanged();
    }
}
