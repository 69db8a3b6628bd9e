/*
 * Hosts a three-page ViewPager of topic fragments, recommend, ranking and mine, under three title
 * TextViews and a sliding underline image. Tapping a title only sets the pager's current item, and
 * MyOnPageChangeListener reacts to each selection by recolouring the titles and animating the
 * underline. InitImageView measures the underline bitmap and screen width and must run before the
 * listener is built, because the listener's field initializers read offset and bmpW once at
 * construction. Back finishes with a slide transition.
 */
package cn.priromex.module.topic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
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

public class TopicActivity extends FragmentActivity {

	private final String TAG = "TopicActivity";
	private final int PULL_UP = 1;
	private final int PULL_DOWN = 2;
	private int pullDirection;

	private TitleController titleController;

	private ViewPager viewPager;
	private TextView textView1, textView2, textView3;
	private ImageView imageView;

	private ArrayList<Fragment> fragmentList;

	/**
	 * Pixel width of the underline bitmap, set in InitImageView and used for offset and the
	 * per-page step.
	 */
	private int bmpW;
	/**
	 * Left margin that centres the underline within one third of the screen width.
	 */
	private int offset = 0;
	/**
	 * Page the underline currently sits under, used as the start point of the next slide
	 * animation.
	 */
	private int currIndex = 0;
	private int currentPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic);
		titleController = new TitleController(this, findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.topic));

		// Must come before the listener is created, since its initializers capture offset and
		// bmpW; called later, both would still be 0.
		InitImageView();
		textView1 = (TextView)findViewById(R.id.textView_recommend);
		textView2 = (TextView)findViewById(R.id.textView_ranking);
		textView3 = (TextView)findViewById(R.id.textView_mine);
		textView1.setOnClickListener(new ViewPagerTitleOnClickListener(0));
		textView2.setOnClickListener(new ViewPagerTitleOnClickListener(1));
		textView3.setOnClickListener(new ViewPagerTitleOnClickListener(2));

		// The layout must declare this view as MyViewPager, or the cast throws ClassCastException.
		viewPager = (MyViewPager)findViewById(R.id.vPager);

		// 加载Fragment
		fragmentList = new ArrayList<Fragment>();

		TopicRecommendFragment fragment1 = new TopicRecommendFragment();
		TopicRankingFragment fragment2 = new TopicRankingFragment();
		TopicMineFragment fragment3 = new TopicMineFragment();

		fragmentList.add(fragment1);
		fragmentList.add(fragment2);
		fragmentList.add(fragment3);

		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
		// The change listener is attached only afterwards, so the first title is highlighted by
		// hand here rather than through onPageSelected.
		viewPager.setCurrentItem(0);
		textView1.setTextColor(getResources().getColor(R.color.jsh_red));
		textView1.setSelected(true);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.w(TAG, "onResume");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (resultCode) {
			case Activity.RESULT_OK:
				Log.w(TAG, "onActivityResult");
				break;
		}

	}

	/**
	 * Each instance holds a fixed page index; the title highlighting then follows through
	 * onPageSelected.
	 */
	private class ViewPagerTitleOnClickListener implements View.OnClickListener {
		private int index = 0;

		public ViewPagerTitleOnClickListener(int pageIndex) {
			index = pageIndex;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Step between adjacent thirds. Example: screenW 1080 and bmpW 120 give offset (360 - 120)
		 * / 2 = 120, so one = 240 + 120 = 360, one third of the width.
		 */
		int one = offset * 2 + bmpW;
		int two = one * 2;

		@Override
		public void onPageSelected(int position) {

			// Only positions 0 to 2 recolour titles; the underline animation below runs for any
			// position.
			if (position == 0) {
				currentPage = 0;
				textView1.setTextColor(getResources().getColor(R.color.jsh_red));
				textView1.setSelected(true);
				textView2.setTextColor(getResources().getColor(R.color.black));
				textView2.setSelected(false);
				textView3.setTextColor(getResources().getColor(R.color.black));
				textView3.setSelected(false);

			} else if (position == 1) {
				currentPage = 1;
				textView2.setTextColor(getResources().getColor(R.color.jsh_red));
				textView2.setSelected(true);
				textView1.setTextColor(getResources().getColor(R.color.black));
				textView1.setSelected(false);
				textView3.setTextColor(getResources().getColor(R.color.black));
				textView3.setSelected(false);

			} else if (position == 2) {
				currentPage = 2;
				textView3.setTextColor(getResources().getColor(R.color.jsh_red));
				textView3.setSelected(true);
				textView1.setTextColor(getResources().getColor(R.color.black));
				textView1.setSelected(false);
				textView2.setTextColor(getResources().getColor(R.color.black));
				textView2.setSelected(false);
			}

			// Slides from the old page's x to the new one's. Example: currIndex 0 to position 2
			// with one = 360 moves from 0 to 720 px; setFillAfter keeps the underline there after
			// the 200 ms run.
			Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
			currIndex = position;
			animation.setFillAfter(true);
			animation.setDuration(200);
			imageView.startAnimation(animation);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}

	@Override
	public void onBackPressed() {
		// overridePendingTransition is called right after finish so the slide replaces the default
		// exit animation.
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
	}

	private void InitImageView() {
		imageView = (ImageView)findViewById(R.id.imageView_underline);
		bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.viewpager_underline_short).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Integer division; the image matrix below shifts the drawn bitmap by this margin so it
		// starts centred in the first third.
		offset = (screenW / 3 - bmpW) / 2;

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		imageView.setImageMatrix(matrix);
	}
}
