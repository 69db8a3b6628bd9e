/*
 * Base for menu screens that records whether the fragment sits in the left menu. It asks the menus
 * to close by sending local broadcasts, which only receivers registered with LocalBroadcastManager
 * for those actions receive.
 */
package com.fenralia.app.appfactory.fragment;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenralia.app.nav2.fragment.AppNavFragment;

public abstract class BaseMenuFragment extends AppNavFragment {
	protected boolean isLeftMenu = false;

	@Override
	public void initView() {

	}

	public boolean isLeftMenu() {
		return isLeftMenu;
	}

	public void setLeftMenu(boolean isLeftMenu) {
		this.isLeftMenu = isLeftMenu;
	}

	protected void closeLeftMenu() {
		final Intent annal = new Intent();
		annal.setAction("CloseLeftMenu");
		LocalBroadcastManager.getInstance(getActivity())
				.sendBroadcast(annal);
	}

	protected void closeRightMenu() {
		final Intent annal = new Intent();
		annal.setAction("CloseRightMenu");
		LocalBroadcastManager.getInstance(getActivity())
				.sendBroadcast(annal);
	}

}
