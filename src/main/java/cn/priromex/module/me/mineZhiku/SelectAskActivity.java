/*
 * Offers two ways to pick a question target, as an expert page and a question page in a ViewPager,
 * with two title tabs and a sliding underline under the active one. The title bar's right icon
 * opens ZhikuSearchActivity. onCreate calls InitImageView before constructing
 * MyOnPageChangeListener, because the listener reads offset and bmpW once when it is built. Tab
 * taps change only the pager. onPageSelected updates the tab colors and animates the underline
 * from currIndex to the chosen page.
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
import cn.priromex.module.zhiku.ZhikuSearchActivity;

import java.util.ArrayList;

public class SelectAskActivity extends FragmentActivity {
    private TextView textView1,textView2;
    private ViewPager viewPager;	//页卡内容
    private ArrayList<Fragment> fragmentList;	// Tab页面列表
    private ImageView imageView;// 动画图片
    /**
     * The two fragments are kept in fields as well as in fragmentList. Their order in the list,
     * expert then question, gives the page indexes 0 and 1.
     */
    SelectAskLeftFragment selectAskLeftFragment;
    SelectAskRightFragment selectAskRightFragment;
    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpW ;//动画图片宽度
    /**
     * titleController is public, so code holding this activity can reach the title bar.
     */
    public TitleController titleController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ask);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.zhiku_search));
        // The search icon in the title bar starts ZhikuSearchActivity and leaves this screen on
        // the back stack.
        titleController.setTitleRight(R.mipmap.search_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectAskActivity.this,ZhikuSearchActivity.class);
                startActivity(intent);
            }
        });
        // Must precede the creation of MyOnPageChangeListener, whose step width comes from offset
        // and bmpW; with both still 0 the underline would not move.
        InitImageView();
        textView1 = (TextView) findViewById(R.id.textView_expert);
        textView2 = (TextView) findViewById(R.id.textView_question);
        // Index 0 is the expert page and 1 the question page, the same order in which the
        // fragments are added below.
        textView1.setOnClickListener(new ViewPagerTitleOnClickListener(0));
        textView2.setOnClickListener(new ViewPagerTitleOnClickListener(1));
        viewPager = (MyViewPager) findViewById(R.id.vPager);
        fragmentList = new ArrayList<Fragment>();
        selectAskLeftFragment = new SelectAskLeftFragment();
        selectAskRightFragment = new SelectAskRightFragment();
        fragmentList.add(selectAskLeftFragment);
        fragmentList.add(selectAskRightFragment);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList));
        viewPager.setCurrentItem(0);
        // setCurrentItem(0) ran before any page listener was attached and fired no callback, so
        // the first tab is highlighted here directly.
        textView1.setTextColor(getResources().getColor(R.color.jsh_red));
        textView1.setSelected(true);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 设置下划线动画
     */
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.imageView_underline);
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.viewpager_underline).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centers the underline in the left half: a 1080 px screen with a 120 px bitmap gives (540
        // - 120) / 2 = 210. The value goes negative if the bitmap is wider than half the screen.
        offset = (screenW / 2 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }
    public void onBackPressed() {
        // overridePendingTransition follows finish() so that this exit uses the slide-in-from-left
        // and slide-out-right animations.
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }



    /**
     * Each tab holds the page index it selects. The resulting colors and underline move come from
     * onPageSelected.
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
         * Computed when the listener is constructed: with offset 210 and bmpW 120, one = 210 * 2 +
         * 120 = 540, half the screen, which is the distance between the two tab slots.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int position, float arg1, int arg2) {
        }

        public void onPageSelected(int position) {
            // Only positions 0 and 1 recolor the tabs; each sets one tab red and selected and the
            // other black.
            if (position == 0) {
                textView1.setTextColor(getResources().getColor(R.color.jsh_red));
                textView1.setSelected(true);
                textView2.setTextColor(getResources().getColor(R.color.black));
                textView2.setSelected(false);
            } else if (position == 1) {
                textView1.setTextColor(getResources().getColor(R.color.black));
                textView1.setSelected(false);
                textView2.setTextColor(getResources().getColor(R.color.jsh_red));
                textView2.setSelected(true);
            }
            // The underline slides from one * currIndex to one * position, for example from 0 to
            // 540 when moving to the question page, and fill-after keeps it there. The slide takes
            // 300 ms, and currIndex is updated after the animation is built.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            imageView.startAnimation(animation);
        }

    }
}
