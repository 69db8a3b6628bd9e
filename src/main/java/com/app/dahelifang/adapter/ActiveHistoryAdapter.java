/*
 * Shows each activity as a name plus a background image sized to a 16:9 box. Each bind posts a
 * runnable that runs after layout, so the image's real width can be read. The first run measures
 * the width once and stores it, and every later row reuses that size. When the adapter is attached
 * to a grid, a span lookup lets view type 99 fill a whole row while every other type takes one
 * cell.
 */
package com.app.dahelifang.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.ActiveBean;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemActiveHistoryBinding;

import java.util.List;

public class ActiveHistoryAdapter extends BaseBindRecyclerViewAdapter<ActiveBean, ItemActiveHistoryBinding> {

    public ActiveHistoryAdapter(Activity activity, List<ActiveBean> mList) {
        super(activity, mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_history, parent, false);
        return new ViewHolder(ItemActiveHistoryBinding.bind(view));
    }

    /**
     * Shared by every row and set only on the first posted run; nothing in this class clears
     * isChange, so all later rows reuse the first measured width and height.
     */
    private boolean isChange;
    private int width;
    private int height;

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        final ImageView imageView = viewHolder.binding.itemActive;
        viewHolder.binding.itemName.setText(mList.get(position).getName());
        // Posting defers the sizing until after layout; on a freshly inflated view getWidth would
        // still be 0.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Item size is measured once from the first laid-out image and reused (16:9)
                if (!isChange) {
                    // The integer division happens before the multiply, so the height rounds down.
                    // For example, if the image is 340px wide and 10dp is 30px, the width is 310,
                    // 310/16 = 19, and the height is 19*9 = 171.
                    width = imageView.getWidth()-Util.dip2px(10f);
                    height = width/16*9;
                    isChange = true;
                }
                layoutParams.width = width;
                layoutParams.height = height;
                imageView.setLayoutParams(layoutParams);
                Util.loadImage(mList.get(position).getBackgroundImg(), context, imageView, context.getResources().getDrawable(R.drawable.default_big_image));
            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup; other layout managers are left as they
        // are.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // This replaces any span lookup already set on the manager.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // view type 99 spans the full row
                    return (getItemViewType(position) == 99) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
