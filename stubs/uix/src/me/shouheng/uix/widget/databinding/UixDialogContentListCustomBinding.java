// Stand-in for Android-uix (not the real library): the view of a custom list dialog content: a frame holding the list and its empty view.
package me.shouheng.uix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import me.shouheng.uix.widget.rv.EmptySupportRecyclerView;

public final class UixDialogContentListCustomBinding implements ViewBinding {
    public final FrameLayout flContainer;
    public final EmptySupportRecyclerView rv;

    private UixDialogContentListCustomBinding(FrameLayout flContainer, EmptySupportRecyclerView rv) {
        this.flContainer = flContainer;
        this.rv = rv;
    }

    public static UixDialogContentListCustomBinding inflate(LayoutInflater inflater) {
        FrameLayout container = new FrameLayout(inflater.getContext());
        EmptySupportRecyclerView rv = new EmptySupportRecyclerView(inflater.getContext());
        container.addView(rv);
        return new UixDialogContentListCustomBinding(container, rv);
    }

    @Override
    public View getRoot() {
        return flContainer;
    }
}
