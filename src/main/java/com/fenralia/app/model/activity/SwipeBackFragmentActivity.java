/*
 * Wraps the activity in a SwipeBackLayout during onCreate, configures it from supportSwipe and
 * transparentBackground, gives it a touch mode chosen by language, and disposes it when finishing.
 * Permission callbacks are no-ops and no permissions are requested.
 */
package com.fenralia.app.model.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.view.SwipeBackLayout;

/**
 * 带向右滑动返回功能的Activity
 */
public abstract class SwipeBackFragmentActivity extends AbstractPermissionActivity {

	protected SwipeBackLayout swipeBackLayout;

	protected boolean transparentBackground = true;

	protected boolean supportSwipe = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int TouchOutMode;
		swipeBackLayout = new SwipeBackLayout(this, null);
		// Both flags are read only here, so changing them after onCreate, including through
		// setSupportSwipe, no longer reaches the layout.
		swipeBackLayout.setSupportSwipe(supportSwipe);

		swipeBackLayout.setIsTransparentBackground(transparentBackground);

		FrameLayout.LayoutParams layoutParams =
			  new FrameLayout.LayoutParams(
				    FrameLayout.LayoutParams.MATCH_PARENT,
				    FrameLayout.LayoutParams.MATCH_PARENT);
		swipeBackLayout.setLayoutParams(layoutParams);
		swipeBackLayout.attachToActivity(this);

		// right-to-left languages swipe from the other edge
		if (Utility.isBirdLanguageConfig(this)){
			TouchOutMode=2;
		}else {
			TouchOutMode=1;
		}
		swipeBackLayout.TouchOutMode = TouchOutMode;
	}

	@Override
	public void finish() {
		// Relies on onCreate having run, since the layout is created only there.
		swipeBackLayout.dispose();
		super.finish();
	}

	/**
	 * 是否支持滑动
	 * @param supportSwipe
	 */
	public void setSupportSwipe(boolean supportSwipe) {
		this.supportSwipe = supportSwipe;
	}

	@Override
	public void allPermissionAllowed() {

	}

	@Override
	public String[] getMustPermissons() {
		return new String[0];
	}

	@Override
	public String[] getNormalPermissons() {
		return new String[0];
	}

	@Override
	public void someOnePermissionDenied() {

	}
}
