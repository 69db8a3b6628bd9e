/*
 * Shows a screen whose shared title bar carries the function-intro title, and takes a pager from
 * the layout as a MyViewPager; nothing else is attached to the pager here.
 */
package cn.priromex.module.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.priromex.R;
import cn.priromex.framework.MyViewPager;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;

/**
 * 功能介绍活动
 */
public class FunctionIntroActivity extends BasisActivity implements View.OnClickListener{
    private ViewPager viewPager;//页卡内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_intro);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.function_intro));

        // The cast requires the vPager view in this layout to be a MyViewPager, otherwise a
        // ClassCastException is thrown.
        viewPager = (MyViewPager) findViewById(R.id.vPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
