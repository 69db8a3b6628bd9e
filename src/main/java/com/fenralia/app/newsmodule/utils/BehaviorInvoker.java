package com.fenralia.app.newsmodule.utils;

import android.content.Context;
import android.util.Log;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;

/** The user's reading behaviour for recommendations: written to the log only (no recommender here). */
public class BehaviorInvoker {
    private final DataInvokeCallBack<?> callBack;

    public BehaviorInvoker(DataInvokeCallBack<?> callBack) {
        this.callBack = callBack;
    }

    public void readStatistics(Context context, long articleId) {
        Log.i("BehaviorInvoker", "read " + articleId + " on " + (context == null ? "" : context.getClass().getSimpleName()));
    }
}
