/*
 * Full-screen black dialog that pages through a list of image URLs with zoomable PhotoViews and
 * can save the visible image. The constructor builds the pager, buttons and dialog once.
 * show(index) opens the dialog on a given page, the page listener keeps currentIndex in step with
 * swipes, and the download button reads currentIndex to pick the URL. The back button and the back
 * key close it.
 */
package com.galvedex.news.ui.tab.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.priromex.R;

import com.galvedex.news.tool.FileUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.ui.loader.DownloadPictureTask;
import com.galvedex.news.ui.photoview.PhotoView;
import com.galvedex.news.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("ClickableViewAccessibility")
public class PictureWindow implements android.view.View.OnClickListener {
	public static final String tag = PictureWindow.class.getSimpleName();

	/**
	 * Stays an empty list when the constructor gets null, so the pager then has no pages.
	 */
	private List<String> list = new ArrayList<String>();
	private HackyViewPager viewPager;
	private View btn_back, btn_downlaod, defaultImage;
	private Dialog dialog;
	private Activity activity;
	/**
	 * Written by show and by page swipes, and read by the download click.
	 */
	private AtomicInteger currentIndex = new AtomicInteger(0);
	private SamplePagerAdapter adapter;

	public PictureWindow(Activity activity, List<String> list) {
		this.activity = activity;
		if (list != null) {
			this.list = list;
		}
		initDialog();
	}

	/**
	 * Any failure here is logged and leaves the later fields, including dialog, unset.
	 */
	private void initDialog() {
		try {
			View view = activity.getLayoutInflater().inflate(R.layout.live_picture_window, null);

			viewPager = (HackyViewPager) view.findViewById(R.id.view_pager_gallery);
			// Only onPageSelected matters: it records the page now shown.
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					currentIndex.set(position);
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});

			btn_back = view.findViewById(R.id.gallery_back);
			btn_downlaod = view.findViewById(R.id.gallery_download);
			defaultImage = view.findViewById(R.id.gallery_default);
			btn_back.setOnClickListener(this);
			btn_downlaod.setOnClickListener(this);

			adapter = new SamplePagerAdapter();
			viewPager.setAdapter(adapter);

			dialog = new Dialog(activity, R.style.DaHeLivePicture);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable(0xff000000));
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			dialog.setContentView(view);
			dialog.setCancelable(true);
			// The back key cancels the dialog, but taps outside do not.
			dialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}
	/**
	 * Sets currentIndex directly as well as the pager, since selecting the page that is already
	 * current dispatches no page change.
	 */
	public void show(int index) {
		if (dialog == null || !dialog.isShowing())
			dialog.show();
		currentIndex.set(index);
		viewPager.setCurrentItem(index);
	}
	public void dismiss() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
	public boolean isShown() {
		return dialog != null && dialog.isShowing();
	}

	/**
	 * Download names the file from the current time in milliseconds plus the URL's extension, so
	 * repeated saves of one image get distinct names. Errors such as an index outside the list are
	 * logged.
	 */
	@Override
	public void onClick(View view) {
		try {
			switch (view.getId()) {
			case R.id.gallery_back:
				dismiss();
				break;
			case R.id.gallery_download:
				String url = list.get(currentIndex.get());
				String fileName = System.currentTimeMillis() + "." + FileUtils.getExtName(url);
				new DownloadPictureTask(activity, url, fileName).execute();
				break;
			}
		} catch (Exception e) {
			Log.i(tag, e.getMessage(), e);
		}
	}

	/**
	 * Creates one PhotoView per page on demand and removes it in destroyItem; because
	 * instantiateItem returns the view itself, isViewFromObject is an identity check.
	 */
	private class SamplePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			String url = list.get(position);
			ImageUtility.displayImage(url, photoView, Options.getGalleryDisplayOptions());

			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
