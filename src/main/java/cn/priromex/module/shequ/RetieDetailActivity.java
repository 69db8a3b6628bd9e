/*
 * Shows the activity_retie_detail layout and nothing more. onCreate runs the data, layout, view
 * and listener hooks in that order, and only the layout hook does any work.
 */
package cn.priromex.module.shequ;

import android.os.Bundle;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;

public class RetieDetailActivity extends BasisActivity{



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatas();
        initLayout();
        getViews();
        initListeners();
    }

    protected void initDatas() {

    }

    protected void initLayout() {
        setContentView(R.layout.activity_retie_detail);
    }

    protected void getViews() {

    }

    protected void initListeners() {

    }

}
