/*
 * Supplies the activity_follow layout to BaseActivity and, in init, sets only the toolbar title
 * text.
 */
package com.app.dahelifang.ui.activity;

import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityFollowBinding;

public class FollowActivity extends BaseActivity<ActivityFollowBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void init() {
        mBinding.toolBar.publicToolBarTitle.setText("我关注的");
    }
}
