/*
 * Exposes the four id'd views of newapp_pop_picture and creates bindings for that layout. The
 * inflate and bind overloads without a component use DataBindingUtil's default and forward to the
 * ones with a component. Those call ViewDataBinding with R.layout.newapp_pop_picture and cast back
 * to this type. The subclass passes the views in through the protected constructor.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for newapp_pop_picture.
 */
public abstract class NewappPopPictureBinding extends ViewDataBinding {
    /**
     * Declared as plain View, so these fields give only View methods. A cast is needed to use
     * anything more specific.
     */
    @NonNull
    public final android.view.View linearCancle;
    @NonNull
    public final android.view.View linearCover;
    @NonNull
    public final android.view.View linearDeletePic;
    @NonNull
    public final android.view.View linearEditor;

    /**
     * Parameters follow the slot order the subclass reads from its bindings array, and each is
     * stored as given.
     */
    protected NewappPopPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View linearCancle
        , android.view.View linearCover
        , android.view.View linearDeletePic
        , android.view.View linearEditor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearCancle = linearCancle;
        this.linearCover = linearCover;
        this.linearDeletePic = linearDeletePic;
        this.linearEditor = linearEditor;
    }

    @NonNull
    public static NewappPopPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewappPopPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot true also adds the tree to it.
        return ViewDataBinding.<NewappPopPictureBinding>inflateInternal(inflater, R.layout.newapp_pop_picture, root, attachToRoot, component);
    }

    @NonNull
    public static NewappPopPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewappPopPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller must add the returned root to a container itself.
        return ViewDataBinding.<NewappPopPictureBinding>inflateInternal(inflater, R.layout.newapp_pop_picture, null, false, component);
    }

    public static NewappPopPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewappPopPictureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that is the root of a newapp_pop_picture tree.
        return (NewappPopPictureBinding)bind(component, view, R.layout.newapp_pop_picture);
    }
}
