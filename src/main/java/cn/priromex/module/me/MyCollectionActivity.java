/*
 * Shows a two-page collection screen: a ViewPager holding a left and a right fragment, two title
 * tabs above it, and an underline image that slides under the selected tab. onCreate measures the
 * underline first (InitImageView sets offset and bmpW), then wires the tabs and the pager, and
 * only then creates MyOnPageChangeListener, whose step width is computed from those two fields
 * when it is constructed. A tab click only moves the pager. The page listener then recolors the
 * tabs and animates the underline from currIndex to the new page, so currIndex is the state shared
 * between taps and swipes.
 */
package cn.priromex.module.me;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.MyFragmentPagerAdapter;
import cn.priromex.framework.MyViewPager;
import cn.priromex.framework.TitleController;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends FragmentActivity {

    private final String TAG = "MyCollectionActivity";
    private TextView textView1, textView2;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;
    private ImageView imageView;

    /**
     * bmpW is the underline bitmap's width and offset its left inset, both in pixels and both set
     * by InitImageView; currIndex is the page the underline currently sits under, starting at 0 to
     * match the first page.
     */
    private int bmpW, offset = 0, currIndex = 0, one;
    private TitleController titleController;
    private boolean exist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);

        // The title bar's back button goes through onBackPressed, so it gets the same slide-out
        // transition as the hardware back key.
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.my_collection));
        titleController.setCustomBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run before MyOnPageChangeListener is created below: the listener reads offset and
        // bmpW in its field initializer, and if both were still 0 its step would be 0 and the
        // underline would never move.
        InitImageView();
        textView1 = (TextView) findViewById(R.id.textView_article);
        textView2 = (TextView) findViewById(R.id.textView_qa);
        textView1.setOnClickListener(new ViewPagerTitleOnClickListener(0));
        textView2.setOnClickListener(new ViewPagerTitleOnClickListener(1));
        viewPager = (MyViewPager) findViewById(R.id.vPager);
        fragmentList = new ArrayList<Fragment>();
        MyCollectionLeftFragment myCollectionLeftFragment = new MyCollectionLeftFragment();
        MyCollectionRightFragment myCollectionRightFragment = new MyCollectionRightFragment();
        fragmentList.add(myCollectionLeftFragment);
        fragmentList.add(myCollectionRightFragment);
        // The order of fragmentList fixes the page indexes 0 and 1 used by the tab listeners and
        // by onPageSelected.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList));
        viewPager.setCurrentItem(0);
        // The page listener is not attached yet, so setCurrentItem(0) fires no onPageSelected; the
        // first tab's selected look is set by hand instead.
        textView1.setTextColor(getResources().getColor(R.color.jsh_red));
        textView1.setSelected(true);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置下划线
     */
    private void InitImageView() {
        // Centers the underline in the left half of the screen. With a 1080 px display and a 100
        // px bitmap, offset = (540 - 100) / 2 = 220. If the bitmap is wider than half the screen,
        // offset becomes negative.
        imageView = (ImageView) findViewById(R.id.imageView_underline);
        // The bitmap is decoded here only to read its width in pixels.
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.viewpager_underline_short).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        offset = (screenW / 2 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);
    }

    public void onBackPressed() {
        finish();
        // overridePendingTransition is called right after finish() to replace the default exit
        // animation with the slide pair; super is not called, so finish() alone closes the screen.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }


    /**
     * Maps a title tab to a fixed page index. It changes only the pager, and leaves the tab colors
     * and the underline to MyOnPageChangeListener.
     */
    private class ViewPagerTitleOnClickListener implements View.OnClickListener {
        private int index = 0;
        public ViewPagerTitleOnClickListener(int i) {
            index = i;
        }
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * The step between tab slots, computed once when the listener is built. With offset 220
         * and bmpW 100 it is 220 * 2 + 100 = 540, half of a 1080 px screen, so the underline moves
         * one tab width per page.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;

        public void onPageScrollStateChanged(int arg0) {
        }
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        public void onPageSelected(int position) {
            // After each selection exactly one tab is red and selected; the other is set back to
            // black.
            if (position == 0) {
                textView1.setTextColor(getResources().getColor(R.color.jsh_red));
                textView1.setSelected(true);
                textView2.setTextColor(getResources().getColor(R.color.black));
                textView2.setSelected(false);
            } else if (position == 1) {
                textView2.setTextColor(getResources().getColor(R.color.jsh_red));
                textView2.setSelected(true);
                textView1.setTextColor(getResources().getColor(R.color.black));
                textView1.setSelected(false);
            }
            // Starts from one * currIndex, where the previous fill-after animation left the
            // underline, not from 0; going from page 0 to page 1 with one = 540 moves x from 0 to
            // 540. currIndex is updated only after the animation is built, because the start point
            // needs its old value.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);
            animation.setDuration(200);
            imageView.startAnimation(animation);
        }
    }
}
