/*
 * Fills the shared UserContentAdapter row for a saved item with its name and the time it was
 * added.
 */
package com.galvedex.news.ui.adapter;

import android.view.LayoutInflater;

import com.galvedex.news.model.CollectBean;

public class UserCollectAdapter extends UserContentAdapter<CollectBean>{

	public UserCollectAdapter(LayoutInflater inflater) {
		super(inflater);
	}

	@Override
	public void initViewData(
			UserContentAdapter<CollectBean>.ViewHolder holder,
			CollectBean data) {

		holder.title.setText(data.getConnectname());
		holder.time.setText(data.getAddtime());
		
	}

}
