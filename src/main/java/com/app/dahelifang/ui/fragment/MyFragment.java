/*
 * Fragment that inflates the fragment_my layout through BaseFragment and does no setup of its own
 * in init.
 */
package com.app.dahelifang.ui.fragment;

import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentMyBinding;

public class MyFragment extends BaseFragment<FragmentMyBinding> {
    @Override
    protected int getLayoutId() { return R.layout.fragment_my;}

    @Override
    protected void init() {
    }

}
