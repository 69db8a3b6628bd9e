/*
 * Fragment that inflates fragment_blank_question through the hot-question binding type and does
 * nothing in init.
 */
package com.app.dahelifang.ui.fragment;

import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentHotQuestionBinding;

public class PlazaBlankFragment extends BaseFragment<FragmentHotQuestionBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank_question;
    }

    @Override
    protected void init() {

    }
}
