/*
 * Fragment pager for news categories that takes each page title from the application's
 * selected-category list at the same index. That list must stay in the same order and size as the
 * fragments, or titles mismatch or go out of range.
 */
package com.galvedex.news.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.CategoryBean;

import java.util.List;

public class NewsPagerAdapter extends AbstractPagerAdapter {

	public NewsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public NewsPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
		super(fm, fragments);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		List<CategoryBean> selectCategories = DaHeApplication.getInstance().getSelectCategories();
		return selectCategories.get(position).getCategoryName();
	}

}
