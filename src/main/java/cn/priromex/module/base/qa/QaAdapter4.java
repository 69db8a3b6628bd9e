/*
 * Binds question-and-answer records to list rows, showing a shortened answerer nickname and a
 * placeholder when there is no answer. getView takes the record at the given position from mData
 * and reuses a recycled row through its ViewHolder tag. It sets the question, nickname, answer and
 * avatar, and routes an avatar tap to the answerer's personal page. The add methods update mData
 * and refresh the list, while clear only empties it.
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
import cn.priromex.tool.BaseTools;

import java.util.List;

public class QaAdapter4 extends NewDhbBaseAdapter<Qanswers> {
    private Context mContext;
    private LayoutInflater inflater;

    public QaAdapter4(Context context) {
        super(null);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Qanswers qa = mData.get(position);

        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_qa_4,null);
            viewHolder.textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
            viewHolder.textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
            viewHolder.imageViewAnswererIcon = (ImageView) convertView.findViewById(R.id.imageView_answerer_icon);
            viewHolder.textViewAnswers = (TextView) convertView.findViewById(R.id.textView_answers);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ((ViewGroup)convertView).setDescendantFocusability (ViewGroup .FOCUS_BLOCK_DESCENDANTS);

        viewHolder.textViewQuestion.setText(qa.getQuestions());
        // The nickname is cut before its first half-width bracket, or, if there is none, before
        // its first full-width bracket. For example "Lee(mentor)" shows "Lee", and a name with
        // neither bracket is shown whole. getaNickname must not return null here.
        if (qa.getaNickname().contains("(")) {
            viewHolder.textViewAnswererNickname.setText(qa.getaNickname().substring(0,qa.getaNickname().indexOf("(")));
        }else if (qa.getaNickname().contains("（")) {
            viewHolder.textViewAnswererNickname.setText(qa.getaNickname().substring(0,qa.getaNickname().indexOf("（")));
        }else {
            viewHolder.textViewAnswererNickname.setText(qa.getaNickname());
        }
        // A null or empty answer shows a fixed placeholder text instead of a blank field, so a
        // recycled row never keeps an older answer.
        if (qa.getAnswers() != null && !qa.getAnswers().equals("")){
            viewHolder.textViewAnswers.setText(qa.getAnswers());
        }else {
            viewHolder.textViewAnswers.setText("暂未回答");
        }

        // Null or empty icons skip the load and clear any recycled picture.
        if (qa.getaUserIcon() != null && !"".equals(qa.getaUserIcon()) ){
            BaseTools.picassoDayShowImg(qa.getaUserIcon() + "?imageView2/0/w/80", viewHolder.imageViewAnswererIcon);
        }else {
            viewHolder.imageViewAnswererIcon.setImageDrawable(null);
        }
        // Each bind replaces the listener, so the tap uses this record's answerer id.
        viewHolder.imageViewAnswererIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPersonalPage(qa.getaUserId(),3, mContext);
            }
        });
        return convertView;
    }

    class ViewHolder{
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private ImageView imageViewAnswererIcon;
        private TextView textViewAnswers;
    }

    /**
     * Leaves the list unrefreshed until a later add or notifyDataSetChanged.
     */
    public void clear(){
        mData.clear();
    }

    public void add(List<Qanswers> newData){
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * New records go to index 0 and appear at the top.
     */
    public void add(Qanswers qa){
        mData.add(0,qa);
        notifyDataSetChanged();
    }

}
