/*
 * Exposes typed references to four views of the activity_code_verify layout: a TextView button, a
 * CodeEditText input, a CountdownView and a phone TextView. It also provides static factories that
 * either inflate that layout or wrap a root that is already inflated. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_code_verify, and each bind overload
 * ends in ViewDataBinding.bind with the same layout id. A concrete subclass passes the found views
 * up through the protected constructor, and the fields stay final after that.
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
 * Binding for activity_code_verify.
 */
public abstract class ActivityCodeVerifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btn;
    @NonNull
    public final com.ralnenor.module_main.widget.CodeEditText code;
    @NonNull
    public final com.ralnenor.module_main.widget.CountdownView cv;
    @NonNull
    public final android.widget.TextView tvPhone;

    /**
     * Views arrive in field order and must match the subclass's binding slots 1 to 4. Passing two
     * TextViews in swapped order would still compile but would bind the wrong views.
     * _localFieldCount tells the base class how many observable fields it tracks.
     */
    protected ActivityCodeVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btn
        , com.ralnenor.module_main.widget.CodeEditText code
        , com.ralnenor.module_main.widget.CountdownView cv
        , android.widget.TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.code = code;
        this.cv = cv;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. With attachToRoot false, root only
        // supplies layout parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCodeVerifyBinding>inflateInternal(inflater, R.layout.activity_code_verify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout attributes are not resolved against a
        // container until the caller attaches the view.
        return ViewDataBinding.<ActivityCodeVerifyBinding>inflateInternal(inflater, R.layout.activity_code_verify, null, false, component);
    }

    public static ActivityCodeVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCodeVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_code_verify layout. The cast is needed
        // because the base method returns a general ViewDataBinding.
        return (ActivityCodeVerifyBinding)bind(component, view, R.layout.activity_code_verify);
    }
}
