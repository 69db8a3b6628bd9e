/*
 * Hosts a two-tab pager: the first tab shows a SubscribeMoreFragment titled "全部顶端号" and the second
 * a SubscribeListFragment titled "我关注的". The order of the fragments list, the adapter's fixed
 * count and the title order in initTitle must stay in step, because a tab's index is used directly
 * as the pager position. The tab strip is a MagicIndicator driven by a CommonNavigator, centred on
 * screen and switched to left-aligned once its measured titles turn out wider than the screen.
 * ViewPagerHelper keeps the indicator in sync with swipes, and clicking a title moves the pager.
 */
package com.lanmelor.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.dahelifang.ui.views.ScaleTransitionPagerTitleView;
import com.app.dahelifang.util.Util;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.newsmodule.R;
import com.lanmelor.fragment.SubscribeListFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/*
* 订阅更多，包括我的订阅和关注更多入口
* */
public class SubscribeMoreActivity extends BaseBackActivity {
    private ViewPager viewPager;
    /**
     * Pager pages in tab order; indexes 0 and 1 match the titles added in initTitle.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_subscribe_more;
    }
    @Override
    public int getStatusBarColor() {
        return Color.parseColor("#FFBF00");
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getIntent();
        findViewById(R.id.public_tool_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = findViewById(R.id.viewPager);
        SubscribeMoreFragment subscribeMoreFragment = new SubscribeMoreFragment();
        SubscribeListFragment subscribeListFragment = new SubscribeListFragment();
        fragments.add(subscribeMoreFragment);
        fragments.add(subscribeListFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at 2, the number of fragments added above; adding a page means changing
                // this count as well.
                return 2;
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count keeps both fragments alive while switching tabs, so
        // neither is rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        initTitle();
    }

    /**
     * 初始化tab
     */
    private void initTitle() {
        List<String> titles = new ArrayList<>();
        // Titles are listed in the same order as the fragments, since each title's index is passed
        // straight to setCurrentItem.
        titles.add("全部顶端号");
        titles.add("我关注的");
        addIndicator(titles);
    }

    /**
     * 处理指标
     *
     * @param list 标题
     */
    private void addIndicator(List<String> list) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setBold(true);
                // Both arguments are the same dimen18 size; selected and unselected titles differ
                // by colour, #222222 against #666666.
                simplePagerTitleView.setOriginTextSize(getResources().getDimension(com.renvivel.dahelifang.R.dimen.dimen18),getResources().getDimension(com.renvivel.dahelifang.R.dimen.dimen18));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title jumps the pager to that index, and the indicator
                        // follows through the binding made at the end of addIndicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed dimen36 width set below instead of
                // matching each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimension(com.renvivel.dahelifang.R.dimen.dimen3));
                indicator.setLineWidth(getResources().getDimension(com.renvivel.dahelifang.R.dimen.dimen36));
                indicator.setRoundRadius(getResources().getDimension(com.renvivel.dahelifang.R.dimen.dimen2));
                // An accelerating start and a decelerating end make the underline's two edges move
                // at different speeds, so it stretches and then shrinks during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });
        MagicIndicator indicator = findViewById(R.id.navigateTab);
        indicator.setNavigator(commonNavigator);
        final LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Middle dividers appear only between titles, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        final int margin = getResources().getDimensionPixelOffset(com.renvivel.dahelifang.R.dimen.dimen40);
        // The divider is a margin-wide, one-pixel-high ALPHA_8 bitmap used for its width, spacing
        // adjacent titles by dimen40 pixels.
        titleContainer.setDividerDrawable(new BitmapDrawable(getResources(), Bitmap.createBitmap(margin, 1, Bitmap.Config.ALPHA_8)));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ((FrameLayout) titleContainer.getParent()).getLayoutParams();
        // The strip starts centred; the pre-draw check below may switch it to START.
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // Title positions exist only after layout, so the width check runs just before the first
        // draw.
        titleContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                try {
                    // Reads CommonNavigator's private per-title position list by reflection.
                    Field mPositionDataListField = CommonNavigator.class.getDeclaredField("mPositionDataList");
                    mPositionDataListField.setAccessible(true);
                    List mPositionDataList = (List) mPositionDataListField.get(commonNavigator);
                    int screenWidth = commonNavigator.getResources().getDisplayMetrics().widthPixels;
                    // For example, on a screen 1080 pixels wide, a last title whose right edge
                    // sits at 1200 would overflow while centred, so gravity becomes START and the
                    // row begins at the left edge.
                    if (mPositionDataList != null && mPositionDataList.size() > 0 &&
                            ((PositionData) mPositionDataList.get(mPositionDataList.size() - 1)).mRight > screenWidth) {
                        ((FrameLayout.LayoutParams) ((FrameLayout) titleContainer.getParent()).getLayoutParams()).gravity = Gravity.START;
                        titleContainer.getParent().requestLayout();
                    }
                    // Removed after one successful pass so the check does not repeat on every
                    // frame; returning true lets this draw go ahead.
                    titleContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                } catch (NoSuchFieldException e) {
                    Util.printException(e);
                } catch (IllegalAccessException e) {
                    Util.printException(e);
                }
                return false;
            }
        });
        // Binds the indicator to the pager so scrolling and page selection update the title
        // colours and the underline.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected boolean whenOfflineFinishPage() {
        return true;
    }
}
