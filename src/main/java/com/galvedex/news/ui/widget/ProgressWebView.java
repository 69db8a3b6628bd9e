/*
 * A web view whose chrome client copies page progress, 0 to 100, onto a caller-supplied progress
 * bar. The bar shows while loading and hides at 100.
 */
package com.galvedex.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** A web view that shows its loading progress on the progress bar it is given. */
public class ProgressWebView extends WebView {
	private ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress is ignored until a bar is set.
				if (progressBar == null) return;
				progressBar.setProgress(newProgress);
				progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
			}
		});
	}

	public void setCustomProgressBar(ProgressBar bar) {
		progressBar = bar;
	}

	/**
	 * Lets callers hide the bar before progress reaches 100.
	 */
	public void hideProgressBar() {
		if (progressBar != null) progressBar.setVisibility(View.GONE);
	}
}
