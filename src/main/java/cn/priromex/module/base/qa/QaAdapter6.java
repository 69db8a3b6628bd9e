/*
 * Binds answered questions to list rows showing the question, the answerer's nickname and avatar,
 * the answer text, the publish time, and the favourite and comment counts. getView reads the
 * record at the given position from mData and reuses recycled rows through the ViewHolder tag. It
 * sets every field again so that no value from an earlier record lingers. Rows carry no click
 * handling of their own here. The add methods refresh the list after changing mData; clear only
 * empties it.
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
import cn.priromex.tool.DateUtils;

import java.util.List;

public class QaAdapter6 extends NewDhbBaseAdapter<Qanswers> {
    private Context mContext;
    private LayoutInflater inflater;

    public QaAdapter6(Context context) {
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
            convertView = inflater.inflate(R.layout.list_item_qa_6,null);
            viewHolder.textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
            viewHolder.textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
            viewHolder.imageViewAnswererIcon = (ImageView) convertView.findViewById(R.id.imageView_answerer_icon);
            viewHolder.textViewAnswers = (TextView) convertView.findViewById(R.id.textView_answers);
            viewHolder.textViewTime = (TextView) convertView.findViewById(R.id.textView_time);
            viewHolder.textViewFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
            viewHolder.textViewCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ((ViewGroup)convertView).setDescendantFocusability (ViewGroup .FOCUS_BLOCK_DESCENDANTS);

        viewHolder.textViewQuestion.setText(qa.getQuestions());
        viewHolder.textViewAnswererNickname.setText(qa.getaNickname());
        viewHolder.textViewAnswers.setText(qa.getAnswers());
        // String.valueOf turns each total into text, so 12 is shown as "12". An int passed
        // straight to TextView.setText would be treated as a string resource id.
        viewHolder.textViewFavCount.setText(String.valueOf(qa.getStarTotal()));
        viewHolder.textViewCommentCount.setText(String.valueOf(qa.getCommentTotal()));
        viewHolder.textViewTime.setText(DateUtils.getTimestampString(qa.getPublishedDate()));
        // Only an exactly empty icon is skipped, and then the recycled row's picture is cleared.
        if (!"".equals(qa.getaUserIcon()) ){
            BaseTools.picassoDayShowImg(qa.getaUserIcon() + "?imageView2/0/w/80", viewHolder.imageViewAnswererIcon);
        } else {
            viewHolder.imageViewAnswererIcon.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Holds the seven child views found once at inflation, so rebinding a recycled row needs no
     * lookups.
     */
    class ViewHolder{
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private ImageView imageViewAnswererIcon;
        private TextView textViewAnswers;
        private TextView textViewTime;
        private TextView textViewFavCount;
        private TextView textViewCommentCount;
    }

    /**
     * Does not notify, so the list keeps showing the old rows until the next add or
     * notifyDataSetChanged.
     */
    public void clear(){
        mData.clear();
    }

    /**
     * Appends the given records after those already held.
     */
    public void add(List<Qanswers> newData){
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Puts the record first, and every existing row moves down one.
     */
    public void add(Qanswers qa){
        mData.add(0,qa);
        notifyDataSetChanged();
    }

}
