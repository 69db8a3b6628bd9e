/*
 * Binds activities into rows, each showing a name and a background image. After layout, each
 * image's height is set to 16:9 of its own current width, and then the picture is loaded with a
 * placeholder. Unlike a cached size, the width is read again on every bind.
 */
package com.app.dahelifang.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.ActiveBean;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemActiveNowBinding;

import java.util.List;

public class ActiveNowAdapter extends BaseBindRecyclerViewAdapter<ActiveBean, ItemActiveNowBinding> {

    public ActiveNowAdapter(Activity activity, List<ActiveBean> options) {
        super(activity, options);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_now, parent, false);
        return new ViewHolder(ItemActiveNowBinding.bind(view));
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        final ImageView imageView = viewHolder.binding.itemActive;
        // Deferred until after layout so getWidth reports the measured width rather than 0.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Only the height changes and the width stays as laid out. Integer division
                // truncates first: a 720px width gives 720/16 = 45, so the height is 405. A 0
                // width would give a height of 0.
                layoutParams.height = imageView.getWidth() / 16 * 9;
                imageView.setLayoutParams(layoutParams);
                Util.loadImage(mList.get(position).getBackgroundImg(), context, imageView, context.getResources().getDrawable(R.drawable.default_big_image));
            }
        });
        viewHolder.binding.itemName.setText(mList.get(position).getName());
    }
}
