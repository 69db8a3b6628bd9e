/*
 * Shows the headline news list inside a pull-to-refresh scroll view with a picture carousel above
 * it. Pull-down and load-more set taskStyle to 11 and 12 and start a HeadListTask, which receives
 * the fragment's adapter, containers, news list, page counter and locks from the base class. The
 * task's hooks fetch the carousel with an empty category key, head items from getHeadline101 and
 * paged items from getHeadline103. The shared taskRunning flag stops refresh and load-more from
 * starting a second load while one runs.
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

public class HeaderListFragment extends NewsListBaseFragment implements XScrollView.IXScrollViewListener {

    private static final String tag = "HeaderListFragment";
    private XScrollView mScrollView;

    /**
     * Enables pull refresh and pull load but turns automatic loading off, routes the scroll view's
     * callbacks to this fragment, then places the base class's containers inside it with the
     * carousel attached. Any exception is only logged.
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
            // The carousel gets the parent pager and this scroll view along with its container.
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
        // Ignored while any load for this fragment is running.
        if (taskRunning.get()) return;
        if (NetService.isConnected(getActivity())) {
            // Style 11 is used for refresh and 12 for load-more; AbstractNewsTask receives it in
            // its constructor.
            taskStyle = 11;
            new HeadListTask(taskStyle).execute();
        } else {
            mScrollView.showText(R.string.no_network);
        }
    }

    @Override
    public void onLoadMore() {
        if (taskRunning.get()) return;
        if (NetService.isConnected(getActivity())) {
            taskStyle = 12;
            new HeadListTask(taskStyle).execute();
        } else {
            mScrollView.showText(R.string.no_network);
        }
    }

    @Override
    public void release() {
    }

    /**
     * Runs a load with the current taskStyle; style 13 starts without a connectivity check, any
     * other style needs a connection or shows the no-network text. Unlike onRefresh it does not
     * consult taskRunning.
     */
    @Override
    protected void loadNow() {
        if (taskStyle == 13) {
            HeadListTask task = new HeadListTask(taskStyle);
            task.execute();
        } else {
            if (NetService.isConnected(activity)) {
                HeadListTask task = new HeadListTask(taskStyle);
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
     * Hands the fragment's shared state to AbstractNewsTask, so results go into the same list and
     * adapter and the same flags and page counter guard overlapping loads.
     */
    private class HeadListTask extends AbstractNewsTask {

        public HeadListTask(int loadstyle) {
            super(HeaderListFragment.this.getActivity(), HeaderListFragment.this.newsAdapter,
                    HeaderListFragment.this.mScrollView, HeaderListFragment.this.topImageContainer,
                    HeaderListFragment.this.headNewsContainer, HeaderListFragment.this.newsContainer,
                    HeaderListFragment.this.news, loadstyle, HeaderListFragment.this.taskRunning,
                    HeaderListFragment.this.loadPage, HeaderListFragment.this.loadLock,
                    HeaderListFragment.this.item_click);
        }

        @Override
        public List<PictureListBean> fetchPciture(boolean fromDiskCache) {
            // Uses an empty category key, where NewListFragment passes its category id.
            return DaHeApplication.getInstance().getDaheManager().getCarousel("", fromDiskCache);
        }

        @Override
        public void updateImage(List<PictureListBean> result) {
            notifyImages(result);
        }

        @Override
        public List<NewsListBean> fetchHeadData(boolean isRefresh, boolean fromDiskCache) {
            // Head items are always requested from page 0; only fetchData takes a page number.
            return DaHeApplication.getInstance().getDaheManager().getHeadline101(0, isRefresh, fromDiskCache);
        }

        @Override
        public List<NewsListBean> fetchData(int startPage, boolean isRefresh, boolean fromDiskCache) {
            return DaHeApplication.getInstance().getDaheManager().getHeadline103(startPage, isRefresh, fromDiskCache);
        }

        /**
         * Lets the task trigger the base class's page-selection load.
         */
        @Override
        public void autoRefreshInHeadPage() {
            HeaderListFragment.this.loadFromPageSelect();
        }

    }
}
