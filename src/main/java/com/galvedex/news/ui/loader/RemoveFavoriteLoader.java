/*
 * Deletes a favorite, given the user id and favorite id as the first two execute arguments, and
 * skips the request when either is missing or empty. Any returned message is toasted. On state 1
 * it asks the application's global collection listener to refresh and gives the callback 0.
 */
package com.galvedex.news.ui.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;

public class RemoveFavoriteLoader extends AsyncTask<String, Integer, MsgBean> {

	private static final String tag = "RemoveFavoriteLoader";
	private Context context;
	private Callback callback;

	public RemoveFavoriteLoader(Context context, Callback callback) {
		super();
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected MsgBean doInBackground(String... params) {
		try {
			// Fewer than two arguments or an empty id returns null, so no toast appears.
			if (params.length >= 2) {
				String userId = params[0];
				String favoriteId = params[1];
				if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(favoriteId)) {
					return DaHeApplication.getInstance().getDaheManager().deleteFavorite(userId, favoriteId);
				}
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(MsgBean result) {
		if (result != null) {
			try {
				Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
				if (result.getState() == 1) {
					// The listener is optional, so it is checked before the refresh.
					if (DaHeApplication.getInstance().mGlobalCollectionListener != null) {
						DaHeApplication.getInstance().mGlobalCollectionListener.refreshCollection();
					}
					if (callback != null) {
						callback.cleanData(0);
					}
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}
	}
}
