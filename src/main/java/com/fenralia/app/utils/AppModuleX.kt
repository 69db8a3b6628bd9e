/*
 * Tracks fragment view creation per activity: addFragmentLifecycleCallBack registers one callback
 * on the activity's fragment manager and records it in fragmentLifeMap, and
 * removeFragmentLifecycleCallBack unregisters it through that map. The callback logs each created
 * fragment view and finds its topmost ancestor with getRootFragment. For fragments under the
 * SecondNav root, it works out a title margin and reads the root's navigate argument.
 */
package com.fenralia.app.utils

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.reslib.R
import com.fenralia.app.reslib.enums.Navigate

/**
 * Holds the registered callback for each activity so it can be unregistered later; while an entry
 * exists, the activity itself stays referenced by this map.
 */
val fragmentLifeMap = HashMap<FragmentActivity, FragmentManager.FragmentLifecycleCallbacks>()

/**
 * Climbs parentFragment links to the top: if A hosts B and B hosts C, C.getRootFragment() returns
 * A, and a fragment with no parent returns itself.
 */
fun Fragment.getRootFragment(): Fragment {
    if (parentFragment == null) {
        return this
    } else {
        var temp: Fragment? = parentFragment
        while (temp != null && temp.parentFragment != null) {
            temp = temp.parentFragment
        }
        return temp!!
    }
}

fun FragmentActivity.addFragmentLifecycleCallBack() {

    // Drops any earlier callback first, so calling this twice leaves one registration, not two.
    if (fragmentLifeMap.containsKey(this)) {
        val remove = fragmentLifeMap.remove(this)
        remove?.let { supportFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
    }
    val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?
        ) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            Log.w("APPTAG", "onFragmentViewCreated:${f.javaClass.name}")
            val rootFragment = f.getRootFragment()
            val arguments =
                rootFragment?.arguments
            val rootFragmentName = rootFragment?.javaClass?.name
            val equals = "com.fenralia.app.fbnavsk.SecondNav" == rootFragmentName
            if (equals && f !is AppNavFragment) {
                var navTitleMarginTop: Int
                // Inside NavigateActivity the margin is titlebar_height; in any other activity it
                // is top_action_bar_height.
                if (f.requireActivity().javaClass.simpleName == "NavigateActivity") {
                    navTitleMarginTop =
                        f.requireActivity().resources.getDimensionPixelOffset(R.dimen.titlebar_height)
                } else {
                    ViewUtils.getStatusBarHeight(f.requireActivity().resources)
                    navTitleMarginTop = f.requireActivity().resources
                        .getDimensionPixelOffset(R.dimen.top_action_bar_height)
                }
                val parentFragment = f.parentFragment
                val parentSimpleName = parentFragment?.javaClass?.simpleName
                val hammerNavigateSub = "HammerNavigateSub" == parentSimpleName
                if (arguments != null) {
                    val navigate = arguments.getParcelable<Navigate>("navigate")
                }


            }
        }
    }
    // Passing true also delivers callbacks for child fragments, which is how nested fragments
    // reach getRootFragment.
    this.supportFragmentManager.registerFragmentLifecycleCallbacks(callback, true)
    fragmentLifeMap[this] = callback
}

fun FragmentActivity.removeFragmentLifecycleCallBack() {
    if (fragmentLifeMap.containsKey(this)) {
        val remove = fragmentLifeMap.remove(this)
        remove?.let { supportFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
    }
}
