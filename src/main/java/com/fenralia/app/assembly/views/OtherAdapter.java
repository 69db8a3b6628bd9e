package com.fenralia.app.assembly.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenralia.app.newsmodule.R;

import java.util.List;

/**
 * Channels the user can add. Folded it shows the first row (four), "more" shows all; a channel moving out is
 * hidden until it lands and is then removed.
 */
public class OtherAdapter extends BaseAdapter {
    private static final int FOLDED = 4;
    private final Context context;
    private final List<ChannelItem> channelList;
    private boolean isVisible = true;
    private boolean showMore = false;
    private int removePosition = -1;

    public OtherAdapter(Context context, List<ChannelItem> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        int n = channelList == null ? 0 : channelList.size();
        return showMore ? n : Math.min(n, FOLDED);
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
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setId(R.id.text_item); // the editor finds an item's text by this id
        view.setText(getItem(position).getName());
        view.setVisibility(!isVisible && position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    public void addItem(ChannelItem item) {
        channelList.add(item);
        notifyDataSetChanged();
    }

    public void setRemove(int position) {
        removePosition = position;
    }

    /** Marks the channel (by its place in the list) to be taken out by remove(). */
    public void setRemove(ChannelItem channel) {
        removePosition = channelList.indexOf(channel);
    }

    public void remove() {
        if (removePosition >= 0 && removePosition < channelList.size()) channelList.remove(removePosition);
        removePosition = -1;
        notifyDataSetChanged();
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void showMore() {
        showMore = true;
        notifyDataSetChanged();
    }

    public void hideMore() {
        showMore = false;
        notifyDataSetChanged();
    }
}
