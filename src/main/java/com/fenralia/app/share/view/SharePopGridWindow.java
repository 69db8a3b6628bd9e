/*
 * A PopupWindow whose content is a four-column GridView, backed by the items list through an
 * ArrayAdapter. setShareGridAdaptorData replaces the list and refreshes the grid, and
 * setShareGirdListener sets who receives taps. show places the window along the bottom of the
 * anchor's window.
 */
package com.fenralia.app.share.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenralia.app.share.model.ShareGridItem;

import java.util.ArrayList;
import java.util.List;

/** The share panel: a grid of share entries at the bottom of the screen; a tap goes to the listener given. */
public class SharePopGridWindow extends PopupWindow {
    protected final Context context;
    protected final GridView grid;
    protected final List<ShareGridItem> items = new ArrayList<>();
    private AdapterView.OnItemClickListener listener;
    /** Whether a tap on an entry closes the panel. */
    public boolean clickDismiss = true;

    public SharePopGridWindow(Context context) {
        super(context);
        this.context = context;
        grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setBackgroundColor(Color.WHITE);
        // simple_list_item_1 inflates a single TextView, so the adapter's view is cast to TextView
        // and given the item's label with its icon above it. A resId of 0 draws no icon.
        grid.setAdapter(new ArrayAdapter<ShareGridItem>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                ShareGridItem item = getItem(position);
                v.setText(item.label);
                v.setCompoundDrawablesWithIntrinsicBounds(0, item.resId, 0, 0);
                v.setGravity(Gravity.CENTER);
                return v;
            }
        });
        // The listener runs before the panel is dismissed. With no listener set, a tap only closes
        // the panel, and only when clickDismiss is true.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onItemClick(parent, view, position, id);
            if (clickDismiss) dismiss();
        });
        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a touch outside the panel or the back key
        // close it. The transparent background is set because older Android versions dismiss on an
        // outside touch only when a background is present.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setShareGirdListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setShareGridAdaptorData(List<ShareGridItem> data) {
        // The entries are copied into items, so later changes to the caller's list do not show
        // until this is called again. A null list empties the panel.
        items.clear();
        if (data != null) items.addAll(data);
        ((ArrayAdapter<?>) grid.getAdapter()).notifyDataSetChanged();
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

}
