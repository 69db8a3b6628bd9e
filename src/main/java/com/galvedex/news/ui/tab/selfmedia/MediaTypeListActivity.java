/*
 * Builds one tab page for each AccountType in the application's mediaAccountTypes list and shows
 * the pages in a ViewPager bound to a TabPageIndicator. Each page is an ArticleFragment with
 * "my_article" set to 3 and its AccountType as arguments. The top-right icon opens
 * AddMediaActivity, and page changes are recorded in pageIndex.
 */
package com.galvedex.news.ui.tab.selfmedia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.selfmedia.AccountType;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.MediaAccountPagerAdapter;
import com.galvedex.news.ui.widget.pageindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @ClassName: MediaTypeListActivity
 * @Description: 订阅列表
 */
public class MediaTypeListActivity extends FragmentActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	private final static String tag = "MediaTypeListActivity";

	private ImageView button_search;

	/**
	 * Emptied and refilled by initFragment, so calling it again replaces the pages instead of
	 * adding more.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	private ViewPager mViewPager;
	private MediaAccountPagerAdapter mAdapter;

	private TabPageIndicator indicator;

	/**
	 * Position of the last selected page. It starts at 0 and is written only by onPageSelected.
	 */
	private AtomicInteger pageIndex = new AtomicInteger(0);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.fragment_news);

			// Reuses the news layout's more-columns button as a search icon by giving it padding
			// and a different image.
			button_search = (ImageView) findViewById(R.id.button_more_columns);
			button_search.setPadding(10, 10, 10, 10);
			button_search.setImageResource(R.drawable.ic_search_huodong);
			button_search.setOnClickListener(this);

			mViewPager = (ViewPager) findViewById(R.id.mViewPager);
			indicator = (TabPageIndicator) findViewById(R.id.categoryindicator);

			// onCreate already runs on the UI thread, so runOnUiThread runs this at once. The
			// inner try logs a setup failure without reaching the outer catch.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// initFragment runs first so the pager already has its adapter when the
						// indicator is attached to it.
						initFragment();
						indicator.setViewPager(mViewPager);
						indicator.setOnPageChangeListener(MediaTypeListActivity.this);
					} catch (Exception e) {
						Log.e(tag, e.getMessage(), e);
					}
				}
			});

		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityUtils.goBack(this);
	}

	private void initFragment() {
		fragments.clear();

		// An empty type list gives an adapter with no pages. Three types give three tabs, in list
		// order.
		for (AccountType accountType : DaHeApplication.getInstance().mediaAccountTypes) {
			Bundle data = new Bundle();
			// The value 3 differs from the 1 and 2 that SelfMediaFragment passes for its two fixed
			// pages.
			data.putInt("my_article", 3);
			data.putSerializable("account_type", accountType);
			ArticleFragment fragment = new ArticleFragment();
			fragment.setArguments(data);
			fragments.add(fragment);
		}

		mAdapter = new MediaAccountPagerAdapter(getSupportFragmentManager(), fragments);
		// Keeps up to three pages on each side of the current one alive instead of destroying
		// them.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(mAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_more_columns) {
			ActivityUtils.gotoOtherPage(this, AddMediaActivity.class);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		if (pageIndex.get() != position) {
			pageIndex.set(position);
		}
	}

}
