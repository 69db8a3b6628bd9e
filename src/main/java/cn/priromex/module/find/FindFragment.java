/*
 * Hosts a two-page ViewPager, a GuessHabitFragment page on the left and a FindSubscribeFragment
 * page on the right, kept in step with a HalfCircleNavigator: navigator taps and pager page
 * changes both update the selected half. The button that posts ToSubscribeBean on EventBus is
 * visible only on the right page. The inflated root view is cached and returned again by later
 * onCreateView calls, and onActivityCreated wires the views only after a fresh inflate. A
 * ChangeTheme event forces the next onCreateView to inflate anew, and the static fromOther and
 * temp fields let another screen ask for the right page on resume.
 */
package cn.priromex.module.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.priromex.R;
import cn.priromex.framework.HalfCircleNavigator;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.news.NewsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发现的Fragment
 */
public class FindFragment extends BaseFragment {
    /**
     * Set from outside; onResume acts on it once and then resets it to false.
     */
    public static boolean fromOther = false; /* 是否从其他页面打开 */
    /**
     * Only the value 1 has an effect in onResume, selecting the right page.
     */
    public static int temp = 0; /* 从其他页面打开时要跳转的页 */

    /**
     * The initial page taken from the arguments, or 0 when none were given.
     */
    private int position;

    private HalfCircleNavigator halfCircleNavigator;//指示view
    private ViewPager vpFind;


    private ImageView ivToSubscribeActivity;
    private FindPagerAdapter findPagerAdapter;
    /**
     * Set once the views are wired; lazyLoad returns early until it is true and the fragment is
     * visible.
     */
    private boolean isActivityCreated;

    //主题切换后需要重新创建视图
    private boolean changeTheme;
    /**
     * Cached across onCreateView calls, so returning to this fragment reuses the same view
     * hierarchy.
     */
    private View rootView;
    /**
     * True when onCreateView returned the cached view, telling onActivityCreated to skip rewiring
     * it.
     */
    private boolean rootViewExist;

    /* ViewPager页面切换监听 */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the navigator and the subscribe button in step when the page is changed by
            // swiping.
            if (0 == position) {  //左
                halfCircleNavigator.defSelect(HalfCircleNavigator.LEFT);
                ivToSubscribeActivity.setVisibility(View.GONE);
            } else {   //右
                halfCircleNavigator.defSelect(HalfCircleNavigator.RIGHT);
                ivToSubscribeActivity.setVisibility(View.VISIBLE);
            }
        }
    };

    public static FindFragment newInstance(int position) {
        FindFragment f = new FindFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        position = args != null ? args.getInt("position") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After a theme change the view is rebuilt and rootViewExist is cleared, so
        // onActivityCreated wires the new views.
        if (changeTheme) {
            changeTheme = false;
            rootViewExist = false;
            rootView = inflater.inflate(R.layout.fragment_find, null);
            return rootView;
        } else if (rootView != null) {
            rootViewExist = true;
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        } else {
            rootView = inflater.inflate(R.layout.fragment_find, container, false);
            return rootView;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!rootViewExist) {
            halfCircleNavigator = (HalfCircleNavigator) getView().findViewById(R.id.halfCircleNavigator);
            vpFind = (ViewPager) getView().findViewById(R.id.vpFind);
            ivToSubscribeActivity = (ImageView) getView().findViewById(R.id.ivToSubscribeActivity);

            isActivityCreated = true;

            // Created once and reused, even when the views are rewired after a theme change.
            if (findPagerAdapter == null) {
                findPagerAdapter = new FindPagerAdapter(getChildFragmentManager());
            }

            //添加兴趣
            ivToSubscribeActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment only posts the event; handling it is left to subscribers of
                    // ToSubscribeBean.
                    EventBus.getDefault().post(new ToSubscribeBean());
                }
            });

            halfCircleNavigator.setLeftClick(new HalfCircleNavigator.LeftOnClick() {
                @Override
                public void onClick(View view, int clickCount) {
                    vpFind.setCurrentItem(0);
                    ivToSubscribeActivity.setVisibility(View.GONE);
                }
            });

            halfCircleNavigator.setRightClick(new HalfCircleNavigator.RightOnClick() {
                @Override
                public void onClick(View view, int clickCount) {
                    vpFind.setCurrentItem(1);
                    ivToSubscribeActivity.setVisibility(View.VISIBLE);
                }
            });
            /**
             *   init ViewPager
             */
            vpFind.setAdapter(findPagerAdapter);
            // A limit of 1 keeps the other of the two pages alive while one is shown.
            vpFind.setOffscreenPageLimit(1);
            vpFind.addOnPageChangeListener(pageListener);

            //初始化导航点
            if (position == 0) {
                // Positions other than 0 and 1 leave the pager on its first page and the navigator
                // unselected.
                vpFind.setCurrentItem(0);
                halfCircleNavigator.defSelect(HalfCircleNavigator.LEFT);
                ivToSubscribeActivity.setVisibility(View.GONE);
            } else if (position == 1) {
                vpFind.setCurrentItem(1);
                halfCircleNavigator.defSelect(HalfCircleNavigator.RIGHT);
                ivToSubscribeActivity.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class ToSubscribeBean {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (fromOther) {
            // Any other value of temp is ignored, but fromOther is still reset, so each request
            // applies only once.
            if (1 == temp) {
                halfCircleNavigator.defSelect(HalfCircleNavigator.RIGHT);
                vpFind.setCurrentItem(temp);
            }
            fromOther = false;
        }
    }

    @Subscribe
    public void onEvent(NewsFragment.ChangeTheme event) {
        // Only sets the flag; the new view is inflated on the next onCreateView.
        changeTheme = true;
    }

    @Override
    protected void lazyLoad() {
        if (!isActivityCreated || !isVisible) {
            return;
        }
    }

    public class FindPagerAdapter extends FragmentPagerAdapter {

        public FindPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 is a new GuessHabitFragment built with 0, 0, 0, and every other index gives a
            // FindSubscribeFragment; getCount limits the indices to 0 and 1.
            if (position == 0) {
                // 猜你喜欢
                return GuessHabitFragment.newInstance(0, 0, 0);
            } else {
                //查找兴趣
                return FindSubscribeFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
