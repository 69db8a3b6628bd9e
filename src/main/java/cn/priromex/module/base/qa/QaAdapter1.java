/*
 * Binds rows for unanswered questions with the compact list_item_qa_1 layout, showing just the
 * question, the nickname as given and the avatar. Views are inflated once and reused through a
 * ViewHolder tag. The avatar opens the user's profile via goPersonalPage, and add appends a page
 * or puts one question first before refreshing.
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
 * 未回答的适配器
 */
public class QaAdapter1 extends NewDhbBaseAdapter<Qanswers> {

    private Context mContext;
    private LayoutInflater inflater;

    public QaAdapter1(Context context) {
        super(null);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Qanswers qa = mData.get(position);
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder();
            // This is the same layout QaAdapter2 uses for its unanswered rows.
            convertView = inflater.inflate(R.layout.list_item_qa_1, null);
            viewHolder.textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
            viewHolder.textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
            viewHolder.imageViewAnswererIcon = (RoundedImageView) convertView.findViewById(R.id.imageView_answerer_icon);
            convertView.setTag(viewHolder);
        }
        ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.textViewQuestion.setText(qa.getQuestions());
        // The nickname is shown untrimmed, unlike QaAdapter, which cuts it at a bracket.
        viewHolder.textViewAnswererNickname.setText(qa.getaNickname());
        // An empty icon skips loading and clears the reused row's old image.
        if(!"".equals(qa.getaUserIcon())){
            BaseTools.picassoDayShowImg(qa.getaUserIcon() + "?imageView2/0/w/80", viewHolder.imageViewAnswererIcon);
        } else {
            viewHolder.imageViewAnswererIcon.setImageDrawable(null);
        }
        // Each bind sets a new listener holding this row's qa.
        viewHolder.imageViewAnswererIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPersonalPage(qa.getaUserId(), 3, mContext);
            }
        });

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
     * Puts one question at index 0, first in the list.
     */
    public void add(Qanswers qa) {
        mData.add(0,qa);
        notifyDataSetChanged();
    }

    /**
     * Caches the three child views of list_item_qa_1.
     */
    class ViewHolder {
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private RoundedImageView imageViewAnswererIcon;
    }

}
