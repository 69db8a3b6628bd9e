/*
 * Renders each nested reply as one clickable line: "nick 回复 target:" followed by the reply text,
 * or just "nick:" when the replier is the comment's author. Three ClickableSpans cover the
 * replier's nick, the target part and the reply text. The first two open a user's home page, and
 * the last opens BottomReplyActivity with the parent comment's row and this reply's index.
 */
package com.app.dahelifang.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.ui.activity.BottomReplyActivity;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemReplyDetailBinding;

import java.util.Arrays;
import java.util.List;

public class ReplyDetailAdapter extends BaseBindRecyclerViewAdapter<ReplyBean.PageRecordsBean.ReplyListBean, ItemReplyDetailBinding> {
    private AppCompatActivity context;
    private int viewType;
    /**
     * User id of the parent comment's author; a reply whose user id matches it gets the short
     * "nick:" form.
     */
    private String commentUserId;
    private String author;
    private String authorId;
    /**
     * Row index of the parent comment, sent together with this adapter's own position when a reply
     * is opened.
     */
    private int topPosition;
    public ReplyDetailAdapter(AppCompatActivity itemContext, List<ReplyBean.PageRecordsBean.ReplyListBean> list,int viewType,String commentUserId,int parentPosition,String author, String authorId) {
        super(itemContext, list);
        context = itemContext;
        this.viewType = viewType;
        this.commentUserId= commentUserId;
        this.topPosition= parentPosition;
        this.author= author;
        this.authorId= authorId;
    }
    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_detail, parent, false);
        return new ViewHolder(ItemReplyDetailBinding.bind(view));
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReplyBean.PageRecordsBean.ReplyListBean bean = mList.get(position);
        String userNick = bean.getUserNick();
        String targetUserNick = bean.getTargetUserNick();
        String replyData = bean.getReplyData();

        String name = userNick + " 回复 " + targetUserNick+":";
        // spanNum is the length of the text between the replier's nick and the target span: 4 for
        // the connector with its spaces, and 1 for the colon in the short form.
        int spanNum = 4;
        if(commentUserId!=null&&commentUserId.equals(bean.getUserId())){//评论发起人==回复用户
            name = userNick+":";
            spanNum = 1;
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserHomeActivity.Start.startActivity(widget.getContext(),bean.getUserId());
            }
            //改变文字样式：颜色、下划线
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //取消下划线效果
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan targetClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserHomeActivity.Start.startActivity(widget.getContext(),bean.getTargetUserId());
            }
            //改变文字样式：颜色、下划线
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //取消下划线效果
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan replyClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BottomReplyActivity.startActivity(context,false,bean,topPosition,position,author,authorId);
            }
            //改变文字样式：颜色、下划线
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //取消下划线效果
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#666666"));
                ds.setUnderlineText(false);
            }
        };
        //设置昵称颜色并绑定点击事件
        SpannableString styleString = Util.castTextColorWithIndex(name + replyData, "#222222", new int[][]{{0, name.length()}});
        // Example: with nick "Ann" and target "Bo", name is "Ann 回复 Bo:" (10 chars), so the spans
        // are 0–3 for Ann, 7–10 for "Bo:" and 10 to the end for the text. In the short form name
        // is "Ann:" and the target range is 4–4, which is empty.
        SpannableString spannableString = Util.bindTextClickWithIndex(styleString,
                Arrays.asList(clickableSpan,targetClickable, replyClickable),
                new int[][]{{0, userNick.length()},
                        {userNick.length() + spanNum, name.length()},
                        {name.length(), (name + replyData).length()}
                });

        ViewHolder viewHolder = (ViewHolder) holder;
        ItemReplyDetailBinding binding = viewHolder.binding;
        // LinkMovementMethod is needed for the TextView to pass taps to the ClickableSpans.
        binding.itemReplyDetailListStyleContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.itemReplyDetailListStyleContent.setText(spannableString);
        View view = viewHolder.itemView;
        // ReplyAdapter reads this tag as the inner index when its item-click listener runs.
        view.setTag(position);
    }
}
