/*
 * Shows the live list owned by the given LiveFragment as rows of name, class name, state text and
 * a start-to-end time range. No copy is kept: each call reads fragment.liveList directly, so
 * changes to that list appear once the adapter is notified.
 */
package com.galvedex.news.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.model.LiveBean;
import com.galvedex.news.ui.tab.live.LiveFragment;

public class LiveAdapter extends BaseAdapter{
	private LayoutInflater inflater = null;
	private LiveFragment fragment;
	public LiveAdapter(LiveFragment fragment,LayoutInflater inflater) {
		this.inflater = inflater;
		this.fragment = fragment;
	}

	// 定义相应的内部类，实现方法
	private class ViewHolder{
		private TextView title;//直播标题
		private TextView live_type;
		private TextView state;
		private TextView time;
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
		// Count and items come straight from the fragment's list on every call.
		return fragment.liveList.size();
	}
	
	@Override
	public LiveBean getItem(int position) {
		return fragment.liveList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveBean bean = getItem(position);
		ViewHolder viewHolder;
		// Views are looked up once per inflated row and cached in the tag; recycled rows reuse
		// them, and all four texts are overwritten below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.live_item, null);
			viewHolder = new ViewHolder();
			viewHolder.title = (TextView) convertView.findViewById(R.id.live_title);
			viewHolder.live_type = (TextView) convertView.findViewById(R.id.live_type);
			viewHolder.state = (TextView) convertView.findViewById(R.id.live_state);
			viewHolder.time = (TextView) convertView.findViewById(R.id.live_time);
			//绑定viewHolder
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}

		// LIVE信息
		viewHolder.title.setText(bean.getLiveName());
		viewHolder.live_type.setText(bean.getLiveClassName());
		viewHolder.state.setText(bean.getLiveStateString());
		// The two time texts are joined with "--"; for example, start text A and end text B show
		// as A--B.
		viewHolder.time.setText(bean.getSimpleLiveStartTime()+"--"+bean.getSimpleLiveEndTime());
		return convertView;
	}
}
