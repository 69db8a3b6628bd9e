/*
 * Builds the activity's view tree itself instead of calling setContentView with a layout id. It
 * inflates getLayoutResID into mRootView, wraps it in a ContentFrameLayout that becomes the
 * content view, and copies the fitsSystemWindows choice up to the decor view. It then colors the
 * status bar with getStatusBarColor and sets the bar text through setBarTextColor. It applies both
 * again on every system UI visibility change. Subclasses supply the color, text mode and fit
 * behaviour by overriding those hooks.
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

abstract public class FragmentActivityCustomSystemBar extends FragmentActivityBase implements IStatusBarColor {
    public View mRootView;
    /**
     * This hides the base class's TAG with the simple class name.
     */
    protected final String TAG = getClass().getSimpleName();
    public boolean keepRefresh = true;
    int statusbar_height = 0;
    protected View contentFrameView;

    public final int getStatusbar_height() {
        return statusbar_height;
    }

    /**
     * This shadows the base class's isFinish; finish sets this one, and super.finish sets the base
     * one.
     */
    protected boolean isFinish = false;

    public boolean isFinish() {
        return isFinish;
    }

    /**
     * Left empty so that the base onCreate sets no content; the tree is built after super.onCreate
     * instead.
     */
    @Override
    protected final void setActivityContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so its own root layout params are dropped in
        // favour of lp below.
        mRootView = getView();
        ContentFrameLayout rootContentView = new ContentFrameLayout(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        rootContentView.addView(mRootView, lp);
        setRootViewBackground();
        rootContentView.setFitsSystemWindows(getFitSystemWindow());

        setContentView(rootContentView);
        contentFrameView = rootContentView;

        mRootView.setFitsSystemWindows(getFitSystemWindow());

        rootContentView.setContentDescription(getClass().getSimpleName());
        getWindow().getDecorView().setContentDescription("DecorView");

        // Must run after setContentView, so that the parent chain from the wrapper reaches the
        // decor view.
        setFit(rootContentView);
        // Stored for getStatusbar_height.
        statusbar_height = ViewUtils.getStatusBarHeight(getResources());

        if (Build.VERSION.SDK_INT >= 19) {

            if (needStatusBarBgImg()) {

                GlideUtils.loadUrl(AppFactoryGlobalConfig.getAppServerConfigInfo(FragmentActivityCustomSystemBar.this).getBar_background_img(), this, new GlideUtils.SimpleGlidelistener() {
                    @Override
                    public void success(Drawable resource) {}
                });
            }

            // The colors are applied once now, and the listener below applies them again when
            // visibility changes.
            color(rootContentView);
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    color(rootContentView);
                }
            });
        }
    }

    abstract void setBarTextColor();

    void setFit(View rootContentView) {
        View view = rootContentView;
        // Every ancestor between the wrapper and the decor view gets the flag; the decor view
        // itself is not changed.
        while (view.getParent() != getWindow().getDecorView()) {
            view = (View) view.getParent();
            view.setFitsSystemWindows(getFitSystemWindow());
        }
    }

    void color(View rootContentView) {
        refreshStatusBarColor();
        setBarTextColor();
    }

    protected boolean needStatusBarBgImg() {
        boolean bgimg = URLUtil.isNetworkUrl(AppFactoryGlobalConfig.getAppServerConfigInfo(FragmentActivityCustomSystemBar.this).getBar_background_img());
        // The check returns true only for an http or https bar background URL on API 19 or higher.
        return (bgimg && Build.VERSION.SDK_INT >= 19);
    }

    @Override
    public void refreshStatusBarColor() {
        // setColorNoTranslucent uses the color as it is; the variant that takes a color uses
        // StatusBarUtil.setColor.
        StatusBarUtil.setColorNoTranslucent(this, getStatusBarColor());
    }

    @Override
    public void refreshStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color);

    }

    public boolean getBarTextColorIsDefault() {
        return false;
    }

    public int getStatusBarColor() {
        return 0;
    }

    protected View getView() {
        return LayoutInflater.from(this).inflate(getLayoutResID(), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The flag is set and the keyboard hidden before super.finish, while the window token is
        // still attached.
        isFinish = true;
        hideKeyBroad();
        super.finish();
    }

    protected void hideKeyBroad() {
        View view = getWindow().peekDecorView();
        // Without a decor view or window token there is no keyboard to hide, and the call is
        // skipped.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void setRootViewBackground() {
        mRootView.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returning false lets the content draw under the system bars, because the flag goes to the
     * root view, the wrapper and every ancestor.
     */
    protected boolean getFitSystemWindow() {
        return true;
    }
}
