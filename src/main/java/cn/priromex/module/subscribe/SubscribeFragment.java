/*
 * Shows two child fragments, recommended and the user's own subscriptions, in one container and
 * switches between them with two tab buttons by hiding one and showing the other, while an add
 * icon opens AddSubscribeActivity. onActivityCreated reuses children already registered under
 * their tags or adds new ones, then shows the one matching currentTabIndex. onClick maps the
 * pressed button to an index, swaps visibility and selection, and reloads the subscription list
 * when the static statusChanged flag is set. onResume and onPause bracket analytics page tracking.
 */
package cn.priromex.module.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.priromex.R;

import com.umeng.analytics.MobclickAgent;

public class SubscribeFragment extends Fragment implements View.OnClickListener {

	private final String TAG = "SubscribeFragment";
	private MySubscribeFragment mySubscribeFragment;
	private RecommendSubscribeFragment recommendSubscribeFragment;

	private Button[] mTabs;
	/**
	 * Static, so it is shared by every instance and any code can set it; onClick consumes it with
	 * a reload and clears it only after a tap on the second tab.
	 */
	public static boolean statusChanged = false;

	/**
	 * Keeps its previous value when the clicked view matches neither tab id, so such a click acts
	 * like re-tapping the last chosen tab.
	 */
	private int index;
	/**
	 * Indexes both mTabs and fragments, which must stay in the same order: 0 is recommended and 1
	 * is my subscriptions.
	 */
	private int currentTabIndex = 0;

	private Fragment[] fragments;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.w(TAG, "onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.w(TAG, "onCreateView");
		return inflater.inflate(R.layout.fragment_gov, container, false);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.w(TAG, "onActivityCreated");

		ImageView addSubscribe = (ImageView)getView().findViewById(R.id.iv_add);
		addSubscribe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), AddSubscribeActivity.class));
			}
		});

		mTabs = new Button[2];
		mTabs[0] = (Button) getView().findViewById(R.id.btn_recommend_subcribe);
		mTabs[1] = (Button) getView().findViewById(R.id.btn_my_subcribe);
		mTabs[0].setOnClickListener(this);
		mTabs[1].setOnClickListener(this);
		FragmentTransaction trx = getFragmentManager().beginTransaction();
		// Looking children up by tag lets a recreated view reuse fragments already in the manager
		// instead of adding a second copy of each.
		recommendSubscribeFragment = (RecommendSubscribeFragment) getFragmentManager().findFragmentByTag("recommend_subscribe");
		if (recommendSubscribeFragment == null) {
			recommendSubscribeFragment = new RecommendSubscribeFragment();
			trx.add(R.id.layout_fragment_container, recommendSubscribeFragment, "recommend_subscribe");
		}
		mySubscribeFragment = (MySubscribeFragment) getFragmentManager().findFragmentByTag("my_subscribe");
		if (mySubscribeFragment == null) {
			mySubscribeFragment = new MySubscribeFragment();
			trx.add(R.id.layout_fragment_container, mySubscribeFragment, "my_subscribe");
		}
		fragments = new Fragment[] { recommendSubscribeFragment, mySubscribeFragment };
		// 添加显示第一个fragment
		if (currentTabIndex == 0) {
			mTabs[0].setSelected(true);
			// Adds, hide and show go into one committed transaction, so a newly added fragment is
			// never shown alongside the other.
			trx.hide(mySubscribeFragment).show(recommendSubscribeFragment).commit();
		} else {
			mTabs[1].setSelected(true);
			trx.hide(recommendSubscribeFragment).show(mySubscribeFragment).commit();
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_recommend_subcribe:
				index = 0;
				break;
			case R.id.btn_my_subcribe:
				index = 1;
				break;
			default:
				break;
		}
		// Re-tapping the current tab starts no transaction, but selection and the reload check
		// below still run.
		if (currentTabIndex != index) {
			FragmentTransaction trx = getFragmentManager().beginTransaction();
			trx.hide(fragments[currentTabIndex]);
			// Both children are normally added in onActivityCreated, so this add only runs if one
			// was not.
			if (!fragments[index].isAdded()) {
				trx.add(R.id.layout_fragment_container, fragments[index]);
			}
			trx.show(fragments[index]).commit();
		}
		// Deselects before selecting; when index equals currentTabIndex the same button ends up
		// selected.
		mTabs[currentTabIndex].setSelected(false);
		mTabs[index].setSelected(true);
		currentTabIndex = index;

		// 刷新我的订阅
		if (currentTabIndex == 1 && statusChanged) {
			mySubscribeFragment.reLoadData();
			statusChanged = false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so tracking covers only the time this fragment is
		// resumed.
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
