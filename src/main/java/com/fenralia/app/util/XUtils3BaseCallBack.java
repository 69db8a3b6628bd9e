package com.fenralia.app.util;

import org.xutils.common.Callback;

public abstract class XUtils3BaseCallBack<ResultType> implements Callback.CommonCallback<ResultType> {
    @Override
    public void onCancelled(Callback.CancelledException arg0) {
    }
    @Override
    public void onFinished() {
    }


    private boolean disposed;

    /** Whether the answer is no longer wanted (its screen went away). */
    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }
}
