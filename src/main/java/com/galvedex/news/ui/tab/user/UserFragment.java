/*
 * Builds the user tab: a header with login state (name, points, avatar), buttons that open other
 * screens, and a ViewPager of four child tab fragments tied to a page indicator. onResume re-reads
 * the login bean each time and redraws the header from it. onClick uses the same bean to send
 * logged-out users to the login screen. Returning from a screen started with INTENT_LOGIN_REQUEST
 * makes onRefresh reload the child fragments.
 */
package com.galvedex.news.ui.tab.user;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.cache.SDCardFSManager;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.adapter.UserPagerAdapter;
import com.galvedex.news.ui.base.BaseFragment;
import com.galvedex.news.ui.widget.CircleImageView;
import com.galvedex.news.ui.widget.pageindicator.TabPageIndicatorTwo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户页面
 * 
 */
public class UserFragment extends BaseFragment {
	private static final String tag = "UserFragment";
	/**
	 * Request code passed when the avatar opens login or user info. onActivityResult compares
	 * against it to trigger onRefresh.
	 */
	public static final int INTENT_LOGIN_REQUEST = 100;
	
	private TabPageIndicatorTwo mIndicator; // TAB页签
	private ViewPager mViewPager; // 左右滑动栏

	private CircleImageView mUserIcon; // 用户头像
	private TextView mUserName; // 用户姓名
	private TextView mUserIntegration; //用户积分
	
	//  已登录状态下的用户信息
	private LoginBean loginBean;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.user_fragment, null);
		// These buttons and the avatar all route to this fragment's onClick, which switches on the
		// view id.
		view.findViewById(R.id.userpage_settings).setOnClickListener(this);
		view.findViewById(R.id.userpage_shop).setOnClickListener(this);
		view.findViewById(R.id.userpage_search).setOnClickListener(this);

		mUserIcon = (CircleImageView) view.findViewById(R.id.userpage_user_icon);
		mUserIcon.setOnClickListener(this);
		mUserName = (TextView) view.findViewById(R.id.userpage_user_name);
		mUserIntegration = (TextView) view.findViewById(R.id.userpage_user_integration);
		
		mIndicator = (TabPageIndicatorTwo) view.findViewById(R.id.userpage_indicator);
		mViewPager = (ViewPager) view.findViewById(R.id.userpage_pager);
		
		// Must run after mViewPager and mIndicator are assigned, because initFragment wires them
		// together.
		initFragment();// 填充FRAGMENT
		
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
			// Any result code for this request refreshes the tabs, including a cancelled login.
			if(requestCode == INTENT_LOGIN_REQUEST) {
				onRefresh();
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			// Reloaded on every resume so the header reflects a login or logout done on another
			// screen.
			loginBean = getmLoginBean();
			// A null bean or a null user id both count as logged out. onClick applies the same
			// test.
			if (loginBean == null || loginBean.getUserid() == null) { // 未登录状态显示
				mUserName.setText(getString(R.string.unknown_user));
				mUserName.setVisibility(View.VISIBLE);
				mUserIntegration.setVisibility(View.INVISIBLE);
				mUserIcon.setImageResource(R.drawable.default_round_head);
			} else { // 已登录状态显示
				mUserName.setVisibility(View.VISIBLE);
				mUserIntegration.setVisibility(View.VISIBLE);
				// An empty nickname falls back to the same "unknown user" text shown when logged
				// out.
				mUserName.setText(StringUtils.isEmpty(loginBean.getLocke()) ? getString(R.string.unknown_user) : loginBean.getLocke());
				mUserIntegration.setText(getResources().getString(R.string.user_integration, loginBean.getItegral()));
				
				// A locally stored avatar takes priority over the portrait URL. If neither exists,
				// the icon keeps whatever image it already had.
				Bitmap avatar = SDCardFSManager.getInstance(getActivity()).loadAvatar();
				if(avatar != null) {
					mUserIcon.setImageBitmap(avatar);
				} else {
					String iconUrl = loginBean.getPortrait();
					if(iconUrl != null && !iconUrl.trim().equals("")) {
						ImageUtility.displayImage(loginBean.getPortrait(), mUserIcon, Options.getUserIconDisplayOptions());
					}
				}
			}
		} catch (Resources.NotFoundException e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	protected void initData() {
		
	}

	/**
	 * 向Adapter中加载Fragment
	 */
	private void initFragment() {
		// Clearing the inherited list keeps a re-created view from adding the four tabs twice.
		fragments.clear();
		CollectFragment collectFragment = new CollectFragment();
		PushFragment pushFragment = new PushFragment();
		CommentFragment commentFragment = new CommentFragment();
		ActivityFragment activityFragment = new ActivityFragment();
		fragments.add(collectFragment);
		fragments.add(pushFragment);
		fragments.add(commentFragment);
		fragments.add(activityFragment);

		// Titles are matched to fragments by position, so this order must match the add order
		// above.
		List<CharSequence> titles = new ArrayList<CharSequence>();
		titles.add(getResources().getString(R.string.collect));
		titles.add(getResources().getString(R.string.push));
		titles.add(getResources().getString(R.string.comment));
		titles.add(getResources().getString(R.string.activity));
		
		UserPagerAdapter adapter = new UserPagerAdapter(getChildFragmentManager(), fragments);
		adapter.setPageTiles(titles);
		mViewPager.setAdapter(adapter);
		// 设置缓存TAB页签的数量
		mViewPager.setOffscreenPageLimit(4);
		mIndicator.setViewPager(mViewPager);
	}

	@Override
	public void onClick(View v) {
		try {
			Class<?> clazz = null;
			switch (v.getId()) {
			case R.id.userpage_user_icon:
				// Logged-out users go to login and logged-in users to their info screen. Both are
				// started for a result so the tabs refresh on return.
				clazz = loginBean == null || loginBean.getUserid() == null ? LoginActivity.class : UserInfoActivity.class;
				Intent intent = new Intent(getActivity(), clazz);
				startActivityForResult(intent, INTENT_LOGIN_REQUEST);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				break;
			case R.id.userpage_shop:
				// The shop also requires login, but it is opened without a request code, so
				// returning from it does not refresh the tabs.
				ActivityUtils.gotoOtherPage(getActivity(), loginBean == null || loginBean.getUserid() == null ? LoginActivity.class : ShopActivity.class);
				break;
			case R.id.userpage_settings:
				ActivityUtils.gotoOtherPage(getActivity(), SettingsActivity.class);
				break;
					
			case R.id.userpage_search:
				ActivityUtils.gotoOtherPage(getActivity(), SearchActivity.class);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	public void onRefresh() {
		for (Fragment fragment : fragments) {
			// Only children that are AbstractFragment instances are reloaded; any other fragment
			// in the list is skipped.
			if (fragment instanceof AbstractFragment) {
				((AbstractFragment) fragment).reload();
			}
		}
	}
}
