/*
 * Binds a channel list to list rows of a name and a check box, reusing recycled rows through a
 * holder stored as the view tag. Each bind asks MainApplication whether the channel's column id is
 * marked offline. The check box therefore shows the application's saved state, not anything kept
 * inside the adapter.
 */
package cn.priromex.module.base.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;

/** The channels to download for offline reading, each with its check box (the saved choice). */
public class ChannelOfflineAdapter extends BaseAdapter {

    /**
     * Caches a row's two child views so a recycled row skips findViewById.
     */
    public static class ViewHolder {
        public TextView name;
        public CheckBox checkBox;
    }

    private final List<Channel> channels;
    private final LayoutInflater inflater;

    public ChannelOfflineAdapter(List<Channel> channels, Context context) {
        // A null list becomes an empty one, so getCount returns zero instead of throwing. Any
        // other list is kept by reference, not copied.
        this.channels = channels == null ? new ArrayList<Channel>() : channels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with attachToRoot false lets the ListView add the row itself while still
            // applying the parent's layout params.
            convertView = inflater.inflate(R.layout.list_item_channel_offline, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.textView_channel_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox_offline);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was attached when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        Channel channel = channels.get(position);
        holder.name.setText(channel.getColumnName());
        // The checked state is set on every bind, not only on inflate, so a recycled row never
        // keeps the previous channel's tick.
        holder.checkBox.setChecked(MainApplication.getInstance().isChannelOffline(channel.getColumnId()));
        return convertView;
    }
}
