/*
 * List adapter for account search results. updateList replaces the contents and refreshes the
 * list. getView reuses recycled rows through a ViewHolder stored in the row tag and fills the
 * avatar, name and synopsis. After layout, the synopsis is hidden whenever the name wraps past one
 * line.
 */
package com.galvedex.news.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Options;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleAdapter extends BaseAdapter {

	/**
	 * Owned by the adapter. updateList copies entries into it, so later changes to the caller's
	 * list do not show until the next update.
	 */
	private List<Account> mediaList = new ArrayList<Account>();
	private LayoutInflater inflater = null;

	public SearchArticleAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	public void clearBitmap(ImageView image_01) {
		image_01.setImageBitmap(null);
		image_01.setImageDrawable(null);
	}

	@Override
	public int getCount() {
		return mediaList.size();
	}

	/**
	 * A null or empty argument just clears the rows. notifyDataSetChanged runs in every case so
	 * the list redraws.
	 */
	public void updateList(List<Account> mediaList) {
		this.mediaList.clear();

		if (null != mediaList && !mediaList.isEmpty())
			this.mediaList.addAll(mediaList);

		notifyDataSetChanged();
	}

	@Override
	public Account getItem(int position) {
		return mediaList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so ids are not stable across updates.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Account account = getItem(position);
		ViewHolder holder;
		// Views are looked up once per inflated row. Recycled rows reuse the holder, so every
		// field must be reset below to avoid showing stale data.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.article_list_item, null);

			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.media_title);
			holder.subTitle = (TextView) convertView.findViewById(R.id.media_subTitle);
			holder.image = (ImageView) convertView.findViewById(R.id.article_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageUtility.displayImage(account.headface_url, holder.image, Options.getNewsItemDisplayOptions());
		holder.title.setText(account.public_name);
		holder.subTitle.setText(account.synopsis);
		adjustTextLine(holder.title, holder.subTitle);
		return convertView;
	}

	private class ViewHolder {
		ImageView image;
		TextView title;
		TextView subTitle;
	}

	/**
	 * The line count is only known after layout, so the check is posted. If the title wraps past
	 * one line, the subtitle is hidden. Otherwise the subtitle is shown, so a recycled row shows it
	 * again.
	 */
	private void adjustTextLine(final TextView tiltle, final TextView sub_title) {

		tiltle.post(new Runnable() {

			@Override
			public void run() {
				int lineCount = tiltle.getLineCount();
				if (lineCount > 1) {
					sub_title.setVisibility(View.GONE);
				} else {
					sub_title.setVisibility(View.VISIBLE);
				}
			}
		});
	}

}
