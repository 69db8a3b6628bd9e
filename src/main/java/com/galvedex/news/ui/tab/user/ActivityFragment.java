/*
 * User activity list built on AbstractFragment. It fetches the logged-in user's items page by
 * page, and opens a detail page for a tapped item by wrapping the item's id in a NewsListBean.
 */
package com.galvedex.news.ui.tab.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.galvedex.news.model.MyHuodongBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.UserActivityAdapter;
import com.galvedex.news.ui.adapter.UserContentAdapter;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;

import java.util.List;

public class ActivityFragment extends AbstractFragment<MyHuodongBean> {

	@Override
	public UserContentAdapter<MyHuodongBean> getAdapter(LayoutInflater inflater) {
		return new UserActivityAdapter(inflater);
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		try {
			NewsListBean bean = new NewsListBean();
			// The list position is one ahead of the adapter index, so a tap at position 1 opens
			// adapter item 0.
			bean.setNewsid(adapter.getItem(position - 1).getId());
			ActivityUtils.gotoOtherPageWithSerializable(getActivity(), NewsDatailActivity.class, "news_item", bean);
		} catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Returning false leaves long presses unhandled.
		return false;
	}

	@Override
	protected List<MyHuodongBean> fetchDate(int startIndex) {
		// Because needUserBean returns true, loadDate only starts this fetch after finding a
		// non-null mLoginBean.
		return getDahaManager().getMyHuodongs(mLoginBean.getUserid(), startIndex);
	}

	@Override
	protected boolean needUserBean() {
		return true;
	}

}
