/*
 * Bundles the media grid into one view for forms to configure. The constructor creates the adapter
 * and a GridLayoutManager and installs both. Every other method forwards to one of them. Data,
 * maximum count, add icon, add-tile listener, edit mode and add-tile visibility live in the
 * adapter; the column count lives in the layout manager.
 */
package com.ralnenor.module_main.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnenor.module_main.model.LeaderMsgMediaModel;
import java.util.List;

/**
 * The media grid of the certification and leader-message forms: a RecyclerView showing
 * CurrencySelectAdapter (the add tile, the chosen images and videos) in columns.
 */
public class CurrencySelectView extends RecyclerView {
    private final CurrencySelectAdapter adapter;
    private final GridLayoutManager layoutManager;

    /**
     * Views created in code use the two-argument constructor with null attributes.
     */
    public CurrencySelectView(Context context) { this(context, null); }

    public CurrencySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new CurrencySelectAdapter(context);
        // The grid starts with three columns; setColumnCount changes the span count later.
        layoutManager = new GridLayoutManager(context, 3);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setData(List<LeaderMsgMediaModel> data) { adapter.setData(data); }

    public List<LeaderMsgMediaModel> getData() { return adapter.getData(); }

    public int getColumnCount() { return layoutManager.getSpanCount(); }

    public void setColumnCount(int count) { layoutManager.setSpanCount(count); }

    /**
     * The limit is kept by the adapter; this view only reads and writes it.
     */
    public int getMaxShowCount() { return adapter.getMaxShowCount(); }

    public void setMaxShowCount(int count) { adapter.setMaxShowCount(count); }

    public int getAddIconResource() { return adapter.getAddIconResource(); }

    public void setAddIconResource(int resource) { adapter.setAddIconResource(resource); }

    public OnClickAddImgItemListener getOnClickAddImgItemListener() { return adapter.getOnClickAddImgItemListener(); }

    public void setOnClickAddImgItemListener(OnClickAddImgItemListener listener) {
        adapter.setOnClickAddImgItemListener(listener);
    }

    public boolean isEdit() { return adapter.isEdit(); }

    /**
     * getEdit and getShowAdd return the same values as isEdit and isShowAdd, so both accessor name
     * forms work.
     */
    public boolean getEdit() { return adapter.isEdit(); }

    public void setEdit(boolean edit) { adapter.setEdit(edit); }

    public boolean isShowAdd() { return adapter.isShowAdd(); }

    public boolean getShowAdd() { return adapter.isShowAdd(); }

    public void setShowAdd(boolean showAdd) { adapter.setShowAdd(showAdd); }
}
