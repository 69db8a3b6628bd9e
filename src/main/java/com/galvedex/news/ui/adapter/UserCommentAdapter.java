/*
 * Fills the shared UserContentAdapter row for a commented article with its title only. The time
 * view is hidden because no time is set.
 */
package com.galvedex.news.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.galvedex.news.model.MyCommentedNewsBean;

public class UserCommentAdapter extends UserContentAdapter<MyCommentedNewsBean>{

	public UserCommentAdapter(LayoutInflater inflater) {
		super(inflater);
	}


	@Override
	public void initViewData(
			UserContentAdapter<MyCommentedNewsBean>.ViewHolder holder,
			MyCommentedNewsBean data) {
		holder.title.setText(data.getTitle());
		// Hidden on every bind, so a recycled row does not show a time.
		holder.time.setVisibility(View.GONE);

	}


}
