/*
 * Requests one runtime permission at a time through AndPermission: a grant runs the caller's
 * callback, a denial shows a dialog offering the settings screen, and either outcome is saved as
 * "ok" or "error" under the permission name in the "dh-permissions" preferences. A synchronized
 * set shared by all calls marks permissions being requested. Each request also starts a thread
 * that, after 4 seconds, releases the permission from that set and may post the settings dialog to
 * the UI thread.
 */
package com.norretra.livesdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norretra.livesdk.view.HintDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionUtil {

	private static Set<String> checkingStrings=Collections.synchronizedSet(new HashSet<String>());

	public static void requestPermission(final Activity context, final HintDialog.CodeSnippet onSuccess, final String permission){
		// Single-element array so the anonymous callbacks can set the flag that the timer thread
		// later reads.
		final boolean[] isFinish = {false};
		// While a permission is in the shared set, repeat calls for it return at once without
		// running their callback; a grant, a denial or the timer thread removes it.
		if(checkingStrings.contains(permission)){
			return;
		}
		Toast.makeText(context,"正在检查权限",Toast.LENGTH_LONG).show();
		checkingStrings.add(permission);
		AndPermission.with(context)
				.runtime()
				.permission(permission)
				.rationale(new Rationale<List<String>>() {
					@Override
					public void showRationale(Context context, List<String> data, RequestExecutor executor) {
					}
				})
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						checkingStrings.remove(permission);
						isFinish[0] = true;
						// commit writes synchronously, so the stored "ok" is already visible when
						// the timer thread reads the preferences.
						context.getSharedPreferences("dh-permissions",Context.MODE_PRIVATE).edit().putString(permission,"ok").commit();
						if(onSuccess!=null){
							onSuccess.code("1");
						}
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						isFinish[0] = true;
						checkingStrings.remove(permission);
						context.getSharedPreferences("dh-permissions",Context.MODE_PRIVATE).edit().putString(permission,"error").commit();
						showDialog(context);
					}
				})
				.start();
		// Fallback: if the request has not finished after 4 seconds, offer the settings dialog
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					Thread.sleep(4000);
					String action= context.getSharedPreferences("dh-permissions",Context.MODE_PRIVATE).getString(permission,null);
					checkingStrings.remove(permission);
					// No stored value means no request for this permission has ever reported, so
					// nothing is shown; a stored value with isFinish still false means this
					// request has not answered within 4 seconds.
					if(!TextUtils.isEmpty(action)){
						if(isFinish[0]){
							return;
						}else{
							context.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									showDialog(context);
								}
							});
						}
					}
				}catch (Exception e){
					checkingStrings.remove(permission);
					e.printStackTrace();
				}
			}
		}).start();
	}
	public static void showDialog(final Activity context){
		try{
			new AlertDialog.Builder(context)
					.setMessage("权限获取失败，鉴于您禁用相关权限，请手动设置开启权限")
					.setPositiveButton("设置", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AndPermission.with(context)
									.runtime()
									.setting()
									.start(5);
							dialog.dismiss();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
					.create()
					.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
