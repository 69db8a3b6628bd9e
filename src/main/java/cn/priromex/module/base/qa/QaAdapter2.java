/*
 * Shows each question with one of two layouts, chosen by getItemViewType from its status. Status 1
 * gives the answered layout list_item_qa_2, with answer text plus satisfy and continue-ask
 * buttons; status 3 gives the unanswered layout list_item_qa_1. Any other status, or a null entry,
 * gives type -1, for which getView inflates a fresh list_item_null view. getView reuses a recycled
 * view's holder for the matching type, and both buttons pass their tapped Qanswers to the caller's
 * listener through the view tag.
 */
package cn.priromex.module.base.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.tool.BaseTools;

import java.util.List;

/**
 * 按回答状态区分已回答、未回答布局的适配器
 */
public class QaAdapter2 extends NewDhbBaseAdapter<Qanswers> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The list uses view types as indexes below getViewTypeCount, so 0 and 1 fit a TYPE_COUNT of
     * 2; adding a type needs a larger count.
     */
    private final int TYPE_ANSWERED = 0;
    private final int TYPE_UNANSWERED = 1;
    private final int TYPE_COUNT = 2;

    /**
     * Caller's listener for the satisfy and continue-ask buttons of answered rows.
     */
    private View.OnClickListener onClickListener;
    public QaAdapter2(Context context, View.OnClickListener onClickListener) {
        super(null);
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // At most one of these holders is set per call, matching the row type.
        ViewHolderAnswered viewHolderAnswered = null;
        ViewHolderUnAnswered viewHolderUnAnswered = null;
        int type = getItemViewType(position);
        // -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so the list does not recycle these rows;
        // any convertView is ignored and a placeholder is inflated each time.
        if (type == -1) {
            convertView = inflater.inflate(R.layout.list_item_null, null);
        } else {
            final Qanswers qa = mData.get(position);
            // A fresh view gets the layout and holder of its type. The list passes back recycled
            // views of the same type, so the casts below match.
            if (convertView == null) {
                if(type == TYPE_ANSWERED){
                    viewHolderAnswered = new ViewHolderAnswered();
                    convertView = inflater.inflate(R.layout.list_item_qa_2, null);
                    viewHolderAnswered.textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
                    viewHolderAnswered.textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
                    viewHolderAnswered.imageViewAnswererIcon = (RoundedImageView) convertView.findViewById(R.id.imageView_answerer_icon);
                    viewHolderAnswered.textViewAnswers = (TextView) convertView.findViewById(R.id.textView_answers);
                    viewHolderAnswered.textViewSatisfy = (TextView) convertView.findViewById(R.id.textView_satisfy);
                    viewHolderAnswered.textViewContineAsk = (TextView) convertView.findViewById(R.id.textView_continue_ask);
                    convertView.setTag(viewHolderAnswered);
                }else if(type == TYPE_UNANSWERED){
                    viewHolderUnAnswered = new ViewHolderUnAnswered();
                    convertView = inflater.inflate(R.layout.list_item_qa_1, null);
                    viewHolderUnAnswered.textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
                    viewHolderUnAnswered.textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
                    viewHolderUnAnswered.imageViewAnswererIcon = (RoundedImageView) convertView.findViewById(R.id.imageView_answerer_icon);
                    convertView.setTag(viewHolderUnAnswered);
                }

                ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }else{
                if(type == TYPE_ANSWERED){
                    viewHolderAnswered = (ViewHolderAnswered) convertView.getTag();
                }else if(type == TYPE_UNANSWERED){
                    viewHolderUnAnswered = (ViewHolderUnAnswered) convertView.getTag();
                }
            }

            // Every field is rebound on each call, so no text, avatar or listener carries over
            // from the row that last used this view.
            if(type == TYPE_ANSWERED){
                viewHolderAnswered.textViewQuestion.setText(qa.getQuestions());
                viewHolderAnswered.textViewAnswererNickname.setText(qa.getaNickname());
                viewHolderAnswered.textViewAnswers.setText(qa.getAnswers());
                // An empty icon URL clears the avatar instead of loading an image.
                if(!"".equals(qa.getaUserIcon())){
                    BaseTools.picassoDayShowImg(qa.getaUserIcon() + "?imageView2/0/w/80", viewHolderAnswered.imageViewAnswererIcon);
                }else{
                    viewHolderAnswered.imageViewAnswererIcon.setImageDrawable(null);
                }
                viewHolderAnswered.imageViewAnswererIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goPersonalPage(qa.getaUserId(), 3, mContext);
                    }
                });

                // The tag lets the shared listener find this question from the tapped view; the
                // same listener is set on both buttons.
                viewHolderAnswered.textViewSatisfy.setTag(qa);
                viewHolderAnswered.textViewSatisfy.setOnClickListener(onClickListener);
                viewHolderAnswered.textViewContineAsk.setTag(qa);
                viewHolderAnswered.textViewContineAsk.setOnClickListener(onClickListener);
            }else if(type == TYPE_UNANSWERED){
                // Unanswered rows show no answer text and have no buttons.
                viewHolderUnAnswered.textViewQuestion.setText(qa.getQuestions());
                viewHolderUnAnswered.textViewAnswererNickname.setText(qa.getaNickname());
                if(!"".equals(qa.getaUserIcon())){
                    BaseTools.picassoDayShowImg(qa.getaUserIcon() + "?imageView2/0/w/80", viewHolderUnAnswered.imageViewAnswererIcon);
                }else{
                    viewHolderUnAnswered.imageViewAnswererIcon.setImageDrawable(null);
                }
                viewHolderUnAnswered.imageViewAnswererIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goPersonalPage(qa.getaUserId(), 3, mContext);
                    }
                });
            }
        }

        return convertView;
    }

    /**
     * Empties the data without notifying the list.
     */
    public void clear() {
        mData.clear();
    }

    /**
     * Appends a page and redraws.
     */
    public void add(List<Qanswers> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }
    /**
     * Puts one question at index 0.
     */
    public void add(Qanswers qa) {
        mData.add(0,qa);
        notifyDataSetChanged();
    }



    @Override
    public int getItemViewType(int position) {
        // For example, status 1 returns 0 and status 3 returns 1, while status 2 or a null entry
        // returns -1.
        Qanswers qanswers = mData.get(position);
        int type = -1;
        if (qanswers != null) {
            if (qanswers.getStatus() == 3) {
                type = TYPE_UNANSWERED;
            } else if (qanswers.getStatus() == 1) {
                type = TYPE_ANSWERED;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // There are two recycled layouts; the null placeholder is not counted because its type is
        // -1.
        return TYPE_COUNT;
    }

    /**
     * Caches the six views of list_item_qa_2.
     */
    class ViewHolderAnswered{
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private TextView textViewAnswers;
        private TextView textViewSatisfy;
        private TextView textViewContineAsk;
        private RoundedImageView imageViewAnswererIcon;
    }

    class ViewHolderUnAnswered{
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private RoundedImageView imageViewAnswererIcon;
    }

}
