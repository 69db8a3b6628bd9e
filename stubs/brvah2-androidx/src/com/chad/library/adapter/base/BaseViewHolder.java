/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not the real library): a holder that finds its views by id
   and records the child views whose clicks go to the adapter's child-click listener. */
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) { super(view); }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (T) v;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) { ((TextView) getView(viewId)).setText(value); return this; }
    public BaseViewHolder setText(int viewId, int strId) { ((TextView) getView(viewId)).setText(strId); return this; }
    public BaseViewHolder setTextColor(int viewId, int color) { ((TextView) getView(viewId)).setTextColor(color); return this; }
    public BaseViewHolder setImageResource(int viewId, int resId) { ((ImageView) getView(viewId)).setImageResource(resId); return this; }
    public BaseViewHolder setGone(int viewId, boolean visible) { getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE); return this; }
    public BaseViewHolder setVisible(int viewId, boolean visible) { getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE); return this; }

    public BaseViewHolder addOnClickListener(final int viewId) {
        childClickViewIds.add(viewId);
        View v = getView(viewId);
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapter != null) adapter.childClicked(BaseViewHolder.this, view);
                }
            });
        }
        return this;
    }
}
