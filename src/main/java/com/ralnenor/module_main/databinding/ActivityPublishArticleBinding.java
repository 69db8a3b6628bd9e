/*
 * Exposes the views of the article publishing layout and gives static ways to get that binding.
 * The layout has a toolbar with a title and a RecyclerView. It has a cover section with a title
 * and a ChipGroup, and a row built from fenlei, icon_fenlei and type. Below them sit two
 * IconTextSwitch rows, separator views, and save and publish buttons. The inflate overloads
 * inflate activity_publish_article, and bind wraps an existing tree from that layout. Overloads
 * without a component use the default binding component.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPublishArticleBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnPublish;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final LinearLayout fenlei;
    /**
     * A Material ChipGroup.
     */
    @NonNull
    public final com.google.android.material.chip.ChipGroup groupCoverNum;
    @NonNull
    public final ImageView iconFenlei;
    /**
     * The line fields are plain Views. They are typed as View only, so a caller can change
     * visibility or layout but not call any subclass method on them.
     */
    @NonNull
    public final View line0;
    @NonNull
    public final View lineFenlei;
    @NonNull
    public final View lineOriginal;
    @NonNull
    public final View lineReward;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcv;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvCoverTitle;
    @NonNull
    public final TextView type;
    /**
     * Both switches use the module's IconTextSwitch widget, exposed here typed as that widget.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.IconTextSwitch viewOriginal;
    @NonNull
    public final com.ralnenor.module_main.widget.IconTextSwitch viewReward;
    /**
     * Views arrive in field order, alphabetical by name, while the subclass reads them from slots
     * in table order. For example, btnPublish is slot 16 but comes first here.
     */
    protected ActivityPublishArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnPublish
        , TextView btnSave
        , LinearLayout fenlei
        , com.google.android.material.chip.ChipGroup groupCoverNum
        , ImageView iconFenlei
        , View line0
        , View lineFenlei
        , View lineOriginal
        , View lineReward
        , androidx.recyclerview.widget.RecyclerView rcv
        , androidx.appcompat.widget.Toolbar toolbar
        , TextView toolbarTitle
        , TextView tvCoverTitle
        , TextView type
        , com.ralnenor.module_main.widget.IconTextSwitch viewOriginal
        , com.ralnenor.module_main.widget.IconTextSwitch viewReward
    ) {
        // _localFieldCount is the number of observed fields the base class tracks. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPublish = btnPublish;
        this.btnSave = btnSave;
        this.fenlei = fenlei;
        this.groupCoverNum = groupCoverNum;
        this.iconFenlei = iconFenlei;
        this.line0 = line0;
        this.lineFenlei = lineFenlei;
        this.lineOriginal = lineOriginal;
        this.lineReward = lineReward;
        this.rcv = rcv;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvCoverTitle = tvCoverTitle;
        this.type = type;
        this.viewOriginal = viewOriginal;
        this.viewReward = viewReward;
    }
    @NonNull
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root. Otherwise root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityPublishArticleBinding>inflateInternal(inflater, R.layout.activity_publish_article, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached and has no layout parameters
        // until a caller adds it.
        return ViewDataBinding.<ActivityPublishArticleBinding>inflateInternal(inflater, R.layout.activity_publish_article, null, false, component);
    }
    public static ActivityPublishArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishArticleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_publish_article.
        return (ActivityPublishArticleBinding)bind(component, view, R.layout.activity_publish_article);
    }
}
