/*
 * Shows the community tab as a three-page ViewPager (communities, hot posts, activities) linked to
 * a HalfCircleNavigator: the left, middle and right buttons select pages 0, 1 and 2, and the page
 * listener moves the highlight back in sync. The root view is cached across onCreateView calls,
 * and rootViewExist makes onActivityCreated skip wiring when the cached view is reused.
 * initLocation picks cityId before the pages are built, and ActFragment receives it. The static
 * fields temp and fromOther let another screen request a page on the next onResume.
 */
package cn.priromex.module.shequ;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.priromex.R;
import cn.priromex.framework.HalfCircleNavigator;
import cn.priromex.framework.MyFragmentPagerAdapter;
import cn.priromex.framework.MyViewPager;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.huodong.ActFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 社区
 */
public class SheQuFragment extends BaseFragment {
    // 社区、热帖、活动
    private HalfCircleNavigator halfCircleNavigator;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;
    // 社区、热帖、活动碎片
    private CommunityFragment communityFragment;
    private HotNoteFragment hotNoteFragment;
    private ActFragment actFragment;
    /**
     * City code chosen by initLocation and passed to ActFragment when the pages are created.
     */
    private String cityId;
    MyFragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Root view kept between onCreateView calls; rootViewExist becomes true once it is reused.
     */
    private View view;
    private boolean rootViewExist;

    /**
     * 全局变量用于从其他页面跳转到该页
     */
    public static int temp = 0;//temp=0去社区  2为活动
    /**
     * Read and cleared in onResume; only temp values 0 and 2 move the pager, but the flag is
     * cleared whatever temp holds.
     */
    public static boolean fromOther = false; //标记是否要跳转到temp

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme and location run on every call, including when the cached view is returned.
        setTheme();
        initLocation();
        if (view != null) {
            rootViewExist = true;
            // A view can have only one parent, so the cached view is detached from its old
            // container before being returned again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_she_qu, container, false);
        return view;
    }

    /**
     * Uses the cityId saved in the "city" preferences. If it is empty, it takes the located city
     * code when the province text contains the checked region and a code exists, and otherwise a
     * fixed default code.
     */
    private void initLocation() {
        SharedPreferences preferences = getActivity().getSharedPreferences("city", Activity.MODE_PRIVATE);
        cityId = preferences.getString("cityId", "");

        if (cityId.equals("")) {
            if (TabActivity.locateCity.getProvince() != null
                    && TabActivity.locateCity.getProvince().contains("河南")
                    && TabActivity.locateCity.getCity_code() != null) {
                cityId = TabActivity.locateCity.getCity_code();
            } else {// 不是河南，或者获取不到定位信息
                cityId = "410100";// 郑州
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wiring happens only for a freshly inflated view; a reused view keeps its listeners and
        // adapter.
        if (!rootViewExist) {

            halfCircleNavigator = (HalfCircleNavigator) getView().findViewById(R.id.halfCircleNavigator);
            viewPager = (MyViewPager) getView().findViewById(R.id.sqPager);

            halfCircleNavigator.setLeftClick(new HalfCircleNavigator.LeftOnClick() {
                @Override
                public void onClick(View view, int clickCount) {
                    viewPager.setCurrentItem(0);
                }
            });
            halfCircleNavigator.setMiddleClick(new HalfCircleNavigator.MiddleOnClick() {
                @Override
                public void onClick(View view, int clickCount) {
                    viewPager.setCurrentItem(1);
                }
            });
            halfCircleNavigator.setRightClick(new HalfCircleNavigator.RightOnClick() {
                @Override
                public void onClick(View view, int clickCount) {
                    viewPager.setCurrentItem(2);
                }
            });

            // Pages are created once. ActFragment captures cityId at that moment, so later changes
            // to cityId do not reach it.
            if (fragmentList == null) {
                fragmentList = new ArrayList<>();
                communityFragment = new CommunityFragment();
                hotNoteFragment = HotNoteFragment.newInstance(0);
                actFragment = ActFragment.newInstance(cityId);
                fragmentList.add(communityFragment);
                fragmentList.add(hotNoteFragment);
                fragmentList.add(actFragment);
                fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
            }
            halfCircleNavigator.defSelect(HalfCircleNavigator.LEFT);
            viewPager.setAdapter(fragmentPagerAdapter);
            // A limit of 3 keeps all three pages alive, so switching pages does not rebuild them.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumed once per request, e.g. temp 2 highlights RIGHT and shows page 2. It relies on
        // halfCircleNavigator and viewPager having been set in onActivityCreated.
        if (fromOther){
            if (temp==0){
                halfCircleNavigator.defSelect(HalfCircleNavigator.LEFT);
                viewPager.setCurrentItem(temp);
            }else if (2==temp){
                halfCircleNavigator.defSelect(HalfCircleNavigator.RIGHT);
                viewPager.setCurrentItem(temp);
            }

            fromOther = false;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Maps page 0, 1 and 2 to LEFT, MIDDLE and RIGHT, the same pairs the navigator clicks
            // use.
            if (position == 0) {
                halfCircleNavigator.defSelect(HalfCircleNavigator.LEFT);
            } else if (position == 1) {
                halfCircleNavigator.defSelect(HalfCircleNavigator.MIDDLE);
            } else if (position == 2) {
                halfCircleNavigator.defSelect(HalfCircleNavigator.RIGHT);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
