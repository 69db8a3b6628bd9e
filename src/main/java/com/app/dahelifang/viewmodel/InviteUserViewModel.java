/*
 * View model for one InviteUserBean, optionally tied to a recycler view holder, exposing an
 * observable invite flag that starts false; clicks reach mClick but do nothing.
 */
package com.app.dahelifang.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter;
import com.app.dahelifang.bean.InviteUserBean;

public class InviteUserViewModel extends BaseViewModel<InviteUserBean> {
	private BaseBindRecyclerViewAdapter.ViewHolder holder;
	
	public ObservableField<Boolean> isInvite = new ObservableField<>(false);
	public InviteUserViewModel(InviteUserBean m) {
		super(m);
	}
	
	public InviteUserViewModel(InviteUserBean m, BaseBindRecyclerViewAdapter.ViewHolder holder) {
		super(m);
		this.holder = holder;
	}
	
	@Override
	void mClick(View v) {

	}


}
