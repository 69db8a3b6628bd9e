/*
 * Declares the typed view handles for the community comment layout and the static ways to obtain
 * them. The inflate overloads build the layout from scratch, and the bind overloads attach to a
 * view tree that was already inflated; all of them go through ViewDataBinding with the
 * activity_community_comment layout id. A concrete subclass supplies every view to the protected
 * constructor, which only stores them in public final fields, so the handles never change after
 * construction. Overloads that omit a component fill in DataBindingUtil's default component, and
 * the ones that take a component are deprecated.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_community.view.comment.CommunityCommentListView;
import com.ralnenor.module_community.view.comment.ReplyBottomView;
import com.ralnenor.module_main.R;
import com.like.LikeButton;

import me.shouheng.uix.widget.image.CircleImageView;

public abstract class ActivityCommunityCommentBinding extends ViewDataBinding {

    @NonNull
    public final LikeButton cbLike;
    @NonNull
    public final CommunityCommentListView commentList;
    @NonNull
    public final View commonView;
    @NonNull
    public final View commonView2;
    @NonNull
    public final ReplyBottomView detailBottom;
    @NonNull
    public final CircleImageView imgHeader;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCert;
    @NonNull
    public final ConstraintLayout layoutComment;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReply;
    @NonNull
    public final TextView tvTime;

    /**
     * Each parameter is stored in the field of the same name. The list runs alphabetically by
     * field name, and callers must pass views in exactly this order, as
     * ActivityCommunityCommentBindingImpl does when it casts its bindings[] slots. Swapping two
     * arguments of the same type, such as two TextViews, still compiles but wires the wrong views.
     * _localFieldCount is the number of observable fields tracked, which that subclass passes as
     * 0.
     */
    protected ActivityCommunityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LikeButton cbLike, CommunityCommentListView commentList, View commonView,
        View commonView2, ReplyBottomView detailBottom, CircleImageView imgHeader,
        ImageView ivBack, ImageView ivCert, ConstraintLayout layoutComment, TextView tvAddress,
        TextView tvContent, TextView tvDelete, TextView tvLikeNum, TextView tvName,
        TextView tvReply, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLike = cbLike;
        this.commentList = commentList;
        this.commonView = commonView;
        this.commonView2 = commonView2;
        this.detailBottom = detailBottom;
        this.imgHeader = imgHeader;
        this.ivBack = ivBack;
        this.ivCert = ivCert;
        this.layoutComment = layoutComment;
        this.tvAddress = tvAddress;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
        this.tvReply = tvReply;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not hold one. attachToRoot decides
        // whether the new root view is added to root or whether root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_community_comment and returns its binding
        // cast to this type.
        return ViewDataBinding.<ActivityCommunityCommentBinding>inflateInternal(inflater, R.layout.activity_community_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, nothing is attached, so the caller must place
        // the returned root view itself.
        return ViewDataBinding.<ActivityCommunityCommentBinding>inflateInternal(inflater, R.layout.activity_community_comment, null, false, component);
    }

    public static ActivityCommunityCommentBinding bind(@NonNull View view) {
        // Meant for a view tree already built from this layout, such as an activity's content
        // view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityCommentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding to create. The cast holds only when the
        // view really came from activity_community_comment.
        return (ActivityCommunityCommentBinding)bind(component, view, R.layout.activity_community_comment);
    }
}
