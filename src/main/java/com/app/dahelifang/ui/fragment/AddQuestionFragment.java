/*
 * Supplies only the add-question layout; init does nothing, so the bound view is shown exactly as
 * laid out.
 */
package com.app.dahelifang.ui.fragment;

import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentAddQuestionBinding;

public class AddQuestionFragment extends BaseFragment<FragmentAddQuestionBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_question;
    }

    @Override
    protected void init() {

    }
}
