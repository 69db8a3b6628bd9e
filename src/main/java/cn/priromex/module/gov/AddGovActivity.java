/*
 * Sets up a two-page pager with one fragment and one tap target per page. On back it reports
 * RESULT_OK only if statusChanged was raised while the activity was open. The flag is static, so
 * it is shared by every instance and must be reset in onCreate before either page can set it.
 */
package cn.priromex.module.gov;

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

/**
 * 添加政务号: government accounts by category (AddGovLeftFragment) and by city (AddGovRightFragment). A follow
 * or unfollow on either page raises statusChanged; leaving then reports RESULT_OK.
 */
public class AddGovActivity extends BasisActivity {

    /**
     * Public and static so other classes can raise it without a reference to this activity. Being
     * static, it also outlives one opening, hence the reset in onCreate.
     */
    public static boolean statusChanged = false;
    private MyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gov);
        // Without this reset, a change made during an earlier visit would make this visit report
        // RESULT_OK too.
        statusChanged = false;
        new TitleController(this, findViewById(R.id.subTitleBar)).setTitleText("添加政务号");
        viewPager = (MyViewPager) findViewById(R.id.vPager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AddGovLeftFragment());
        fragments.add(new AddGovRightFragment());
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Tab order must match the fragment order above: index 0 opens the category page and index
        // 1 the city page.
        int[] tabs = {R.id.textView_gov_category, R.id.textView_gov_city};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local because the anonymous listener can only capture effectively
            // final values, so each listener keeps its own page number.
            final int page = i;
            ((TextView) findViewById(tabs[i])).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity. When nothing
        // changed, no result is set and the caller receives RESULT_CANCELED.
        if (statusChanged) setResult(RESULT_OK);
        super.onBackPressed();
    }
}
