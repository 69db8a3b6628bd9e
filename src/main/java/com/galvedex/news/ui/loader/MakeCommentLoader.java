/*
 * Posts a comment on newsId in the background and shows the server's message as a toast. Execute
 * must receive the comment text first and the head id second. The user id falls back to an empty
 * string, and the name to a guest label, when userInfo or its fields are null. Only state 1 passes
 * the result value to the callback.
 */
package com.galvedex.news.ui.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.tool.Log;

public class MakeCommentLoader extends AsyncTask<String, String, MsgBean> {
    private static final String tag = "AddFavoriteLoader";

    private Context context;
    private LoginBean userInfo;
    private String newsId;
    private View view;
    private Callback callback;

    public MakeCommentLoader(View view, Callback callback, Context context, LoginBean userInfo, String newsId) {
        super();
        this.context = context;
        this.userInfo = userInfo;
        this.newsId = newsId;
        this.callback = callback;
        this.view = view;
    }

    @Override
    protected MsgBean doInBackground(String... params) {
        try {
            // With fewer than two arguments this throws; the exception is logged and null is
            // returned, so no toast appears.
            String content = params[0];
            String headid = params[1];
            String userId = "";
            if (userInfo != null && userInfo.getUserid() != null) {
                userId = userInfo.getUserid();
            }
            String userName = "游客";
            if (userInfo != null && userInfo.getUserName() != null) {
                userName = userInfo.getUserName();
            }
            return DaHeApplication.getInstance().getDaheManager().submitComments(newsId, headid, userId, userName, content);
        } catch (Exception e) {
            Log.i(tag, e.getMessage(), e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(MsgBean result) {
        if (result != null) {
            Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
            // Any other state only shows the message.
            if (callback != null && result.getState() == 1) {
                callback.cleanData(result.getResult());
            }
        }
    }
}
