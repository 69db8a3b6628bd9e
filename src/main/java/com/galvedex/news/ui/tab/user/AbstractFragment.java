/*
 * Base fragment for paged user-content lists shown in a pull-to-refresh XListView. Subclasses
 * supply the adapter, the page fetch and whether a logged-in user is required. initData, reload
 * and the list's refresh and load-more callbacks all go through loadDate, which checks the running
 * flag, connectivity and login before starting a UserDataTask. The task receives the shared news
 * list, running flag and page counter, and pushes its results back through the adapter.
 */
package com.galvedex.news.ui.tab.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.UserContentAdapter;
import com.galvedex.news.ui.base.BaseFragment;
import com.galvedex.news.ui.loader.AbstractListTask;
import com.galvedex.news.ui.refresh.XListView;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractFragment<T> extends BaseFragment implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    protected static final String tag = "AbstractFragment";

    private XListView mListView;

    /**
     * Shared with every UserDataTask, and loadDate ignores any request while it is true, so
     * reload, refresh and load-more cannot start overlapping tasks.
     */
    private AtomicBoolean isRuning = new AtomicBoolean(false);
    /**
     * Page counter handed to each UserDataTask together with news, so successive tasks work on the
     * same paging state.
     */
    protected AtomicInteger loadPage = new AtomicInteger(0);

    /**
     * Created in initData and passed into each task's constructor, so it must exist before the
     * first loadDate call.
     */
    public LinkedList<T> news;
    protected LoginBean mLoginBean;

    protected abstract List<T> fetchDate(int startPage);

    protected abstract boolean needUserBean();

    protected UserContentAdapter<T> adapter;

    public abstract UserContentAdapter<T> getAdapter(LayoutInflater inflater);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.userpage_content_list, null);
            mListView = (XListView) view.findViewById(R.id.user_content_list_view);
            mListView.setPullRefreshEnable(true);
            mListView.setPullLoadEnable(true);
            mListView.setAutoLoadEnable(false);
            mListView.setXListViewListener(this);
            mListView.setOnItemClickListener(this);
            mListView.setOnItemLongClickListener(this);
            adapter = getAdapter(inflater);
            mListView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a login or logout made in another screen is picked up;
        // loadDate reads it again before each load.
        mLoginBean = getmLoginBean();
        DaHeApplication.getInstance().checkNightMode(getActivity());
    }

    @Override
    protected void initData() {
        news = new LinkedList<>();
        // The initial load and reload pass style 14, pull-to-refresh passes 11 and load-more
        // passes 12; the value is only forwarded to the task.
        loadDate(14);
    }

    public void reload() {
        loadDate(14);
    }

    @Override
    public void onRefresh() {
        loadDate(11);
    }

    @Override
    public void onLoadMore() {
        loadDate(12);
    }

    /**
     * Adapts the fragment's abstract hooks to AbstractListTask. fetchData ignores the refresh and
     * disk flags and asks fetchDate for the given start page, and an empty result clears the
     * adapter by passing null.
     */
    protected class UserDataTask extends AbstractListTask<T> {
        public UserDataTask(int loadstyle) {
            super(activity, mListView, loadstyle, news, isRuning, loadPage);
        }

        @Override
        public List<T> fetchData(int startPage, boolean isRefresh, boolean fromDisk) {
            return fetchDate(startPage);
        }

        @Override
        public void updateAdapter(List<T> list) {
            adapter.updateList(list);
        }

        @Override
        public void updateEmptyAdapter() {
            adapter.updateList(null);
        }
    };

    private void loadDate(int loadStyle) {
        if (!isRuning.get()) {
            mLoginBean = getmLoginBean();
            if (NetService.isConnected(activity)) {
                // When a user is required and none is logged in, the list is emptied and a
                // no-account message is shown instead of fetching. A subclass that needs the user
                // can therefore rely on mLoginBean having been non-null when its task started.
                if (!needUserBean() || (mLoginBean != null)) {
                    new UserDataTask(loadStyle).execute();
                } else {
                    adapter.updateList(null);
                    mListView.showText(R.string.media_no_account);
                }
            } else {
                mListView.showText(R.string.no_network);
            }
        }
    }

}
