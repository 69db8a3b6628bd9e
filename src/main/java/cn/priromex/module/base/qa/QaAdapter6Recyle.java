/*
 * Feeds question-and-answer records to a RecyclerView, showing the asker's and answerer's
 * nicknames and avatars, labelled question and answer texts, the time, and the favourite and
 * comment counts. It owns its own list, which is filled through clear and the add methods; each of
 * them notifies the view. getQaList exposes that same live list. A page counter kept beside the
 * list can be set, read and advanced by the caller. Row taps are passed, with the bound position,
 * to the listener set through setmRecyleViewItemClickListener.
 */
package cn.priromex.module.base.qa;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.recyleView.RecyleViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QaAdapter6Recyle extends RecyclerView.Adapter<QaAdapter6Recyle.ViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<Qanswers> qaList;
    private RecyleViewItemClickListener mRecyleViewItemClickListener;
    /**
     * Starts at 0 and changes only through setPage and pageAdd1; clear leaves it as it is.
     */
    private int page;

    public QaAdapter6Recyle(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        qaList = new ArrayList<>();
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public void setmRecyleViewItemClickListener(RecyleViewItemClickListener mRecyleViewItemClickListener) {
        this.mRecyleViewItemClickListener = mRecyleViewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params and
        // leaves attaching the view to the RecyclerView.
        View view = inflater.inflate(R.layout.list_item_qa_6_recyle, parent,false);
        return new ViewHolder(view);
    }

    /**
     * position is captured as final in the click listener, so a tap reports the position the row
     * had at its last bind. The add methods call notifyDataSetChanged, which rebinds the visible
     * rows and refreshes the captured value.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Qanswers qa = qaList.get(position);
        holder.textViewAnswererNickname.setText(qa.getaNickname());
        holder.textViewQuestionNickname.setText(qa.getqNickname());
        // The question and answer texts get fixed label prefixes.
        holder.textViewQuestion.setText("问："+qa.getQuestions());
        holder.textViewAnswers.setText("答："+qa.getAnswers());
        holder.textViewFavCount.setText(String.valueOf(qa.getStarTotal()));
        holder.textViewCommentCount.setText(String.valueOf(qa.getCommentTotal()));
        holder.textViewTime.setText(DateUtils.getTimestampString(qa.getPublishedDate()));
        // Each avatar is checked on its own: it is loaded only when its icon string is not empty,
        // and otherwise the recycled picture is cleared. The asker's avatar follows the same rule
        // below.
        if (!"".equals(qa.getaUserIcon()) ){
            BaseTools.picassoDayShowImg(qa.getaUserIcon() + "?imageView2/0/w/80", holder.imageViewAnswererIcon);
        } else {
            holder.imageViewAnswererIcon.setImageDrawable(null);
        }
        if (!"".equals(qa.getqUserIcon()) ){
            BaseTools.picassoDayShowImg(qa.getqUserIcon() + "?imageView2/0/w/80", holder.imageViewQuestionIcon);
        } else {
            holder.imageViewQuestionIcon.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyleViewItemClickListener.onItemClick(v,position);
            }
        });
    }

    /**
     * Ids equal positions, so a record's id changes whenever another record is inserted at the
     * top.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return qaList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private TextView textViewQuestionNickname;
        private ImageView imageViewAnswererIcon;
        private ImageView imageViewQuestionIcon;
        private TextView textViewAnswers;
        private TextView textViewTime;
        private TextView textViewFavCount;
        private TextView textViewCommentCount;

        /**
         * Looks up the nine child views once per holder; onBindViewHolder only sets their
         * contents.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textViewQuestion = (TextView) itemView.findViewById(R.id.textView_question);
            textViewAnswererNickname = (TextView) itemView.findViewById(R.id.textView_answerer_nickname);
            textViewQuestionNickname = (TextView) itemView.findViewById(R.id.textView_question_nickname);
            imageViewAnswererIcon = (ImageView) itemView.findViewById(R.id.imageView_answerer_icon);
            imageViewQuestionIcon = (ImageView) itemView.findViewById(R.id.imageView_question_icon);
            textViewAnswers = (TextView) itemView.findViewById(R.id.textView_answers);
            textViewTime = (TextView) itemView.findViewById(R.id.textView_time);
            textViewFavCount = (TextView) itemView.findViewById(R.id.textView_fav_count);
            textViewCommentCount = (TextView) itemView.findViewById(R.id.textView_comment_count);
        }
    }
    /**
     * Notifies the view so that it stops showing the old rows.
     */
    public void clear(){
        qaList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the records already held and redraws all rows.
     */
    public void add(List<Qanswers> newData){
        qaList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 and redraws, so every existing record's position grows by one.
     */
    public void add(Qanswers qa){
        qaList.add(0,qa);
        notifyDataSetChanged();
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Advances the counter by one, for example from 2 to 3.
     */
    public void pageAdd1(){
        this.page ++ ;
    }


    /**
     * Returns the internal list itself, so changes made through it do not notify the view.
     */
    public List<Qanswers> getQaList() {
        return qaList;
    }
}
