package cn.priromex.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;
import cn.priromex.module.base.DhbBaseAdapter;
import cn.priromex.module.base.MainApplication;

/**
 * Base of the paged list adapters: the items, the next page to ask for, and the direction of the pull that
 * asked (a pull down refreshes from page 0 and replaces the items; a pull up loads the next page and adds).
 */
public class NewDhbBaseAdapter<T> extends DhbBaseAdapter {

    public static final int PULL_NONE = 0;
    public static final int PULL_DOWN = 1;
    public static final int PULL_UP = 2;

    protected List<T> mData;
    private int page;
    private int pullDirection = PULL_NONE;

    public NewDhbBaseAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    public List<T> getmData() {
        return mData;
    }

    public void clear() {
        mData.clear();
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void pageAdd1() {
        page++;
    }

    public void onPullDownToRefresh() {
        pullDirection = PULL_DOWN;
        page = 0;
    }

    public void onPullUpToRefresh() {
        pullDirection = PULL_UP;
    }

    public void setPullDirection(int direction) {
        if (direction == PULL_DOWN) onPullDownToRefresh();
        else pullDirection = direction;
    }

    public int getPullDirection() {
        return pullDirection;
    }

    /** A page of items: a refresh's replace the old ones, a load-more's are added. */
    public void handleNewData(List<T> items) {
        if (isRefresh()) mData.clear();
        if (items != null) mData.addAll(items);
        notifyDataSetChanged();
    }

    public void resetPullDirection() {
        pullDirection = PULL_NONE;
    }

    /** True unless a pull up is being answered: a pull down's or a first load's items replace the old ones. */
    public boolean isRefresh() {
        return pullDirection != PULL_UP;
    }

    /** An empty page: on a pull up there is nothing more to load. */
    public void tipWhenPagesizeZero() {
        if (pullDirection == PULL_UP) {
            MainApplication.getInstance().myToast(MainApplication.getInstance().getString(R.string.nothing_more), false, true);
        }
    }
}
