/*
 * Hosts the four main pages in a ViewPager with four tab labels. init builds the fragment list and
 * adapter, wires the tabs and two buttons to onClick, and registers the activity as the page
 * listener. A tab click moves the pager through onNavigationItemSelected, and the pager's
 * onPageSelected callback then recolours the labels through changeColor, so label colour follows
 * the page on screen rather than the click. init also starts a delayed background load of the
 * stored user.
 */
package com.app.dahelifang;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.dahelifang.adapter.FragmentAdapter;
import com.app.dahelifang.ui.activity.BaseActivity;
import com.app.dahelifang.ui.activity.MyCenterActivity;
import com.app.dahelifang.ui.activity.SendQuestionActivityNew;
import com.app.dahelifang.ui.fragment.HotQuestionFragment;
import com.app.dahelifang.ui.fragment.IndexFragment;
import com.app.dahelifang.ui.fragment.PlazaFragment;
import com.app.dahelifang.ui.fragment.SideFragment;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.Util;
import com.fenralia.app.user.model.UserInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private List<Fragment> list;
    private IndexFragment indexFragment;
    private HotQuestionFragment hotQuestionFragment;
    private PlazaFragment plazaFragment;
    private FragmentAdapter fragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Publishes this activity through the inherited externalContext before the pages are
        // built.
        externalContext = this;
        list = new ArrayList<>();
        indexFragment = new IndexFragment();
        hotQuestionFragment = new HotQuestionFragment();
        plazaFragment = new PlazaFragment();
        // The order of this list fixes the page indices: 0 is the index page, 1 the side page, 2
        // hot questions and 3 the plaza; tabs tb1 to tb4 map to them in the same order.
        list.add(indexFragment);
        list.add(new SideFragment());
        list.add(hotQuestionFragment);
        list.add(plazaFragment);
        fragmentAdapter = new FragmentAdapter(list, getSupportFragmentManager());
        mBinding.viewPage.setAdapter(fragmentAdapter);
        // With four pages, a limit of 3 keeps every page within range of whichever page is
        // selected, so swiping never destroys a page's view.
        mBinding.viewPage.setOffscreenPageLimit(3);
        mBinding.viewPage.addOnPageChangeListener(this);
        mBinding.tb1.setOnClickListener(this);
        mBinding.tb2.setOnClickListener(this);
        mBinding.tb3.setOnClickListener(this);
        mBinding.tb4.setOnClickListener(this);
        mBinding.user.setOnClickListener(this);
        mBinding.questionImage.setOnClickListener(this);


        // After 3 seconds this thread loads the stored user if none is cached yet. It writes
        // AppConfig off the main thread with no synchronisation.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    if (AppConfig.userInfo == null) {
                        // Loaded only when nothing is cached yet; any existing user object is
                        // kept as it is.
                        AppConfig.userInfo = UserInfo.getUserInfo(MainActivity.this);
                    }
                } catch (InterruptedException e) {
                    Util.printException(e);
                }
            }
        }).start();

    }

    /**
     * Positions outside 0 to 3 are ignored. The colour change happens later, in onPageSelected,
     * which ViewPager fires when the selected page changes.
     */
    public void onNavigationItemSelected(int position) {
        switch (position) {
            case 0:
                mBinding.viewPage.setCurrentItem(0);
                break;
            case 1:
                mBinding.viewPage.setCurrentItem(1);
                break;
            case 2:
                mBinding.viewPage.setCurrentItem(2);
                break;
            case 3:
                mBinding.viewPage.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Tab views tb1 to tb4 switch the pager to the matching page.
        if (view == mBinding.tb1) {
            onNavigationItemSelected(0);
        } else if (view == mBinding.tb2) {
            onNavigationItemSelected(1);
        } else if (view == mBinding.tb3) {
            onNavigationItemSelected(2);
        } else if (view == mBinding.tb4) {
            onNavigationItemSelected(3);
        } else if (view.getId() == R.id.question_image) {
            SendQuestionActivityNew.StartObj.startActivity(this);
        } else if (view.getId() == R.id.user) {
            MyCenterActivity.Start.startActivity(this);
        }
    }

    /**
     * Resets all four labels to grey (105, 105, 105), then turns only the selected one black; a
     * position outside 0 to 3 leaves every label grey.
     */
    private void changeColor(int position) {
        mBinding.tb1.setTextColor(Color.rgb(105, 105, 105));
        mBinding.tb2.setTextColor(Color.rgb(105, 105, 105));
        mBinding.tb3.setTextColor(Color.rgb(105, 105, 105));
        mBinding.tb4.setTextColor(Color.rgb(105, 105, 105));

        if (position == 0) {
            mBinding.tb1.setTextColor(Color.rgb(0, 0, 0));
        } else if (position == 1) {
            mBinding.tb2.setTextColor(Color.rgb(0, 0, 0));
        } else if (position == 2) {
            mBinding.tb3.setTextColor(Color.rgb(0, 0, 0));
        } else if (position == 3) {
            mBinding.tb4.setTextColor(Color.rgb(0, 0, 0));
        }
    }

    /**
     * Required by the listener interface; scrolling needs no handling because colours change only
     * on selection.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        changeColor(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
