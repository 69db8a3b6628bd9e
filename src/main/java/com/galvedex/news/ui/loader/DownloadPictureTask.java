/*
 * Downloads the media at url into fileName at the root of external storage, with one toast at
 * start and another on success.
 */
package com.galvedex.news.ui.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;

import java.io.File;

public class DownloadPictureTask extends AsyncTask<String, String, Boolean> {
	private Context contenxt;
	private String url;
	private String fileName;

	public DownloadPictureTask(Context contenxt, String url, String fileName) {
		this.url = url;
		this.fileName = fileName;
		this.contenxt = contenxt;
		// The start toast is shown from the constructor, so the task must be built on a thread
		// with a looper, normally the UI thread.
		Toast.makeText(contenxt, R.string.saving_sdcard, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Execute arguments are ignored; the url and fileName given to the constructor are used.
		File destFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileName);
		return DaHeApplication.getInstance().getDaheManager().downloadMedia(url, destFile);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// A false result shows no toast at all.
		if (result) {
			Toast.makeText(contenxt, R.string.saved_sdcard, Toast.LENGTH_SHORT).show();
		}
	}

}
