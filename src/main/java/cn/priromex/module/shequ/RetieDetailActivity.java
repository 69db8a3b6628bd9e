package cn.priromex.module.shequ;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;

/**
 * Post-detail screen that only sets its layout.
 */
public class RetieDetailActivity extends BasisActivity{



    @Override
    protected void initDatas() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_retie_detail);
    }

    @Override
    protected void getViews() {

    }

    @Override
    protected void initListeners() {

    }

}
