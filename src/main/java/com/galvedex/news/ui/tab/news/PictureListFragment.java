/*
 * Lists picture albums in a pull-to-refresh XListView, loading pages through GalleryTask.
 * Pull-down refresh and load-more each check the running flag and the connection, then start a
 * task with style 11 or 12. loadNow reuses the current taskStyle and skips the connection check
 * for style 13. GalleryTask passes the list view, the shared atlas list, the running flag and the
 * page counter to AbstractListTask. It fetches pages from the application's data manager and
 * pushes the results to AtlasAdapter. Tapping a row opens a GalleryWindow for that album.
 */
package com.galvedex.news.ui.tab.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.cache.ReleasableList;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.AtlasListBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.AtlasAdapter;
import com.galvedex.news.ui.base.NewsListBaseFragment;
import com.galvedex.news.ui.loader.AbstractListTask;
import com.galvedex.news.ui.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PictureListFragment extends NewsListBaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private static final String tag = "PictureListFragment";
    private XListView mListView;
    /**
     * Shared with GalleryTask through its constructor; onItemClick indexes into it by row
     * position.
     */
    public LinkedList<AtlasListBean> atlas = new LinkedList<>();
    private AtlasAdapter adapter;
    private GalleryWindow mGalleryWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            mListView = (XListView) inflater.inflate(R.layout.picture_list, null);
            mListView.setPullRefreshEnable(true);
            mListView.setPullLoadEnable(true);
            mListView.setAutoLoadEnable(false);
            mListView.setXListViewListener(this);
            // The refresh label is set once, at view creation, to the current time formatted as
            // month-day hour:minute.
            mListView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
            mListView.setOnItemClickListener(this);
            adapter = new AtlasAdapter(getActivity());
            mListView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
        return mListView;
    }

    @Override
    public void onRefresh() {
        // Does nothing while taskRunning is set, so a second request never overlaps one in flight.
        if (!taskRunning.get()) {
            if (NetService.isConnected(getActivity())) {
                taskStyle = 11;
                new GalleryTask(taskStyle).execute();
            } else {
                mListView.showText(R.string.no_network);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (!taskRunning.get()) {
            if (NetService.isConnected(getActivity())) {
                taskStyle = 12;
                new GalleryTask(taskStyle).execute();
            } else {
                mListView.showText(R.string.no_network);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Row positions are shifted by one, so position 1 maps to atlas index 0. Position 0,
            // or a position past the end, throws and is caught below.
            AtlasListBean item = atlas.get(position - 1);
            if (item == null) {
                return;
            }
            // A new window is created only when none is showing, so repeated taps do not stack
            // popups.
            if (mGalleryWindow == null || !mGalleryWindow.isShown()) {
                mGalleryWindow = new GalleryWindow(activity);
                mGalleryWindow.show(item.getAlbumId(), item.getNewsid());
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    @Override
    public void release() {

    }

    private class GalleryTask extends AbstractListTask<AtlasListBean> {

        /**
         * @param loadStyle:加载方式（向上拉动，向下拉动，无数据等）
         */
        public GalleryTask(int loadStyle) {
            // Each task shares this fragment's list, running flag and page counter, so successive
            // tasks continue from the same state.
            super(activity, mListView, loadStyle, atlas, taskRunning, loadPage);
        }

        @Override
        public ReleasableList<AtlasListBean> fetchData(int pageIndex, boolean bPageLoad, boolean bFromCache) {
            return DaHeApplication.getInstance().getDaheManager().getAtlasList(pageIndex, bPageLoad, bFromCache);
        }

        @Override
        public void updateAdapter(List<AtlasListBean> atlas) {
            adapter.updateList(atlas);
        }
    }

    @Override
    protected void loadNow() {
        // Style 13 runs without a connection check; every other style needs a connection or shows
        // the no-network text instead.
        if (taskStyle == 13) {
            new GalleryTask(taskStyle).execute();
        } else {
            if (NetService.isConnected(getActivity()))
                new GalleryTask(taskStyle).execute();
            else
                mListView.showText(R.string.no_network);
        }
    }

    @Override
    protected boolean isNoContent() {
        // Counts as empty when the adapter has no rows.
        return adapter.getCount() <= 0;
    }
}
