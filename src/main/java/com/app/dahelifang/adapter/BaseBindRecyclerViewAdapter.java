/*
 * Shows a list in a RecyclerView through data binding, wrapping the rows a subclass creates with
 * an optional header, a load-more row, a user footer and extra rows picked by isOther.
 * getItemViewType decides each position's type and records it in model, which onBindViewHolder
 * then reads; getSubFrontPosition maps adapter positions back to list indexes. Paging starts from
 * the load-more row or the lazy threshold, which set isLoading and call onLastItem. The caller
 * then clears isLoading with dismissLoading, loadMoreState or resetLoadState before the next page
 * can be requested. Header, footer, loading and lazy settings are read on every count and type
 * query, so set them before the list is laid out.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.bumptech.glide.Glide;
import com.renvivel.dahelifang.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RecyclerView通用适配器
 */
public abstract class BaseBindRecyclerViewAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter {
    /**
     * View-type codes kept in model; only HEAD, FOOTER, FOOTER_BY_USER and OTHER_ITEM are returned
     * to RecyclerView, data rows return the default type.
     */
    public static final int HEAD = 99;
    public static final int NORMAL = 88;
    public static final int FOOTER = 100;
    public static final int FOOTER_BY_USER = 101;
    public static final int OTHER_ITEM = 102;

    /**
     * Holds the caller's list reference, so changes the caller makes show up after a notify call.
     */
    public List<T> mList;
    public LayoutInflater inflater;

    protected Context context;
    protected int headId = 0;
    protected int footerId = 0;

    /**
     * Cached header binding; every header holder wraps this same root view.
     */
    protected ViewDataBinding headView = null;
    protected ViewDataBinding footerView = null;

    private boolean enableLoading = false;
    private boolean justShowLoadMore = false;
    private int pageCount = 10;
    private ViewDataBinding loadMoreViewBinding;

    /**
     * Called with null to ask for the next page.
     */
    private CodeSnippet onLastItem;
    /**
     * Keeps onLastItem from firing again until dismissLoading, resetLoadState or loadMoreState(2
     * or 3) clears it.
     */
    private boolean isLoading = false;
    /**
     * Adapter position to the type last chosen by getItemViewType; onBindViewHolder depends on it.
     */
    private Map<Integer, Integer> model = new HashMap<>();
    /**
     * Adapter positions of extra rows; each one adds a row to getItemCount.
     */
    private Set<Integer> otherTypeSet = new HashSet<>();

    /**
     * One holder for every row; data rows fill binding, header and footer rows fill
     * viewDataBinding, extra rows fill otherItemBinding, so getBinding is null for non-data rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected B binding;
        protected ViewDataBinding viewDataBinding;
        protected ViewDataBinding otherItemBinding;

        public B getBinding() {
            return binding;
        }

        public ViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewHolder(ViewDataBinding viewDataBinding, boolean isFooter) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewHolder(ViewDataBinding itemBinding, int type) {
            super(itemBinding.getRoot());
            this.otherItemBinding = itemBinding;
        }
    }

    private boolean autoShowNotMore = false;
    /**
     * 9999 means the load-more threshold is derived from the page count.
     */
    private int loadMoreNumber = 9999;
    /**
     * 99999 means the lazy trigger is off.
     */
    private int lazyNumber = 99999;
    /**
     * The count set by setLazy, kept so the threshold can be recomputed or restored.
     */
    private int hisLazyNumber = 99999;
    private boolean showNoMore = false;

    protected String getTag() {
        return toString();
    }

    /**
     * Clears the extra-row positions so getItemViewType rebuilds them; plain notifyDataSetChanged
     * would keep stale positions and an inflated count.
     */
    public void mNotifyDataSetChanged() {
        otherTypeSet.clear();
        notifyDataSetChanged();
    }

    /**
     * Besides counting, this recomputes lazyNumber on every call: an empty list restores the
     * configured value and hides the loading row, otherwise, unless the trigger was turned off,
     * lazyNumber becomes size minus the configured value.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (mList != null) {
            size = mList.size();
            if (size == 0) {
                lazyNumber = hisLazyNumber;
                showNoMore = false;
                if (loadingView != null) {
                    loadingView.itemView.setVisibility(View.GONE);
                }
            } else if (lazyNumber != 99999) {
                // For example, 20 items with setLazy(5) gives 15, so loading starts when data
                // index 14 is bound. The "off" value 99999 is left as it is.
                lazyNumber = mList.size() - hisLazyNumber;
            }
        }
        // For example 10 items with header, loading and footer give 13.
        if (headId != 0 || headView != null) {
            size += 1;
        }
        if (enableLoading) {
            size += 1;
        }
        if (footerId != 0 || footerView != null) {
            size += 1;
        }
        size += otherTypeSet.size();

        return size;
    }

    /**
     * Page size plus the header and loading rows, but not the user footer.
     */
    private int getPageCount() {
        int size = pageCount;
        if (headId != 0 || headView != null) {
            size += 1;
        }
        if (enableLoading) {
            size += 1;
        }
        return size;
    }

    public BaseBindRecyclerViewAdapter(Context context, List<T> entriesList) {
        this.mList = entriesList;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public abstract RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent,
                                                                 int viewType);

    public abstract void onBindMyViewHolder(RecyclerView.ViewHolder holder,
                                            int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header is inflated from headId only once, then reused.
        if (viewType == HEAD) {
            if (headView == null) {
                headView = DataBindingUtil.inflate(inflater, headId, parent, false);
            }
            return new ViewHolder(headView, false);
        } else if (viewType == FOOTER) {
            // A fresh load-more binding per holder; loadMoreViewBinding keeps only the latest.
            loadMoreViewBinding = DataBindingUtil.inflate(inflater, R.layout.dgw_recycler_load_more, parent, false);
            // Height 0 hides the row until a bind expands it.
            loadMoreViewBinding.getRoot().findViewById(R.id.loading_out).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
            return new ViewHolder(loadMoreViewBinding, true);
        } else if (viewType == FOOTER_BY_USER) {
            if (footerView == null) {
                footerView = DataBindingUtil.inflate(inflater, footerId, parent, false);
            }
            return new ViewHolder(footerView, true);
        } else {
            // Data rows (default type 0) and OTHER_ITEM rows are created by the subclass.
            return onCreateMyViewHolder(parent, viewType);
        }
    }


    /**
     * Holder of the load-more row last bound; the state methods act on it.
     */
    private RecyclerView.ViewHolder loadingView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Relies on getItemViewType having recorded this position; a missing entry would throw
        // while unboxing.
        int viewType = model.get(position);
        switch (viewType){
            case OTHER_ITEM:
                // Only positions still in the set are bound; mNotifyDataSetChanged empties it.
                if (otherTypeSet.contains(position)) {
                    bindOther((ViewHolder) holder, position);
                }
                break;
            case NORMAL:
                onBindMyViewHolder(holder, getSubFrontPosition(position));
                if (onItemClick != null || onMoreParamItemClick != null) {
                    // Set again on every bind; onMoreParamItemClick wins, gets the data index and
                    // null, and either runs only when Util.clickBef(v) is true.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Util.clickBef(v))
                                if (onMoreParamItemClick != null)
                                    onMoreParamItemClick.onClick(v, getSubFrontPosition(position), null);
                                else
                                    onItemClick.onClick(v);
                        }
                    });
                }
                // isLoading is set before the call, so binds that follow do not fire it again.
                if (getSubFrontPosition(position) + 1 == lazyNumber
                        && !isLoading && enableLoading && onLastItem != null) {
                    isLoading = true;
                    // onLastItem is null after enableJustShowLoadMore alone; the guard above
                    // skips the trigger then.
                    onLastItem.code(null);
                }
                break;
            case HEAD:
                // Forces the header to the full width.
                if (headView != null) {
                    if (headView.getRoot().getLayoutParams() != null) {
                        headView.getRoot().getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
                        headView.getRoot().requestLayout();
                    } else {
                        headView.getRoot().setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
                break;
            case FOOTER:
                if (enableLoading) {
                    if (!justShowLoadMore) {
                        bindLoadMore(holder, position);
                    } else {
                        // In show-only mode just the first bound holder is set up and bindLoadMore
                        // never runs, so the footer never requests data.
                        if (loadingView == null) {
                            holder.itemView.findViewById(R.id.loading_out).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                            loadingView = holder;
                            ImageView imageView = holder.itemView.findViewById(R.id.loading);
                            Glide.with(imageView.getContext()).load(R.drawable.loading_gif).into(imageView);
                        }
                    }
                }
                break;
            case FOOTER_BY_USER:
                // 底部
                if (holder.itemView.getLayoutParams() != null) {
                    holder.itemView.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
                    holder.itemView.requestLayout();
                } else {
                    holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                    holder.itemView.requestLayout();
                }
                holder.itemView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading row, and requests the next page once the footer sits at or beyond the
     * threshold; otherwise it may show the no-more state.
     */
    private void bindLoadMore(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.findViewById(R.id.loading_out).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        loadingView = holder;
        holder.itemView.setVisibility(View.VISIBLE);
        // Colors, background included, apply only when a nonzero text color was set.
        if (loadTextColor != 0) {
            holder.itemView.setBackgroundColor(loadBackgroundColor);
            ((TextView) holder.itemView.findViewById(R.id.not_more)).setTextColor(loadTextColor);
        }
        // For example pageCount 10 with header and loading gives 12 - 1 = 11, reached by a footer
        // after 10 items.
        int size = loadMoreNumber == 9999 ? getPageCount() - 1 : loadMoreNumber;
        if (position >= size) {
            ImageView imageView = holder.itemView.findViewById(R.id.loading);
            Glide.with(imageView.getContext()).load(R.drawable.loading_gif).into(imageView);
            // Once no-more was shown, the spinner does not replace it.
            if (!showNoMore) {
                loadingView.itemView.setVisibility(View.VISIBLE);
                loadingView.itemView.findViewById(R.id.not_more).setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }
            if (!isLoading) {
                isLoading = true;
                onLastItem.code(null);
            }
        } else {
            // For example 5 items with header: footer at 6 is below 11 and 5 < 12, so with
            // autoShowNotMore the no-more text appears.
            if (mList.size() > 0 && mList.size() < getPageCount() && autoShowNotMore) {
                dismissLoading(true);
            }
        }
    }

    private int loadTextColor;
    private int loadBackgroundColor;

    public void setLoadingColor(int textColor, int backgroundColor) {
        this.loadTextColor = textColor;
        this.loadBackgroundColor = backgroundColor;
    }

    public void addHead(int res) {
        this.headId = res;
    }

    public void addFooter(int res) {
        this.footerId = res;
    }

    public void addHead(ViewDataBinding headView) {
        this.headView = headView;
    }

    public void addFooter(ViewDataBinding footerView) {
        this.footerView = footerView;
    }

    public void enableLoading(int pageCount, CodeSnippet onLastItem) {
        enableLoading(pageCount, false, onLastItem);
    }

    public void enableJustShowLoadMore() {
        this.enableLoading = true;
        this.justShowLoadMore = true;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 1 shows the spinner and marks loading, 2 hides the row, 3 shows the no-more text; other
     * values do nothing.
     */
    public void loadMoreState(int state) {
        // Does nothing until a load-more row was created and bound.
        if (loadingView == null || loadMoreViewBinding == null) {
            return;
        }
        switch (state) {
            case 1:
                isLoading = true;
                loadMoreViewBinding.getRoot().setVisibility(View.VISIBLE);
                loadingView.itemView.setVisibility(View.VISIBLE);
                Util.loadImage(R.drawable.loading_gif, context, (ImageView) loadingView.itemView.findViewById(R.id.loading));
                loadingView.itemView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                loadingView.itemView.findViewById(R.id.not_more).setVisibility(View.GONE);
                break;
            case 2:
                isLoading = false;
                loadingView.itemView.setVisibility(View.GONE);
                break;
            case 3:
                isLoading = false;
                loadingView.itemView.setVisibility(View.VISIBLE);
                loadingView.itemView.findViewById(R.id.loading).setVisibility(View.GONE);
                loadingView.itemView.findViewById(R.id.not_more).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets both fields; getItemCount turns the count into a threshold measured from the list end.
     */
    public void setLazy(int number) {
        lazyNumber = number;
        hisLazyNumber = number;
    }

    public void enableLoading(int pageCount, boolean autoShowNotMore, CodeSnippet onLastItem) {
        enableLoading(pageCount, autoShowNotMore, 9999, onLastItem);
    }

    /**
     * loadMoreNumber 9999 keeps the threshold derived from the page count.
     */
    public void enableLoading(int pageCount, boolean autoShowNotMore, int loadMoreNumber, CodeSnippet onLastItem) {
        enableLoading = true;
        this.pageCount = pageCount;
        this.onLastItem = onLastItem;
        this.autoShowNotMore = autoShowNotMore;
        this.loadMoreNumber = loadMoreNumber;
    }

    /**
     * With showNoMore the lazy trigger is turned off; getItemCount restores it only when the list
     * becomes empty.
     */
    public void dismissLoading(boolean showNoMore) {
        isLoading = false;
        this.showNoMore = showNoMore;
        if (lazyNumber != 99999 && showNoMore)
            lazyNumber = 99999;
        showLoadMore();
    }


    /**
     * The no-more text appears only with showNoMore and a non-empty list; otherwise the whole row
     * is hidden.
     */
    private void showLoadMore() {
        if (loadingView != null && loadingView.itemView != null) {
            if (showNoMore && mList.size() > 0) {
                loadingView.itemView.setVisibility(View.VISIBLE);
                loadingView.itemView.findViewById(R.id.loading).setVisibility(View.GONE);
                loadingView.itemView.findViewById(R.id.not_more).setVisibility(View.VISIBLE);
            } else {
                loadingView.itemView.setVisibility(View.GONE);
                loadingView.itemView.findViewById(R.id.loading).setVisibility(View.GONE);
                loadingView.itemView.findViewById(R.id.not_more).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Leaves showNoMore and lazyNumber as they are; exceptions go to Util.printException.
     */
    public void resetLoadState() {
        try {
            isLoading = false;
            if (loadingView != null && loadingView.itemView != null) {
                loadingView.itemView.findViewById(R.id.not_more).setVisibility(View.GONE);
                loadingView.itemView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Util.printException(e);
        }
    }

    /**
     * For example 10 items, header, loading and footer (count 13): 0 is HEAD, 11 the load-more
     * FOOTER, 12 FOOTER_BY_USER, 1 to 10 data rows; without the footer, 11 is the FOOTER.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0 && (headId != 0 || headView != null)) {
            model.put(position, HEAD);
            return HEAD;
        } else if (enableLoading && position + 2 == getItemCount()
                && enableLoading && (footerId != 0 || footerView != null)) {
            model.put(position, FOOTER);
            return FOOTER;
        } else if (position + 1 == getItemCount()) {
            if (enableLoading && footerId == 0 && footerView == null) {
                model.put(position, FOOTER);
                return FOOTER;
            } else if (footerId != 0 || footerView != null) {
                model.put(position, FOOTER_BY_USER);
                return FOOTER_BY_USER;
            }
        }
        // A match is added to otherTypeSet, which raises getItemCount by one.
        if (checkOther(position)) {
            model.put(position, OTHER_ITEM);
            otherTypeSet.add(position);
            return OTHER_ITEM;
        }
        // Records NORMAL but returns the default type, which onCreateViewHolder hands to the
        // subclass.
        model.put(position, NORMAL);
        return super.getItemViewType(position);

    }

    /**
     * isOther gets the position minus the header only; earlier extra rows are not subtracted.
     */
    private boolean checkOther(int position) {
        if (headId != 0 || headView != null) {
            position = position - 1;
        }
        return isOther(position);
    }

    protected boolean isOther(int subPosition) {
        return false;
    }

    /**
     * Gets the adapter position, not a list index.
     */
    protected void bindOther(ViewHolder holder, int position) {

    }

    /**
     * The live map, not a copy.
     */
    public Map<Integer, Integer> getModel() {
        return model;
    }

    /**
     * For example, with header and extra rows at 3 and 6, position 7 gives 7 - 1 - 2 = 4.
     */
    private int getSubFrontPosition(int position) {
        int subPosition = headId != 0 || headView != null ? position - 1 : position;
        if (otherTypeSet.size() > 0) {
            for (Integer integer : otherTypeSet) {
                if (integer < position) {
                    subPosition = subPosition - 1;
                }
            }
        }
        return subPosition;
    }

    /**
     * This adapter passes the list index and null.
     */
    public interface OnClickListener {
        void onClick(View view, int position, Object obj);
    }

    protected View.OnClickListener onItemClick;
    protected OnClickListener onMoreParamItemClick;

    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemClickMore(OnClickListener onMoreParamItemClick) {
        this.onMoreParamItemClick = onMoreParamItemClick;
    }
}
