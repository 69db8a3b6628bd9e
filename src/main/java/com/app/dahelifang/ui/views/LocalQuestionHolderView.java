/*
 * Banner holder that shows a question page record in three text views: its title, plus the content
 * and user nick of its first answer. initView looks up the views. updateUI fills them on every
 * call, so each call must overwrite anything an earlier bean left behind. A null bean skips all
 * setting, so the views keep whatever they last showed.
 */
package com.app.dahelifang.ui.views;

import android.view.View;
import android.widget.TextView;

import com.app.dahelifang.bean.OptimizationBean;
import com.bigkoo.convenientbanner.holder.Holder;
import com.renvivel.dahelifang.R;

import java.util.List;

public class LocalQuestionHolderView extends Holder<OptimizationBean.PageRecordsBean> {
    private TextView title;
    private TextView content;
    private TextView nick;

    public LocalQuestionHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        title = itemView.findViewById(R.id.fragment_question_title);
        content = itemView.findViewById(R.id.fragment_question_content);
        nick = itemView.findViewById(R.id.fragment_question_nick);
    }

    @Override
    public void updateUI(OptimizationBean.PageRecordsBean bean) {

        if (bean != null){
            title.setText(bean.getQuestionTitle());
            // Only the first answer is shown. With no answers, the content and nick views are
            // left empty.
            content.setText("");
            nick.setText("");
            if (bean.getAnswers() != null && bean.getAnswers().size() > 0){
                List<OptimizationBean.PageRecordsBean.AnswersBean> answers = bean.getAnswers();
                OptimizationBean.PageRecordsBean.AnswersBean  answersBean =  answers.get(0);
                // A null first element also leaves content and nick empty. Later answers are never
                // checked.
                if (answersBean != null){
                    content.setText(answersBean.getAnswerContent());
                    nick.setText(answersBean.getUserNick());
                }
            }
        }
    }
}
