/*
 * Feeds a list view with activity rows built from NewsListBean items, each row showing the item's
 * picture, title, notes and update time. A row is inflated once and then reused through the
 * ViewHolder kept in its tag. That holder also exposes the item currently bound to the row.
 */
package com.galvedex.news.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Options;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;

/**
 * The activities list: picture, title, notes and time of each activity; each row's tag is its
 * ViewHolder, which carries the item. updateList shows the given list; null empties it.
 */
public class HuodongAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private List<NewsListBean> list = new ArrayList<NewsListBean>();

	public static class ViewHolder {
		public NewsListBean bean;
		TextView title, subTitle, description;
		ImageView image;
	}

	public HuodongAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void updateList(List<NewsListBean> items) {
		// The caller's list is kept, not copied. Later changes to it appear only after another
		// notifyDataSetChanged.
		list = items == null ? new ArrayList<NewsListBean>() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public NewsListBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it does not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating without a parent means the layout parameters of the layout's root are not
			// applied.
			convertView = inflater.inflate(R.layout.activity_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.news_title);
			holder.subTitle = (TextView) convertView.findViewById(R.id.news_subTitle);
			holder.image = (ImageView) convertView.findViewById(R.id.news_image);
			holder.description = (TextView) convertView.findViewById(R.id.description);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewsListBean bean = getItem(position);
		// Setting this on every call keeps a recycled row's holder pointing at the item it now
		// shows, not the one it showed before.
		holder.bean = bean;
		ImageUtility.displayImage(bean.getBreviaryimges(), holder.image, Options.getNewsItemDisplayOptions());
		holder.title.setText(bean.getTlilte());
		holder.subTitle.setText(bean.getNotes());
		holder.description.setText(bean.getUpdatetime());
		return convertView;
	}
}
