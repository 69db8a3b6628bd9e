/*
 * Binds one nested reply per row: avatar, nick, target nick, reply text and like count, with a
 * report menu and a like toggle. A like tap checks login, disables the like view and posts to the
 * reply-action endpoint with cancel set to the current local state. On success it flips the icon
 * and count and writes the new state and sum into the bean. Unlike ReplyAdapter, it has no layout
 * mode, and its rows set no listener that opens another screen.
 */
package com.app.dahelifang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.dialog.MoreWindowHandler;
import com.app.dahelifang.ui.dialog.SimpleBottomSheetDialog;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.google.gson.Gson;
import com.fenralia.app.user.model.UserInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemReplyDetail57Binding;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReplyDetail57Adapter extends BaseBindRecyclerViewAdapter<ReplyBean.PageRecordsBean.ReplyListBean, ItemReplyDetail57Binding> {
    /**
     * Used for image loading, resources, the report sheet's fragment manager and the login
     * redirect.
     */
    private AppCompatActivity context;


    public ReplyDetail57Adapter(AppCompatActivity itemContext, List<ReplyBean.PageRecordsBean.ReplyListBean> list) {
        super(itemContext, list);
        context = itemContext;

    }


    /**
     * Inflates item_reply_detail57 and keeps its binding in the ViewHolder for the bind step.
     */
    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_detail57, parent, false);
        return new ViewHolder(ItemReplyDetail57Binding.bind(view));
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The local like state lives in a one-element array so the click callbacks can update it.
        // A confirmed toggle is also written to bean.isAgree() and bean.getAgreeSum(), so a rebound
        // row shows it.
        final ReplyBean.PageRecordsBean.ReplyListBean bean = mList.get(position);
        //被点赞的状态
        final boolean[] isAgree = {bean.isAgree()};
        ViewHolder viewHolder = (ViewHolder) holder;
        ItemReplyDetail57Binding binding = viewHolder.binding;
        View view = viewHolder.itemView;
        view.setTag(position);
        Util.loadImage(bean.getUserPic(), context, binding.itemReplyDetailUserPic, context.getResources().getDrawable(R.drawable.default_user_head_dhlf));
        binding.itemReplyDetailUserNick.setText(bean.getUserNick());
        binding.itemReplyDetailTargetUserNick.setText(bean.getTargetUserNick());
        binding.itemReplyDetailContent.setText(bean.getReplyData());
        String currentTime = bean.getAddTime();
        Util.date2lastTime(currentTime);
        // agreeSum must parse as an int, or the bind throws NumberFormatException.
        binding.itemReplyDetailAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum())));
        // The last argument is read in onClick, so it is this row's reply id; the position inside
        // itemClicked is the index of the sheet entry, and only entry 0 opens the report dialog.
        if (mList.get(position).getReplyId() != null) {
            binding.itemReplyDetailDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreWindowHandler.showMoreAction(context, new SimpleBottomSheetDialog.ItemClickListener() {
                        @Override
                        public void itemClicked(int position, Object data) {
                            if (position == 0) {
                                //显示举报框
                                MoreWindowHandler.showReportDialog(context.getSupportFragmentManager(), data);
                            }
                        }
                    }, Integer.parseInt(mList.get(position).getReplyId()), 4);
                }
            });
        } else {
            // Clears any listener that a recycled holder may still carry from a row that had a
            // reply id.
            binding.itemReplyDetailDeal.setOnClickListener(null);
        }


        binding.itemReplyDetailLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // If the user is not logged in, this sends them to login and posts nothing.
                if (!UserInfo.isLogin(context)) {
                    AppConfig.toLogin(context, "CL014");
                    return;
                }
                // The like view stays disabled until the response returns, so it has at most one
                // request pending at a time; the callback turns it back on whatever the result.
                binding.itemReplyDetailLike.setClickable(false);
                HomeRequestBean homeRequestBean = new HomeRequestBean();
                homeRequestBean.setActionType(1);
                homeRequestBean.setActionUserId(AppConfig.userId);
                homeRequestBean.setActionContentId(bean.getReplyId());
                homeRequestBean.setActionContentUserId(bean.getUserId());
                // cancel is true when the reply is currently liked, so the same request unlikes
                // it.
                homeRequestBean.setCancel(isAgree[0]);
                Gson gson = Util.getGson();
                String json = gson.toJson(homeRequestBean);
                MediaType type = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(type, json);
                // A null entry or a non-success state leaves the icon, the count and the bean
                // untouched.
                SendHttpRequest.sendPost(AppConfig.POST_COMMENT_REPLY_OPT, new CodeSnippet() {
                    @Override
                    public void code(Object entry) {
                        binding.itemReplyDetailLike.setClickable(true);
                        if (entry != null && AppConfig.REQUEST_SUCCESS.equals(((ResponseBean) entry).getState())) {
                            // The count is worked out from the bean, which then takes the new
                            // state. Example: 7 liked shows 6 after unlike and 7 after re-like;
                            // 7 not liked shows 8 after like.
                            if (isAgree[0]) {
                                binding.itemReplyDetailImgAgree.setImageResource(R.mipmap.reply_not_like);
                                if (bean.isAgree()) {
                                    binding.itemReplyDetailAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum()) - 1));
                                } else {
                                    binding.itemReplyDetailAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum())));
                                }
                                isAgree[0] = false;
                                if (bean.isAgree()) {
                                    bean.setAgreeSum(String.valueOf(Integer.parseInt(bean.getAgreeSum()) - 1));
                                }
                                bean.setAgree(false);
                            } else {
                                binding.itemReplyDetailImgAgree.setImageResource(R.mipmap.reply_like);
                                if (bean.isAgree()) {
                                    binding.itemReplyDetailAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum())));
                                } else {
                                    binding.itemReplyDetailAgree.setText(Util.numberToKNumber(Integer.parseInt(bean.getAgreeSum()) + 1));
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
        });
        // The icon set at bind time follows the bean, which keeps a toggle made before this row is
        // rebound.
        if (bean.isAgree()) {
            binding.itemReplyDetailImgAgree.setImageResource(R.mipmap.reply_like);
        } else {
            binding.itemReplyDetailImgAgree.setImageResource(R.mipmap.reply_not_like);
        }
        // The divider under a row is hidden only on the last row.
        if (position == mList.size() - 1) {
            binding.itemReplyDetailLine.setVisibility(View.GONE);
        } else {
            binding.itemReplyDetailLine.setVisibility(View.VISIBLE);
        }


    }
}
