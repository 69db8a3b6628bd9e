package com.galvedex.news.ui.tab.user;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** Asks where the new avatar comes from: a local picture (0) or the camera (1). */
public class SetUserHeadWindow {
	private final AlertDialog dialog;

	public SetUserHeadWindow(final UserInfoActivity activity) {
		dialog = new AlertDialog.Builder(activity)
				.setItems(new String[] { "选择本地图片", "拍照" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						activity.setAvatar(which);
					}
				}).create();
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
