// Stand-in for Android-uix (not the real library): a RecyclerView that shows its empty view while its adapter holds no item.
package me.shouheng.uix.widget.rv;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class EmptySupportRecyclerView extends RecyclerView {
    private View emptyView;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() { update(); }
        @Override public void onItemRangeInserted(int start, int count) { update(); }
        @Override public void onItemRangeRemoved(int start, int count) { update(); }
    };

    public EmptySupportRecyclerView(Context context) {
        super(context);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        update();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        update();
    }

    private void update() {
        if (emptyView == null) return;
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
