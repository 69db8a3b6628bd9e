/*
 * Declares the base type that holds the views of the community post publishing layout. Each view
 * is exposed as a public final field and set once in the protected constructor by a concrete
 * subclass. The static inflate and bind methods are the entry points. All of them end in the
 * library's inflateInternal or bind with the layout activity_community_post_public and a binding
 * component, and the forms without a component use DataBindingUtil's default one. No variable
 * setters are declared, so callers only read the view fields after getting an instance.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.view.CEditText;
import com.ralnenor.module_main.view.EditTextTitle;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCommunityPostPublicBinding extends ViewDataBinding {

    /**
     * Every field is non-null and final: the subclass passes each mapped view once, and the
     * reference stays the same for the life of the binding.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout bottomPanelLayout;

    @NonNull
    public final ImageView buttonImage;

    @NonNull
    public final ImageView buttonPostImage;

    @NonNull
    public final ImageView buttonPostSignUp;

    @NonNull
    public final ImageView buttonPostText;

    @NonNull
    public final ImageView buttonTalk;

    @NonNull
    public final ImageView buttonVideo;

    @NonNull
    public final ConstraintLayout clVote;

    @NonNull
    public final LinearLayout consoleLayout;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final CEditText editContent;

    @NonNull
    public final EditTextTitle editTitle;

    @NonNull
    public final ImageView iconCircle;

    @NonNull
    public final ImageView iconSex;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivVideoClose;

    @NonNull
    public final ImageView ivVideoView;

    @NonNull
    public final ImageView ivVoteClose;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView local;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rlvVote;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final LinearLayout scrollRootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView txtPublish;

    @NonNull
    public final TextView type;

    @NonNull
    public final LinearLayout typeLayout;

    @NonNull
    public final ConstraintLayout videoLayout;

    @NonNull
    public final TextView videoTime;

    /**
     * _localFieldCount tells the base how many observable fields the subclass tracks. The
     * remaining arguments are positional, so their order must match the subclass's call argument
     * for argument, or views land in the wrong fields or the casts fail.
     */
    protected ActivityCommunityPostPublicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, LinearLayout bottomPanelLayout, ImageView buttonImage, ImageView buttonPostImage
        , ImageView buttonPostSignUp, ImageView buttonPostText, ImageView buttonTalk, ImageView buttonVideo
        , ConstraintLayout clVote, LinearLayout consoleLayout, TextView countTv, CEditText editContent
        , EditTextTitle editTitle, ImageView iconCircle, ImageView iconSex, ImageView ivBackground
        , ImageView ivVideoClose, ImageView ivVideoView, ImageView ivVoteClose, View line1, TextView local
        , LinearLayout locationLayout, NestedScrollView nestedScrollView, RecyclerView rlvVote, RecyclerView rv
        , LinearLayout scrollRootLayout, Toolbar toolbar, TextView toolbarTitle, TextView tvBtn
        , TextView tvMsg, TextView txtPublish, TextView type, LinearLayout typeLayout
        , ConstraintLayout videoLayout, TextView videoTime) {
        // The base receives the root view and the observed-field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomPanelLayout = bottomPanelLayout;
        this.buttonImage = buttonImage;
        this.buttonPostImage = buttonPostImage;
        this.buttonPostSignUp = buttonPostSignUp;
        this.buttonPostText = buttonPostText;
        this.buttonTalk = buttonTalk;
        this.buttonVideo = buttonVideo;
        this.clVote = clVote;
        this.consoleLayout = consoleLayout;
        this.countTv = countTv;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.iconCircle = iconCircle;
        this.iconSex = iconSex;
        this.ivBackground = ivBackground;
        this.ivVideoClose = ivVideoClose;
        this.ivVideoView = ivVideoView;
        this.ivVoteClose = ivVoteClose;
        this.line1 = line1;
        this.local = local;
        this.locationLayout = locationLayout;
        this.nestedScrollView = nestedScrollView;
        this.rlvVote = rlvVote;
        this.rv = rv;
        this.scrollRootLayout = scrollRootLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvBtn = tvBtn;
        this.tvMsg = tvMsg;
        this.txtPublish = txtPublish;
        this.type = type;
        this.typeLayout = typeLayout;
        this.videoLayout = videoLayout;
        this.videoTime = videoTime;
    }

    /**
     * Passing a parent lets the inflater build layout params for the new root, and attachToRoot
     * decides whether that root is also added to the parent.
     */
    @NonNull
    public static ActivityCommunityPostPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static ActivityCommunityPostPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object and passed through as is. The layout resource id
        // selects which layout is inflated and bound.
        return ViewDataBinding.<ActivityCommunityPostPublicBinding>inflateInternal(inflater, com.ralnenor.module_main.R.layout.activity_community_post_public, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommunityPostPublicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static ActivityCommunityPostPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommunityPostPublicBinding>inflateInternal(inflater, com.ralnenor.module_main.R.layout.activity_community_post_public, null, false, component);
    }
    /**
     * Use this for a view tree already inflated from this layout, for example by setContentView.
     * It attaches a binding to the existing tree instead of inflating again.
     */
    public static ActivityCommunityPostPublicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    public static ActivityCommunityPostPublicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_community_post_public.
        return (ActivityCommunityPostPublicBinding)bind(component, view, com.ralnenor.module_main.R.layout.activity_community_post_public);
    }
}
