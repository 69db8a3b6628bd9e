/*
 * Shows one question card: the title, plus the content and author nickname of its first answer,
 * all read from a record passed in the fragment arguments. Tapping the jump view opens the detail
 * screen for that first answer, along with the question title and answer count.
 */
package com.app.dahelifang.ui.fragment;

import android.view.View;

import com.app.dahelifang.bean.OptimizationBean;
import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentQuestionBinding;

public class QuestionFragment extends BaseFragment<FragmentQuestionBinding>{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void init() {
        // The arguments must hold a PageRecordsBean under the key "optimizationBean". The cast
        // fails on any other type, and missing arguments fail on the dereference.
        OptimizationBean.PageRecordsBean pageRecordsBean = (OptimizationBean.PageRecordsBean) getArguments().getSerializable("optimizationBean");
        mBinding.fragmentQuestionTitle.setText(pageRecordsBean.getQuestionTitle());
        // With a null or empty answer list, the content and nickname views keep whatever the
        // layout gives them.
        if (pageRecordsBean.getAnswers() != null && pageRecordsBean.getAnswers().size()>0){
            OptimizationBean.PageRecordsBean.AnswersBean answersBean = pageRecordsBean.getAnswers().get(0);
            mBinding.fragmentQuestionContent.setText(answersBean.getAnswerContent());
            mBinding.fragmentQuestionNick.setText(answersBean.getUserNick());
        }

        mBinding.fragmentQuestionJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer check is repeated here so that a question without answers makes the
                // tap do nothing instead of failing on get(0).
                if (Util.clickBef(v) && pageRecordsBean.getAnswers() != null && pageRecordsBean.getAnswers().size()>0) {
                    OptimizationBean.PageRecordsBean.AnswersBean answersBean = pageRecordsBean.getAnswers().get(0);
                    AnswerDetailActivity.StartObj.startActivity(getActivity(), answersBean.getAnswerId(), pageRecordsBean.getQuestionTitle(), pageRecordsBean.getAnswerSum());
                }
            }
        });
    }
}
