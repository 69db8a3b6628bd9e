/*
 * Fragment pager whose titles come from a separately supplied list. setPageTiles must be called
 * before the pager asks for a title, and that list must hold one entry per page.
 */
package com.galvedex.news.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class UserPagerAdapter extends AbstractPagerAdapter {


	private List<CharSequence> mTitles;

	public UserPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public UserPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm, fragments);
	}
	
	/**
	 * Keeps the caller's list itself, so later changes to it change the titles.
	 */
	public void setPageTiles(List<CharSequence> titles){
		mTitles = titles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles.get(position);
	}

}
