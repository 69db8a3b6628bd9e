/*
 * Hosts two child pages, a recommended list and the user's followed list, in a ViewPager under a
 * title bar whose right button opens AddGovActivity. Two title TextViews switch pages on tap, and
 * a page listener keeps their selected state in step and slides an underline image to the chosen
 * half of the screen. InitImageView must run before the page listener is built, because the
 * listener reads offset and bmpW when it is constructed. The static currIndex and statusChanged
 * are shared with MyAttentionFragment: the first tells it which page is showing, and the second
 * asks it to reload its first page.
 */
package cn.priromex.module.gov;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.MyFragmentPagerAdapter;
import cn.priromex.framework.MyViewPager;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseFragment;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.ArrayList;

public class GovLeftFragment extends BaseFragment {
    private final String TAG = "GovLeftFragment";

    private View mView;


    private TextView textView1,
            textView2;
    private ImageView imageView;
    /**
     * 动画图片偏移量
     */
    private int offset = 0;
    /**
     * 当前页卡编号
     */
    public static int currIndex = 0;
    /**
     * 动画图片宽度
     */
    private int bmpW;

    FocusRecommendFragment focusRecommendFragment;
    MyAttentionFragment myAttentionFragment;
    private ArrayList<Fragment> fragmentList;
    private ViewPager viewPager;
    MyFragmentPagerAdapter fragmentPagerAdapter;
    private TitleController titleController;

    /**
     * Set to true elsewhere to ask for a reload of the followed list. Whichever of onPageSelected
     * here or MyAttentionFragment.onResume sees it true first clears it and calls loadPageOne, so
     * the reload happens once.
     */
    public static boolean statusChanged = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTheme();
        mView = inflater.inflate(R.layout.fragment_gov_left, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.w(TAG, "onActivityCreated");

        titleController = new TitleController(mView.findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.gov));
        titleController.setTitleRight(R.mipmap.search_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddGovActivity.class);
                startActivity(intent);
            }
        });


        //动画图片本景中原始位置在最左，后面要设置变化的动画
        //初始化滑块持工具栏图片
        InitImageView();

        textView1 = (TextView) getView().findViewById(R.id.textView_focus_recommend);
        textView2 = (TextView) getView().findViewById(R.id.textView_my_attention);

        textView1.setOnClickListener(new ViewPagerTitleOnClickListener(0));
        textView2.setOnClickListener(new ViewPagerTitleOnClickListener(1));

        viewPager = (MyViewPager) getView().findViewById(R.id.vPager);

        //初始化ViewPager
        if (fragmentList == null) {
            // Built only once per fragment instance. When the view is recreated while the instance
            // survives, the existing child fragments and adapter are reattached rather than new
            // ones being made.
            fragmentList = new ArrayList<>();

            focusRecommendFragment = new FocusRecommendFragment();
            myAttentionFragment = new MyAttentionFragment();


            fragmentList.add(focusRecommendFragment);
            fragmentList.add(myAttentionFragment);


            // The child fragment manager ties the two pages' lifecycle to this fragment rather
            // than to the activity.
            fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        }
        viewPager.setAdapter(fragmentPagerAdapter);
        // Each time the activity is created, the pager returns to the first page and its title is
        // marked selected, which matches the underline's starting position set by InitImageView.
        viewPager.setCurrentItem(0);
        textView1.setSelected(true);
        //(*)监听
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 头顶工具栏按钮监听器
     */
    private class ViewPagerTitleOnClickListener implements View.OnClickListener {
        private int index = 0;

        public ViewPagerTitleOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Its field initialisers run when the listener is constructed after InitImageView, so they
     * capture the final offset and bmpW. one is the distance between the underline's positions on
     * the two tabs.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * With a 1080-pixel screen and a 200-pixel underline, offset is (540 - 200) / 2 = 170, so
         * one = 170 * 2 + 200 = 540, which is half the screen.
         */
        int one = offset * 2 + bmpW;//页卡1 -> 页卡2偏移量
        int two = one * 2;
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                textView1.setSelected(true);
                textView2.setSelected(false);
            } else if (position == 1) {
                textView1.setSelected(false);
                textView2.setSelected(true);
                // Reloads the followed list when the shared flag is set, clearing the flag first
                // so that MyAttentionFragment.onResume does not reload it again.
                if (statusChanged) {
                    statusChanged = false;
                    myAttentionFragment.loadPageOne();
                }
            }

            // Slides from the previous tab's position to the new one. In the example above, going
            // from page 0 to page 1 moves from 0 to 540. currIndex is updated only after this
            // start position has been taken from it.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
                /*(*)图标指示移动动画*/
            currIndex = position;
            // Fill-after keeps the underline at its end position once the 300 ms animation
            // finishes, because the view's layout position itself never moves.
            animation.setFillAfter(true);
            animation.setDuration(300);
            imageView.startAnimation(animation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result is only logged. No result changes any state here.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Log.w(TAG, "onActivityResult");
                break;
            default:
                break;
        }
    }



    /**
     * 初始化滑块持工具栏图片
     */
    private void InitImageView() {
        // Needs getView(), so this can only run after onCreateView has returned the layout.
        imageView = (ImageView) getView().findViewById(R.id.imageView_underline);

        // The bitmap is decoded only to read its width. It is not assigned to the view here.
        bmpW = BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.viewpager_underline).getWidth();//获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the underline within the left half of the screen, leaving a gap of offset on
        // each side of it.
        offset = (screenW / 2 - bmpW) / 2;
        //imgeview设置平移,使下划线平移到初始位置（平移一个offset）
        Matrix matrix = new Matrix();
        // The starting shift is applied to the image's drawing matrix, so later TranslateAnimation
        // distances are measured from this centred start.
        matrix.postTranslate(offset, 0);                   //将图像在界面上的位置移offset的距离
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * 滑块持工具栏同步
     *
     * @param index 当前选中的页卡
     */
    public void setImageView(int index) {
        int one = offset * 2 + bmpW;//页卡1 -> 页卡2偏移量
        /**平移动画*/
        Animation animation = new TranslateAnimation(one * (index - 1), one * index, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(0);//停留时长 ms
        imageView.startAnimation(animation);
    }


}
