/*
 * Lists photo albums; each row shows up to three cover images, the album title and a formatted
 * comment count. updateList replaces the contents and redraws. getView decides which image slots
 * to fill from the number of cover URLs.
 */
package com.galvedex.news.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.model.AtlasListBean;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Options;

import java.util.ArrayList;
import java.util.List;

public class AtlasAdapter extends BaseAdapter{
	private LayoutInflater inflater = null;
	private List<AtlasListBean> dataList = new ArrayList<AtlasListBean>();
	private Activity activity;
	/**
	 * The inflater is taken from the activity, which also formats the comment-count text.
	 */
	public AtlasAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

	// 定义相应的内部类，实现方法
	private class ViewHolder{
		private TextView title;//图集标题
		private TextView subTitle;//评论数量
		private ImageView image01;//图集封面
		private ImageView image02;//图集封面
		private ImageView image03;//图集封面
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
		return dataList.size();
	}
	
	public void updateList(List<AtlasListBean> list) {
		dataList.clear();
		if(list != null && !list.isEmpty()){
			dataList.addAll(list);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public AtlasListBean getItem(int position) {
		return dataList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AtlasListBean bean = getItem(position);
		ViewHolder viewHolder;
		// Views are looked up once per inflated row and cached in the tag; recycled rows reuse
		// them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.picture_item, null);
			viewHolder = new ViewHolder();
			viewHolder.title = (TextView) convertView.findViewById(R.id.pic_title);
			viewHolder.subTitle = (TextView) convertView.findViewById(R.id.pic_count);
			viewHolder.image01 = (ImageView) convertView.findViewById(R.id.pic_image_01);
			viewHolder.image02 = (ImageView) convertView.findViewById(R.id.pic_image_02);
			viewHolder.image03 = (ImageView) convertView.findViewById(R.id.pic_image_03);

			//绑定viewHolder
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}

		// 图集信息
		List<String> imageUrls = bean.getCoverImageUrl();
		// Slots are filled by URL count. One URL fills image01 and clears the other two. Two URLs
		// hide image01 and put URLs 0 and 1 in image02 and image03. Three or more put URLs 0 to 2
		// in the three slots and ignore the rest.
		if(!imageUrls.isEmpty()){
			ImageUtility.displayImage(imageUrls.get(0), viewHolder.image01, Options.getTopLargeDisplayOptions());
			if(imageUrls.size()==2){
				viewHolder.image01.setVisibility(View.GONE);
				ImageUtility.displayImage(imageUrls.get(0), viewHolder.image02, Options.getTopLargeDisplayOptions());
				ImageUtility.displayImage(imageUrls.get(1), viewHolder.image03, Options.getTopLargeDisplayOptions());
			}else if(imageUrls.size()>2){
				// Made visible again because a recycled row may have had image01 hidden by a
				// two-image album.
				viewHolder.image01.setVisibility(View.VISIBLE);
				ImageUtility.displayImage(imageUrls.get(1), viewHolder.image02, Options.getTopLargeDisplayOptions());
				ImageUtility.displayImage(imageUrls.get(2), viewHolder.image03, Options.getTopLargeDisplayOptions());
			}else{
				viewHolder.image01.setVisibility(View.VISIBLE);
				// Clearing keeps a recycled row from showing an earlier album's second and third
				// covers.
				clearBitmap(viewHolder.image02);
				clearBitmap(viewHolder.image03);
			}
		}
		viewHolder.title.setText(bean.getAlbumTitle());
		// R.string.comment_count is a format string that receives the comment count as its
		// argument.
		viewHolder.subTitle.setText(activity.getString(R.string.comment_count, bean.getCommentCount()));
		return convertView;
	}
}
