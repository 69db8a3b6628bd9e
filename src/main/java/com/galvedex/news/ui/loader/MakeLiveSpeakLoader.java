/*
 * Submits a live speak entry, first uploading an optional bitmap. The bitmap is written to a fixed
 * cache jpg and posted, and the returned relative path, prefixed with the server host, becomes the
 * entry's image. If saving or uploading fails, the entry is still sent without an image. The
 * callback receives 1 on state 1 and then 0 in every case.
 */
package com.galvedex.news.ui.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.cache.SDCardFSManager;
import com.galvedex.news.core.PostFile;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.LiveSpeak;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.tool.FileUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;

import java.io.File;

public class MakeLiveSpeakLoader extends AsyncTask<Bitmap, String, MsgBean> {
	private static final String tag = "AddFavoriteLoader";
	private static final String SPEEK_IMAGE_FILE_NAME = "dahe_speek";

	private Context context;
	private LiveSpeak liveSpeak;
	private Callback callback;

	public MakeLiveSpeakLoader(Callback callback, Context context, LiveSpeak ls) {
		super();
		this.context = context;
		this.liveSpeak = ls;
		this.callback = callback;
	}

	@Override
	protected MsgBean doInBackground(Bitmap... params) {
		MsgBean result = null;
		// Pass exactly one argument, null for no image; it is read outside the try.
		Bitmap b = params[0];
		try {
			if (b != null) {
				File file = new File(SDCardFSManager.getInstance(context).getCacheDir(), SPEEK_IMAGE_FILE_NAME + ".jpg");
				// The file name is fixed, so an earlier image is removed first.
				if (file.exists()) {
					file.delete();
				}
				boolean result1 = FileUtils.saveBitmap(file, b);
				if (result1) {
					String url = PostFile.postImg(file.getAbsolutePath(), SPEEK_IMAGE_FILE_NAME + ".jpg", UrlAddr.getPostImage(null), 4);
					// Only a non-empty upload path sets the image; otherwise the entry keeps
					// whatever speakimage it already had.
					if (!StringUtils.isEmpty(url)) {
						String speakimage = "http://api.newsapp.example" + url;
						liveSpeak.setSpeakimage(speakimage);
					}
				}
			}
			result = DaHeApplication.getInstance().getDaheManager().liveSpeak(liveSpeak);
		} catch (Exception e) {
			Log.i(tag, e.getMessage(), e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(MsgBean result) {
		if (result != null) {
			Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
			if (callback != null && result.getState() == 1) {
				callback.cleanData(1);
			}
		}
		// Runs for every result, null included, so after a success the callback sees 1 and then 0.
		if (callback != null) {
			callback.cleanData(0);
		}
	}
}
