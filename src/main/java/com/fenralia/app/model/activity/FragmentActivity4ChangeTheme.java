/*
 * Adds theming and Dagger fragment injection on top of the custom system-bar activity. The
 * status-bar color and bar-text mode come from the app server config when it exists; otherwise the
 * color comes from the theme's statusbar_bgcolor attribute. The activity injects itself in
 * onCreate and returns the injected DispatchingAndroidInjector from supportFragmentInjector. After
 * the superclass has built the content, setBarTextColor puts the status bar in light mode when the
 * config asks for the default text color.
 */
package com.fenralia.app.model.activity;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenralia.app.jaeger.library.StatusBarUtil;
import com.fenralia.app.reslib.R;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

abstract public class FragmentActivity4ChangeTheme extends FragmentActivityCustomSystemBar implements HasSupportFragmentInjector {
    /**
     * Returned by getMainColor; nothing in this class assigns it, so it stays 0 unless a subclass
     * sets it.
     */
    protected int main_bgcolor = 0;
    /**
     * Holds the last bar color read from the server config; the theme fallback path does not
     * update it.
     */
    protected int statusbar_bgcolor = 0;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, which restores fragments that may ask for
        // supportFragmentInjector as they attach. Injection failures are swallowed, so
        // fragmentDispatchingAndroidInjector may stay null and supportFragmentInjector would then
        // return null.
        try {
            AndroidInjection.inject(this);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        // The superclass already calls setBarTextColor through color() during its onCreate on API
        // 19 and up, so this is a second application.
        setBarTextColor();
    }

    @Override
    public boolean getBarTextColorIsDefault() {
        // A text_bar_color of 1 means the default text color; with no config the superclass
        // answer, false, is used.
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(this) != null)
            return AppFactoryGlobalConfig.getAppServerConfigInfo(this).getText_bar_color() == 1;
        else
            return super.getBarTextColorIsDefault();
    }

    @Override
    public int getStatusBarColor() {
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(this) != null) {
            return statusbar_bgcolor = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getBar_color();
        }

        // When the theme lacks the attribute, getColor(0, 0) yields 0, the same value as the final
        // return.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{R.attr.statusbar_bgcolor});
        if (a != null) {
            int ret = a.getColor(0, 0);
            a.recycle();
            return ret;
        }
        return 0;
    }

    public int getMainColor() {
        return main_bgcolor;
    }

    protected final void setBarTextColor() {
        // Only the default text color leads to setLightMode; otherwise the bar is left as it is.
        if (!getBarTextColorIsDefault()) {
            return;
        }

        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }
}
