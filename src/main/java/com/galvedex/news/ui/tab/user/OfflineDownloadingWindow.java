/*
 * Shows a bottom-anchored dialog that runs an offline download for as long as it is open. Showing
 * the dialog starts a DownLoadTask, which passes its running flag and itself as listener to the
 * manager's offlineDownload. Progress comes back on the download thread and is posted to the UI
 * thread to update the bar and texts. Dismissing the dialog clears the flag and cancels the task.
 * Finishing, cancelling or pressing the cancel button clears the flag and, when the task is still
 * the current one, closes the dialog.
 */
package com.galvedex.news.ui.tab.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.core.DownloadListener;
import com.galvedex.news.tool.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class OfflineDownloadingWindow implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

	private TextView mTitle;
	private TextView mProgressText;
	private Button cancelBtn;
	private ProgressBar mProgressBar;

	private Dialog dialog;

	private SettingsActivity activity;

	public OfflineDownloadingWindow(SettingsActivity activity) {
		this.activity = activity;
		initDialog();
	}

	private void initDialog() {
		View view = activity.getLayoutInflater().inflate(R.layout.offline_download, null);
		cancelBtn = (Button) view.findViewById(R.id.window_cancel);
		mTitle = (TextView) view.findViewById(R.id.window_title);
		mProgressText = (TextView) view.findViewById(R.id.window_subtitle);
		mProgressBar = (ProgressBar) view.findViewById(R.id.downloadprogress);

		dialog = new Dialog(activity, R.style.DaHeDialog);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dialog.setContentView(view);
		// Back can dismiss the dialog but a touch outside cannot. Every dismissal runs onDismiss.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnShowListener(this);
		dialog.setOnDismissListener(this);
	}

	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static final String tag = "OfflineDownloadingWindow";
	private DownLoadTask task;
	/**
	 * Shared with the current task's offlineDownload as its stop flag. Setting it to false on
	 * dismiss or cancel lets the download loop end.
	 */
	private AtomicBoolean isDownloading = new AtomicBoolean(false);

	private class DownLoadTask extends AsyncTask<Void, Integer, Void> implements DownloadListener, View.OnClickListener {
		/**
		 * Captured when the task is built, i.e. the fresh flag onShow just created, so a later
		 * replacement of isDownloading does not reach this task.
		 */
		private final AtomicBoolean running = isDownloading;

		private DownLoadTask() {
			// Rebinds the cancel button to the newest task, replacing the previous task's
			// listener.
			cancelBtn.setOnClickListener(this);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			running.set(true);
			mProgressBar.setProgress(0);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			close();
		}

		@Override
		protected void onCancelled(Void result) {
			super.onCancelled(result);
			close();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			close();
		}

		private void close() {
			try {
				// Called on completion, cancellation and button press. The task == this check
				// stops an older task that ends late from dismissing the dialog while a newer task
				// owns it.
				if (running.get()) {
					running.set(false);
				}
				if (task == this) {
					dismiss();
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Waits half a second before the download begins.
				Thread.sleep(500);
				activity.getDaheManager().offlineDownload(running, this);
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
			return null;
		}

		@Override
		public void progress(final int progress, final String indexText, final String progressText) {
			// progress is called from the download thread, so all view updates are posted to the
			// UI thread. indexText fills the title's format argument.
			activity.runOnUiThread(new Runnable() {

				public void run() {
					try {
						mProgressBar.setProgress(progress);
						mTitle.setText(activity.getString(R.string.offline_download_title, indexText));
						mProgressText.setText(progressText);
					} catch (Exception e) {
						Log.e(tag, e.getMessage(), e);
					}
				}

			});

		}

		@Override
		public void onClick(View v) {
			close();
		}
	}

	@Override
	public void onShow(DialogInterface dialog) {
		// A new task starts only when no download is running. A new flag is made for it, so the
		// old task's flag stays separate.
		if (!isDownloading.get()) {
			mTitle.setText(activity.getString(R.string.offline_download_title, "0"));
			isDownloading = new AtomicBoolean(false);
			task = new DownLoadTask();
			task.execute();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Cancelling with interrupt leads to onCancelled, whose close finds the flag already false
		// and the dialog already closing.
		if (isDownloading.get()) {
			isDownloading.set(false);
			if (task != null && !task.isCancelled()) {
				task.cancel(true);
			}
		}
	}

}
