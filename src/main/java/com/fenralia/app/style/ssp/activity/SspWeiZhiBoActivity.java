/*
 * Shows a black screen with a two-page ViewPager holding LeftFragment and RightFragment under a
 * MagicIndicator tab strip titled from CHANNELS. onCreate sets the layout, builds the fragment
 * list and the adapter, and sets the adapter on the pager. Then initMagicIndicator builds the
 * titles and the line indicator and binds the strip to the pager, so swipes and tab taps stay in
 * step. CHANNELS and listFragment must keep the same length and order, because the adapter gets
 * both lists and the strip counts its tabs from mDataList.
 */
package com.fenralia.app.style.ssp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.style.ssp.fragment.LeftFragment;
import com.fenralia.app.style.ssp.fragment.RightFragment;
import com.fenralia.app.style.ssp.listadpter.MyAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SspWeiZhiBoActivity extends BaseBackActivity {

    /**
     * Title order matches listFragment: index 0 is LeftFragment, index 1 is RightFragment.
     */
    private final static String[] CHANNELS = new String[]{"评论", "简介"};
    /**
     * Fixed-size list view over CHANNELS; the navigator adapter reads the tab count and the titles
     * from it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private FrameLayout mSellerDetailContainer;
    private List<Fragment> listFragment =null;
    private MyAdapter myAdapter=null;

    @Override
    public int getLayoutResID() {
        return R.layout.ssp_videoliveactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(getLayoutResID());
        mSellerDetailContainer = findViewById(R.id.seller_detail_container);
        //将两个fragment添加进list
        listFragment = new ArrayList<>();
        listFragment.add(new LeftFragment());
        listFragment.add(new RightFragment());
        // The adapter gets the same CHANNELS array, so page titles match the tab strip.
        myAdapter = new MyAdapter(getSupportFragmentManager(), SspWeiZhiBoActivity.CHANNELS, listFragment);
        mViewPager = findViewById(R.id.viewpager_comment_and_brief);
        mViewPager.setAdapter(myAdapter);
        // Runs after the pager has its adapter, because ViewPagerHelper.bind ties the strip to the
        // pager's page changes.
        initMagicIndicator();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
    private void initMagicIndicator() {
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mMagicIndicator.setBackgroundColor(Color.BLACK);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the full width between the two titles instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#757883"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setTextSize(15);
                // A tap only moves the pager; the indicator follows through the binding made at
                // the end of this method.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the indicator's own line width instead of the
                // title's width; no width is set here, so the library default applies.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // 3dp converted to pixels for the screen density, which raises the line from the
                // bottom edge.
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
