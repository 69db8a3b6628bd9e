/*
 * Shows a two-page live screen with underway and finished tabs. A sliding underline follows the
 * selected page, and a tapped Live item opens its detail screen. InitImageView must run first,
 * because MyOnPageChangeListener captures offset and bmpW when it is created at the end of
 * onCreate. A tab click only changes the pager page. onPageSelected then recolors both tabs and
 * moves the underline from currIndex to the new page. onItemClick packs the clicked Live into a
 * Bundle and starts LiveDescActivity with it.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.MyFragmentPagerAdapter;
import cn.priromex.framework.MyViewPager;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.news.LiveDescActivity;

import java.util.ArrayList;

/**
 * 我的现场
 */
public class MyLiveActivity extends FragmentActivity  implements  View.OnClickListener,AdapterView.OnItemClickListener {
    private TextView textView1,textView2;
    private ViewPager viewPager;	//页卡内容
    private ArrayList<Fragment> fragmentList;	// Tab页面列表
    private ImageView imageView;// 动画图片
    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpW ;//动画图片宽度
    private	int one ;
    private TitleController titleController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.my_live));
        // Runs before MyOnPageChangeListener is constructed, because the listener's step width is
        // read from offset and bmpW at construction; run later, the step would be 0.
        InitImageView();
        textView1 = (TextView) findViewById(R.id.textView_underway);
        textView2 = (TextView) findViewById(R.id.textView_finish);
        textView1.setOnClickListener(new ViewPagerTitleOnClickListener(0));
        textView2.setOnClickListener(new ViewPagerTitleOnClickListener(1));
        // The found view is cast to MyViewPager but held as a ViewPager, and only ViewPager
        // methods are used on it.
        viewPager = (MyViewPager) findViewById(R.id.vPager);
        fragmentList = new ArrayList<Fragment>();
            MyLiveLeftFragment myLiveLeftFragment = new MyLiveLeftFragment();
            MyLiveRightFragment myLiveRightFragment = new MyLiveRightFragment();
        // Index 0 is the underway page and index 1 the finished page, matching the click listeners
        // on textView1 and textView2.
        fragmentList.add(myLiveLeftFragment);
        fragmentList.add(myLiveRightFragment);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList));
        viewPager.setCurrentItem(0);
        // No page listener is attached yet, so the initial red, selected first tab is set directly
        // rather than by onPageSelected.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    // 直播查看详情
    @Override
    public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
        // getItemAtPosition returns the adapter's row object. Anything that is not a Live is
        // ignored, including a null item, since instanceof is false for null.
        Object obj = parent.getItemAtPosition(position);
        if (!(obj instanceof Live)) return;
        Live live = (Live)obj;
        Bundle bundle = new Bundle();
        // The Live goes in as a Serializable extra under the key "live", and the detail activity
        // has to read it back with that same key.
        bundle.putSerializable("live",live);
        Intent intent = new Intent(this,LiveDescActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 设置下划线动画
     */
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.imageView_underline);
        // Only the width of the decoded bitmap is kept; it sets how far the underline sits from
        // the left edge.
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.viewpager_underline).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centers the underline in the first half of the screen: for 720 px and a 120 px bitmap,
        // offset = (360 - 120) / 2 = 120. Integer division drops any odd pixel.
        offset = (screenW / 2 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // This is the resting position for page 0; later moves are done by TranslateAnimation on
        // top of it.
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }
    public void onBackPressed() {
        // finish() comes first so that overridePendingTransition applies the slide-in-from-left /
        // slide-out-right pair to this exit.
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }
    /**
     *   标题的点击事件
     */
    private class ViewPagerTitleOnClickListener implements View.OnClickListener {
        /**
         * Holds the page index this tab jumps to. The page listener does the visual update that
         * follows.
         */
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
         * The pixel distance between two tab slots, fixed when the listener is created. With
         * offset 120 and bmpW 120, one = 120 * 2 + 120 = 360, exactly half of the 720 px width.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // Each branch makes the chosen tab red and selected and sets the other one black and
            // unselected, so only one tab looks active.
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
            // The move is from the old slot to the new one: leaving page 1 for page 0 with one =
            // 360 animates x from 360 to 0. currIndex is assigned afterwards because the start
            // value depends on it.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            imageView.startAnimation(animation);
        }
    }
}
