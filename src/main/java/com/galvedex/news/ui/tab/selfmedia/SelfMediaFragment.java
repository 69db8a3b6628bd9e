/*
 * Top-level self-media tab: a ViewPager holding two ArticleFragments with "my_article" 1 and 2,
 * bound to a TabPageIndicator. initData starts MediaCategoryTask. The more-columns button opens
 * AddMediaActivity while the application's mediaAccountTypes list is empty, and
 * MediaTypeListActivity once it holds any type.
 */
package com.galvedex.news.ui.tab.selfmedia;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.ArticlePagerAdapter;
import com.galvedex.news.ui.base.BaseFragment;
import com.galvedex.news.ui.loader.MediaCategoryTask;
import com.galvedex.news.ui.widget.pageindicator.TabPageIndicator;

public class SelfMediaFragment extends BaseFragment {

	private final static String tag = "SelfMediaFragment";

	public static final int SET_NEWSLIST = 0;

	private ViewPager mViewPager;
	private TabPageIndicator indicator;
	private ArticlePagerAdapter mAdapter;

	private ImageView button_more_columns;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, and the resulting view is returned directly as the fragment's
		// content.
		final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news, null);
		button_more_columns = (ImageView) view.findViewById(R.id.button_more_columns);
		// The fragment itself is the listener, and the click arrives in onViewClick with the
		// view's id.
		button_more_columns.setOnClickListener(this);

		// The pager, adapter and indicator are set up inside this Runnable. Any failure is logged,
		// and the view is still returned.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
					initFragment();
					// The indicator is attached only after initFragment has given the pager its
					// adapter.
					indicator = (TabPageIndicator) view.findViewById(R.id.categoryindicator);
					indicator.setPadding(40, 0, 40, 0);
					indicator.setViewPager(mViewPager, 1);
					indicator.setOnPageChangeListener(SelfMediaFragment.this);
				} catch (Exception e) {
					Log.e(tag, e.getMessage(), e);
				}
			}
		});

		return view;
	}

	// 没有自媒体分类时进入添加页，否则进入分类列表
	@Override
	protected void onViewClick(int viewId) {
		switch (viewId) {
		case R.id.button_more_columns:
			try {
				// The list is checked at click time, so types loaded after the view was built
				// still choose MediaTypeListActivity.
				if (DaHeApplication.getInstance().mediaAccountTypes.isEmpty()) {
					ActivityUtils.gotoOtherPage(getActivity(), AddMediaActivity.class);
				} else {
					ActivityUtils.gotoOtherPage(getActivity(), MediaTypeListActivity.class);
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onDestroyView() {
		try {
			super.onDestroyView();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	protected void selectTab(int tab_postion) {

	}

	@Override
	protected void initData() {
		// Runs the category task with an empty argument array, because it takes no input.
		new MediaCategoryTask().execute(new Void[0]);
	}

	private void initFragment() {

		// Clearing first keeps a repeated onCreateView from adding a second pair of pages.
		fragments.clear();

		// 由于固定了两个了
		fragments.add(getArticleFragment(true));
		fragments.add(getArticleFragment(false));

		mAdapter = new ArticlePagerAdapter(getChildFragmentManager(), fragments);
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(mAdapter);
	}

	private ArticleFragment getArticleFragment(boolean isMyarticleFragment) {
		Bundle data = new Bundle();
		// true gives 1 for the "my" page and false gives 2 for the other page.
		// MediaTypeListActivity's pages use 3.
		data.putInt("my_article", isMyarticleFragment ? 1 : 2);
		ArticleFragment fragment = new ArticleFragment();
		fragment.setArguments(data);
		return fragment;
	}

}
