/*
 * Runs a background push client that wakes on an AlarmManager schedule, fetches messages over a
 * raw socket and shows them as notifications or a system-level dialog. Start_Counting records a
 * status in STATUS and arms a repeating alarm that broadcasts ACTION_PUSH_CONTROL. ControlReceiver
 * catches that broadcast, cancels the alarm and chooses the next step from STATUS. GetMsgThread
 * sends a JSON request from UrlAddr.PushMsgs, parses the one-line reply with Parser and passes the
 * beans to NoticeMsgs, then re-arms the alarm with the heartbeat delay on success or the reconnect
 * delay on any failure. STATUS is written from the main thread and from GetMsgThread, and read in
 * the receiver.
 */
package com.galvedex.news.core.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import cn.priromex.R;
import cn.jpush.android.api.JPushInterface;

import com.galvedex.news.database.DBManager;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

public class PushService extends Service {
	private static final String TAG = "QuickPush";
	private static final int PORT = 20013;
	private static final String HOST = "203.0.113.37";
	/**
	 * Used both as the connect timeout and as the socket read timeout, so each fetch can wait up
	 * to 30 s twice.
	 */
	private int time_out = 30000;
	private AlarmManager alarmManager;
	private PendingIntent control_intent;
	/**
	 * 10 × 60 × 1000 = 600000 ms, the delay before the next alarm after a successful fetch.
	 */
	private static final long HEART_BEAT_TIME = 10 * 60 * 1000;
	/**
	 * 5000 ms, the delay used at startup and after a failed fetch.
	 */
	private static final long RECONNECT_TIME = 5 * 1000;
	/**
	 * Sent to the server as the "num" field of the request.
	 */
	private static final int MSG_COUNT = 10;
	/**
	 * These codes are stored in STATUS by Start_Counting and read by ControlReceiver when the
	 * alarm fires.
	 */
	private static final int STATUS_ADD_USER_FAILED = -1;
	private static final int STATUS_HEART_BEAT_FAILED = -2;
	private static final int STATUS_ADD_USER_SUCCESS = 1;
	private static final int STATUS_HEART_BEAT_SUCCESS = 2;
	private int STATUS;
	private NotificationManager notificationManager;
	/**
	 * Used both as the notification id and as the PendingIntent request code, and incremented
	 * after each notification, so each post and its tap intent stay distinct.
	 */
	private int FLAG_NOTICE_ID = 1;
	/**
	 * Broadcast fired when a notification is tapped; it carries the full message content in the
	 * "msg" extra.
	 */
	private String ACTION_SHOW_MSG = "com.easaa.QucikPhoto.push";
	private PushDialog dailog;
	/**
	 * Set in onCreate so the onStart call that follows creation does not arm the alarm a second
	 * time.
	 */
	private boolean oncreate;
	static String city = "";
	SharedPreferences sharePreferences;

	private void getShare() {
		sharePreferences = getSharedPreferences("QuickPhotoPre", 0);

	}

	/**
	 * Empty or invalid aliases are logged and skipped; otherwise the alias is registered with
	 * JPush and no tags are set.
	 */
	private void setAlias(String alias) {

		if (TextUtils.isEmpty(alias)) {
			Log.d("PushDebug", "推送别名为空");
			return;
		}
		if (!ExampleUtil.isValidTagAndAlias(alias)) {
			Log.d("PushDebug", "推送别名不合格");
			return;
		}
		JPushInterface.setAliasAndTags(getApplicationContext(), alias, null);
		Log.d("PushDebug", "推送别名设置成功");
	}

	/**
	 * Messages with what == 1 carry "prefix|text". Example: "0|Storm warning" has prefix 0 and is
	 * shown, "3|x" returns early, a non-numeric prefix only logs the exception and is still shown,
	 * and a string with no "|" is shown as is.
	 */
	private Handler msg_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String msgstr = msg.obj.toString();
				int number = msgstr.indexOf("|");
				if (number != -1) {
					try {
						if (Integer.parseInt(msgstr.substring(0, number)) != 0) {
							return;
						} // 前缀为0 即新闻类型
					} catch (NumberFormatException e) {
						Log.e("PushDebug", "push 推送的为非新闻", e);
					}
				}

				// TYPE_SYSTEM_ALERT lets the dialog appear from a service, which has no activity
				// window; dailog must be non-null here.
				dailog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				dailog.show();
				dailog.setShowMsg(msgstr);
			}
		}
	};

	private String ACTION_PUSH_CONTROL = "com.easaa.QucikPhoto.pus.control";
	private ControlReceiver control_receiver;
	private String Tag = "Quick_push";

	/**
	 * A null list does nothing. Each bean whose id DBManager.GetPushMsg reports as not stored gets
	 * its own notification.
	 */
	private void NoticeMsgs(ArrayList<PushBean> msgs) {

		if (msgs != null) {
			Log.i(TAG, "get push msg" + msgs.size());
			String[] ids = new String[msgs.size()];
			for (int i = 0; i < msgs.size(); i++) {
				Log.i(TAG, "notiy push msg");
				ids[i] = msgs.get(i).getId();
				// 数据库操作===和这个推送的数据表对比
				if (!DBManager.GetPushMsg(msgs.get(i).getId())) {
					// Drops everything up to the first "|", so "0|Rain tonight" shows "Rain
					// tonight"; with no "|", indexOf gives -1 and the whole content is kept.
					String notifistr = msgs.get(i).getContent().substring(msgs.get(i).getContent().indexOf("|") + 1);
					Notification notification = new Notification(R.drawable.ic_launcher, notifistr, System.currentTimeMillis());
					notification.defaults |= Notification.DEFAULT_SOUND;
					notification.defaults |= Notification.DEFAULT_VIBRATE;
					notification.defaults |= Notification.DEFAULT_LIGHTS;
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					Intent intent = new Intent(ACTION_SHOW_MSG);
					intent.putExtra("msg", msgs.get(i).getContent());
					// FLAG_ONE_SHOT together with a request code unique per notification keeps
					// each tap tied to its own message.
					PendingIntent contentIntent = PendingIntent.getBroadcast(this.getApplicationContext(), FLAG_NOTICE_ID, intent, PendingIntent.FLAG_ONE_SHOT);
					notification.setLatestEventInfo(this.getApplicationContext(), this.getResources().getString(R.string.app_name), notifistr, contentIntent);
					notificationManager.notify(FLAG_NOTICE_ID, notification);
					FLAG_NOTICE_ID++;
				}
			}
		}

	}

	/**
	 * The first fire comes at now + time and the alarm then repeats hourly. Because control_intent
	 * is always the same PendingIntent, each call replaces the previous alarm instead of adding
	 * one.
	 */
	private void Start_Counting(int status, long time) {
		STATUS = status;
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + time, 60 * 60 * 1000, control_intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * Local clients that bind get this service instance through getService.
	 */
	private final MyBinder binder = new MyBinder();

	public class MyBinder extends Binder {
		public PushService getService() {

			return PushService.this;
		}
	}

	@Override
	public void onCreate() {
		oncreate = true;
		getShare();
		Log.i(Tag, "pushservice_start");
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ACTION_PUSH_CONTROL);
		// FLAG_UPDATE_CURRENT with fixed request code 1 gives one reusable PendingIntent for every
		// Start_Counting call.
		control_intent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		control_receiver = new ControlReceiver();
		registerReceiver(control_receiver, new IntentFilter(ACTION_PUSH_CONTROL));
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The first attempt is scheduled 5 s after creation.
		Start_Counting(STATUS_ADD_USER_FAILED, RECONNECT_TIME);
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		getShare();
		// Later start commands re-arm the alarm. The start that comes right after onCreate skips
		// it, since onCreate already armed it.
		if (!oncreate) {
			Start_Counting(STATUS_ADD_USER_FAILED, RECONNECT_TIME);
		}
		oncreate = false;
	}

	@Override
	public void onDestroy() {
		Toast.makeText(this.getApplicationContext(), "推送服务关闭", 1000).show();
		Log.i(Tag, "destroy push");
		// The alarm, the notifications and the receiver are released so that nothing is delivered
		// to the destroyed service.
		if (alarmManager != null && control_intent != null)
			alarmManager.cancel(control_intent);
		if (notificationManager != null)
			notificationManager.cancelAll();
		if (control_receiver != null)
			unregisterReceiver(control_receiver);
		super.onDestroy();
	}

	private class AddUserThread extends Thread {
		@Override
		public void run() {
			// The thread's only action is logging the device id.
			Log.d("PushUserDebug", "+++sn++" + Tools.getLocaldeviceId(getApplicationContext()));
			return;
		}
	}

	private class GetMsgThread extends Thread {
		@Override
		public void run() {
			Log.i(TAG, "push socket _begin");
			Socket socket = null;
			try {
				socket = new Socket();
				// The connect is bounded by time_out, and setSoTimeout also bounds the readLine
				// below.
				socket.connect(new InetSocketAddress(HOST, PORT), time_out);
				socket.setSoTimeout(time_out);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
				String params = UrlAddr.PushMsgs(Tools.getLocaldeviceId(getApplicationContext()), MSG_COUNT);
				Log.v(TAG, "Data pushed from me:" + params);
				writer.append(params);
				writer.flush();

				BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				// Only one line is read, so the reply must end in a newline or a closed stream
				// before the read timeout.
				String result = reader.readLine();
				Log.v(TAG, "Data got:" + result);
				ArrayList<PushBean> msgs = Parser.ParsePushMsgs(result);
				NoticeMsgs(msgs);
				writer.close();
				reader.close();
				// A completed fetch schedules the next one after HEART_BEAT_TIME.
				Start_Counting(STATUS_HEART_BEAT_SUCCESS, HEART_BEAT_TIME);
			} catch (Exception e) {
				Log.e(TAG, "获取PUSH信息失败", e);
				// Any exception, including connect, read or parse errors, leads to a retry after
				// RECONNECT_TIME.
				Start_Counting(STATUS_HEART_BEAT_FAILED, RECONNECT_TIME);
			} finally {
				Log.i(TAG, "push socket _end");
				try {
					// Errors from closing are ignored, so they cannot override the status set
					// above.
					socket.close();
				} catch (Exception e2) {

				}
			}
			return;
		}
	}

	private class ControlReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i(Tag, "controlReceiver");
			// Cancelling stops the hourly repeat, so the next fire depends on a later
			// Start_Counting call.
			if (alarmManager != null && control_intent != null)
				alarmManager.cancel(control_intent);
			Log.i(Tag, "controlReceiver_status" + "+" + STATUS);
			// Of the four status codes, only STATUS_ADD_USER_FAILED starts any work.
			switch (STATUS) {
			case STATUS_ADD_USER_FAILED:

				((new AddUserThread())).start();
				break;
			case STATUS_ADD_USER_SUCCESS:

				break;
			case STATUS_HEART_BEAT_FAILED:

				break;
			case STATUS_HEART_BEAT_SUCCESS:

				break;
			}
			return;
		}
	}
}
