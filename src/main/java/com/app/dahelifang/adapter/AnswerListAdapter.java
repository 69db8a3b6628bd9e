/*
 * Renders answers as list rows: the author's avatar, name and badge, then a media area, the text,
 * and a stats line. The media area shows a video cover if the answer has one. Otherwise it picks a
 * big image, a single right thumbnail, or a three-image strip from the image count and the text
 * length. View type 102 inflates an advertising layout instead of an answer row. Every visibility
 * is set on both sides of each branch, so a recycled holder never keeps the previous answer's
 * layout.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.AnswerBean;
import com.app.dahelifang.bean.Video;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemQuestionDetailBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnswerListAdapter extends BaseBindRecyclerViewAdapter<AnswerBean, ItemQuestionDetailBinding> {
    /**
     * Loaded once in the constructor and used as the placeholder for every media image.
     */
    private Drawable defImage;

    public AnswerListAdapter(Context context, List<AnswerBean> options) {
        super(context, options);
        defImage = context.getDrawable(R.drawable.default_big_image);
    }

    @Override
    protected boolean isOther(int postion) {
        return false;
    }


    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        // view type 102 is an advertising item
        if (viewType == 102) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertising, parent, false);
            return new ViewHolder(DataBindingUtil.bind(inflate), 0);
        } else {
            // Uses the inflater inherited from the base adapter rather than the parent's context.
            ItemQuestionDetailBinding detailBinding =   DataBindingUtil.inflate(inflater, R.layout.item_question_detail, parent, false);
            return  new ViewHolder(detailBinding);
        }
    }

    private Set<Integer> adIndexSet = new HashSet<>();
    private int lastSize = 0;

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final AnswerBean answerBean = mList.get(position);
        String answerId = answerBean.getAnswerId();
        // The check only tests whether a '.' is present; the cut is at the first dot, so "12.0"
        // becomes "12" and "1.2.3" becomes "1".
        if(answerId.lastIndexOf(".")!=-1){
            answerId = answerId.substring(0,answerId.indexOf("."));
        }
        // A selection value of 1 shows the itemAnswerJingxuan badge, and any other value hides it.
        if(answerBean.getSelection()==1){
            viewHolder.binding.itemAnswerJingxuan.setVisibility(View.VISIBLE);
        }else {
            viewHolder.binding.itemAnswerJingxuan.setVisibility(View.GONE);
        }
        holder.itemView.setTag(answerId);
        viewHolder.binding.answerNickName.setText(answerBean.getUserNick());
        Util.loadImage(answerBean.getUserPic(), context, viewHolder.binding.answerHeadImage, context.getDrawable(R.drawable.default_user_head_dhlf));

        /*头像点击*/
        //@formatter:off
        viewHolder.binding.answerHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's home page using this answer's user id, captured when the row
                // is bound.
                UserHomeActivity.Start.startActivity(context, answerBean.getUserId());
            }
        });
        //@formatter:on

        if ("2".equals(answerBean.getUserType())) {
            viewHolder.binding.answerAuthImg.setVisibility(View.VISIBLE);
            Util.loadImage(answerBean.getUserAuthIcon(), context, viewHolder.binding.answerAuthImg);
        } else {
            viewHolder.binding.answerAuthImg.setVisibility(View.GONE);
        }
        viewHolder.binding.answerUserDesc.setText(answerBean.getUserAuthDesc());

        //视频封面、大图、右侧单图或三图
        final List<Video> videoList = answerBean.getVideoList();
        // getVideoList must be non-null here, because isEmpty is called on it directly. A video
        // takes precedence over images, and only the first video's poster is shown, with the play
        // overlay.
        if(!videoList.isEmpty()){
            viewHolder.binding.answerBigImageOuter.setVisibility(View.VISIBLE);
            viewHolder.binding.answerRightImage.setVisibility(View.GONE);
            viewHolder.binding.answerThreeImage.setVisibility(View.GONE);
            viewHolder.binding.answerBigImagePlay.setVisibility(View.VISIBLE);
            Util.loadImage(videoList.get(0).getPoster(),context,viewHolder.binding.answerBigImage,defImage);
        }else {
            final List<String> imageList = answerBean.getImageList();
            if (imageList == null || imageList.size() == 0) {
                viewHolder.binding.answerRightImage.setVisibility(View.GONE);
                viewHolder.binding.answerThreeImage.setVisibility(View.GONE);
                viewHolder.binding.answerBigImageOuter.setVisibility(View.GONE);
            } else if (imageList.size() < 3 && (answerBean.getAnswerContent()!=null &&answerBean.getAnswerContent().length()<20)) {
                viewHolder.binding.answerBigImageOuter.setVisibility(View.VISIBLE);
                viewHolder.binding.answerRightImage.setVisibility(View.GONE);
                viewHolder.binding.answerThreeImage.setVisibility(View.GONE);
                viewHolder.binding.answerBigImagePlay.setVisibility(View.GONE);
                Util.loadImage(imageList.get(0), context, viewHolder.binding.answerBigImage,defImage);
            } else if (imageList.size() < 3) {
                viewHolder.binding.answerThreeImage.setVisibility(View.GONE);
                viewHolder.binding.answerBigImageOuter.setVisibility(View.GONE);
                viewHolder.binding.answerRightImage.setVisibility(View.VISIBLE);
                Util.loadImage(imageList.get(0), context, viewHolder.binding.answerRightImage,defImage);
            } else {
                viewHolder.binding.answerRightImage.setVisibility(View.GONE);
                viewHolder.binding.answerBigImageOuter.setVisibility(View.GONE);
                viewHolder.binding.answerThreeImage.setVisibility(View.VISIBLE);
                Util.loadImage(imageList.get(0), context, viewHolder.binding.answerThreeImage1,defImage);
                Util.loadImage(imageList.get(1), context, viewHolder.binding.answerThreeImage2,defImage);
                Util.loadImage(imageList.get(2), context, viewHolder.binding.answerThreeImage3,defImage);
            }
        }


        // Content that is exactly the bracketed image or video placeholder text hides the text
        // view instead of showing it.
        if ("[图片]".equals(answerBean.getAnswerContent()) || "[视频]".equals(answerBean.getAnswerContent())) {
            viewHolder.binding.content.setVisibility(View.GONE);
        } else {
            viewHolder.binding.content.setVisibility(View.VISIBLE);
            viewHolder.binding.content.setText(answerBean.getAnswerContent());
        }

        String agreeSum = Util.numberToKNumber(Integer.valueOf(answerBean.getAgreeSum()));
        String likeSum = Util.numberToKNumber(Integer.valueOf(answerBean.getLikeSum()));
        String commentSum = Util.numberToKNumber(Integer.valueOf(answerBean.getCommentSum()));
        String lastTime = Util.date2lastTime(answerBean.getPubTime());
        // The three counts and the relative publish time are joined into one line with " · "
        // separators, with the time last.
        viewHolder.binding.answerLikesCount.setText(agreeSum + "赞同 · " + likeSum + "喜欢 · " + commentSum + "评论 · " + lastTime);
    }

    @Override
    protected void bindOther(BaseBindRecyclerViewAdapter.ViewHolder holder, int position) {

    }
}
