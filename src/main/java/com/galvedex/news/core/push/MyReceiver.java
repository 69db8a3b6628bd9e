/*
 * Handles JPush broadcasts plus two in-app actions. Custom messages and the offline-done action
 * become a status-bar notification through NoticeMsgs. Tapping that notification broadcasts
 * ACTION_SHOW_MSG back to this receiver, which passes the text to handleMessage. Opening a JPush
 * notification sends its alert text and extra JSON to handleMessage, which either opens a detail
 * screen or shows a system-alert dialog. Any exception in onReceive, including a type that is not
 * a number, is caught and logged.
 */
package com.galvedex.news.core.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.WindowManager;

import cn.priromex.R;
import cn.jpush.android.api.JPushInterface;

import com.galvedex.news.model.LiveBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.MyDialogInterface;
import com.galvedex.news.ui.base.WelcomeActivity;
import com.galvedex.news.ui.tab.live.LiveRoomActivity;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;
import com.galvedex.news.ui.tab.news.TopicDetailActivity;

import org.json.JSONObject;

/**
 * 自定义接收器
 *
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	/**
	 * Public action string; a broadcast with this action and a "msg" extra is turned into a
	 * notification.
	 */
	public static String OFFLINE_OK_MSG = "com.galvedex.news.downok";
	public MyReceiver() {

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			// Registration and unregistration IDs are only logged and not stored.
			if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
				String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
				Log.d(TAG, "接收Registration Id : " + regId);

			} else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
				String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
				Log.d(TAG, "接收UnRegistration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				// 自定义消息不会展示在通知栏，完全要开发者写代码去处理
                Log.d(TAG, "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

				NoticeMsgs(bundle.getString(JPushInterface.EXTRA_MESSAGE), context);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.d(TAG, "接收到推送下来的通知的ID: " + notifactionId);


            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.i(TAG, "handle ACTION_NOTIFICATION_OPENED"+intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
                // The extra JSON decides the target screen; the alert text becomes the title or
                // the dialog message.
                handleMessage(bundle.getString(JPushInterface.EXTRA_ALERT),context,intent.getStringExtra(JPushInterface.EXTRA_EXTRA));//处理消息

			}else if(ACTION_SHOW_MSG.equals( intent.getAction())) {
				Log.i(TAG, "handle ACTION_SHOW_MSG"+intent.getStringExtra("msg"));
				// With no extra JSON, handleMessage passes "" on, which fails to parse, so this
				// path always takes the dialog branch.
				handleMessage(intent.getStringExtra("msg"), context);//处理消息
			}else if (OFFLINE_OK_MSG.equals(intent.getAction())){
				NoticeMsgs(intent.getStringExtra("msg"),context);
			}else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
					.getAction())) {
				Log.d(TAG, "用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

			}else {
				Log.d(TAG, "Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
            Log.e(TAG, e.getMessage(),e);
		}
	}


	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// The notification ID is read as an int and every other key as a String; a value of
		// another type prints as null.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private PushDialog dailog;
	private NotificationManager notificationManager;
	/**
	 * Instance field used both to build the notification's tap intent and to match it in
	 * onReceive.
	 */
	private String ACTION_SHOW_MSG = "com.galvedex.news.push";

	private void NoticeMsgs(String msgs, Context context) {
		if (msgs != null) {
			Log.i(TAG, "get push msg" + msgs);
				Log.i(TAG, "notiy push msg");
				notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Keeps the text after the second "|": "a|b|hello" gives "hello". With fewer than
				// two pipes the inner indexOf returns -1, so the whole string is used; "a|hello"
				// stays "a|hello".
				String notifistr = msgs.substring(msgs.indexOf("|",
						msgs.indexOf("|") + 1) + 1);
				@SuppressWarnings("deprecation")
				Notification notification = new Notification(R.drawable.ic_launcher,
						notifistr, System.currentTimeMillis());
				notification.defaults |= Notification.DEFAULT_SOUND; // 默认声音
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				notification.defaults |= Notification.DEFAULT_LIGHTS;
				notification.flags |= Notification.FLAG_AUTO_CANCEL;

				Intent intent = new Intent(ACTION_SHOW_MSG);
				intent.putExtra("msg", msgs);

				// FLAG_NOTICE_ID serves as both request code and notification ID, so each
				// notification gets its own one-shot PendingIntent and does not replace the
				// previous one.
				PendingIntent contentIntent = PendingIntent.getBroadcast(context,
						FLAG_NOTICE_ID, intent,
						PendingIntent.FLAG_ONE_SHOT);
				notification.setLatestEventInfo(context, context.getResources()
						.getString(R.string.app_name), notifistr, contentIntent);
				notificationManager.notify(FLAG_NOTICE_ID, notification);// 提示消息
				// The counter is shared by all receiver instances, so it keeps counting across
				// broadcasts.
				FLAG_NOTICE_ID++;
		}
	}

	private void handleMessage(String msgstr, Context context){
		handleMessage(msgstr, context, "");
	}
	//处理消息
	private void handleMessage(String msgstr, Context context, String json){

		// Nothing happens if either the text or the JSON is null; "" counts as JSON that fails to
		// parse.
		if(msgstr !=null && json!=null ){
			String type = null;
			String newsId = null;
			try {
				JSONObject obj = new JSONObject(json);
				type = obj.optString("type");
				newsId = obj.optString("newsid");
			}catch (Exception e){
				Log.e("DevTag", "为纯内容发送", e);
			}

			Log.i(TAG, "EXTRA_ALERT"+msgstr);
			Log.i(TAG, "EXTRA_EXTRA"+json);

		   // optString returns "" for a missing key, not null, so empty values are treated as
		   // missing and take the dialog path, as does a newsid of "0".
		   if (newsId == null || type == null || newsId.length() == 0 || type.length() == 0 || newsId.equals("0")){
				// Text starting with "*" is dropped silently on the dialog path.
				if(!msgstr.startsWith("*")){
					dailog  = new PushDialog(context, mDialogInterface);
					// The receiver context has no activity window, so the dialog needs the
					// system-alert window type to appear.
					dailog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
					dailog.show();
					dailog.setShowMsg(msgstr);
				}
			}else{
				Intent _intent = new Intent();
				String dataName ;
				String connectID = null;
				LiveBean live = null;
				// parseInt throws on a non-numeric type; onReceive catches it and no screen opens.
				if(Integer.parseInt(type) == 11){ //话题推送
					_intent.setClass(context, TopicDetailActivity.class);
					dataName = "news_item";
					connectID = newsId;
				}else if(Integer.parseInt(type) == 5){ //直播推送
					_intent.setClass(context, LiveRoomActivity.class);
					dataName = "live_item";
					live = new LiveBean();
					live.setLiveID(newsId);
					live.setLiveName(msgstr);
				}else if(Integer.parseInt(type) == 10){
					_intent.setClass(context, NewsDatailActivity.class);
					dataName = "news_item";
				}else if (Integer.parseInt(type) == 12){
					_intent.setClass(context, NewsDatailActivity.class);
					dataName = "news_item";
				}else{
					// Unmatched types open news detail with type and connect ID forced to "0". For
					// example, {"type":"7","newsid":"42"} gives newsid "42", articletype "0" and
					// connectid "0".
					_intent.setClass(context, NewsDatailActivity.class);
					dataName = "news_item";
					connectID = "0";
					type = "0";
				}

				NewsListBean mBean = new NewsListBean();
				mBean.setNewsid(newsId); //设置新闻id
				mBean.setArticletype(type);
				mBean.setTlilte(msgstr);
				mBean.setNotice(true);
				if(connectID != null){
				  mBean.setConnectid(connectID);
				}
				// The live branch sends the LiveBean; every other branch sends the NewsListBean.
				_intent.putExtra(dataName, live != null ? live : mBean);

				Log.i(TAG, "startActivity"+msgstr);
				// NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP
				// brings an existing instance forward.
				_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(_intent);
			}
		}
	}
	/**
	 * Static and starting at 1, so notification IDs keep increasing for the life of the process.
	 */
	private static int FLAG_NOTICE_ID = 1;

	private void showBigView_Text(String msgs,Context context) {

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
		textStyle.setBigContentTitle(msgs).setSummaryText(msgs) .bigText(msgs);
		Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		Notification notification = new NotificationCompat.Builder(context)
				.setLargeIcon(icon).setSmallIcon(R.drawable.ic_launcher)
		.setTicker("showBigView_Text")
		.setContentInfo("contentInfo")
		.setContentTitle("ContentTitle")
		.setContentText("ContentText")
		.setStyle(textStyle)
		.setAutoCancel(true)
		.setDefaults(Notification.DEFAULT_ALL)
		.build();
		manager.notify(2, notification);

	}

	/**
	 * Both buttons dismiss the dialog last stored in dailog; confirm first launches
	 * WelcomeActivity as a launcher entry in a new or reset task.
	 */
	private MyDialogInterface mDialogInterface = new MyDialogInterface() {

		public void onSureButtonClick(int id,Context context) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setClass(context, WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			context.startActivity(intent);
			dailog.dismiss();

		}

		public void onCancelButtonClick(int id,Context context) {

			dailog.dismiss();
		}

	};

}
