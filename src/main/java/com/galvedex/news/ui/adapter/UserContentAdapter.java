/*
 * Builds each list row in code as a vertical pair of text views, title above time. Filling them is
 * left to the subclass through initViewData, which runs for every row shown, new or reused.
 */
package com.galvedex.news.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a list on the user page: a title and a time, filled by the subclass from each item.
 * updateList shows the given list; null empties it.
 */
public abstract class UserContentAdapter<T> extends BaseAdapter {
	protected final LayoutInflater inflater;
	private List<T> list = new ArrayList<T>();

	/**
	 * A non-static inner class, so each holder belongs to an adapter instance. Outside the class
	 * it is referred to as UserContentAdapter<T>.ViewHolder.
	 */
	public class ViewHolder {
		public TextView title;
		public TextView time;
	}

	public UserContentAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	public abstract void initViewData(ViewHolder holder, T data);

	public void updateList(List<T> items) {
		list = items == null ? new ArrayList<T>() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LinearLayout row = new LinearLayout(inflater.getContext());
			row.setOrientation(LinearLayout.VERTICAL);
			// The padding is in raw pixels, so the row looks tighter on denser screens.
			row.setPadding(20, 16, 20, 16);
			holder = new ViewHolder();
			holder.title = new TextView(inflater.getContext());
			holder.time = new TextView(inflater.getContext());
			row.addView(holder.title);
			row.addView(holder.time);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A reused row still holds the previous item's text, so initViewData must set both views
		// every time.
		initViewData(holder, getItem(position));
		return convertView;
	}
}
