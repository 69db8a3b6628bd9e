/*
 * Shows question-and-answer records in a RecyclerView, using the same row layout and fields as the
 * list adapter for answered questions. The record list is not copied: the constructor takes the
 * list held by the given QaData. clear and the add methods therefore change that QaData's records
 * too, and getQaData returns the same object. Each change notifies the view, and add also logs the
 * new size. Binding reuses the holder's cached views and sets every field again.
 */
package cn.priromex.module.base.qa;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;

import java.util.List;

public class QaAdapter6RecylerView extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<Qanswers> qaList;
    private QaData qaData;

    public QaAdapter6RecylerView(Context context, QaData newData) {
        mContext = context;
        // Refers to the QaData's own list, so newData must hold a non-null list for getItemCount
        // and binding to work.
        qaList = newData.getQaList();
        qaData = newData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated against parent without attaching, so the parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_qa_6, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the holder type created in onCreateViewHolder is bound; any other holder is left
        // unchanged.
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            final Qanswers qa = qaList.get(position);
            viewHolder.textViewQuestion.setText(qa.getQuestions());
            viewHolder.textViewAnswererNickname.setText(qa.getaNickname());
            viewHolder.textViewAnswers.setText(qa.getAnswers());
            viewHolder.textViewFavCount.setText(String.valueOf(qa.getStarTotal()));
            viewHolder.textViewCommentCount.setText(String.valueOf(qa.getCommentTotal()));
            viewHolder.textViewTime.setText(DateUtils.getTimestampString(qa.getPublishedDate()));
            // Empty icons clear any recycled picture. A null icon is not filtered.
            if (!"".equals(qa.getaUserIcon()) ){
                BaseTools.picassoDayShowImg(qa.getaUserIcon() + "?imageView2/0/w/80", viewHolder.imageViewAnswererIcon);
            } else {
                viewHolder.imageViewAnswererIcon.setImageDrawable(null);
            }
        }
    }

    /**
     * Ids equal positions and shift whenever add(Qanswers) inserts a record at the top.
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
        private ImageView imageViewAnswererIcon;
        private TextView textViewAnswers;
        private TextView textViewTime;
        private TextView textViewFavCount;
        private TextView textViewCommentCount;

        /**
         * Finds the seven child views once per holder, so rebinding needs no lookups.
         */
        public ViewHolder(View v) {
            super(v);
            textViewQuestion = (TextView) v.findViewById(R.id.textView_question);
            textViewAnswererNickname = (TextView) v.findViewById(R.id.textView_answerer_nickname);
            imageViewAnswererIcon = (ImageView) v.findViewById(R.id.imageView_answerer_icon);
            textViewAnswers = (TextView) v.findViewById(R.id.textView_answers);
            textViewTime = (TextView) v.findViewById(R.id.textView_time);
            textViewFavCount = (TextView) v.findViewById(R.id.textView_fav_count);
            textViewCommentCount = (TextView) v.findViewById(R.id.textView_comment_count);
        }

    }
    public QaData getQaData() {
        return qaData;
    }

    /**
     * The shared list in qaData is emptied too.
     */
    public void clear(){
        qaList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing records. The warning-level log records the new total; for
     * example, 20 held plus 10 new logs 30.
     */
    public void add(List<Qanswers> newData){
        qaList.addAll(newData);
        Log.w("MediaAdapter-size:", String.valueOf(qaList.size()));
        notifyDataSetChanged();
    }

    /**
     * Puts the record at index 0, which also changes the list held by the QaData.
     */
    public void add(Qanswers qa){
        qaList.add(0,qa);
        notifyDataSetChanged();
    }



}
