/*
 * Supplies fragment pages through AbstractPagerAdapter, titling each tab from the application-wide
 * mediaAccountTypes list at the same position, so that list needs an entry for every page index.
 */
package com.galvedex.news.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvedex.news.DaHeApplication;

import java.util.List;

public class MediaAccountPagerAdapter extends AbstractPagerAdapter {

	public MediaAccountPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public MediaAccountPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
		super(fm, fragments);
	}

	@Override
	public CharSequence getPageTitle(int position) {

		return DaHeApplication.getInstance().mediaAccountTypes.get(position).getCategoryName();
	}

}
