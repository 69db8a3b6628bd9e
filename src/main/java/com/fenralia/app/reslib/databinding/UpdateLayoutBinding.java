/*
 * Gives typed access to the views of the update_layout dialog. An inflate call builds the view
 * tree, and the private constructor looks up each child once by id and keeps it in a final field.
 * Callers then read the dialog's texts and buttons without doing their own lookups.
 */
package com.fenralia.app.reslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.priromex.R;

/** The view binding of layout update_layout (the update and notice dialog). */
public final class UpdateLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View LinearLayout;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @NonNull
    public final TextView txCancel;
    @NonNull
    public final TextView txMakesure;

    private UpdateLayoutBinding(View rootView) {
        this.rootView = rootView;
        LinearLayout = rootView.findViewById(R.id.LinearLayout);
        t1 = rootView.findViewById(R.id.t1);
        t2 = rootView.findViewById(R.id.t2);
        t3 = rootView.findViewById(R.id.t3);
        txCancel = rootView.findViewById(R.id.tx_cancel);
        txMakesure = rootView.findViewById(R.id.tx_makesure);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attach stays false, so the parent can supply layout
        // parameters; the view is added only when asked, which means a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.update_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return new UpdateLayoutBinding(root);
    }
}
