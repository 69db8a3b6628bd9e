package com.fenralia.app.appfactory.activity.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenralia.app.model.activity.FragmentActivity4ChangeTheme;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * The home screens' base: a themed activity with a sliding side menu (mSliding) and the fragment
 * shown in it (leftMenu, none unless a home style puts one there).
 */
public abstract class SlidingFragmentActivity4ChangeTheme extends FragmentActivity4ChangeTheme {
    protected SlidingMenu mSliding;
    protected Fragment leftMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSliding = new SlidingMenu(this);
    }
}
