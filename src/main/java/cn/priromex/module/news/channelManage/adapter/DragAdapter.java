package cn.priromex.module.news.channelManage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;
import cn.priromex.module.base.channel.Channel;
import cn.priromex.module.news.channelManage.ChannelManageActivity;

/**
 * The user's channels in channel management (and, as OtherAdapter, the other channels). A channel moved here is added hidden
 * (setVisible(false)) until its move has been drawn; the one moved away is marked (setRemove) and dropped by remove().
 */
public class DragAdapter extends BaseAdapter {

    private final Context context;
    private final List<Channel> channels;
    private boolean lastVisible = true;
    private int removePosition = -1;

    public DragAdapter(Context context, List<Channel> channels) {
        this.context = context;
        this.channels = channels == null ? new ArrayList<Channel>() : channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Channel getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.channel_item, parent, false);
        TextView text = (TextView) v.findViewById(R.id.text_item);
        text.setText(channels.get(position).getColumnName());
        v.setVisibility(!lastVisible && position == channels.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return v;
    }

    public void addItem(Channel channel) {
        channels.add(channel);
        notifyDataSetChanged();
    }

    public void setVisible(boolean visible) {
        lastVisible = visible;
    }

    public void setRemove(int position) {
        removePosition = position;
        notifyDataSetChanged();
    }

    /** Drops the channel moved away; the screen then has changes to save. */
    public void remove() {
        if (removePosition >= 0 && removePosition < channels.size()) {
            channels.remove(removePosition);
            ChannelManageActivity.modified = true;
        }
        removePosition = -1;
        notifyDataSetChanged();
    }

    public List<Channel> getChannnelLst() {
        return channels;
    }
}
