package cn.priromex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.priromex.R;
import cn.priromex.module.base.shequ.ContactsEntity;
import cn.priromex.tool.BaseTools;

/** The members of a circle: avatar and name. */
public class CommFriendAdapter extends BaseAdapter {

    private final List<ContactsEntity> items;
    private final LayoutInflater inflater;

    public CommFriendAdapter(Context context, List<ContactsEntity> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : inflater.inflate(R.layout.item_comm_friend, parent, false);
        ContactsEntity item = items.get(position);
        ((TextView) v.findViewById(R.id.tvFriendName)).setText(String.valueOf(item.getNickname()));
        String icon = item.getIconUrl();
        ImageView ivIcon = (ImageView) v.findViewById(R.id.ivItemIcon);
        if (icon != null && !icon.isEmpty()) BaseTools.picassoDanAndNight(icon.split(",")[0], ivIcon);
        else ivIcon.setImageResource(R.mipmap.icon_place_wait);
        return v;
    }
}
