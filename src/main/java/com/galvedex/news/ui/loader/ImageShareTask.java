/*
 * Downloads a share image into a fixed cache file, then opens the share dialog with text trimmed
 * to fit a 70-character budget. The background step returns the local file path, or null if the
 * download fails or throws. The UI step builds the text and passes that path on, null included.
 */
package com.galvedex.news.ui.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.cache.SDCardFSManager;
import com.galvedex.news.tool.FileUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.ShareSdkHelper;

import java.io.File;

/*
 * 加载分享图片
 */
public class ImageShareTask extends AsyncTask<String, Integer, String> {
	private static final String tag = "ImageShareTask";
	private String imageUrl;
	private Context context;
	private String title;
	private String content;
	private String url;

	public ImageShareTask(Context context, String title, String content, String url, String imageUrl) {
		super();
		this.title = title;
		this.content = content;
		this.url = url;
		this.imageUrl = imageUrl;
		this.context = context;

	}

	@Override
	protected String doInBackground(String... params) {
		try {
			File file = new File(SDCardFSManager.getInstance(context).getCacheDir(), "dahe_share."
					+ FileUtils.getExtName(imageUrl));
			// The file name depends only on the extension, so a stale copy from an earlier share
			// is removed before downloading.
			if (file.exists()) {
				file.delete();
			}
			// 下载图片到文件
			boolean bool = DaHeApplication.getInstance().getDaheManager().downloadMedia(imageUrl, file);
			if (bool) {
				Log.e("Debug", "---share from--download File---------" + file.getName());
				return file.getAbsolutePath();
			}
		} catch (Exception e) {
			Log.d(tag, e.getMessage(), e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		try {
			super.onPostExecute(result);
			String end = "\n来自晨光新闻客户端http://www.newsapp.example/down/pc";
			// 标题加链接的总长度
			int totalContentLength = ("【" + title + "】" + url + end).length();
			// Space left for the body. For example, if the title in brackets, the url and the
			// trailer total 50 characters, 20 remain. Past 70, the body still gets 10, and at
			// exactly 70 it gets 0.
			int contentNum = 70 - totalContentLength;
			if (70 < totalContentLength) {
				contentNum = 10;
			}
			String mContent = content;
			// A body longer than the budget is cut and gets an ellipsis. For example, 30
			// characters with a budget of 20 keep the first 20. A null content throws and is
			// caught, so no dialog opens.
			if (content.length() > contentNum) {
				mContent = content.substring(0, contentNum) + "...";
			}

			String shareContent = "【" + title + "】" + mContent + url + end;
			ShareSdkHelper.showNewsShare(context, title, shareContent, result, url);
		} catch (Exception e) {
			Log.d(tag, e.getMessage(), e);
		}
	}
}
