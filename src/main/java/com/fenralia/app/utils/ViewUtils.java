/*
 * Static view helpers: finding the FragmentActivity behind a possibly wrapped context, reading the
 * status bar height from the platform's resources, building linear and grid list layout managers,
 * and showing a short toast.
 */
package com.fenralia.app.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * View helpers: the activity behind a (wrapped) context, the status bar height, list layout managers.
 */
public class ViewUtils {
    /** The activity a view's context stands for, unwrapping tint and theme wrappers; null when there is none. */
    public static FragmentActivity searchTintContextHostActivity(Context context) {
        Context c = context;
        // An Activity is itself a ContextWrapper, so each level is checked before it is unwrapped;
        // a plain Activity that is not a FragmentActivity is unwrapped past, and a base context
        // that is not a wrapper ends the loop with null.
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) return (FragmentActivity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension is looked up by name, and an id of 0 means it was not found, so
        // callers get 0 instead of a resource exception.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static LinearLayoutManager generateRecyclerLinearLayoutManager(Context context, boolean vertical) {
        // The last argument, false, keeps items in their normal order and does not reverse them.
        return new LinearLayoutManager(context, vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
    }

    public static GridLayoutManager generateRecyclerGridLayoutManager(Context context, boolean vertical, int spanCount) {
        return new GridLayoutManager(context, spanCount, vertical ? GridLayoutManager.VERTICAL : GridLayoutManager.HORIZONTAL, false);
    }

    public static void showToast(Context context, String msg) {
        // The application context keeps the toast from holding on to a screen; a null context
        // shows nothing.
        if (context != null) Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
