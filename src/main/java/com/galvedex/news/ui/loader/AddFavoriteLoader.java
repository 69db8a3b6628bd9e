/*
 * Adds one news item to the user's favourites in the background through the application's shared
 * manager, then shows the server's message as a toast. When the returned state is 1, it notifies
 * the global collection listener and calls the callback's cleanData(1). A null result, including
 * one from a caught exception, shows nothing.
 */
package com.galvedex.news.ui.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.model.NewsBean;
import com.galvedex.news.tool.Log;

public class AddFavoriteLoader extends AsyncTask<String, String, MsgBean> {
	private static final String tag = "AddFavoriteLoader";
	private Callback callback;
	private Context context;
	private String userId;
	private NewsBean news;
	private String newsId;
	private String title;
	public AddFavoriteLoader(Callback callback,Context context,String userId,String newsId,NewsBean newsBean,String title){
		this.context = context;
		this.userId = userId;
		this.news = newsBean;
		this.newsId = newsId;
		this.callback = callback;
		this.title = title;
	}
	@Override
	protected MsgBean doInBackground(String... arg0) {
		MsgBean bean = null;
		try {
			// Reads the article type and image field from the NewsBean, so a null bean throws
			// inside the try and the task yields null.
			bean = DaHeApplication.getInstance().getDaheManager()
					.addFavorite(userId, 
							newsId,
							news.getArticletype(), title, news.breviaryimges);
		} catch (Exception e) {
			Log.i(tag, e.getMessage(), e);
		}
		return bean;

	}

	@Override
	protected void onPostExecute(MsgBean result) {
		if (result != null) {
			Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
			if(result.getState() == 1){
				if(DaHeApplication.getInstance().mGlobalCollectionListener != null){
					DaHeApplication.getInstance().mGlobalCollectionListener.refreshCollection();
				}
				if(callback != null){
					callback.cleanData(1);
				}
			}
		}
	}
}
