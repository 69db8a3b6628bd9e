/*
 * Shows the consultation list as three pages (underway, finished, waiting) under three title tabs,
 * with an underline that slides to the active tab. A title-bar button opens SelectAskActivity to
 * start a new question. InitImageView sizes the underline for thirds of the screen before
 * MyOnPageChangeListener is built, because the listener fixes its step width from offset and bmpW
 * at construction. Tab clicks only change the pager page. The listener recolors all three tabs,
 * animates the underline, and on reaching the finished page may ask that fragment to reload,
 * depending on the static questionStatus flag.
 */
package cn.priromex.module.me.mineZhiku;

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
 * 我的咨询
 */
public class MyZhikuAskActivity extends FragmentActivity  implements  View.OnClickListener {

    private final String TAG = "MyZhikuQActivity";
    private TextView textView1, textView2, textView3;
    private ViewPager viewPager;    //页卡内容
    private ArrayList<Fragment> fragmentList;    // Tab页面列表
    private ImageView imageView;// 动画图片
    /**
     * Kept as fields rather than locals so that onPageSelected can call reLoadData on the
     * finished-page fragment.
     */
    AskUnderwayFragment askUnderwayFragment;
    AskFinishFragment askFinishFragment;
    AskWaitingFragment askWaitingFragment;
    
    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;//动画图片宽度
    private int one;
    private TitleController titleController;

    //为1时，切换到已完成页会重新加载列表
    public static int questionStatus=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_zhiku_q);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.my_ask));
        // The right-hand title text opens SelectAskActivity; this screen stays on the back stack
        // underneath it.
        titleController.setTitleRight(getString(R.string.I_want_ask), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyZhikuAskActivity.this, SelectAskActivity.class));
            }
        });

        // Must come before the page listener is created at the end of onCreate, since the
        // listener's step width is computed from offset and bmpW when it is constructed.
        InitImageView();
        textView1 = (TextView) findViewById(R.id.textView_underway);
        textView2 = (TextView) findViewById(R.id.textView_finish);
        textView3 = (TextView) findViewById(R.id.textView_waiting);

        // Tab indexes 0, 1 and 2 must match the add order of fragmentList below: underway,
        // finished, waiting.
        textView1.setOnClickListener(new ViewPagerTitleOnClickListener(0));
        textView2.setOnClickListener(new ViewPagerTitleOnClickListener(1));
        textView3.setOnClickListener(new ViewPagerTitleOnClickListener(2));

        viewPager = (MyViewPager) findViewById(R.id.vPager);

        fragmentList = new ArrayList<Fragment>();
        askUnderwayFragment = new AskUnderwayFragment();
        askFinishFragment = new AskFinishFragment();
        askWaitingFragment = new AskWaitingFragment();
        fragmentList.add(askUnderwayFragment);
        fragmentList.add(askFinishFragment);
        fragmentList.add(askWaitingFragment);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList));
        // The listener is attached only afterwards, so this selection triggers no onPageSelected;
        // the first tab is highlighted by hand on the next line.
        viewPager.setCurrentItem(0);
        textView1.setTextColor(getResources().getColor(R.color.jsh_red));
        textView1.setSelected(true);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * 设置下划线动画
     */
    private void InitImageView() {
        // The underline is centered inside the first third of the screen, not the first half as
        // with two tabs.
        imageView = (ImageView) findViewById(R.id.imageView_underline);
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.viewpager_underline).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // For a 1080 px display and a 100 px bitmap: 1080 / 3 = 360, offset = (360 - 100) / 2 =
        // 130. A 1081 px display gives the same result because of integer division.
        offset = (screenW / 3 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }

    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

    private class ViewPagerTitleOnClickListener  implements View.OnClickListener {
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
         * With offset 130 and bmpW 100, one = 130 * 2 + 100 = 360, one third of the screen, so
         * pages 0, 1 and 2 put the underline at x = 0, 360 and 720 on top of the matrix offset.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // Each branch sets one tab red and selected and the other two black and unselected;
            // all three are reset, because the previous page could have been either neighbour.
            if (position == 0) {
                textView1.setTextColor(getResources().getColor(R.color.jsh_red));
                textView1.setSelected(true);
                textView2.setTextColor(getResources().getColor(R.color.black));
                textView2.setSelected(false);
                textView3.setTextColor(getResources().getColor(R.color.black));
                textView3.setSelected(false);
            } else if (position == 1) {
                textView2.setTextColor(getResources().getColor(R.color.jsh_red));
                textView2.setSelected(true);
                textView1.setTextColor(getResources().getColor(R.color.black));
                textView1.setSelected(false);
                textView3.setTextColor(getResources().getColor(R.color.black));
                textView3.setSelected(false);
                // questionStatus is public and static, so any code can raise it without a
                // reference to this activity. It is checked only when page 1 is selected. It is
                // cleared before reLoadData, so one raise causes one reload. A flag raised while
                // page 1 is already showing waits until page 1 is selected again.
                if (questionStatus==1){
                    questionStatus=0;
                    askFinishFragment.reLoadData();
                }
            }else if (position == 2){
                textView3.setTextColor(getResources().getColor(R.color.jsh_red));
                textView3.setSelected(true);
                textView1.setTextColor(getResources().getColor(R.color.black));
                textView1.setSelected(false);
                textView2.setTextColor(getResources().getColor(R.color.black));
                textView2.setSelected(false);
            }
            // Pages can be skipped: tapping the waiting tab from page 0 animates x straight from 0
            // to 720. currIndex is stored after the animation is built so the start value is the
            // old page.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            imageView.startAnimation(animation);
        }
    }

}
