/*
 * Supplies DisplayImageOptions for Universal Image Loader. The splash options are built anew on
 * each call. The other four are built on first call and kept in static fields, so all callers
 * share one instance. Those four cache in memory and on disk, use one placeholder drawable for
 * loading, empty URI and failure, and fade images in with different durations.
 */
package com.galvedex.news.tool;

import android.graphics.Bitmap;

import cn.priromex.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class Options {
	
	public static DisplayImageOptions getSplashOptions(){
		// EXACTLY_STRETCHED scales the bitmap to the target size. RGB_565 uses 2 bytes per pixel
		// instead of ARGB_8888's 4, halving memory but dropping alpha. resetViewBeforeLoading
		// clears the view first so it does not show a previous image. The fade lasts 100 ms.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)//Bitmap的属性
		.considerExifParams(true)
		.resetViewBeforeLoading(true)
		.displayer(new FadeInBitmapDisplayer(100))
		.build();
		return options;
	}
	
	private static DisplayImageOptions newsItemDisplayOptions;
	public static DisplayImageOptions getNewsItemDisplayOptions() {
		if (newsItemDisplayOptions == null) {
			// The FadeInBitmapDisplayer arguments are duration, fade from network, fade from disk
			// and fade from memory. Here a 480 ms fade runs for network and disk loads but not for
			// memory-cache hits, so rows scrolled back into view appear at once.
			newsItemDisplayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.image_default_normal)
					.showImageForEmptyUri(R.drawable.image_default_normal)
					.showImageOnFail(R.drawable.image_default_normal)
					.cacheInMemory(true).cacheOnDisk(true)
					.displayer(new FadeInBitmapDisplayer(480, true, true, false))
					.build();
		}
		return newsItemDisplayOptions;
	}
	
	private static DisplayImageOptions topLargeDisplayOptions;
	public static DisplayImageOptions getTopLargeDisplayOptions(){
		if(topLargeDisplayOptions == null){
			// Same scheme with the large placeholder and a shorter 280 ms fade.
			topLargeDisplayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.image_default_large)
			.showImageForEmptyUri(R.drawable.image_default_large)
			.showImageOnFail(R.drawable.image_default_large)
			.cacheInMemory(true).cacheOnDisk(true)
			.displayer(new FadeInBitmapDisplayer(280, true, true, false))
			.build();
		}
		return topLargeDisplayOptions;
	}
	
	private static DisplayImageOptions galleryDisplayOptions;
	public static DisplayImageOptions getGalleryDisplayOptions(){
		if(galleryDisplayOptions == null){
			// Uses the transparent large placeholder, so an unloaded gallery slot shows what lies
			// behind it.
			galleryDisplayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.image_default_large_trans)
			.showImageForEmptyUri(R.drawable.image_default_large_trans)
			.showImageOnFail(R.drawable.image_default_large_trans)
			.cacheInMemory(true).cacheOnDisk(true)
			.displayer(new FadeInBitmapDisplayer(280, true, true, false))
			.build();
		}
		return galleryDisplayOptions;
	}
	
	private static DisplayImageOptions userIconDisplayOptions;
	public static DisplayImageOptions getUserIconDisplayOptions(){
		if(userIconDisplayOptions == null){
			// Uses the round-head placeholder and the longest fade, 600 ms.
			userIconDisplayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_round_head)
			.showImageForEmptyUri(R.drawable.default_round_head)
			.showImageOnFail(R.drawable.default_round_head)
			.cacheInMemory(true).cacheOnDisk(true)
			.displayer(new FadeInBitmapDisplayer(600, true, true, false))
			.build();
		}
		return userIconDisplayOptions;
	}
}
