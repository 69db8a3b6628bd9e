/*
 * Serves the fragments from the list it was given, by position. Titles come from titile, which
 * callers fill separately, so a position with no title shows an empty title.
 */
package com.fenralia.app.newsmodule.activity.microlive;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The live page's tabs (introduction, feed, comments); titile maps a position to its title. */
public class MicroLiveTableAdaptor extends FragmentPagerAdapter {
    public final Map<Integer, String> titile = new HashMap<>();
    private final List<Fragment> list;

    public MicroLiveTableAdaptor(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // The given list is kept, not copied, so removeAllItem also empties the caller's list.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String t = titile.get(position);
        return t == null ? "" : t;
    }

    public void removeAllItem() {
        list.clear();
        titile.clear();
        // Both the pages and their titles are cleared before the notify call, so the pager drops
        // every page at once.
        notifyDataSetChanged();
    }
}
