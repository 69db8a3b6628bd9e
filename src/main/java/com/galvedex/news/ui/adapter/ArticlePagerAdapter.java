/*
 * Fragment pager whose page 0 is titled as the user's subscriptions and every other page as
 * popular subscriptions; fragment storage comes from AbstractPagerAdapter.
 */
package com.galvedex.news.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class ArticlePagerAdapter extends AbstractPagerAdapter{

	public ArticlePagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public ArticlePagerAdapter(FragmentManager fm,List<? extends Fragment> fragments){
		super(fm,fragments);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return(position==0 ? "我的订阅" : "热门订阅");
	}
	
}
