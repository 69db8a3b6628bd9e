/*
 * Shows the user's follows as four fragment pages in a pager under a fixed title, with four tab
 * labels that each jump to their own page when tapped.
 */
package cn.priromex.module.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;
import cn.priromex.framework.MyFragmentPagerAdapter;
import cn.priromex.framework.MyViewPager;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;

/** 我的关注: the user's follows in four pages (MyAttentionFragment1 to 4, types 0 to 3). */
public class MyAttentionActivity extends BasisActivity {

    private MyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        new TitleController(this, findViewById(R.id.subTitleBar)).setTitleText("我的关注");
        viewPager = (MyViewPager) findViewById(R.id.vPager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyAttentionFragment1());
        fragments.add(new MyAttentionFragment2());
        fragments.add(new MyAttentionFragment3());
        fragments.add(new MyAttentionFragment4());
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With 4 pages and a limit of 3 on each side, every page lies within reach of every other,
        // so all four stay created and switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(3);
        // The tab ids are in page order: the index into this array is the page that label selects.
        int[] tabs = {R.id.textView_attention1, R.id.textView_attention2, R.id.textView_attention3, R.id.textView_attention4};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy is needed because the anonymous listener can capture only final locals;
            // each listener keeps its own index, 0 to 3.
            final int page = i;
            ((TextView) findViewById(tabs[i])).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
    }
}
