/*
 * Supplies stretched image views for a list of pictures. Each view loads the picture's thumbnail
 * URL. Each carries the picture as a news item for a shared NewsItemClick listener created from
 * the activity.
 */
package com.galvedex.news.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvedex.news.model.PictureListBean;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Options;
import com.galvedex.news.ui.tab.news.NewsItemClick;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
	private List<PictureListBean> pics;
	private Activity activity;
	
	private NewsItemClick click_item;

	public ImageAdapter(Activity activity) {
		this.pics = new ArrayList<PictureListBean>();
		this.activity = activity;
		click_item = new NewsItemClick(activity);
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	/**
	 * Despite the name, the held pictures are replaced by the given list.
	 */
	public void appendList(List<PictureListBean> list) {
		pics.clear();
		pics.addAll(list);
	}

	@Override
	public PictureListBean getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView v = null;
		// A recycled view is reused only if it is an ImageView; a new one uses FIT_XY, so the
		// image is stretched to the view's size.
		if (convertView != null && (convertView instanceof ImageView)) {
			v = (ImageView) convertView;
		} else {
			v = new ImageView(activity);
			v.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		PictureListBean val = getItem(position);
		// The picture is stored in the tag as a news item, for the shared click listener set next.
		v.setTag(val.toNewsListBean());
		v.setOnClickListener(click_item);
		ImageUtility.displayImage(val.getBreviaryimges(), v,Options.getTopLargeDisplayOptions());
		return v;
	}
}
