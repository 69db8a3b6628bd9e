package cn.priromex.framework.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel View Adapter interface
 */
public interface WheelViewAdapter {

    /**
     * 获取View
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 无数据的View
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 获取Items的Count
     */
    int getItemsCount();

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via registerDataSetObserver.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);

}
