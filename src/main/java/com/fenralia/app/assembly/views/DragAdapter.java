/*
 * Adapts the user's channel list, which it keeps by reference, so addItem and remove also change
 * the caller's list, and getChannnelLst returns that same list. Removal takes two steps: setRemove
 * marks a position, then remove takes it out, resets the mark to -1 and notifies the exchange
 * listener and the grid. With isEdit set, every item after the first gets a trailing ×, becomes
 * clickable and reports taps to the delete listener. setVisible(false) hides only the last item,
 * and pageTag picks which item is drawn selected.
 */
package com.fenralia.app.assembly.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenralia.app.newsmodule.R;

import java.util.List;

/**
 * The channels the user shows, in order. In the edit state each channel but the first can be deleted (handed to
 * the OnDeleteListener); the selected page's channel is marked; a channel moving in is hidden until it lands.
 */
public class DragAdapter extends BaseAdapter {
    public interface OnDeleteListener {
        void onDelete(DragAdapter dragAdapter, View itemView, int position);
    }

    public interface OnExchangeListner {
        void onChanged(Boolean value);
    }

    private final Context context;
    private final List<ChannelItem> channelList;
    public boolean isEdit = false;
    private boolean isVisible = true;
    /**
     * -1 means nothing is marked; remove ignores any mark outside the list.
     */
    private int removePosition = -1;
    private int page = 0;
    private OnDeleteListener onDeleteListener;
    private OnExchangeListner onExchangeListner;

    public DragAdapter(Context context, List<ChannelItem> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public ChannelItem getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView still carries the previous item's text, state and listener, so every
        // property is set again below.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setId(R.id.text_item); // the editor finds an item's text by this id
        ChannelItem item = getItem(position);
        view.setText(isEdit && position > 0 ? item.getName() + " ×" : item.getName());
        view.setSelected(position == page);
        // Only the last item can be hidden, and that is where addItem places a new channel.
        view.setVisibility(!isVisible && position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The first item is never deletable, and with no delete listener no tap handler is set,
        // even in the edit state.
        view.setOnClickListener(isEdit && position > 0 && onDeleteListener != null
                ? v -> onDeleteListener.onDelete(this, v, position) : null);
        view.setClickable(isEdit && position > 0);
        return view;
    }

    public void setOnDeleteListener(OnDeleteListener l) {
        onDeleteListener = l;
    }

    public void setOnExchangeListner(OnExchangeListner l) {
        onExchangeListner = l;
    }

    public void addItem(ChannelItem item) {
        channelList.add(item);
        if (onExchangeListner != null) onExchangeListner.onChanged(true);
        notifyDataSetChanged();
    }

    public void setRemove(int position) {
        removePosition = position;
    }

    /** Marks the channel (by its place in the list) to be taken out by remove(). */
    public void setRemove(ChannelItem channel) {
        // ChannelItem defines no equals, so indexOf finds this very object only. A miss gives -1,
        // which remove ignores.
        removePosition = channelList.indexOf(channel);
    }

    public void remove() {
        if (removePosition >= 0 && removePosition < channelList.size()) channelList.remove(removePosition);
        removePosition = -1;
        // The listener hears true even when nothing was removed.
        if (onExchangeListner != null) onExchangeListner.onChanged(true);
        notifyDataSetChanged();
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void pageTag(int page) {
        this.page = page;
    }

    public List<ChannelItem> getChannnelLst() {
        return channelList;
    }
}
