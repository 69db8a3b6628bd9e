/*
 * Shows an upgrade prompt built from the application's config, then either opens the config URL
 * with a view intent or downloads that URL as an APK and hands it to the package installer. The
 * flow runs checkUpdateInfo, showNoticeDialog, showDownloadDialog, downloadApk, then the download
 * runnable on its own thread, which posts progress and completion messages to mHandler. mHandler
 * updates the bar and, on completion, calls installApk on the thread that built this manager. The
 * fields progress, interceptFlag, mProgress and downloadDialog are shared by the worker and that
 * thread. On failure showError builds its dialog on the worker thread, which then stays alive in
 * its own Looper until a button quits it.
 */
package com.galvedex.news.ui.tab.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.widget.CustomDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 自动更新检查
 */
public class UpdateManager {

	/**
	 * Static, so every instance uses the context of the most recently constructed manager. It is
	 * cast to Activity when the activity is finished, so it must be an Activity on those paths.
	 */
	public static Context mContext;
	private static final String TAG = "ICBCAPP.UPDATE";
	// 进度条
	private ProgressBar mProgress;
	// 进度对话框
	private Dialog downloadDialog;
	// 更新提示对话框
	private CustomDialog Dialog;
	// 新APK的SDcard缓存路径
	private String savePath = Environment.getExternalStorageDirectory() + "/Priromex/Download/";
	// 新APK的文件名
	private String saveFileName;
	// 下载状态
	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER = 2;
	// 进度数值
	private int progress;
	// 下载线程
	private Thread downLoadThread;
	// 终止标记
	private boolean interceptFlag = false;
	private OnCancelListener onCancelListener;

	// 更新Handler
	private Handler mHandler = new Handler() {
		// Runs on the Looper of the thread that created this manager. It reads the progress value
		// last written by the download thread.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 正在下载
			case DOWN_UPDATE:
				mProgress.setProgress(progress);
				break;
			// 下载结束
			case DOWN_OVER:
				if (downloadDialog != null && downloadDialog.isShowing()) {
					downloadDialog.dismiss();
				}
				// installApk also finishes the activity held in mContext.
				installApk();
				break;
			default:
				break;
			}
		};
	};

	public UpdateManager(Context context) {
		mContext = context;
		savePath = getFilePath(context);
		// The file name is the config URL's last path segment, so ".../files/app-2.apk" saves as
		// savePath + "app-2.apk". When the URL has no "/", lastIndexOf gives -1 and +1 gives 0, so
		// the whole URL becomes the name.
		saveFileName = savePath + DaHeApplication.getInstance().getConfig().getUrl().substring(DaHeApplication.getInstance().getConfig().getUrl().lastIndexOf("/")+1);
	}
	
	/**
	 * 更新提示对话框被跳过后的回调
	 * @param onCancelListener
	 */
	public void setOnCancelListener(OnCancelListener onCancelListener) {
		this.onCancelListener = onCancelListener;
	}

	private String getFilePath(Context context) {
		// External storage is used only while mounted; otherwise the files go under the app's
		// cache directory.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory() + "/Priromex/Download/";
		} else {
			return context.getCacheDir() + "/Priromex/Download/";
		}
	}
	
			
	/**
	 * 检查软件是否有更新版本
	 */
	public void checkUpdateInfo() {
		showNoticeDialog();
	}


	/**
	 * 显示软件更新对话框
	 */

	private void showNoticeDialog() {
		// 构造对话框
		CustomDialog.Builder UpdateDialog = new CustomDialog.Builder(mContext);
		UpdateDialog.setTitle("软件升级");
		String msg="当前版本为"+DaHeApplication.getInstance().getVersionName()+"，发现新版本，";
		// A mandatory update makes the prompt non-cancelable and offers no skip button, so the
		// user can only upgrade.
		if(DaHeApplication.getInstance().getConfig().isIsupdate()){
			msg=msg+"需升级后才能正常使用。";
			UpdateDialog.setCancelable(false);
		}else{
			msg=msg+"建议立即更新使用。";
			UpdateDialog.setNegativeButton("跳过", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					if(onCancelListener != null) {
						onCancelListener.onCancel(mContext);
					}
				}
			});
		}
		// The version name and the change description are each appended only when non-empty. For
		// example, a name of "3.1" adds "（3.1）" after the new-version label.
		msg=msg+"\n新版本"+(DaHeApplication.getInstance().getConfig().getName().equals("")?"":("（"+DaHeApplication.getInstance().getConfig().getName()+"）"))+(DaHeApplication.getInstance().getConfig().getBewrite().equals("")?"":("更新内容：\n"+DaHeApplication.getInstance().getConfig().getBewrite()));
		UpdateDialog.setMessage(msg);
		UpdateDialog.setMessageGravity(Gravity.LEFT);
		UpdateDialog.setPositiveButton("升级", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 升级，下载最新版本
				if(DaHeApplication.getInstance().getConfig().getUrltype().equals("0")){
					//跳转详情地址
					Uri uri = Uri.parse(DaHeApplication.getInstance().getConfig().getUrl());  
				    Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				    mContext.startActivity(it); 
				    dialog.cancel();
				    ((Activity) mContext).finish();
				}else{
					showDownloadDialog();
					dialog.cancel();
				}
			}
		});
		Dialog = UpdateDialog.create();
		Dialog.show();
	}

	/**
	 * 显示软件下载对话框
	 */
	private void showDownloadDialog() {
		// 构造软件下载对话框
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		builder.setTitle("软件版本更新");
		// 给下载对话框增加进度条

		final LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = inflater.inflate(R.layout.progress, null);
		// 设置下载对话框布局参数
		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		// 设置下载对话框的View
		builder.setContentView(v);
		downloadDialog = builder.create();
		// Non-cancelable, so only completion (via mHandler) or showError removes it.
		downloadDialog.setCancelable(false);
		downloadDialog.show();

		// 启动新线程下载软件
		downloadApk();
	}
	
	/**
	 * 下载apk文件线程
	 */
	private Runnable mdownApkRunnable = new Runnable() {
		@Override
		public void run() {
			// 为当前线程准备消息队列
			Looper.prepare();
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				URL url = new URL(DaHeApplication.getInstance().getConfig().getUrl());
				// 创建连接
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				// A non-200 status becomes an IOException and is reported by the
				// connection-failure branch.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + conn.getResponseCode());
				}
				// 获取文件大小
				int length = conn.getContentLength();
				// 创建输入流
				is = conn.getInputStream();

				File file = new File(savePath);
				// 判断文件目录是否存在
				if (!file.exists()) {
					file.mkdirs();
				}
				String apkFile = saveFileName;
				File ApkFile = new File(apkFile);
				fos = new FileOutputStream(ApkFile);

				int count = 0;
				// 缓存
				byte buf[] = new byte[1024];
				// 写入到文件中

				do {
					int numread = is.read(buf);
					// Each chunk updates the percentage and posts DOWN_UPDATE. For example, count
					// 512000 of length 1024000 gives 50.
					count += numread;
					// 计算进度条位置
					progress = (int) (((float) count / length) * 100);
					// 更新进度
					mHandler.sendEmptyMessage(DOWN_UPDATE);
					// A read of -1 (or 0) ends the download and posts DOWN_OVER, which triggers
					// the install. Setting interceptFlag from showError stops the loop after the
					// current write.
					if (numread <= 0) {
						// 下载完成
						mHandler.sendEmptyMessage(DOWN_OVER);
						break;
					}
					// 写入文件
					fos.write(buf, 0, numread);
				} while (!interceptFlag);// 终止标记置位时停止下载

				fos.close();
				is.close();
				// Quitting here, before loop() is reached, makes the final Looper.loop() return
				// instead of blocking after a successful download.
				Looper.myLooper().quit();
			} catch (MalformedURLException e) { //URL解析异常
				Log.e(TAG, "下载升级包失败（URL解析失败）", e);
				showError("连接更新服务器失败，请确保网络通畅后重试");
			} catch (FileNotFoundException e) { //SD卡不存在或不可写
				Log.e(TAG, "下载升级包失败（SDCARD不可写）", e);
				showError("SD卡不存在或内存已满，请插入SD卡或清空数据后重试");
			} catch (IOException e) { //打开连接异常
				Log.e(TAG, "下载升级包失败（连接URL失败）", e);
				showError("连接更新服务器失败，请确保网络通畅后重试");
			} catch (Exception e) { //未知异常
				Log.e(TAG, "下载升级包失败", e);
				showError("下载升级包失败，请重试");
			} finally {
				// Releases the streams when an exception skipped the explicit close calls above.
				closeQuietly(fos);
				closeQuietly(is);
			}
			// 运行新线程的消息循环
			Looper.loop();
		}
	};

	/**
	 * 下载apk文件
	 */
	private void downloadApk() {
		// A new thread is created on each call, so a retry runs a fresh download rather than
		// reusing a finished thread.
		downLoadThread = new Thread(mdownApkRunnable);
		downLoadThread.start();
	}

	/**
	 * Close failures are ignored, because only cleanup remains at that point.
	 */
	private void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * 显示下载失败对话框
	 */
	private void showError(String msg) {
		// Called on the download thread from the catch blocks. Setting interceptFlag keeps any
		// later read loop from continuing until a retry resets it.
		downloadDialog.cancel();
		interceptFlag = true; //标志终止
		CustomDialog.Builder errorDialog = new CustomDialog.Builder(mContext);
		errorDialog.setTitle("升级失败");
		errorDialog.setMessage(msg);
		errorDialog.setPositiveButton("重试", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The retry posts showDownloadDialog to mHandler so the new dialog is built on the
				// manager's thread. It then quits this worker's Looper, letting the failed thread
				// end.
				interceptFlag = false; //复位标志
				// 显示软件下载对话框
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						showDownloadDialog();
					}
				});
				// 取消失败对话框显示
				dialog.cancel();
				Looper.myLooper().quit();
			}
		});
		errorDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// For an optional update the error dialog just closes and the worker thread ends.
				// For a mandatory one the whole process exits, since the app cannot be used
				// without upgrading.
				if(!DaHeApplication.getInstance().getConfig().isIsupdate()){
					// 取消失败对话框显示
					dialog.cancel();
					Looper.myLooper().quit();
				}else{
					System.exit(0);
				}
			}
		});
		errorDialog.setCancelable(false);
		errorDialog.create().show();
	}

	/**
	 * 安装apk
	 */
	private void installApk() {
		File apkfile = new File(saveFileName);
		// If the file is missing, nothing is installed and the activity is left open.
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
		mContext.startActivity(i);
		((Activity) mContext).finish();
	}
	
	/**
	 * 更新提示对话框被跳过后的回调
	 */
	public static interface OnCancelListener {
		/**
		 * 更新提示对话框被跳过后的回调函数
		 */
		public void onCancel(Context context);
	}
}
