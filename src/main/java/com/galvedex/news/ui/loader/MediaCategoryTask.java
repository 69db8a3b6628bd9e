/*
 * Refreshes the self-media account types. When online it fetches them, and if any arrive it
 * replaces the local type-102 rows; in all cases it then reads the list back from the database. On
 * the UI thread, a non-empty list replaces the application's mediaAccountTypes, and each type name
 * is logged.
 */
package com.galvedex.news.ui.loader;

import android.os.AsyncTask;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.database.DBManager;
import com.galvedex.news.model.selfmedia.AccountType;
import com.galvedex.news.tool.Log;

import java.util.List;

/**
 * 自媒体帐号游览数据检查并加载标签显示
 */
public class MediaCategoryTask extends AsyncTask<Void, Integer, List<AccountType>> {
    private static final String tag = "MediaCategoryTask";

    @Override
    protected List<AccountType> doInBackground(Void... params) {
        List<AccountType> result = null;
        try {
            boolean isNetworkOk = NetService.isConnected(DaHeApplication.getInstance().getApplicationContext());
            if (isNetworkOk) {
                result = DaHeApplication.getInstance().getDaheManager().getAccountType();
                // A null or empty server reply leaves the local rows as they are, so offline and
                // failed fetches both fall back to stored data.
                if (result != null && !result.isEmpty()) {
                    // 清空type表
                    DBManager.deleterlabelType(102);
                    // 更新或者插入最新类型列表
                    DBManager.insertLabelType(result, "selfmedia", 102, false);
                }
            }
            // 返回本地帐号分类列表
            result = DBManager.getAccountTypeList();
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
        // Null if anything throws; onPostExecute then leaves the types alone.
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(List<AccountType> result) {
        try {
            super.onPostExecute(result);
            // A null or empty result keeps the earlier types instead of clearing them.
            if (result != null && !result.isEmpty()) {
                DaHeApplication.getInstance().mediaAccountTypes.clear();
                DaHeApplication.getInstance().mediaAccountTypes.addAll(result);
            }
            // Iterates whatever the application list now holds, whether new or old.
            for (AccountType type : DaHeApplication.getInstance().mediaAccountTypes) {
                Log.i("Debug", "--media type name : [" + type.getCategoryName() + "]--");
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

}
