/*
 * Shows a paged onboarding guide and then opens the home screen. onCreate marks the guide as not
 * yet seen, wires the pager and the button, and calls loadNativieGuide. That method uses bundled
 * drawables only when every configured guide image name resolves to one; otherwise it falls back
 * to loading the images from their URLs. Both paths build an ImageView array for setAdaptor, which
 * serves those same views to the pager and watches for a leftward swipe on the last page. goHome
 * runs at most once and can be reached by the button, that swipe, a tap on the last remote image
 * or an image load failure.
 */
package com.fenralia.app.appfactory.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import cn.priromex.R;

import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.NetImageView;
import com.fenralia.app.assembly.views.NetImageViewX;
import com.fenralia.app.model.activity.FragmentActivity4ChangeTheme;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.NativeDataSaveKey;
import com.fenralia.app.reslib.shared.AppSharePreference;
import com.fenralia.app.util.HomePageEntrance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideActivity extends FragmentActivity4ChangeTheme implements NetImageView.ImgLoadingComplete {

	protected ViewPager guideSwitch;
	protected TextView mashangtiyan;
	protected Handler handler = new Handler();

	@Override
	public void onComplete() {
	}

	public static boolean compareGuideImage(String guide, String guideNew) {
		if (TextUtils.isEmpty(guide)) {
			guide = "old";
		}
		// When guideNew is null or empty this becomes "last".equals(guideNew), which is false, so
		// an empty new value never matches; an empty guide is compared as "old", e.g. (null,
		// "old") gives true.
		return (TextUtils.isEmpty(guideNew) ? "last" : guide).equals(guideNew);
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Pager page for remote images; once its bitmap arrives it drops the placeholder background
	 * and stretches the image to fill the page.
	 */
	protected class GuideImage extends NetImageViewX {

		public GuideImage(Context context) {
			super(context);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			this.setBackgroundColor(Color.TRANSPARENT);
			this.setScaleType(ScaleType.FIT_XY);
		}
	}

	boolean isNative = false;
	/**
	 * Written by the page-change listener and read by the touch listener to tell whether the last
	 * page is showing.
	 */
	int currentItem = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i("nowFragment", "====" + getClass().getName());
		// Together with getFitSystemWindow returning false and the transparent status bar colour,
		// this lets guide images draw under the system bars.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		Map<String, Boolean> values = new HashMap<>();
		// Stored as false on every creation, so the guide counts as unseen until goHome writes
		// true.
		values.put(NativeDataSaveKey.GuideImageLooked, false);
		AppSharePreference.saveData(NativeDataSaveKey.GuideImageLooked, values, this);

		guideSwitch = Utility.findViewById(mRootView, R.id.guideSwitch);
		mashangtiyan = (TextView) findViewById(R.id.mashangtiyan);

		guideSwitch.addOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				currentItem = position;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		mashangtiyan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				goHome();
			}
		});
		loadNativieGuide();
	}

	/**
	 * Several triggers can call goHome, including loadFailed once per failing image; this flag
	 * stops the home screen from being started more than once.
	 */
	private boolean isGoHome = false;

	protected void goHome() {
		if(isGoHome)return;
		isGoHome = true;
		Map<String, Boolean> values = new HashMap<>();
		values.put(NativeDataSaveKey.GuideImageLooked, true);
		AppSharePreference.saveData(NativeDataSaveKey.GuideImageLooked, values, this);
		Intent intent = HomePageEntrance.getHomeActivity(this);

		startActivity(intent);
		GuideActivity.this.finish();
	}

	protected void loadNativieGuide() {
		ArrayList<Integer> guideRes = new ArrayList<>();
		int id = 0;
		List<String> guide = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getGuide_img();

		for (String imgUrl : guide) {

			id = Utility.getResId(this, FileUtil.getFileNameNoSuffix(imgUrl), "drawable");

			// Only positive resource ids are kept, so a name with no matching drawable is simply
			// left out of guideRes.
			if (id > 0) {
				guideRes.add(id);
			}
		}

		// Equal sizes mean every configured name resolved; if even one is missing, e.g. two of
		// three, the whole guide is loaded from the server instead. An empty config list also
		// takes the server path.
		if (guideRes.size() > 0 && AppFactoryGlobalConfig.getAppServerConfigInfo(this).getGuide_img().size() == guideRes.size()) {
			List<Drawable> guideDrawRees = new ArrayList<>();
			for (int resId : guideRes) {
				Drawable drr = getResources().getDrawable(resId);
				if (drr != null) {
					guideDrawRees.add(drr);
				}
			}
			isNative = true;
			showNativeGuideImages(guideDrawRees);

		} else {
			isNative = false;
			loadServerGuide();
		}

	}

	protected void showNativeGuideImages(List<Drawable> guideRes) {
		ImageView[] imageViews = new ImageView[guideRes.size()];
		int index = 0;
		for (Drawable resItem : guideRes) {
			NetImageView nim = new NetImageView(this);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			nim.setImageDrawable(resItem);
			nim.setScaleType(ScaleType.FIT_XY);
			nim.setLayoutParams(layoutParams);
			imageViews[index] = nim;
			index++;
		}

		setAdaptor(imageViews);

		// With a single page there is no next page to swipe to, so the button is the visible way
		// out.
		if (guideRes.size() == 1) {
			mashangtiyan.setVisibility(View.VISIBLE);
		}
	}

	protected final void setAdaptor(final ImageView[] imageViews) {

		guideSwitch.setOnTouchListener(new View.OnTouchListener() {
			float startX, startY, endX, endY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false below leaves the event to the pager, so normal paging still
				// works while the swipe is measured.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						startX = event.getX();
						startY = event.getY();
						break;
					case MotionEvent.ACTION_MOVE:

						break;
					case MotionEvent.ACTION_UP:
						endX = event.getX();
						endY = event.getY();

						//当前视图是最后一个图片，并且左滑了0.1屏幕宽度，直接进入首页
						WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
						Point outSize = new Point();
						Display d = wm.getDefaultDisplay();
						d.getSize(outSize);
						int nWidth = outSize.x;
						if (currentItem == imageViews.length - 1) {
							// The finger must move left by at least a tenth of the display width,
							// e.g. 108 px on a 1080 px screen; the listener is then removed so
							// later touches cannot trigger it again.
							if (startX - endX > 0 && startX - endX >= nWidth / 10) {
								guideSwitch.setOnTouchListener(null);
								goHome();
							}
						}
						break;
				}
				return false;
			}
		});

		guideSwitch.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return imageViews.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				try {
					// The same view instances are handed out every time, and loadServerGuide also
					// adds them to the pager directly, so a view is detached from its current
					// parent before being added; addView on a view that already has a parent
					// throws.
					ViewParent parent = imageViews[position].getParent();
					if (parent != null) {
						((ViewGroup) parent).removeView(imageViews[position]);
					}
					container.addView(imageViews[position]);
				} catch (Exception e) {
				}
				imageViews[position].requestLayout();
				imageViews[position].invalidate();

				return imageViews[position];
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});

		// A limit equal to the page count keeps every page attached once created.
		guideSwitch.setOffscreenPageLimit(imageViews.length);

	}

	protected void loadServerGuide() {
		ImageView[] imageViews = new ImageView[AppFactoryGlobalConfig.getAppServerConfigInfo(this).getGuide_img().size()];
		int index = 0;
		for (String imgUrl : AppFactoryGlobalConfig.getAppServerConfigInfo(this).getGuide_img()) {
			NetImageViewX nim = new GuideImage(this);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			nim.setLayoutParams(layoutParams);
			guideSwitch.addView(nim);

			// Shows the default resource first, then loads the URL; failures reach loadFailed
			// through completeListener.
			nim.setDefaultRes();
			nim.load(imgUrl);
			nim.completeListener = this;
			imageViews[index] = nim;
			// Only the last remote page goes home on a tap.
			if (index == imageViews.length - 1) {
				nim.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View paramView) {
						goHome();
					}
				});
			}
			index++;
		}

		setAdaptor(imageViews);
		if (imageViews.length == 1) {
			mashangtiyan.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Back leaves the app entirely by killing this process and exiting the VM rather than
		// returning to an earlier screen.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	@Override
	public void loadFailed() {
		// A failing guide image skips the rest of the guide and opens home.
		goHome();
	}

	@Override
	protected boolean getFitSystemWindow() {
		return false;
	}

	@Override
	public int getStatusBarColor() {
		return Color.TRANSPARENT;
	}

	@Override
	public int getLayoutResID() {
		return R.layout.activity_guide;
	}
}
