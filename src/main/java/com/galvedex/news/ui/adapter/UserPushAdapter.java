/*
 * Fills the shared UserContentAdapter row for a push message with its content and send time.
 */
package com.galvedex.news.ui.adapter;

import android.view.LayoutInflater;

import com.galvedex.news.core.push.PushBean;

public class UserPushAdapter extends UserContentAdapter<PushBean>{

	public UserPushAdapter(LayoutInflater inflater) {
		super(inflater);
	}


	@Override
	public void initViewData(UserContentAdapter<PushBean>.ViewHolder holder,
			PushBean data) {
		holder.title.setText(data.getContent());
		holder.time.setText(data.getSendtime());

	}


}
