/*
 * Shows each CityBean's city name in an item_city row whose data binding is attached to a view
 * inflated by hand.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.CityBean;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemCityBinding;

import java.util.List;

/**
 * 城市列表
 */
public class CityAdapter extends BaseBindRecyclerViewAdapter<CityBean, ItemCityBinding> {

    public CityAdapter(Context context, List<CityBean> mList) {
        super(context, mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        ItemCityBinding itemBinding = ItemCityBinding.bind(view);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base adapter passes the list index, so the tag indexes mList, not the adapter
        // position.
        holder.itemView.setTag(position);
        ((ViewHolder) holder).binding.itemCityName.setText(mList.get(position).getCityName());


    }

}
