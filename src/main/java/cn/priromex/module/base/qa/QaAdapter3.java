/*
 * Binds question-and-answer records to list rows, showing the question, the answerer's nickname,
 * the answer text and the answerer's avatar. getView reads the record at the given position from
 * the inherited mData list and reuses a recycled row through the ViewHolder stored in its tag. It
 * then fills the texts, loads or clears the avatar, and makes the avatar open the answerer's
 * personal page. clear and the two add methods change mData, and only the add methods refresh the
 * list.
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

public class QaAdapter3 extends NewDhbBaseAdapter<Qanswers> {
    private Context mContext;
    private LayoutInflater inflater;

    public QaAdapter3(Context context) {
        super(null);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position must lie inside mData. The record is final so that the avatar's click listener
        // below can capture it.
        final Qanswers qa = mData.get(position);

        ViewHolder viewHolder;
        // A new row is inflated and its child views are looked up once. A recycled row reuses the
        // holder saved in its tag, so every field must be set again on each call or the earlier
        // record's values stay visible.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_qa_3,null);
            viewHolder.textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
            viewHolder.textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
            viewHolder.imageViewAnswererIcon = (RoundedImageView) convertView.findViewById(R.id.imageView_answerer_icon);
            viewHolder.textViewAnswers = (TextView) convertView.findViewById(R.id.textView_answers);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ((ViewGroup)convertView).setDescendantFocusability (ViewGroup .FOCUS_BLOCK_DESCENDANTS);

        viewHolder.textViewQuestion.setText(qa.getQuestions());
        viewHolder.textViewAnswererNickname.setText(qa.getaNickname());
        viewHolder.textViewAnswers.setText(qa.getAnswers());
        // A null icon passes this check and is still handed on with "null" prepended to the size
        // suffix. A row whose icon is empty shows no picture.
        if (!"".equals(qa.getaUserIcon()) ){
            BaseTools.picassoDayShowImg(qa.getaUserIcon() + "?imageView2/0/w/80", viewHolder.imageViewAnswererIcon);
        } else {
            viewHolder.imageViewAnswererIcon.setImageDrawable(null);
        }
        // Each bind replaces the recycled row's previous listener, so a tap always uses the
        // answerer id of the record now shown.
        viewHolder.imageViewAnswererIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPersonalPage(qa.getaUserId(),3,mContext);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder{
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private RoundedImageView imageViewAnswererIcon;
        private TextView textViewAnswers;
    }

    /**
     * Does not notify the list, so the old rows stay on screen until a later add or
     * notifyDataSetChanged.
     */
    public void clear(){
        mData.clear();
    }

    /**
     * Appends after the records already held and keeps their order.
     */
    public void add(List<Qanswers> newData){
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, so the newest record shows first and every other row moves down one.
     */
    public void add(Qanswers qa){
        mData.add(0,qa);
        notifyDataSetChanged();
    }

}
