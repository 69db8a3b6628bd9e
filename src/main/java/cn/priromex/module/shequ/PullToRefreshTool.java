/*
 * Wraps a PullToRefreshRecyclerView found in an Activity's or Fragment's layout. It attaches a
 * vertical LinearLayoutManager and the given adapter, and turns pull gestures into paging state. A
 * pull-down sets type 1 and page 0. A pull-up sets type 2 and advances page only while count shows
 * more items, so the caller must keep count set from the server totals. The listener's subtype
 * decides which callback runs; callers read getPage and getRefreshType inside that callback to
 * build their request, then call refreshComplete.
 */
package cn.priromex.module.shequ;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.priromex.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

/**
 * 封装 PullToRefreshRecyclerView 的下拉刷新和上拉加载，每页 30 条
 */
public class PullToRefreshTool<T extends BaseQuickAdapter> {

    private T adapter;
    private PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView refreshView;
    private OnRefreshListener mOnRefreshListener;

    private int count;
    private int page = 0;
    private int type;

    /**
     * Shared by every instance. init must be called before any constructor, because the
     * constructor hands this context to the layout manager.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * The isInitFirstPage flag is ignored; this behaves exactly like the two-argument constructor.
     */
    public PullToRefreshTool(Object object, T mAdapter, boolean isInitFirstPage) {
        this(object, mAdapter);
    }

    /**
     * object must be an Activity, or a support Fragment whose view already exists, with
     * pull_to_frefresh in its layout. Any other object leaves the field null, and the lookup below
     * throws.
     */
    public PullToRefreshTool(Object object, T mAdapter) {

        this.adapter = mAdapter;

        //查找到 pulltoRefresh
        if (object instanceof Activity) {
            pullToRefreshRecyclerView = (PullToRefreshRecyclerView) ((Activity) object).findViewById(R.id.pull_to_frefresh);
        } else if (object instanceof Fragment) {
            pullToRefreshRecyclerView = (PullToRefreshRecyclerView) ((Fragment) object).getView().findViewById(R.id.pull_to_frefresh);
        }

        refreshView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        refreshView.setLayoutManager(linearLayoutManager);
        refreshView.setAdapter(adapter);

    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        // A null listener is ignored, which keeps any earlier listener and its gesture wiring.
        if (onRefreshListener == null) {
            return;
        }
        this.mOnRefreshListener = onRefreshListener;

        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

                type = 1;
                page = 0;
                // OnSameUpDown gets pullUpOrDown for both directions. OnDifferUpDown gets
                // onRefresh on pull-down and pullUpOrDown on pull-up.
                if (mOnRefreshListener instanceof PullToRefreshTool.OnSameUpDown) {
                    mOnRefreshListener.pullUpOrDown();
                } else if (mOnRefreshListener instanceof PullToRefreshTool.OnDifferUpDown) {
                    ((OnDifferUpDown) mOnRefreshListener).onRefresh();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

                // type is set before the page check, so it reads 2 even when the pull-up is
                // refused.
                type = 2;
                // Advances only while the next page still lies within count. For example, with
                // count 65, pages 1 and 2 load (60 < 65), then page 3 is refused (90 > 65) and the
                // spinner just stops.
                if ((page + 1) * 30 < count) {
                    page++;
                    mOnRefreshListener.pullUpOrDown();
                } else {

                    refreshComplete();
                }

            }
        });
    }


    /**
     * 在设置完下拉刷新接口后，切换到对应的fragment，或者初始化界面之后，
     * 调用此方法可以触发刷新读取数据
     */
    public void start() {
        // Fires the pull-down callback without touching page or type, so type reads 0 on a first
        // call and keeps its last value afterwards.
        if (mOnRefreshListener instanceof PullToRefreshTool.OnSameUpDown) {
            mOnRefreshListener.pullUpOrDown();
        } else if (mOnRefreshListener instanceof PullToRefreshTool.OnDifferUpDown) {
            ((OnDifferUpDown) mOnRefreshListener).onRefresh();
        }

    }

    public RecyclerView getRefreshView() {
        return refreshView;
    }

    public PullToRefreshRecyclerView getPullToRefreshRecyclerView() {
        return pullToRefreshRecyclerView;
    }


    /**
     * A listener that implements only this base interface gets no pull-down callback.
     */
    interface OnRefreshListener {
        void pullUpOrDown();
    }

    public interface OnSameUpDown extends OnRefreshListener {

    }

    public interface OnDifferUpDown extends OnRefreshListener {
        void onRefresh();
    }

    public void refreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    /**
     * Same effect as setCount.
     */
    public void setmCount(int mCount) {
        this.count = mCount;
    }

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }


    public int getRefreshType() {
        return type;
    }


    public void setCount(int count) {
        this.count = count;
    }
}
