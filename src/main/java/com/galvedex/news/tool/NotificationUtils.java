/*
 * Posts and cancels status-bar notifications about the SD card being missing or out of space. Both
 * posts go through one builder that makes a notification tapping back into WelcomeActivity. Each
 * kind has a fixed id, so a later cancel with that id removes it. The NotificationManager is
 * fetched lazily and cached in a static field.
 */
package com.galvedex.news.tool;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.priromex.R;

import com.galvedex.news.ui.base.WelcomeActivity;

public class NotificationUtils {

	private static final String tag = Log.getTag(NotificationUtils.class);

	/**
	 * Filled on first use from whichever Context arrives first; every later call reuses it.
	 */
	private static NotificationManager manager;
	private static final int NOSDCARD_ID = 1;

	private static final int NOSPACE_ID = 2;

	private static final int FAIL_NOTIFICATION_ID = 65960659;

	private static Activity mActivity;

	private static NotificationManager getNotificationManager(Context mContext) {
		if (manager == null)
			manager = (NotificationManager) mContext
					.getSystemService(Context.NOTIFICATION_SERVICE);
		return manager;
	}

	/**
	 * titleID1 becomes the ticker text and titleID2 the expanded title. Failures are logged as
	 * warnings rather than thrown, so a notification error does not reach the caller.
	 */
	private static void sendNotification(Context mContext, int notificationID,
			int titleID1, int titleID2, int icon, int textID) {
		try {

			Notification notification = new Notification(icon,
					mContext.getString(titleID1), System.currentTimeMillis());
			notification.defaults = Notification.DEFAULT_SOUND;
			// FLAG_ONLY_ALERT_ONCE lets a repost under the same id update the notification without
			// playing the sound again.
			notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

			// MAIN plus LAUNCHER with RESET_TASK_IF_NEEDED makes a tap act like the home-screen
			// icon, bringing an existing task forward. NEW_TASK is needed because the start comes
			// from outside an activity.
			Intent intent = new Intent(mContext, WelcomeActivity.class);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setAction(Intent.ACTION_MAIN);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

			// FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 and this
			// intent, so the tap always uses this one.
			notification.setLatestEventInfo(mContext,
					mContext.getString(titleID2), mContext.getString(textID),
					PendingIntent.getActivity(mContext, 0, intent,
							PendingIntent.FLAG_CANCEL_CURRENT));

			getNotificationManager(mContext).notify(notificationID,
					notification);
		} catch (Exception e) {
			Log.w(tag, "sendNotificaiton", e);
		}
	}

	private static void cancelNotification(Context mContext,
			final int notificationID) {
		try {
			getNotificationManager(mContext).cancel(notificationID);
		} catch (Exception e) {
			Log.w(tag, "cancelNotification", e);
		}
	}

	public static void sendNoSdCardNotification(Context mContext) {
		sendNotification(mContext, NOSDCARD_ID, R.string.alert_no_sdcard,
				R.string.alert_no_sdcard, R.drawable.ic_launcher,
				R.string.alert_no_sdcard_ongoing);
	}

	public static void sendNoSpaceOnSdCardNotification(Context mContext) {
		sendNotification(mContext, NOSPACE_ID, R.string.NoEnoughSpace_Title,
				R.string.NoEnoughSpace_Title, R.drawable.ic_launcher,
				R.string.NoEnoughSpace);
	}

	public static void cancelNoSdCardNotification(Context mContext) {
		cancelNotification(mContext, NOSDCARD_ID);
	}

	/**
	 * Cancels the same id as cancelNoSdCardNotification but without the try/catch, so an exception
	 * here reaches the caller.
	 */
	public static void clearSdNotification(Context mContext) {
		getNotificationManager(mContext).cancel(NOSDCARD_ID);
	}

	public static void cancelFailedNotication(Context mContext) {
		getNotificationManager(mContext).cancel(FAIL_NOTIFICATION_ID);
	}

	public static void setActivity(Activity activity) {
		mActivity = activity;
	}
}
