/*
 * Shows a vertical list of rows, where each row is a list of strings laid out as horizontally
 * scrolling chips. Binding an outer row gives its holder a fresh CommonAdapter over that row's
 * strings. Tapping a chip calls OnSelect with the chip's text, and the boolean it returns picks
 * the chip's style.
 */
package com.app.dahelifang.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.util.OnClickDeWeight;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemDislikeBinding;
import com.renvivel.dahelifang.databinding.ItemDislikeTextBinding;

import java.util.List;

public class PinterestAdapter extends RecyclerView.Adapter {
    /**
     * One inner list per outer row; getItemCount is the number of inner lists.
     */
    private List<List<String>> mList;
    private Activity activity;
    private OnSelect onSelect;

    public PinterestAdapter(List<List<String>> mList, Activity activity, OnSelect onSelect) {
        this.mList = mList;
        this.activity = activity;
        this.onSelect = onSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemDislikeBinding itemDislikeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_dislike, parent, false);
        return new ViewHolder(itemDislikeBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A new inner adapter and a new horizontal LinearLayoutManager are built on every bind of
        // an outer row, replacing whatever the recycled holder showed before.
        CommonAdapter commonAdapter = new CommonAdapter<String, ItemDislikeTextBinding>(activity, mList.get(position), R.layout.item_dislike_text) {
            @Override
            public void onBind(BaseBindRecyclerViewAdapter<String, ItemDislikeTextBinding>.ViewHolder holder, final String model, int position) {
                FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) holder.getBinding().itemDislikeTextSelect.getLayoutParams();
                // setMarginStart takes pixels, so every chip except the first in its row sits 10
                // px from its neighbour; the zero is set explicitly because inner rows are
                // recycled too.
                linearParams.setMarginStart(position != 0 ? 10 : 0);
                holder.getBinding().itemDislikeTextSelect.setLayoutParams(linearParams);

                holder.getBinding().itemDislikeTextSelect.setText(model);
                holder.itemView.setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View v) {
                        // A true return gives the white background with #222222 text, and false
                        // gives the blue background with #407BFF text.
                        if (PinterestAdapter.this.onSelect.onSelect(model)) {
                            holder.getBinding().itemDislikeTextSelect.setBackgroundResource(R.drawable.corner12_white);
                            holder.getBinding().itemDislikeTextSelect.setTextColor(Color.parseColor("#222222"));
                        } else {
                            holder.getBinding().itemDislikeTextSelect.setBackgroundResource(R.drawable.corner12_blue);
                            holder.getBinding().itemDislikeTextSelect.setTextColor(Color.parseColor("#407BFF"));

                        }
                    }
                });
            }
        };
        // The cast holds because onCreateViewHolder builds only this adapter's ViewHolder through
        // the one-argument constructor, which is the one that sets binding.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.getBinding().itemDislikeRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.getBinding().itemDislikeRecycler.setAdapter(commonAdapter);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set only by the two-argument constructor, which leaves binding null, so getBinding
         * returns null for holders built that way.
         */
        protected ViewDataBinding viewDataBinding;
        protected ItemDislikeBinding binding;

        public ItemDislikeBinding getBinding() {
            return binding;
        }

        public ViewHolder(ItemDislikeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public ViewHolder(ViewDataBinding viewDataBinding, boolean flag) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

    }

    /**
     * Implemented by the caller to react to a chip tap; its return value decides the chip's new
     * look.
     */
    public interface OnSelect {
        boolean onSelect(String item);
    }

}
