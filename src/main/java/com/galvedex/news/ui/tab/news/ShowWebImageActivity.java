package com.galvedex.news.ui.tab.news;

import android.app.Activity;
import android.os.Bundle;

import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Options;
import com.galvedex.news.ui.photoview.PhotoView;

/** A picture of an article (extra "image", its URL) on its own, to zoom. */
public class ShowWebImageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PhotoView photo = new PhotoView(this);
		setContentView(photo);
		ImageUtility.displayImage(getIntent().getStringExtra("image"), photo, Options.getGalleryDisplayOptions());
	}
}
