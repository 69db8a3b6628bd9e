/*
 * Exposes typed references to the seven id-carrying views of the
 * activity_community_post_image_public layout (an image, two text views, a list, a check box, a
 * toolbar and an edit field) and provides static factories that inflate the layout or wrap an
 * existing tree. Each factory routes through ViewDataBinding, which builds the concrete subclass
 * for this layout id; that subclass fills the final fields through the protected constructor, so
 * screen code reads the views from the fields rather than looking them up.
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
 * Binding for activity_community_post_image_public.
 */
public abstract class ActivityCommunityPostImagePublicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backgroundIv;
    @NonNull
    public final android.widget.TextView endDataTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectRv;
    @NonNull
    public final android.widget.TextView startDataTv;
    @NonNull
    public final android.widget.CheckBox switchPush;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.EditText userLimit;

    /**
     * Stores the views in the order the subclass passes them from its binding slots. Because the
     * fields are final, a binding keeps the same view objects for as long as it exists.
     */
    protected ActivityCommunityPostImagePublicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backgroundIv
        , android.widget.TextView endDataTv
        , androidx.recyclerview.widget.RecyclerView selectRv
        , android.widget.TextView startDataTv
        , android.widget.CheckBox switchPush
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.EditText userLimit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundIv = backgroundIv;
        this.endDataTv = endDataTv;
        this.selectRv = selectRv;
        this.startDataTv = startDataTv;
        this.switchPush = switchPush;
        this.toolbar = toolbar;
        this.userLimit = userLimit;
    }

    @NonNull
    public static ActivityCommunityPostImagePublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless one was
        // registered with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityPostImagePublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated top view; with attachToRoot true the
        // tree is also added to root, and with a null root those parameters are ignored.
        return ViewDataBinding.<ActivityCommunityPostImagePublicBinding>inflateInternal(inflater, R.layout.activity_community_post_image_public, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityPostImagePublicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityPostImagePublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Identical to the four-argument inflate called with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityCommunityPostImagePublicBinding>inflateInternal(inflater, R.layout.activity_community_post_image_public, null, false, component);
    }

    /**
     * For a view tree inflated elsewhere from this same layout; the view passed must be the
     * layout's root.
     */
    public static ActivityCommunityPostImagePublicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityPostImagePublicBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id given here selects this binding type, which makes the downcast valid.
        return (ActivityCommunityPostImagePublicBinding)bind(component, view, R.layout.activity_community_post_image_public);
    }
}
