/*
 * Inflates the subclass layout through getView, wraps it in a full-size ContentFrameLayout set as
 * the content view, and pushes the fitsSystemWindows choice up through every ancestor below the
 * decor view. On API 19 and later it tints the status bar with getStatusBarColor, both at creation
 * and on each system UI visibility change. finish flags the activity as finishing and hides the
 * soft keyboard before finishing.
 */
package com.fenralia.app.model.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ContentFrameLayout;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.jaeger.library.StatusBarUtil;
import com.fenralia.app.model.interfaces.IStatusBarColor;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.utils.ViewUtils;

public abstract class FragmentActivityCustomSystemBarTest extends FragmentActivityBase implements IStatusBarColor {
    protected View contentFrameView;
    public View mRootView;
    protected final String TAG = getClass().getSimpleName();

    public boolean keepRefresh = true;
    int statusbar_height = 0;

    public final int getStatusbar_height() {
        return statusbar_height;
    }

    /**
     * Final and empty, so subclasses cannot override it; the content view is installed by onCreate
     * instead.
     */
    @Override
    protected final void setActivityContentView() {

    }

    public boolean isFinish() {
        return isFinish;
    }

    protected boolean isFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView inflates with a null parent, so the layout's own root layout params are dropped;
        // the MATCH_PARENT params added below replace them.
        mRootView = getView();
        final ContentFrameLayout contentFrameLayout = new ContentFrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        contentFrameLayout.addView(mRootView, layoutParams);

        setRootViewBackground();
        contentFrameLayout.setFitsSystemWindows(getFitSystemWindow());
        setContentView(contentFrameLayout);
        contentFrameView = contentFrameLayout;
        mRootView.setFitsSystemWindows(getFitSystemWindow());
        contentFrameLayout.setContentDescription(getClass().getSimpleName());
        getWindow().getDecorView().setContentDescription("DecorView");
        // Must follow setContentView: before that the frame has no parent, so the walk would cast
        // null and the next setFitsSystemWindows call would throw.
        setFit(contentFrameLayout);
        statusbar_height = ViewUtils.getStatusBarHeight(getResources());
        if (Build.VERSION.SDK_INT >= 19) { // 19 表示4.4
            if (needStatusBarBgImg()) {
                GlideUtils.loadUrl(AppFactoryGlobalConfig.getAppServerConfigInfo(this).getBar_background_img(), this, new GlideUtils.SimpleGlidelistener() {
                    @Override
                    public void success(Drawable view) {

                    }
                });

            }
            color(contentFrameLayout);
            // Re-applies the color whenever the bars change visibility, for example when they come
            // back after being hidden.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    color(contentFrameLayout);
                }
            });
        }
    }

    // applies the fitsSystemWindows setting to every ancestor up to the decor view
    void setFit(View v) {
        // The decor view itself is left unchanged; the view must be attached under the decor view,
        // or the walk reaches a null parent.
        while (v.getParent() != getWindow().getDecorView()) {
            v = (View) v.getParent();
            v.setFitsSystemWindows(getFitSystemWindow());
        }
    }

    void color(View view) {
        refreshStatusBarColor();
    }

    protected boolean needStatusBarBgImg() {
        // True only for an http or https URL, so an empty or missing background setting yields
        // false.
        return URLUtil.isNetworkUrl(AppFactoryGlobalConfig.getAppServerConfigInfo(this).getBar_background_img()) && Build.VERSION.SDK_INT >= 19;
    }

    @Override
    public void refreshStatusBarColor() {
        StatusBarUtil.setColorNoTranslucent(this, getStatusBarColor());
    }

    @Override
    public void refreshStatusBarColor(int color) {
        StatusBarUtil.setColor(FragmentActivityCustomSystemBarTest.this, color);
    }

    public boolean getBarTextColorIsDefault() {
        return false;
    }

    public int getStatusBarColor() {
        // 0 is a fully transparent ARGB color; subclasses override this to pick a real color.
        return 0;
    }

    protected View getView() {
        return LayoutInflater.from(this).inflate(getLayoutResID(), null);
    }

    protected boolean getFitSystemWindow() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void finish() {
        // Set before super.finish so isFinish() already reports true to anything that runs while
        // finishing.
        isFinish = true;
        hideKeyBroad();
        super.finish();
    }

    protected void hideKeyBroad() {
        // peekDecorView does not create the decor view; with no view or no window token there is
        // no keyboard to hide.
        View v = getWindow().peekDecorView();
        if (null != v && v.getWindowToken() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected void setRootViewBackground() {
        mRootView.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
