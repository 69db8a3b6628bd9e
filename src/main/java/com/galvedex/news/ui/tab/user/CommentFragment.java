/*
 * Lists news the signed-in user has commented on, fetched page by page through the base class's
 * fetchDate, and opens a tapped story in NewsDatailActivity.
 */
package com.galvedex.news.ui.tab.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.galvedex.news.model.MyCommentedNewsBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.UserCommentAdapter;
import com.galvedex.news.ui.adapter.UserContentAdapter;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;

import java.util.List;

public class CommentFragment extends AbstractFragment<MyCommentedNewsBean> {

	@Override
	public UserContentAdapter<MyCommentedNewsBean> getAdapter(LayoutInflater inflater) {
		return new UserCommentAdapter(inflater);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		try {
            // Uses the same one-row position offset as the favorites list; the detail screen
            // receives a NewsListBean carrying only the news id, under the "news_item" key.
            MyCommentedNewsBean commentBean = adapter.getItem(position - 1);
            NewsListBean newsListBean = new NewsListBean();
            newsListBean.setNewsid(commentBean.getNewsId());
            ActivityUtils.gotoOtherPageWithSerializable(getActivity(), NewsDatailActivity.class, "news_item", newsListBean);
        }
        catch (Exception e) {
            Log.e(AbstractFragment.class.getSimpleName(), e.getMessage(), e);
        }
	}

	@Override
	protected List<MyCommentedNewsBean> fetchDate(int pageIndex) {
		// Reads mLoginBean, which is why needUserBean returns true.
		return getDahaManager().getMyCommentedNews(mLoginBean.getUserid(), 20, pageIndex);
	}

	@Override
	protected boolean needUserBean() {
		return true;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Returning false leaves the long press unconsumed, so this list has no long-press action.
		return false;
	}

}
