/*
 * Hosts a ViewPager with one news list fragment per category in the application's selected
 * categories, plus a tab indicator and a category picker window. onCreateView inflates the layout,
 * then through runOnUiThread builds the fragment list and adapter, binds the indicator and creates
 * the picker. When the picker reports a choice, the pager is rebuilt if the category set changed
 * and then moves to the chosen page. The current page index lives in the application's
 * currentNewsFragmentIndex, which selectTab reads and updates. Text from notifyText is shown in a
 * toast view and hidden again by a delayed handler message.
 */
package com.galvedex.news.ui.tab.news;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.CategoryBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.NewsPagerAdapter;
import com.galvedex.news.ui.animtion.ElasticAnimation;
import com.galvedex.news.ui.base.BaseFragment;
import com.galvedex.news.ui.base.NewsListBaseFragment;
import com.galvedex.news.ui.widget.pageindicator.TabPageIndicator;

public class NewsFragment extends BaseFragment implements
		NotifyNewsToastListener {

	public static final int SET_NEWSLIST = 0;
	private static final String tag = "NewsFragment";
	private TabPageIndicator indicator;
	private ViewPager mViewPager;
	private ImageView button_more_columns;

	private NewsPagerAdapter mAdapetr;

	private CategoryWindow mCategoryWindow;

	private TextView toastView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent. The view is final so the Runnable below can
		// look up its children.
		final View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_news, null);
		try {
			button_more_columns = (ImageView) view
					.findViewById(R.id.button_more_columns);
			toastView = (TextView) view.findViewById(R.id.toast_text);

			button_more_columns.setOnClickListener(this);

			// Activity.runOnUiThread runs the Runnable at once when already on the UI thread and
			// queues it otherwise. mCategoryWindow stays null until it has run, which is why
			// onViewClick checks for null.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						mViewPager = (ViewPager) view
								.findViewById(R.id.mViewPager);
						initFragment();
						indicator = (TabPageIndicator) view
								.findViewById(R.id.categoryindicator);
						indicator.setViewPager(mViewPager);
						indicator.setOnPageChangeListener(NewsFragment.this);
						mCategoryWindow = new CategoryWindow(activity,
								category_listener);
					} catch (Exception e) {
						Log.e(tag, e.getMessage(), e);
					}
				}
			});
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}

		return view;
	}

	/**
	 * Scans fragments in order and skips entries that are not news list fragments. Returns the
	 * first whose category id matches, or null when none does.
	 */
	public NewsListBaseFragment getFragmentByCategoryId(int categoryID) {
		NewsListBaseFragment fragment = null;
		for (Fragment f : fragments) {
			if (!(f instanceof NewsListBaseFragment))
				continue;
			fragment = (NewsListBaseFragment) f;
			if (fragment.getCategoryId() == categoryID)
				return fragment;
		}
		return null;
	}

	@Override
	protected void onViewClick(int viewId) {
		switch (viewId) {
		case R.id.button_more_columns:
			try {
				if (mCategoryWindow != null)
					mCategoryWindow.show();
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
			break;
		}

	}

	@Override
	public void onDestroyView() {
		try {
			super.onDestroyView();
			// Drops any pending hide message so the handler does not act on the toast view after
			// this view is gone.
			handler.removeMessages(SET_NEWSLIST);
			if (mCategoryWindow != null)
				mCategoryWindow.dismiss();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	protected void selectTab(int tab_postion) {
		try {
			Fragment oldFragment = fragments.get(DaHeApplication.getInstance().currentNewsFragmentIndex
					.get());
			if (oldFragment instanceof NewsListBaseFragment) {
				NewsListBaseFragment mNewsListBaseFragment = (NewsListBaseFragment) oldFragment;
				mNewsListBaseFragment.cancelLoad();

			}
			DaHeApplication.getInstance().currentNewsFragmentIndex
					.set(tab_postion);
			Fragment newFragment = fragments.get(tab_postion);
			if (newFragment instanceof NewsListBaseFragment) {
				NewsListBaseFragment mNewsListBaseFragment = (NewsListBaseFragment) newFragment;
				mNewsListBaseFragment.loadFromPageSelect();
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}

	}

	private CategoryWindow.OnSelectListener category_listener = new CategoryWindow.OnSelectListener() {

		@Override
		public void onCategorySelect(final int categoryId, final boolean hasChanged) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						// Starts from the current page. Example: with selected categories whose
						// ids are 3, 7 and 12 and a categoryId of 7, newIndex becomes 1. An id
						// with no match leaves the current index.
						int newIndex = DaHeApplication.getInstance().currentNewsFragmentIndex.get();
						// -404: no specific category, keep the current page
						if (categoryId != -404) {
							for (int i = 0; i < DaHeApplication.getInstance().getSelectCategories()
									.size(); i++) {
								CategoryBean item = DaHeApplication
										.getInstance()
										.getSelectCategories().get(i);
								if (item.getCategoryid() == categoryId) {
									newIndex = i;
									break;
								}
							}
						}
						// Keeps the index in range after the list shrinks; for example, index 4
						// with three categories falls back to 0.
						if (newIndex >= DaHeApplication.getInstance().getSelectCategories().size())
							newIndex = 0;
						if (hasChanged) {

							// On a change the pager is emptied and initFragment builds new
							// fragments and a new adapter. The indicator must then be told to
							// redraw its tabs.
							mViewPager.removeAllViews();
							initFragment();

							indicator.notifyDataSetChanged();
						}
						mViewPager.setCurrentItem(newIndex, true);
						DaHeApplication.getInstance().currentNewsFragmentIndex
								.set(newIndex);
					} catch (Exception e) {
						Log.e(tag, e.getMessage(), e);
					}
				}
			});

		}
	};

	@Override
	protected void initData() {
	}

	/**
	 * Refills the shared fragments list in category order, so pager position i matches
	 * getSelectCategories().get(i). Each call also creates a fresh adapter.
	 */
	private void initFragment() {
		try {
			int count = DaHeApplication.getInstance().getSelectCategories()
					.size();
			fragments.clear();
			for (int i = 0; i < count; i++) {
				CategoryBean categoryBean = DaHeApplication.getInstance()
						.getSelectCategories().get(i);
				fragments.add(getNewsFragment(categoryBean, i));
			}

			mAdapetr = new NewsPagerAdapter(getChildFragmentManager(),
					fragments);
			mViewPager.setOffscreenPageLimit(3);// 设置预加载3个
			mViewPager.setAdapter(mAdapetr);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	/**
	 * Picks the fragment type in a fixed order: the headline flag first, then the recommend flag,
	 * then category ids 9 and 10, and otherwise the generic list. The Bundle carries the category
	 * bean and its pager position. Only the recommend list gets this fragment as its toast
	 * listener.
	 */
	private NewsListBaseFragment getNewsFragment(CategoryBean categoryBean,
			int index) {
		NewsListBaseFragment f;
		Bundle data = new Bundle();
		data.putSerializable("category", categoryBean);
		data.putInt("page_index", index);
		if (categoryBean.isHeadline()) {
			f = new HeaderListFragment();
		} else if (categoryBean.isRecommend()) {
			f = new RecommendListFragment();
			((RecommendListFragment) f).setNotifyListener(this);
		} else if (categoryBean.getCategoryid() == 9) {
			f = new PictureListFragment();
		} else if (categoryBean.getCategoryid() == 10) {
			f = new VideoListFragment();
		} else {
			f = new NewListFragment();
		}
		f.setViewPager(mViewPager);
		f.setArguments(data);
		return f;
	}

	/**
	 * Hides the toast with a fade-out when a message arrives. Only a missing animation resource is
	 * caught here.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				if (toastView.getVisibility() == View.VISIBLE) {
					Animation alpha = AnimationUtils.loadAnimation(
							getActivity(), android.R.anim.fade_out);
					toastView.startAnimation(alpha);
					toastView.setVisibility(View.GONE);
				}
			} catch (Resources.NotFoundException e) {
				Log.e(tag, e.getMessage(), e);
			}
		}
	};

	@Override
	public void notifyText(String text) {
		try {
			if ((toastView != null)) {
				toastView.setText(text);
				if (toastView.getVisibility() != View.VISIBLE) {
					ElasticAnimation aniUp = new ElasticAnimation(toastView);
					aniUp.start();
					toastView.setVisibility(View.VISIBLE);
					handler.sendEmptyMessageDelayed(SET_NEWSLIST, 4000);
				}
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}
}
