/*
 * Fills the shared UserContentAdapter row for an activity entry with its name and time. The row
 * and holder come from the parent class.
 */
package com.galvedex.news.ui.adapter;

import android.view.LayoutInflater;

import com.galvedex.news.model.MyHuodongBean;

public class UserActivityAdapter extends UserContentAdapter<MyHuodongBean>{

	public UserActivityAdapter(LayoutInflater inflater) {
		super(inflater);
	}

	@Override
	public void initViewData(
			UserContentAdapter<MyHuodongBean>.ViewHolder holder,
			MyHuodongBean data) {

		holder.title.setText(data.getName());
		holder.time.setText(data.getTime());
		
	}

}
