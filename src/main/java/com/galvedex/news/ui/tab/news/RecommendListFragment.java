/*
 * Shows recommended news in a pull-to-refresh XScrollView whose content containers come from the
 * base class. Refresh, load-more and loadNow each start a RecommendTask with style 11, 12 or the
 * current style, passing the logged-in user. The task fetches only the main list; it returns null
 * for head and picture data and requests recommendations for the user's id, or an empty id when
 * nobody is logged in. The dislike listener handed to NewsAdapter removes an item's view from
 * newsContainer. notifyCount sends a positive refresh count to the host's toast.
 */
package com.galvedex.news.ui.tab.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.PictureListBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.NewsAdapter;
import com.galvedex.news.ui.base.NewsListBaseFragment;
import com.galvedex.news.ui.loader.AbstractNewsTask;
import com.galvedex.news.ui.refresh.XScrollView;

import java.util.List;

public class RecommendListFragment extends NewsListBaseFragment implements XScrollView.IXScrollViewListener {

    private static final String tag = "RecommendListFragment";
    private XScrollView mScrollView;
    /**
     * Finds the item by findViewWithTag, which compares tags with equals. Each item view must
     * therefore carry its bean as its tag, or nothing is removed.
     */
    private RecommendWindow.OnRecommendRemoveListener dislike_listener = new RecommendWindow.OnRecommendRemoveListener() {
        @Override
        public void onDisliked(NewsListBean newsBean) {
            View itemView = newsContainer.findViewWithTag(newsBean);
            if (itemView != null) {
                newsContainer.removeView(itemView);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            mScrollView = (XScrollView) inflater.inflate(R.layout.fragment_news_list, null);
            mScrollView.setPullRefreshEnable(true);
            mScrollView.setPullLoadEnable(true);
            mScrollView.setAutoLoadEnable(false);
            mScrollView.setIXScrollViewListener(this);
            mScrollView.setRefreshTime(getTime());
            initContainers();
            mScrollView.setContentView(mContainer);
            // The adapter gets the dislike listener and the category id as a string, so its items
            // can offer removal.
            newsAdapter = new NewsAdapter(inflater, getActivity(), dislike_listener,String.valueOf(category.getCategoryid()));
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
        return mScrollView;
    }

    @Override
    public void onRefresh() {
        // Skipped while a task is running. Without a connection only the no-network text is shown.
        if (!taskRunning.get()) {
            if (NetService.isConnected(getActivity())) {
                taskStyle = 11;
                new RecommendTask(taskStyle, getLoginBean()).execute();
            } else {
                mScrollView.showText(R.string.no_network);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (!taskRunning.get()) {
            if (NetService.isConnected(getActivity())) {
                taskStyle = 12;
                new RecommendTask(taskStyle, getLoginBean()).execute();
            } else {
                mScrollView.showText(R.string.no_network);
            }
        }
    }

    @Override
    public void release() {
    }

    private class RecommendTask extends AbstractNewsTask {
        private LoginBean user;

        /**
         * @param loadStyle:加载方式（向上拉动，向下拉动，无数据等）
         * @param user ：登录用户
         */

        public RecommendTask(int loadStyle, LoginBean user) {
            // The task writes into this fragment's containers, news list, running flag, page
            // counter and lock, so its results land in these views.
            super(getActivity(), newsAdapter, mScrollView, topImageContainer, headNewsContainer, newsContainer, news,
                    loadStyle, taskRunning, loadPage, loadLock,item_click);
            this.user = user;
        }

        @Override
        public List<PictureListBean> fetchPciture(boolean bFromCache) {
            return null;
        }

        @Override
        public List<NewsListBean> fetchHeadData(boolean bPageLoad, boolean bFromCache) {
            return null;
        }

        @Override
        public void updateImage(List<PictureListBean> pcitureCache) {

        }

        @Override
        public List<NewsListBean> fetchData(int pageIndex, boolean bPageLoad, boolean bFromCache) {
            // When no user is logged in, an empty id is sent.
            String userID = user == null ? "" : user.getUserid();
            return DaHeApplication.getInstance().getDaheManager().getRecommendList(userID, pageIndex, bPageLoad, bFromCache);
        }
    }

    @Override
    protected void loadNow() {
        LoginBean mLoginBean = getLoginBean();
        if (taskStyle == 13) {
            // Style 13 runs without a connection check; every other style needs a connection.
            new RecommendTask(taskStyle, mLoginBean).execute();
        } else {
            if (NetService.isConnected(getActivity()))
                new RecommendTask(taskStyle, mLoginBean).execute();
            else
                mScrollView.showText(R.string.no_network);
        }
    }

    @Override
    protected boolean isNoContent() {
        // True when the news list holds no items.
        return news.isEmpty() && news.isEmpty();
    }

    /**
     * Only positive counts are forwarded. For example, 0 shows nothing, while 5 shows
     * toast_refresh_count formatted with 5.
     */
    public void notifyCount(int count) {
        if (notifyListener != null && count > 0) {
            notifyListener.notifyText(getString(R.string.toast_refresh_count, count));
        }
    }
}
