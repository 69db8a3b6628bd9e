/*
 * Turns a question's answers into list rows. getView inflates list_item_answer once per recycled
 * view and caches its children in a ViewHolder tag. It then fills in the time, the counts, a
 * prefixed answer text and the chosen avatar. The caller's onClickListener handles each row's good
 * icon and finds its Answers through the icon's tag, while the avatar opens a profile through
 * goPersonalPage. Rows arrive through add, which appends a page or puts one answer at the top,
 * then refreshes the list.
 */
package cn.priromex.module.base.qa;

import android.content.Context;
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

/**
 * Lists the answers to one question; the nickname and avatar shown come from the question's asker
 * or answerer, not from each answer.
 */
public class AnswerAdapter extends NewDhbBaseAdapter<Answers> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Question these answers belong to; every row reads its nickname, avatar URL and profile user
     * id from it.
     */
    private Qanswers qanswers;
    /**
     * Caller's listener for the good icon in every row.
     */
    private View.OnClickListener onClickListener;

    public AnswerAdapter(Context context, Qanswers qa, View.OnClickListener onClickListener) {
        super(null);
        mContext = context;
        inflater = LayoutInflater.from(context);
        qanswers = qa;
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Stays null when the entry at this position is null, and that null is what getView
        // returns.
        View view = null;
        final Answers answers = mData.get(position);
        if (answers != null) {
            // Children are looked up only when a view is inflated; recycled views keep their
            // ViewHolder in the tag.
            if (convertView == null) {
                ViewHolder viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item_answer, null);
                viewHolder.textViewTime = (TextView) convertView.findViewById(R.id.textView_time);
                viewHolder.textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
                viewHolder.textViewContent = (TextView) convertView.findViewById(R.id.textView_answers);
                viewHolder.textViewFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
                viewHolder.textViewCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
                viewHolder.imageViewAvatar = (RoundedImageView) convertView.findViewById(R.id.imageView_avatar);
                viewHolder.imageViewExpertV = (ImageView) convertView.findViewById(R.id.imageView_expert_v);

                viewHolder.ivGood = (ImageView) convertView.findViewById(R.id.imageView_good);
                convertView.setTag(viewHolder);
            }
            ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.textViewTime.setText(DateUtils.getTimestampString(answers.getaTime()));
            viewHolder.textViewFavCount.setText(String.valueOf(answers.getStarTotal()));
            viewHolder.textViewCommentCount.setText(String.valueOf(answers.getCommentTotal()));

            // An isQuestioner of 1 marks a follow-up from the asker, so the expert badge is hidden
            // and the text is labelled as a follow-up. Any other value shows the badge and labels
            // the text as an answer.
            if (answers.getIsQuestioner() == 1) {
                viewHolder.imageViewExpertV.setVisibility(View.GONE);
                viewHolder.textViewContent.setText("追问：" + answers.getaContent());
            } else {
                viewHolder.imageViewExpertV.setVisibility(View.VISIBLE);
                viewHolder.textViewContent.setText("答：" + answers.getaContent());
            }

            // The asker is shown for a follow-up and the answerer for everything else, as the
            // avatar's click below opens.
            viewHolder.textViewAnswererNickname.setText(answers.getIsQuestioner() == 1 ? qanswers.getqNickname() : qanswers.getaNickname());
            // The same width suffix is added to whichever icon URL is picked.
            BaseTools.picassoDayShowImg((answers.getIsQuestioner() == 1 ? qanswers.getqUserIcon() : qanswers.getaUserIcon()) + "?imageView2/0/w/200", viewHolder.imageViewAvatar);

            // The tag hands this row's Answers to the shared listener when the icon is tapped.
            viewHolder.ivGood.setTag(answers);
            viewHolder.ivGood.setOnClickListener(onClickListener);

            // Both branches set the state, so a recycled row never keeps the previous answer's
            // selection.
            if(answers.isGood()){
                viewHolder.ivGood.setSelected(true);
            }else{
                viewHolder.ivGood.setSelected(false);
            }

            // A new listener per bind captures this row's answers, so the user id it opens matches
            // the nickname and avatar shown.
            viewHolder.imageViewAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId;
                    if(answers.getIsQuestioner()==1){
                        userId = qanswers.getqUserId();
                    }else{
                        userId = qanswers.getaUserId();
                    }
                    goPersonalPage(userId, 3, mContext);
                }
            });
            view = convertView;
        }

        return view;
    }

    /**
     * Empties the list without notifying; the list is redrawn on the next add or an explicit
     * notifyDataSetChanged.
     */
    public void clear() {
        mData.clear();
    }

    /**
     * Appends a page after the rows already shown.
     */
    public void add(List<Answers> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }
    /**
     * Inserts one answer at index 0, so it appears first.
     */
    public void add(Answers qa) {
        mData.add(0,qa);
        notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView textViewTime;
        private TextView textViewAnswererNickname;
        private TextView textViewContent;
        private TextView textViewFavCount;
        private TextView textViewCommentCount;
        private RoundedImageView imageViewAvatar;
        private ImageView imageViewExpertV;

        private ImageView ivGood;
    }
}
