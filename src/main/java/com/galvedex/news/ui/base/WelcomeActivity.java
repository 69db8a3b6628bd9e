/*
 * Launch screen. It starts NetService and location registration, then shows either a four-page
 * guide (first launch) or a splash whose startup ad is fetched on a background thread. At the same
 * time CategoryTask loads the news categories, and directToMain does nothing until that load has
 * succeeded. After a later launch, success schedules the move to MainActivity 5000 ms later. On
 * first launch, the user triggers it by tapping the last guide image or swiping left on the last
 * page. cleanupOnExit stops the ad thread, pending messages and any ad image still loading.
 */
package com.galvedex.news.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.AppRegistration;
import com.galvedex.news.DaHeApplication;
import com.galvedex.news.NewsPreferences;
import com.galvedex.news.Preferences;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.StartPageBean;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.ui.animtion.ElasticAnimation;
import com.galvedex.news.ui.loader.CategoryTask;
import com.galvedex.news.ui.widget.ViewPagerIndicator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WelcomeActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener{

	public static final String TAG = WelcomeActivity.class.getName();
	public static final int HANDLER_TO_MAIN = 0x1;
	public static final int HANDLER_TO_LOAD_IMAGE = 0x2;
	private ImageView devImage;//开屏广告
	private ViewPager mViewPager;
	private List<View> mWalkthroughs;
	private ViewPagerIndicator mIndicator;
	private int mCurrentIndex = 0;
	private int[] pics = {R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03, R.drawable.guide_04};
	/**
	 * Assigned to the last guide image so onClick can recognise it.
	 */
	public static final int IMAGE_CLICK_ID = 0X65;
	private Thread adThread;
	private View mMain = null, mSplash = null;
	/**
	 * Set only in CategoryTask.onSuccess; it gates every path into MainActivity.
	 */
	private AtomicBoolean loadCategorySuccess = new AtomicBoolean(false);
	/**
	 * True only while the ad image is loading: set on start, cleared on failure, cancel or
	 * completion.
	 */
	private AtomicBoolean animDuration = new AtomicBoolean(false);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.welcome);
			startService(new Intent(this, NetService.class));
			mMain = findViewById(R.id.walkthrough_main);
			mSplash = findViewById(R.id.walkthrough_splash);
			devImage = (ImageView) findViewById(R.id.walkthrough_adv);
			mSplash.setVisibility(View.GONE);
			new AppRegistration().startLocation(this);
			// Captured by the anonymous CategoryTask below to decide whether to start the timer.
			boolean firstLanched = Preferences.getInstance().isFirstLanched();
			
			if (firstLanched) {
				ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
				lp.width = ViewPager.LayoutParams.MATCH_PARENT;
				lp.height = ViewPager.LayoutParams.MATCH_PARENT;
				mWalkthroughs = new ArrayList<View>();
				ImageView image;
				for (int i = 0; i < pics.length; i++) {
					image = new ImageView(this);
					image.setLayoutParams(lp);
					image.setScaleType(ImageView.ScaleType.FIT_XY);
					image.setImageResource(pics[i]);
					
					mWalkthroughs.add(image);
					// Only the last guide page is clickable.
					if (i == pics.length - 1) {
						image.setId(IMAGE_CLICK_ID);
						image.setOnClickListener(this);
					}
				}
				mViewPager = (ViewPager) findViewById(R.id.walkthrough_pager);
				mViewPagerAdapter = new ViewPagerAdapter();
				mViewPager.setAdapter(mViewPagerAdapter);
				mViewPager.setOnPageChangeListener(this);
				mViewPager.setOnTouchListener(this);

				mIndicator = (ViewPagerIndicator) findViewById(R.id.walkthrough_indicator);
				mIndicator.setViewPager(mViewPager, 0);
				// The indicator is bound at page 0 but kept invisible.
				mIndicator.setVisibility(View.INVISIBLE);
			} else {
				DaHeApplication.getInstance().autoLogin();
				mSplash.setVisibility(View.VISIBLE);
				mMain.setVisibility(View.GONE);
				// Fetches the start page off the main thread and hands it to mHandler. With no
				// connection no message is sent, and the splash stays without an ad until the
				// timer fires.
				adThread = new Thread(new Runnable() {
					
					@Override
					public void run() {
						if(NetService.isConnected(WelcomeActivity.this)){
							StartPageBean startPage = DaHeApplication.getInstance().getDaheManager().getStartPagePicture();
							Message msg = mHandler.obtainMessage(HANDLER_TO_LOAD_IMAGE, startPage);
							msg.sendToTarget();
						}
					}
				});
				adThread.start();
			}
			
			//加载新闻栏目
			new CategoryTask(){

				@Override
				protected void setEmptyList() {
					Toast.makeText(WelcomeActivity.this, "获取新闻栏目失败", Toast.LENGTH_SHORT).show();
				}

				@Override
				protected void onSuccess() {
					loadCategorySuccess.set(true);
					NewsPreferences.getInstance().check();
					// On first launch no timer is set; the user must finish the guide. If
					// categories fail, setEmptyList shows a toast and the flag stays false, so no
					// path reaches MainActivity.
					if(!firstLanched)
						mHandler.sendEmptyMessageDelayed(HANDLER_TO_MAIN, 5000);
				}
			}.execute(11);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
	
	void directToMain() {
		if (loadCategorySuccess.get()) {
			cleanupOnExit();
			// Clearing the first-launch flag here means the next start skips the guide.
			Preferences.getInstance().setFirstLanched(false);
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			finish();
		}
	}
	
	private void cleanupOnExit() {
		if(adThread != null)
			adThread.interrupt();
		mHandler.removeMessages(HANDLER_TO_LOAD_IMAGE);
		mHandler.removeMessages(HANDLER_TO_MAIN);
		if (animDuration.get()) {
			ImageLoader.getInstance().cancelDisplayTask(devImage);
		}
	}
	
	public Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case HANDLER_TO_MAIN:
					directToMain();
					break;
				case HANDLER_TO_LOAD_IMAGE:
					StartPageBean StartPage = (StartPageBean) msg.obj;
					// The ad is shown only when start-page data arrived and get23GNetWorkNoPicture
					// returns false.
					if(StartPage != null && !DaHeApplication.getInstance().get23GNetWorkNoPicture())
						ImageUtility.displayImage(StartPage.getStartimage(), devImage, Options.getSplashOptions(), adv_listener);
					break;
				}
			} catch (Exception e) {
				// Logs the method name from the top stack frame, not the message.
				Log.e(TAG, e.getStackTrace()[0].getMethodName(), e);
			}
		}
	};
	private ImageLoadingListener adv_listener = new ImageLoadingListener() {
		
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			animDuration.set(true);
		}
		
		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			animDuration.set(false);
		}
		
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			try {
				// Plays the elastic animation and reveals the ad once its bitmap is ready.
				new ElasticAnimation(devImage).start();
				devImage.setVisibility(View.VISIBLE);
				animDuration.set(false);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);	
			}
		}
		
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			animDuration.set(false);
		}
	};
	private ViewPagerAdapter mViewPagerAdapter;

	public class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Returns 1 when no guide views exist, which happens on every launch after the first.
			return mWalkthroughs != null ? mWalkthroughs.size() : 1;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			try {
				if (mWalkthroughs != null && mWalkthroughs.size() > 0) {
					((ViewPager) container).addView(mWalkthroughs.get(position), 0);
					return mWalkthroughs.get(position);
				}
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
			}
			return null;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(View view, int position, Object object) {
			((ViewPager) view).removeView(mWalkthroughs.get(position));
		}
	}
	
	/**
	 * The x position of the last ACTION_DOWN, used to measure a leftward swipe.
	 */
	private int lastX = 0;

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = (int) event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				// A swipe counts when the finger moves more than 100 px left. For example, from
				// 500 to 380 gives 120, which triggers directToMain on the last page. Returning
				// false lets the ViewPager still handle paging.
				if(lastX - event.getX() > 100){
					// mWalkthroughs is non-null here because this listener is set only on first
					// launch.
					if(mCurrentIndex == mWalkthroughs.size() - 1){
						directToMain();
					}
				}
				break;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return false;
	}
	
	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy");
		cleanupOnExit();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == IMAGE_CLICK_ID && mCurrentIndex == mWalkthroughs.size() - 1)
			directToMain();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int position) {
		try {
			// Tracks the selected page for the last-page checks in onClick and onTouch.
			mCurrentIndex = position;
			if (mIndicator != null) {
				mIndicator.setCurrentItem(position);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the analytics session started in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applies night mode, then resumes analytics. The launch event is sent on every resume,
		// not only at first start.
		DaHeApplication.getInstance().checkNightMode(this);
		MobclickAgent.onResume(this);
		MobclickAgent.onEvent(this, "PriroMex App Launched");
	}
}
