/*
 * Shows a media account's articles as rows of cover, title and intro, with the intro hidden once
 * the title wraps past one line. updateList replaces the held list and redraws. getView reuses
 * rows through a holder kept in the view tag.
 */
package com.galvedex.news.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.model.selfmedia.ArticleBean;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Options;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体号下图文笔记列表数据适配器
 * 
 */
public class ArticleNewsAdapter extends BaseAdapter{
	private LayoutInflater inflater = null;
	/**
	 * Filled only by updateList, which copies the given items in.
	 */
	private List<ArticleBean> mediaList = new ArrayList<ArticleBean>();
	
	public ArticleNewsAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	// 定义相应的内部类，实现方法
	private class ViewHolder{
		private TextView title;//新闻标题
		private TextView subTitle;//新闻简介
		private ImageView image;//新闻封面
	}
	
	/**
	 * 清除ImageView中的图片
	 * @param imageView
	 */
	public void clearBitmap(ImageView imageView){
		imageView.setImageBitmap(null);
		imageView.setImageDrawable(null);
	}
	
	@Override
	public int getCount() {
		return mediaList.size();
	}
	
	/**
	 * Null or empty input empties the list; the redraw happens either way.
	 */
	public void updateList(List<ArticleBean> list) {
		mediaList.clear();
		if(list != null && !list.isEmpty()){
			mediaList.addAll(list);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public ArticleBean getItem(int position) {
		return mediaList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an item's id changes when the list is replaced.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleBean bean = getItem(position);
		ViewHolder viewHolder;
		// Views are looked up once per inflated row. Recycled rows reuse the cached holder, and
		// every field is overwritten below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.article_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.title = (TextView) convertView.findViewById(R.id.media_title);
			viewHolder.subTitle = (TextView) convertView.findViewById(R.id.media_subTitle);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.article_image);

			//绑定viewHolder
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}

		// 新闻信息
		ImageUtility.displayImage(bean.cover, viewHolder.image, Options.getNewsItemDisplayOptions());
		viewHolder.title.setText(bean.title);
		viewHolder.subTitle.setText(bean.intro);
		adjustTextLine(viewHolder.title, viewHolder.subTitle);
		return convertView;
	}
	
	
	/**
	 * 标题多于一行时隐藏简介
	 * 
	 * @param title
	 *            标题
	 * @param subTitle
	 *            简介
	 * */
	private void adjustTextLine(final TextView title, final TextView subTitle) {
		// Posted so the line count is read after layout with the new title. For example, a title
		// that wraps to 2 lines hides the intro.
		title.post(new Runnable() {
			@Override
			public void run() {
				int lineCount = title.getLineCount();
				// The intro is hidden for titles over one line and shown again otherwise,
				// including on a recycled row.
				if (lineCount > 1) {
					subTitle.setVisibility(View.GONE);
				} else {
					subTitle.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	
}
