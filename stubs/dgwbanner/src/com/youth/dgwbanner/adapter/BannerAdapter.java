package com.youth.dgwbanner.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Stand-in for dgwbanner (not the real library): the renamed Banner 2.x fork, handed on to the served Banner 2.2.2. */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends com.youth.banner.adapter.BannerAdapter<T, VH> {
    public BannerAdapter(List<T> datas) {
        super(datas);
    }
}
