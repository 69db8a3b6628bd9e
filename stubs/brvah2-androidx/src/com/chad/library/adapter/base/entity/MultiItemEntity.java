/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not the real library). */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
