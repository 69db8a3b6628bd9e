/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not the real library): a RecyclerView adapter over a list,
   with header views, an empty view, the load-more and up-fetch switches and the click listeners its callers use,
   and the paging members (page, pull direction, handleNewData) that the app's adapters are called with. */
package com.chad.library.adapter.base;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;
    public static final int SCALEIN = 0x00000002;
    public static final int SLIDEIN_BOTTOM = 0x00000003;
    private static final int HEADER_VIEW = 0x00000111;
    private static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemLongClickListener { boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position); }
    public interface RequestLoadMoreListener { void onLoadMoreRequested(); }
    public interface UpFetchListener { void onUpFetch(); }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private UpFetchListener upFetchListener;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean upFetchEnable;
    private boolean upFetching;
    private int startUpFetchPosition;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) { this(0, data); }

    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return mData; }

    public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) { mData.clear(); mData.addAll(data); }
        notifyDataSetChanged();
    }

    /**
     * Unlike the library, which notifies item insertions offset by the header count, these and
     * remove rebind the whole list.
     */
    public void addData(T data) { mData.add(data); notifyDataSetChanged(); }
    public void addData(int position, T data) { mData.add(position, data); notifyDataSetChanged(); }
    public void addData(Collection<? extends T> data) { mData.addAll(data); notifyDataSetChanged(); }
    public void addData(int position, Collection<? extends T> data) { mData.addAll(position, data); notifyDataSetChanged(); }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The paging members from here to updateDatSet are not part of the library's adapter.
     */
    private int page;
    private int pullDirection;
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public void pageAdd1() { page++; }
    public void onPullDownToRefresh() { pullDirection = 1; page = 0; }
    public void onPullUpToRefresh() { pullDirection = 2; }
    public void resetPullDirection() { pullDirection = 0; }
    public boolean isRefresh() { return pullDirection == 1; }

    /** A page of items: a refresh's replace the old ones, a load-more's are added. */
    public void handleNewData(List<T> items) {
        if (isRefresh()) mData.clear();
        if (items != null) mData.addAll(items);
        notifyDataSetChanged();
    }

    /** A page of items: type 1 (refresh) replaces the list, another type adds to it. */
    public void updateDatSet(List<T> items, int refreshType) {
        if (refreshType == 1) mData.clear();
        if (items != null) mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empty here, so no item animation plays; the library's versions turn on item load animations.
     */
    public void openLoadAnimation(int animationType) { }
    public void openLoadAnimation() { }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    public void removeAllHeaderView() {
        if (mHeaderLayout != null) { mHeaderLayout.removeAllViews(); notifyDataSetChanged(); }
    }

    public int getHeaderLayoutCount() { return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1; }

    /** Shows the list in the recycler view. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener l) { loadMoreListener = l; loadMoreEnable = true; }
    /**
     * The recycler view is ignored here, while the library keeps it.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener l, RecyclerView recyclerView) { setOnLoadMoreListener(l); }
    public void setEnableLoadMore(boolean enable) { loadMoreEnable = enable; }
    public boolean isLoadMoreEnable() { return loadMoreEnable; }
    public void loadMoreComplete() { loading = false; }
    public void loadMoreEnd() { loading = false; loadMoreEnable = false; }
    /**
     * The gone flag is ignored, as there is no load-more view here whose end and fail states the
     * library shows.
     */
    public void loadMoreEnd(boolean gone) { loadMoreEnd(); }
    public void loadMoreFail() { loading = false; }

    public void setUpFetchEnable(boolean enable) { upFetchEnable = enable; }
    public boolean isUpFetchEnable() { return upFetchEnable; }
    public void setUpFetchListener(UpFetchListener l) { upFetchListener = l; }
    public void setStartUpFetchPosition(int position) { startUpFetchPosition = position; }
    public void setUpFetching(boolean fetching) { upFetching = fetching; }
    public boolean isUpFetching() { return upFetching; }

    public void setOnItemClickListener(OnItemClickListener l) { onItemClickListener = l; }
    public final OnItemClickListener getOnItemClickListener() { return onItemClickListener; }
    public void setOnItemChildClickListener(OnItemChildClickListener l) { onItemChildClickListener = l; }
    public final OnItemChildClickListener getOnItemChildClickListener() { return onItemChildClickListener; }
    public void setOnItemLongClickListener(OnItemLongClickListener l) { onItemLongClickListener = l; }

    private boolean showEmpty() { return mEmptyLayout != null && mData.isEmpty(); }

    @Override
    public int getItemCount() {
        // Headers are counted beside the empty view, whereas the library by default shows only the
        // empty view while it is on.
        return getHeaderLayoutCount() + (showEmpty() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) return HEADER_VIEW;
        if (showEmpty()) return EMPTY_VIEW;
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) { return 0; }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) holder = createBaseViewHolder(mHeaderLayout);
        else if (viewType == EMPTY_VIEW) holder = createBaseViewHolder(mEmptyLayout);
        else holder = onCreateDefViewHolder(parent, viewType);
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) { return createBaseViewHolder(parent, mLayoutResId); }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) { return createBaseViewHolder(getItemView(layoutResId, parent)); }

    protected View getItemView(int layoutResId, ViewGroup parent) { return mLayoutInflater.inflate(layoutResId, parent, false); }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) { return (K) new BaseViewHolder(view); }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW) return;
        final int dataPos = position - getHeaderLayoutCount();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                }
            });
        }
        convert(holder, mData.get(dataPos));
        // Fires synchronously inside the bind of the last item, where the library posts it to the
        // recycler view, so a listener that notifies this adapter at once does so during layout,
        // which RecyclerView rejects.
        if (loadMoreEnable && !loading && loadMoreListener != null && dataPos == mData.size() - 1) {
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
        if (upFetchEnable && !upFetching && upFetchListener != null && dataPos <= startUpFetchPosition) upFetchListener.onUpFetch();
    }

    void childClicked(BaseViewHolder holder, View view) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, view, holder.getLayoutPosition() - getHeaderLayoutCount());
    }
}
