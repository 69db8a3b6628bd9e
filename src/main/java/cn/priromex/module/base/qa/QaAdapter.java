/*
 * Builds the question list rows. Each row shows the question, a trimmed answerer nickname, the
 * intro, the answer text, the publish time and the avatar. The favourite or comment icon and count
 * are hidden when that total is zero. Views are inflated from list_item_qa once and reused through
 * a ViewHolder tag, and tapping the avatar opens the answerer's profile through goPersonalPage.
 * add appends a page or puts one question at the top, and remove drops one; each of these
 * refreshes the list.
 */
package cn.priromex.module.base.qa;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;

import java.util.List;

public class QaAdapter extends NewDhbBaseAdapter<Qanswers> {

    private Context mContext;
    private LayoutInflater inflater;

    public QaAdapter(Context context) {
        super(null);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Qanswers qa = mData.get(position);
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_qa, null);
            viewHolder.textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
            viewHolder.textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
            viewHolder.textViewAnswererIntro = (TextView) convertView.findViewById(R.id.textView_answerer_intro);
            viewHolder.textViewAnswers = (TextView) convertView.findViewById(R.id.textView_answers);
            viewHolder.textViewFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
            viewHolder.textViewCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
            viewHolder.textViewTime = (TextView) convertView.findViewById(R.id.textView_time);
            viewHolder.imageViewAnswererIcon = (RoundedImageView) convertView.findViewById(R.id.imageView_answerer_icon);
            viewHolder.imageViewFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
            viewHolder.imageViewComment = ((ImageView) convertView.findViewById(R.id.imageView_comment));

            convertView.setTag(viewHolder);
        }
        ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.textViewQuestion.setText(qa.getQuestions());
        // Cuts the nickname at the first ASCII "(", or failing that at the first full-width "（",
        // so "Wang(doctor)" shows "Wang". The ASCII bracket is checked first, so "Wang（A）(B)"
        // shows "Wang（A）", and a name that starts with a bracket shows as empty.
        if (qa.getaNickname().contains("(")) {
            viewHolder.textViewAnswererNickname.setText(qa.getaNickname().substring(0, qa.getaNickname().indexOf("(")));
        } else if (qa.getaNickname().contains("（")) {
            viewHolder.textViewAnswererNickname.setText(qa.getaNickname().substring(0, qa.getaNickname().indexOf("（")));
        } else {
            viewHolder.textViewAnswererNickname.setText(qa.getaNickname());
        }

        viewHolder.textViewAnswererIntro.setText(qa.getaIntro());
        viewHolder.textViewAnswers.setText(qa.getAnswers());

        // Zero hides both the icon and the count, and any other total shows them. Both branches
        // set visibility because a recycled row may carry the other state.
        if (qa.getStarTotal() == 0) {
            viewHolder.imageViewFav.setVisibility(View.GONE);
            viewHolder.textViewFavCount.setVisibility(View.GONE);
        } else {
            viewHolder.imageViewFav.setVisibility(View.VISIBLE);
            viewHolder.textViewFavCount.setVisibility(View.VISIBLE);
            viewHolder.textViewFavCount.setText(String.valueOf(qa.getStarTotal()));
        }
        // The same rule applies to comments: a total of 0 hides the icon and the number.
        if (qa.getCommentTotal() == 0) {
            viewHolder.imageViewComment.setVisibility(View.GONE);
            viewHolder.textViewCommentCount.setVisibility(View.GONE);
        } else {
            viewHolder.imageViewComment.setVisibility(View.VISIBLE);
            viewHolder.textViewCommentCount.setVisibility(View.VISIBLE);
            viewHolder.textViewCommentCount.setText(String.valueOf(qa.getCommentTotal()));
        }
        // The row's time comes from the question's published date, not from an answer time.
        viewHolder.textViewTime.setText(DateUtils.getTimestampString(qa.getPublishedDate()));

        // The image load is skipped for an empty icon, and the avatar is cleared instead.
        if(!"".equals(qa.getaUserIcon())){
            BaseTools.picassoDayShowImg(qa.getaUserIcon() + "?imageView2/0/w/80", viewHolder.imageViewAnswererIcon);
        } else {
            // Without this, a recycled row would keep the previous question's avatar.
            viewHolder.imageViewAnswererIcon.setImageDrawable(null);
        }
        // A new listener per bind captures this row's qa, so the tap opens the user shown.
        viewHolder.imageViewAnswererIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPersonalPage(qa.getaUserId(), 3, mContext);
            }
        });
        return convertView;
    }

    /**
     * Empties the data without notifying, so the list is redrawn by a later add, remove or
     * notifyDataSetChanged.
     */
    public void clear() {
        mData.clear();
    }

    public void add(List<Qanswers> newData) {
        mData.addAll(newData);
        // Logs the total row count after appending.
        Log.w("MediaAdapter-size:", String.valueOf(mData.size()));
        notifyDataSetChanged();
    }

    /**
     * Removes the first entry equal to qanswers by equals. If none matches, the data is unchanged
     * but the list is still refreshed.
     */
    public void remove(Qanswers qanswers) {
        mData.remove(qanswers);
        notifyDataSetChanged();
    }


    /**
     * Inserts one question at index 0 so it shows first.
     */
    public void add(Qanswers qa) {
        mData.add(0,qa);
        notifyDataSetChanged();
    }



    class ViewHolder {
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private TextView textViewAnswererIntro;
        private TextView textViewAnswers;
        private TextView textViewFavCount;
        private TextView textViewCommentCount;
        private TextView textViewTime;

        private RoundedImageView imageViewAnswererIcon;
        private ImageView imageViewFav;
        private ImageView imageViewComment;

    }

}
