package cn.priromex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.priromex.R;
import cn.priromex.module.base.shequ.Topic;
import cn.priromex.tool.TimestampIsToday;

/** The user's own posts: title, circle and time. */
public class MyNoteAdapter extends BaseAdapter {

    private final List<Topic> topics;
    private final LayoutInflater inflater;

    public MyNoteAdapter(List<Topic> topics, Context context) {
        this.topics = topics;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : inflater.inflate(R.layout.list_item_my_note, parent, false);
        Topic topic = topics.get(position);
        ((TextView) v.findViewById(R.id.textView_note_title)).setText(topic.getTitle());
        ((TextView) v.findViewById(R.id.textView_note_community)).setText(topic.getCommunity() == null ? "" : topic.getCommunity().getName());
        ((TextView) v.findViewById(R.id.textView_note_time)).setText(TimestampIsToday.toLabel(topic.getCreatedTime() * 1000L));
        return v;
    }
}
