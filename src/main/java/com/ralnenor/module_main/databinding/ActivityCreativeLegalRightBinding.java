/*
 * Holds the three LinearLayouts of the activity_creative_legal_right layout as public final
 * fields. The static inflate overloads create the tree from that layout, and the bind overloads
 * wrap an existing tree. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. The protected constructor
 * stores the views handed to it by ActivityCreativeLegalRightBindingImpl, in the order the fields
 * are declared.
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
 * Binding for activity_creative_legal_right.
 */
public abstract class ActivityCreativeLegalRightBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llArticleAppreciation;
    @NonNull
    public final android.widget.LinearLayout llOriginalWorks;
    @NonNull
    public final android.widget.LinearLayout llVideoAppreciation;

    /**
     * The subclass passes the views in the order llArticleAppreciation, llOriginalWorks,
     * llVideoAppreciation. Changing this order without changing the subclass casts swaps the
     * fields.
     */
    protected ActivityCreativeLegalRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llArticleAppreciation
        , android.widget.LinearLayout llOriginalWorks
        , android.widget.LinearLayout llVideoAppreciation) {
        // _localFieldCount arrives as 0 because the layout has no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llArticleAppreciation = llArticleAppreciation;
        this.llOriginalWorks = llOriginalWorks;
        this.llVideoAppreciation = llVideoAppreciation;
    }

    @NonNull
    public static ActivityCreativeLegalRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, the inflated tree becomes a child
        // of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreativeLegalRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_creative_legal_right through the base class and returns the
        // typed binding.
        return ViewDataBinding.<ActivityCreativeLegalRightBinding>inflateInternal(inflater, R.layout.activity_creative_legal_right, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreativeLegalRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreativeLegalRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached root that the caller must add to a hierarchy.
        return ViewDataBinding.<ActivityCreativeLegalRightBinding>inflateInternal(inflater, R.layout.activity_creative_legal_right, null, false, component);
    }

    public static ActivityCreativeLegalRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreativeLegalRightBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout; the cast narrows the base type
        // returned by the lookup.
        return (ActivityCreativeLegalRightBinding)bind(component, view, R.layout.activity_creative_legal_right);
    }
}
