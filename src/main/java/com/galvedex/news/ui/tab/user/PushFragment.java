/*
 * Lists push messages for this device, fetched ten per page through the manager by the local
 * device id. Tapping an entry opens the news detail page with a NewsListBean that carries only the
 * push's news id. Long presses are not consumed, and no logged-in user is required.
 */
package com.galvedex.news.ui.tab.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.galvedex.news.core.push.PushBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Tools;
import com.galvedex.news.ui.adapter.UserContentAdapter;
import com.galvedex.news.ui.adapter.UserPushAdapter;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;

import java.util.List;

public class PushFragment extends AbstractFragment<PushBean> {

	@Override
	public UserContentAdapter<PushBean> getAdapter(LayoutInflater inflater) {
		return new UserPushAdapter(inflater);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		try {
			// The list position is shifted down by one before reading the adapter. Any exception,
			// such as a bad index, is logged and the tap is ignored.
			PushBean pushBean = adapter.getItem(position - 1);
			NewsListBean newsListBean = new NewsListBean();
			newsListBean.setNewsid(pushBean.getNewsId());
			ActivityUtils.gotoOtherPageWithSerializable(getActivity(), NewsDatailActivity.class, "news_item", newsListBean);
		} catch (Exception e) {
			Log.e("AbstractFragment", e.getMessage(), e);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		return false;
	}

	@Override
	protected List<PushBean> fetchDate(int startIndex) {
		// startIndex is passed through unchanged, with a page size of 10.
		return getDahaManager().getPushList(Tools.getLocaldeviceId(getActivity()), startIndex, 10);
	}

	@Override
	protected boolean needUserBean() {
		return false;
	}

}
