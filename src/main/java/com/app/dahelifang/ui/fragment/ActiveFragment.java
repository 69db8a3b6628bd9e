/*
 * Shows an image and a name taken from the fragment arguments under the keys img and name; init
 * loads the image through Util.loadImage, passing the default big image drawable, and puts the
 * name into the bound text view.
 */
package com.app.dahelifang.ui.fragment;

import android.os.Bundle;

import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentActiveBinding;

public class ActiveFragment extends BaseFragment<FragmentActiveBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active;
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        String img = arguments.getString("img");
        String name = arguments.getString("name");
        Util.loadImage(img, getActivity(), mBinding.fragmentActiveImg, getResources().getDrawable(R.drawable.default_big_image));
        mBinding.fragmentActiveName.setText(name);
    }
}
