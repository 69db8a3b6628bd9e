// Stand-in for LoadSir (not the real library): a state page (loading, empty, error ...) shown in place of a view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    /** The layout of this state page. */
    protected abstract int onCreateView();

    public View obtainView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
