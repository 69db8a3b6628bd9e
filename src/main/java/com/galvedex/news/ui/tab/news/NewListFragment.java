/*
 * Shows one category's news list in a pull-to-refresh scroll view with a picture carousel above
 * it, set up the same way as the headline list. Refresh and load-more set taskStyle to 11 or 12
 * and run a NewListTask, which shares the fragment's adapter, containers, news list, page counter
 * and locks. Its hooks request the carousel and paged news by the category id, and fetchHeadData
 * supplies no head items.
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
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.PictureListBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.NewsAdapter;
import com.galvedex.news.ui.base.NewsListBaseFragment;
import com.galvedex.news.ui.loader.AbstractNewsTask;
import com.galvedex.news.ui.refresh.XScrollView;

import java.util.List;

public class NewListFragment extends NewsListBaseFragment implements XScrollView.IXScrollViewListener {

    private static final String tag = "NewListFragment";
    private XScrollView mScrollView;

    /**
     * Enables pull refresh and pull load with automatic loading off, routes the scroll view's
     * callbacks here and places the base class's containers inside it with the carousel attached;
     * the adapter is keyed by the category id. Exceptions are only logged.
     */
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
            attachViewFlow(topImageContainer, inflater, new ViewGroup[]{parentPager, mScrollView});

            mScrollView.setContentView(mContainer);

            newsAdapter = new NewsAdapter(inflater, getActivity(), String.valueOf(category.getCategoryid()));
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
        return mScrollView;
    }

    @Override
    public void onRefresh() {
        // Ignored while a load for this fragment is already running.
        if (taskRunning.get()) return;
        if (NetService.isConnected(getActivity())) {
            // Style 11 is used for refresh and 12 for load-more.
            taskStyle = 11;
            new NewListTask(taskStyle).execute();
        } else {
            mScrollView.showText(R.string.no_network);
        }
    }

    @Override
    public void onLoadMore() {
        if (taskRunning.get()) return;
        if (NetService.isConnected(getActivity())) {
            taskStyle = 12;
            new NewListTask(taskStyle).execute();
        } else {
            mScrollView.showText(R.string.no_network);
        }
    }

    @Override
    public void release() {
    }

    /**
     * Style 13 starts a load without a connectivity check; any other style needs a connection or
     * shows the no-network text. taskRunning is not checked here.
     */
    @Override
    protected void loadNow() {
        if (taskStyle == 13) {
            NewListTask task = new NewListTask(taskStyle);
            task.execute();
        } else {
            if (NetService.isConnected(getActivity())) {
                NewListTask task = new NewListTask(taskStyle);
                task.execute();
            } else {
                mScrollView.showText(R.string.no_network);
            }
        }
    }

    @Override
    protected boolean isNoContent() {
        return news.isEmpty() && news.isEmpty();
    }

    /**
     * Passes the fragment's shared state to AbstractNewsTask, so its results land in this
     * fragment's list and adapter.
     */
    private class NewListTask extends AbstractNewsTask {

        public NewListTask(int loadstyle) {
            super(NewListFragment.this.getActivity(), NewListFragment.this.newsAdapter,
                    NewListFragment.this.mScrollView, NewListFragment.this.topImageContainer,
                    NewListFragment.this.headNewsContainer, NewListFragment.this.newsContainer,
                    NewListFragment.this.news, loadstyle, NewListFragment.this.taskRunning,
                    NewListFragment.this.loadPage, NewListFragment.this.loadLock, NewListFragment.this.item_click);
        }

        @Override
        public List<PictureListBean> fetchPciture(boolean fromDiskCache) {
            // The carousel is requested for this fragment's category id.
            return DaHeApplication.getInstance().getDaheManager().getCarousel(String.valueOf(category.getCategoryid()), fromDiskCache);
        }

        @Override
        public void updateImage(List<PictureListBean> result) {
            notifyImages(result);
        }

        @Override
        public List<NewsListBean> fetchHeadData(boolean isRefresh, boolean fromDiskCache) {
            // A category page has no separate head items, so this hook returns null.
            return null;
        }

        @Override
        public List<NewsListBean> fetchData(int startPage, boolean isRefresh, boolean fromDiskCache) {
            // Paged news for the category; startPage comes from the task and the two flags are
            // passed through unchanged.
            return DaHeApplication.getInstance().getDaheManager().getNewsList(String.valueOf(category.getCategoryid()), startPage, isRefresh, fromDiskCache);
        }

    }
}
