/*
 * Binds question records to rows showing the question or its follow-up, the asker's nickname and
 * avatar, the publish time and an answer button. getView takes the record at the given position
 * from mData and reuses recycled rows through the ViewHolder tag. It tags the button with the
 * record so that the single listener passed to the constructor can tell which row was tapped. An
 * avatar tap opens the asker's personal page. The add methods refresh the list after changing
 * mData; clear does not.
 */
package cn.priromex.module.base.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;

import java.util.List;

public class QaAdapter5 extends NewDhbBaseAdapter<Qanswers> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Shared by the answer button of every row. It has to read the row's Qanswers from the clicked
     * view's tag.
     */
    private View.OnClickListener onClickListener;

    public QaAdapter5(Context context, View.OnClickListener onClickListener) {
        super(null);
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Qanswers qa = mData.get(position);

        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_qa_5,null);
            viewHolder.textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
            viewHolder.textViewTime = (TextView) convertView.findViewById(R.id.textView_time);
            viewHolder.textViewQuestionNickname = (TextView) convertView.findViewById(R.id.textView_question_nickname);
            viewHolder.imageViewQuestionIcon = (RoundedImageView) convertView.findViewById(R.id.imageView_question_icon);
            viewHolder.buttonAnswer = (Button) convertView.findViewById(R.id.button_answer);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ((ViewGroup)convertView).setDescendantFocusability (ViewGroup .FOCUS_BLOCK_DESCENDANTS);

        // A non-empty follow-up takes precedence and is shown with a follow-up label. Only
        // otherwise is the original question shown, with a question label. Either way the text is
        // fully replaced on a recycled row.
        if (qa.getRequestions() != null && !qa.getRequestions().equals("")) {
            viewHolder.textViewQuestion.setText("追问："+qa.getRequestions());
        }else {
            viewHolder.textViewQuestion.setText("问："+qa.getQuestions());
        }

        viewHolder.textViewQuestionNickname.setText(qa.getqNickname());
        // DateUtils turns the publish date into the displayed time text.
        viewHolder.textViewTime.setText(DateUtils.getTimestampString(qa.getPublishedDate())
        );

        // Empty icons clear the picture the recycled row had. Null is not filtered and yields
        // a "null..." URL.
        if (!"".equals(qa.getqUserIcon()) ){
            BaseTools.picassoDayShowImg(qa.getqUserIcon() + "?imageView2/0/w/80", viewHolder.imageViewQuestionIcon);
        } else {
            viewHolder.imageViewQuestionIcon.setImageDrawable(null);
        }
        viewHolder.imageViewQuestionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the profile of the asker, whose icon was tapped.
                goPersonalPage(qa.getqUserId(),0, mContext);
            }
        });
        // The tag is overwritten on each bind, so on a recycled row the button carries the record
        // now shown, not the one the row was first made for.
        viewHolder.buttonAnswer.setTag(qa);
        // The same listener is set on every row; which record was tapped comes only from the tag
        // set above.
        viewHolder.buttonAnswer.setOnClickListener(onClickListener);
        return convertView;
    }

    class ViewHolder{
        private TextView textViewQuestion;
        private TextView textViewQuestionNickname;
        private RoundedImageView imageViewQuestionIcon;
        private TextView textViewTime;
        private Button buttonAnswer;
    }

    /**
     * Does not notify; the list updates at the next add or notifyDataSetChanged.
     */
    public void clear(){
        mData.clear();
    }

    public void add(List<Qanswers> newData){
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Inserts at the top, and every existing row shifts down one position.
     */
    public void add(Qanswers qa){
        mData.add(0,qa);
        notifyDataSetChanged();
    }

}
