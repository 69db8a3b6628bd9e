/*
 * Binds a post's comment list, where each entry is a PinnedHeaderEntity wrapping CommentInfo. View
 * type 1 is a header row and type 2 a comment row; addItemTypes maps them to item_comment_slide
 * and item_comment. Header rows keep their inflated layout. Comment rows get the sender's name,
 * title, avatar, content, like count and state, an optional image, a reply summary and the publish
 * time. Clicks on the comment icon, reply summary, comment image and like area are reported
 * through the adapter's child-click listener.
 */
package cn.priromex.view.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cn.priromex.R;
import cn.priromex.utils.CommonUtils;
import cn.priromex.utils.DateUtils;
import cn.priromex.utils.GlideUtils;
import cn.priromex.view.bean.CommentInfo;
import cn.priromex.view.bean.PinnedHeaderEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.util.List;

/**
 * 视+
 */
public class SlideDetailsAdapter extends BaseHeaderAdapter<PinnedHeaderEntity<CommentInfo>> {
    public SlideDetailsAdapter(List<PinnedHeaderEntity<CommentInfo>> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinnedHeaderEntity<CommentInfo> item) {
        switch (helper.getItemViewType()) {
            case 2://评论
                try {
                    helper.setText(R.id.tv_name_comment, item.getData().getSend_user_name())
                            .setText(R.id.tv_content_comment, item.getData().getComment_content())
                            .setText(R.id.tv_zan_num, "" + item.getData().getComment_thumb_up_number())
                            .addOnClickListener(R.id.iv_comment)
                            .addOnClickListener(R.id.ll_more_replay)
                            .addOnClickListener(R.id.iv_replay_comment)
                            .addOnClickListener(R.id.ll_zan);

                    //处理认证状态
                    if(item.getData().getSend_audit_state()==2){
                        // Send audit state 2 shows the badge and colors the name; other states
                        // hide the badge and reset the color, and the title text is set either
                        // way.
                        helper.setGone(R.id.iv_autograph,true)
                                .setText(R.id.tv_autograph,item.getData().getSend_user_title())
                                .setTextColor(R.id.tv_name_comment,ContextCompat.getColor(mContext, R.color.authentication));
                    }else {
                        helper.setGone(R.id.iv_autograph,false)
                                .setText(R.id.tv_autograph,item.getData().getSend_user_title())
                                .setTextColor(R.id.tv_name_comment,ContextCompat.getColor(mContext, R.color.color_FF333333));
                    }
                    // The reply summary is GONE when there is no user id. Otherwise it shows that
                    // user's name and the reply count: comment_num 3 gives "共3条回复" and shows
                    // comment_seat, while 1 hides it.
                    if (CommonUtils.isEmpty(item.getData().getUser_id())||CommonUtils.isEmpty(""+item.getData().getComment_num())) {//二级评论信息
                        helper.setGone(R.id.ll_more_replay,false);
                    }else{
                        helper.setVisible(R.id.ll_more_replay,true)//二级评论父布局
                                .setText(R.id.comment_name,item.getData().getUser_name())//二级评论人
                                .setText(R.id.comment_reply_num,"共"+item.getData().getComment_num()+"条回复");//二级回复评论数量
                        if (item.getData().getComment_num() > 1) {
                            helper.setGone(R.id.comment_seat, true);
                        }else{
                            helper.setGone(R.id.comment_seat, false);
                        }
                    }
                    // Time formatting is the last step in the try, so a ParseException only blanks
                    // replay_time, after the other views are already bound.
                    helper.setText(R.id.replay_time, DateUtils.formatNewsTime(item.getData().getComment_publish_time()));
                } catch (ParseException e) {
                    helper.setText(R.id.replay_time, "");
                    e.printStackTrace();
                }
                RoundedImageView imageView=helper.getView(R.id.iv_head_comment);
                // An empty avatar URL sets the default head directly, so a recycled row never
                // keeps another sender's picture.
                if(!CommonUtils.isEmpty(item.getData().getSend_user_head_img())) {//一级评论头像
                    GlideUtils.with(mContext,item.getData().getSend_user_head_img(),R.drawable.icon_default_head,imageView);
                }else {
                    imageView.setImageResource(R.drawable.icon_default_head);
                }
                ImageView replayImageView= helper.getView(R.id.iv_replay_comment);
                // Without a comment image the view is GONE, so its child click cannot be tapped.
                if(!CommonUtils.isEmpty(item.getData().getComment_img())) {//评论的图片
                    replayImageView.setVisibility(View.VISIBLE);
                    GlideUtils.with(mContext,item.getData().getComment_img(),replayImageView);
                }else {
                    replayImageView.setVisibility(View.GONE);
                }
                ImageView zanImageView = helper.getView(R.id.iv_zan);
                // Like state 0 shows the default icon, and any other value shows the clicked one.
                if (item.getData().getComment_thumb_up_state() == 0) {
                    zanImageView.setImageResource(R.drawable.icon_zan_default);
                } else {
                    zanImageView.setImageResource(R.drawable.icon_zan_click);
                }
                break;
            case 1://头部
                break;

            default:
                break;
        }
    }

    @Override
    protected void addItemTypes() {
        addItemType(1, R.layout.item_comment_slide);
        addItemType(2, R.layout.item_comment);
    }
}
