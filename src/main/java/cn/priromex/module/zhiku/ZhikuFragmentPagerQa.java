/*
 * Builds a scrollable strip of text tabs, one per expert class taken from the application's
 * locally held Basis, and a ViewPager whose pages are ZhikuWenbaFragment instances for the same
 * classes in the same order. Tapping a tab moves the pager, and the pager's page-selected callback
 * then marks the matching tab selected and scrolls the strip so that tab sits at the screen's
 * centre. The static columnSelectIndex carries the chosen tab between the strip, the pager and the
 * delayed handler scroll. Setup has to find the views first, then load the tabs, then build the
 * pager, because the adapter's page count comes from the loaded list.
 */
package cn.priromex.module.zhiku;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.Basis;
import cn.priromex.module.base.basis.ExpertClass;
import cn.priromex.module.news.ColumnHorizontalScrollView;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;

import java.util.List;

public class ZhikuFragmentPagerQa extends BaseFragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private String mParam2;
	private OnFragmentInteractionListener mListener;
	private RelativeLayout rl_column;
	private ColumnHorizontalScrollView mColumnHorizontalScrollView;
	private LinearLayout mRadioGroup_content;
	private ViewPager mViewPager;
	/**
	 * Static, so every instance of this fragment shares it; loadColumnData and initViewPager
	 * restore the tab highlight and pager page from it when the view is rebuilt.
	 */
	public static int columnSelectIndex = 0; // 当前选中的栏目
	private int mScreenWidth = 0; // 屏幕宽度
	/**
	 * Stays 0 when no expert classes are available, which leaves the pager adapter with no pages.
	 */
	private int NUM_ITEMS = 0; // TAB数量
	List<ExpertClass> expertClassList;
	ZhikuQaPagerAdapter mAdapter;
	/**
	 * Last horizontal offset, in pixels, that the strip was scrolled to.
	 */
	private int smoothScrollToLength;	//mHandler中使用
	
	public static ZhikuFragmentPagerQa newInstance(String param1, String param2) {
		ZhikuFragmentPagerQa fragment = new ZhikuFragmentPagerQa();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public ZhikuFragmentPagerQa() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setTheme();
		return inflater.inflate(R.layout.fragment_zhiku_pager, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.w("Zhiku..PagerQa","onActivityCreated");

		// Order matters: loadColumnData needs the views found by initView, and the adapter set in
		// initViewPager reports NUM_ITEMS, which loadColumnData sets.
		initView();
		loadColumnData();
		initViewPager();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.w("ZhikuFragmentPagerQa","onActivityResult");
	}
	

	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}
	
	private void initView(){
		mScreenWidth = BaseTools.getWindowsWidth(getActivity());
		mColumnHorizontalScrollView = (ColumnHorizontalScrollView) getView().findViewById(R.id.mColumnHorizontalScrollView);
		mRadioGroup_content = (LinearLayout) getView().findViewById(R.id.mRadioGroup_content);
		rl_column = (RelativeLayout) getView().findViewById(R.id.rl_column);
		mViewPager = (ViewPager) getView().findViewById(R.id.mViewPager);
	}
	
	/**
	 * 加载头部栏目
	 */
	private void loadColumnData(){
		// 添加头栏目
		Basis basis = MainApplication.getInstance().getLocalBasis();
		// With no Basis or an empty list, no tabs are built and NUM_ITEMS keeps its current value,
		// which is 0 on first setup.
		if(basis != null){
			expertClassList = basis.getExpertClassList();
			if(expertClassList == null || expertClassList.size() == 0){
				return;
			}
		}
		else
			return;
		NUM_ITEMS = expertClassList.size();

		// Leaves the strip holding exactly one tab per class, with tab i at child position i; the
		// click handler and selectTab rely on that index match.
		mRadioGroup_content.removeAllViews();
		mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth,
				mRadioGroup_content, null, null, null, rl_column);
		// 初始化TAB
		for (int i = 0; i < NUM_ITEMS; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are given in dp and converted to pixels for the display density, while the
			// padding set below is in raw pixels.
			params.leftMargin = DensityUtil.dip2px(getActivity(), 10);
			params.rightMargin = DensityUtil.dip2px(getActivity(), 10);
			params.topMargin	= DensityUtil.dip2px(getActivity(), 5);
			params.bottomMargin	= DensityUtil.dip2px(getActivity(), 5);

			TextView tab = new TextView(getActivity());
			tab
					.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
			tab.setPadding(10, 0, 10, 0);
			// The view id equals the tab's index.
			tab.setId(i);
			tab.setSingleLine();

			if(MainApplication.getInstance().getNightTheme())
				tab.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_night_2));
			else
				tab.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day_2));

			tab.setText(expertClassList.get(i).getName());
			// Only the tab that matches the shared selection starts out highlighted.
			if (columnSelectIndex == i) {
				tab.setSelected(true);
			}
			tab.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Walks every tab, clearing the selection on the others and moving the pager
					// to the tapped tab's index; this inner i is the child index and shadows the
					// outer loop variable.
					for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
						View child = mRadioGroup_content.getChildAt(i);
						if (child != v)
							child.setSelected(false);
						else {
							child.setSelected(true);
							mViewPager.setCurrentItem(i);
						}
					}
				}
			});
			mRadioGroup_content.addView(tab, i, params);
		}
	}
	
	/**
	 * Creates the adapter once per fragment instance and reuses it when the view is rebuilt; its
	 * pages go through the child fragment manager, so they belong to this fragment.
	 */
	private void initViewPager() {
		// 初始化ViewPager
		if(mAdapter == null)
			mAdapter = new ZhikuQaPagerAdapter(getChildFragmentManager());
		mViewPager.setAdapter(mAdapter);
		// Jumps without animation to the shared selected index, so the page matches the
		// highlighted tab.
		mViewPager.setCurrentItem(columnSelectIndex, false);
		// Keeps one page on each side of the current one alive.
		mViewPager.setOffscreenPageLimit(1);
		mViewPager.addOnPageChangeListener(pageListener);
	}

	public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		public void onPageScrollStateChanged(int paramInt) {
		}

		public void onPageScrolled(int paramInt1, float paramFloat,
				int paramInt2) {
		}

		// Page changes reach the tab strip only through this callback, whether they come from a
		// swipe or from a tab tap.
		public void onPageSelected(int position) {
			selectTab(position);
		}
	};

	private void selectTab(int tab_postion) {
		columnSelectIndex = tab_postion;
		View checkView = mRadioGroup_content.getChildAt(tab_postion);
		int width = checkView.getMeasuredWidth();
		int l = checkView.getLeft();
		// Offset that centres the tab on screen: for example, left 500, width 100 and screen width
		// 720 give 500 + 50 - 360 = 190.
		int x = l + width / 2 - mScreenWidth / 2;

		for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
			View view = mRadioGroup_content.getChildAt(j);
			view.setSelected(j == tab_postion);
		}

			// A width of 0 means the tab has not been measured yet, so the scroll is posted to the
			// handler, which recomputes the offset when the message runs.
			if (width == 0) {
				mHandler.sendEmptyMessageDelayed(1000, 0);
			} else {
				mColumnHorizontalScrollView.smoothScrollTo(x, 0);
				smoothScrollToLength = x;
			}

	}

	/**
	 * Handles the deferred scroll that selectTab posts when a tab had no measured width.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1000:
				// Scrolls without animation to the offset of the currently selected tab, computed
				// now that the tab has been measured.
				View checkView = mRadioGroup_content.getChildAt(columnSelectIndex);
				smoothScrollToLength = checkView.getLeft() + checkView.getMeasuredWidth() / 2 - mScreenWidth / 2;
				mColumnHorizontalScrollView.scrollTo(smoothScrollToLength, 0);
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	/**
	 * Page count and order follow NUM_ITEMS and expertClassList; being state-based, the adapter
	 * can destroy pages that are out of range and keep their saved state.
	 */
	public class ZhikuQaPagerAdapter extends FragmentStatePagerAdapter {

		public ZhikuQaPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return NUM_ITEMS;
		}

		/**
		 * Builds the page for the expert class at the same index as its tab and passes that index
		 * along.
		 */
		public Fragment getItem(int position) {
			ExpertClass expertClass = expertClassList.get(position);
			Log.w("ZhikuQaPagerAdapter",expertClass.getName());
			return ZhikuWenbaFragment.newInstance(expertClass, position);
		}
	}
	
}
