package com.lanmelor.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an account list. The adapter tells it the list's size (getItemCount) and, for the two-column style,
 * its side (isLeft) and place (pos).
 */
public abstract class BaseSubscribeViewHolder<T> extends RecyclerView.ViewHolder {
    protected FragmentActivity activity;
    protected boolean isLeft = true;
    protected int pos;
    private int itemCount;

    public BaseSubscribeViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onBindViewHolder(T item);

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public int getItemCount() {
        return itemCount;
    }

    void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
