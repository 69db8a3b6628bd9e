/*
 * Exposes the logo image and two text views of item_bank_card as fields, plus static inflate and
 * bind helpers that pass R.layout.item_bank_card to ViewDataBinding. Helpers without a component
 * use DataBindingUtil.getDefaultComponent().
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
 * Binding for item_bank_card.
 */
public abstract class ItemBankCardBinding extends ViewDataBinding {
    /**
     * ivLogo, tvCard and tvName are assigned once in the constructor and never null.
     */
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.TextView tvCard;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The two TextViews share a type, so a subclass must pass tvCard before tvName; swapping them
     * would still compile.
     */
    protected ItemBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLogo
        , android.widget.TextView tvCard
        , android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvCard = tvCard;
        this.tvName = tvName;
    }

    /**
     * Adds the result to root only if attachToRoot is true.
     */
    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBankCardBinding>inflateInternal(inflater, R.layout.item_bank_card, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes the component explicitly; inflates with no parent.
     */
    @NonNull
    @Deprecated
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBankCardBinding>inflateInternal(inflater, R.layout.item_bank_card, null, false, component);
    }

    public static ItemBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts to ItemBankCardBinding, so the view must come from item_bank_card.
     */
    @Deprecated
    public static ItemBankCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBankCardBinding)bind(component, view, R.layout.item_bank_card);
    }
}
