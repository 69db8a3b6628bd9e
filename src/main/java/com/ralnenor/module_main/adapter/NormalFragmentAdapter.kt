package com.ralnenor.module_main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction

/**
 *  fragment 适配器
 */
class NormalFragmentAdapter(
    private val fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count always equals the fragment list size; titles, when given, must be at least as
     * long or getPageTitle throws.
     */
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position) ?: super.getPageTitle(position)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are matched by identity of the fragment's root view, so a fragment whose view is
        // not yet created never matches.
        return (obj as Fragment).view === view
    }

    private var mCurTransaction: FragmentTransaction? = null


    //清空之前所有的fragment
    fun clear(container: ViewGroup) {
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction()
        }
        // Tags are rebuilt from the container id and getItemId, so this only finds fragments the
        // pager added under this same container.
        for (position in 0 until fragments.size) {
            val itemId = getItemId(position)
            // Do we already have this fragment?
            val name = makeFragmentName(container.id, itemId)
            val fragment = fm.findFragmentByTag(name)
            if (fragment != null) {
                mCurTransaction!!.remove(fragment)
            }
        }
        // Commits at once, ignoring saved state, so the removals are done before the pager re-adds
        // pages; a committed transaction can't be used again, so the next clear starts a new one.
        mCurTransaction!!.commitNowAllowingStateLoss()
        mCurTransaction = null
    }

    //这里是获取fragment TAG 标志
    fun makeFragmentName(viewId: Int, id: Long): String {
        // Follows the "android:switcher:<viewId>:<itemId>" tag form that FragmentPagerAdapter
        // uses, e.g. container 7, item 2 gives "android:switcher:7:2".
        return "android:switcher:$viewId:$id"
    }



}
