/* The served dagger-android-support 2.22.1's HasSupportFragmentInjector as the jetifier gives it (not a
   replacement library): the same interface and method, typed on the androidx Fragment that the app passes
   (the served class is typed on android.support's). Its compiled form is the served one's. */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
