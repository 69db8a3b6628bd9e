/*
 * Serves pages from a list of fragments the caller supplies. It returns the fragment at each
 * position and the list's size as the page count.
 */
package com.galvedex.news.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments from a list the caller fills; subclasses give the page titles. */
public abstract class AbstractPagerAdapter extends FragmentStatePagerAdapter {
	protected List<? extends Fragment> fragments;

	public AbstractPagerAdapter(FragmentManager fm) {
		// With only a manager, the adapter starts on an empty list and shows no pages until
		// fragments is replaced.
		this(fm, new ArrayList<Fragment>());
	}

	public AbstractPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
