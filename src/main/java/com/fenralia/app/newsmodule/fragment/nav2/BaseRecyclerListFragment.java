package com.fenralia.app.newsmodule.fragment.nav2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.view.RecyclerViewHF;
import com.fenralia.app.view.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A channel page that lists pages of items in a refreshable list: subclasses give the adapter and layout manager
 * and load page pageIndex (perPageSize items) on refresh (page 1) and load-more.
 */
public abstract class BaseRecyclerListFragment<A extends RecyclerView.Adapter> extends AppNavFragment implements OnRefreshLoadMoreListener {
    protected RecyclerViewHF recyclerView;
    protected XSmartRefreshLayout refreshLayout;
    protected A recyclerAdapter;
    protected int pageIndex = 1;
    /** The channel the page lists (argument "catalog"). */
    protected com.fenralia.app.model.news.CatalogItem catalogItem;
    /** Its id (argument "id"), the page loads ask for. */
    protected String catalogID;
    protected int perPageSize = 15;

    public abstract A getRecyclerAdapter();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    @Override
    public int getLayoutResID() {
        return R.layout.base_recycler_list_fragment;
    }

    @Override
    public void initView() {
        if (getFragmentArguments() != null) {
            catalogItem = getFragmentArguments().getParcelable("catalog");
            catalogID = getFragmentArguments().getString("id");
        }
        loadingView = findViewById(R.id.loadingLayout);
        initStateView();
        recyclerView = (RecyclerViewHF) findViewById(R.id.recyclerView);
        refreshLayout = (XSmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerAdapter = getRecyclerAdapter();
        recyclerView.setAdapter(recyclerAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
    }
}
