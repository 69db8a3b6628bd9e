// Stand-in for Android-uix (not the real library): the view of a simple list dialog content: a list.
package me.shouheng.uix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class UixDialogContentListSimpleBinding implements ViewBinding {
    public final RecyclerView rv;

    private UixDialogContentListSimpleBinding(RecyclerView rv) {
        this.rv = rv;
    }

    public static UixDialogContentListSimpleBinding inflate(LayoutInflater inflater) {
        return new UixDialogContentListSimpleBinding(new RecyclerView(inflater.getContext()));
    }

    @Override
    public View getRoot() {
        return rv;
    }
}
