/*
 * Reuses IndexFragment's loading and lists but requests only the first-news feed. It lays that
 * feed out as a two-column staggered grid of cards on a light gray background, with the video and
 * topic banners hidden.
 */
package com.app.dahelifang.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.dahelifang.adapter.IndexNewsAdapter2;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.ui.indicator.GridItemDecoration;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentIndexBinding;
import com.renvivel.dahelifang.databinding.HeaderIndexBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class IndexFragmentNew extends IndexFragment {

    /**
     * Marks the optimization, media and important sources as loaded without requesting them, and
     * fetches first news from page 1 whatever page is passed.
     */
    @Override
    void initRequestAllData(boolean isRef, int page) {
        bind.videoBannerOut.setVisibility(View.GONE);
        bind.zhuantiBannerOut.setVisibility(View.GONE);
        optimizationDataIsLoad = true;
        mediaIsLoad = true;
        importantIsLoad = true;
        getFirstNews(isRef, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        return view;
    }

    /**
     * Adds no header view here; it adds grid spacing and a 3 dp margin around contentOut, whose
     * layout params must be SmartRefreshLayout params or the cast fails.
     */
    @Override
    protected void addHeader(HeaderIndexBinding bind) {
        mBinding.fragmentIndexRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 3));
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mBinding.contentOut.getLayoutParams();
        layoutParams.setMargins(Util.dip2px(3),Util.dip2px(3),Util.dip2px(3),Util.dip2px(3));
        mBinding.contentOut.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the superclass adapter after it runs, so newsAdapter becomes an IndexNewsAdapter2
     * over the same newsList.
     */
    @Override
    protected void setNewsTypeAdapter() {
        super.setNewsTypeAdapter();
        newsAdapter = new IndexNewsAdapter2(getActivity(), newsList, "news");
    }

    /**
     * Appends first news only when there is some; null or empty input adds nothing.
     */
    @Override
    void needAddFirstNews(List<NewsDataBean.PageRecordsBean> newsList, List<NewsDataBean.PageRecordsBean> firstNews) {
        if (firstNews != null && firstNews.size() > 0) {
            newsList.addAll(firstNews);
        }
    }

    /**
     * Two columns, scrolling vertically.
     */
    @Override
    protected RecyclerView.LayoutManager getLayout() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }
}
