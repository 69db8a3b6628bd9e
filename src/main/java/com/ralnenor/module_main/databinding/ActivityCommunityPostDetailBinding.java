/*
 * Declares the view handles and two data variables for the community post detail layout, plus the
 * inflate and bind entry points, all tied to the activity_community_post_detail layout id. A
 * subclass passes every view to the protected constructor, which stores each one in a public final
 * field and also registers the included author header binding as contained in this one. The view
 * model and post model live in protected @Bindable fields that start out null. The subclass
 * implements the two setters, while the getters only read the fields. Overloads without a
 * component use DataBindingUtil's default one, and those that take a component are deprecated.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_community.model.CommunityPostModel;
import com.ralnenor.module_community.view.SampleCoverFullVideo;
import com.ralnenor.module_community.view.comment.CommunityCommentListView;
import com.ralnenor.module_community.view.more_text.interfaces.ListTextView;
import com.ralnenor.module_community.vm.CommunityPostViewModel;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.view.DetailBottomView;

import me.shouheng.uix.widget.image.CircleImageView;

public abstract class ActivityCommunityPostDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clGone;
    @NonNull
    public final ConstraintLayout clSign;
    @NonNull
    public final ConstraintLayout clSignResult;
    /**
     * Typed as a LinearLayout, unlike the other cl-prefixed handles, which are ConstraintLayouts.
     */
    @NonNull
    public final LinearLayout clTitle;
    @NonNull
    public final ConstraintLayout clVote;
    @NonNull
    public final CommunityCommentListView commentList;
    @NonNull
    public final DetailBottomView detailBottom;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CircleImageView ivCircle;
    @NonNull
    public final ImageView ivShare;
    /**
     * An included layout, held as its own binding object rather than a view. Its inner views are
     * reached through this object.
     */
    @NonNull
    public final LayoutPostAuthorBinding layoutHead;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout llComment;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final NestedScrollView nsContent;
    @NonNull
    public final RelativeLayout rlTitleHome;
    @NonNull
    public final RecyclerView rlvPostImg;
    @NonNull
    public final RecyclerView rlvSign;
    @NonNull
    public final RecyclerView rlvVote;
    @NonNull
    public final TextView tvCircle;
    @NonNull
    public final TextView tvCommentTitle;
    /**
     * Typed as the community module's ListTextView rather than TextView, so code using it works
     * against that class.
     */
    @NonNull
    public final ListTextView tvContent;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvSignBtn;
    @NonNull
    public final TextView tvSignName;
    @NonNull
    public final TextView tvSignNo;
    @NonNull
    public final TextView tvSignOther;
    @NonNull
    public final TextView tvSignPhone;
    @NonNull
    public final TextView tvSignResult;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVoteBtn;
    @NonNull
    public final TextView tvVoteMsg;
    @NonNull
    public final View vCommentTopSpace;
    @NonNull
    public final SampleCoverFullVideo video;
    @Bindable
    protected CommunityPostViewModel mVm;
    @Bindable
    protected CommunityPostModel mPostModel;

    /**
     * Parameters run alphabetically by field name, and a subclass must pass its views in exactly
     * this order. Swapping two arguments of the same type, such as two TextViews or two
     * RecyclerViews, still compiles but binds the wrong views.
     */
    protected ActivityCommunityPostDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clGone, ConstraintLayout clSign,
        ConstraintLayout clSignResult, LinearLayout clTitle, ConstraintLayout clVote,
        CommunityCommentListView commentList, DetailBottomView detailBottom, ImageView ivBack,
        CircleImageView ivCircle, ImageView ivShare, LayoutPostAuthorBinding layoutHead,
        LinearLayout layoutRoot, ConstraintLayout layoutTop, ConstraintLayout llComment,
        LinearLayout llParent, NestedScrollView nsContent, RelativeLayout rlTitleHome,
        RecyclerView rlvPostImg, RecyclerView rlvSign, RecyclerView rlvVote, TextView tvCircle,
        TextView tvCommentTitle, ListTextView tvContent, TextView tvLocation, TextView tvMsg,
        TextView tvSignBtn, TextView tvSignName, TextView tvSignNo, TextView tvSignOther,
        TextView tvSignPhone, TextView tvSignResult, TextView tvTitle, TextView tvVoteBtn,
        TextView tvVoteMsg, View vCommentTopSpace, SampleCoverFullVideo video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGone = clGone;
        this.clSign = clSign;
        this.clSignResult = clSignResult;
        this.clTitle = clTitle;
        this.clVote = clVote;
        this.commentList = commentList;
        this.detailBottom = detailBottom;
        this.ivBack = ivBack;
        this.ivCircle = ivCircle;
        this.ivShare = ivShare;
        this.layoutHead = layoutHead;
        // Registers the included header binding as contained in this binding. It uses the value
        // just stored, so it must come after that assignment.
        setContainedBinding(this.layoutHead);
        this.layoutRoot = layoutRoot;
        this.layoutTop = layoutTop;
        this.llComment = llComment;
        this.llParent = llParent;
        this.nsContent = nsContent;
        this.rlTitleHome = rlTitleHome;
        this.rlvPostImg = rlvPostImg;
        this.rlvSign = rlvSign;
        this.rlvVote = rlvVote;
        this.tvCircle = tvCircle;
        this.tvCommentTitle = tvCommentTitle;
        this.tvContent = tvContent;
        this.tvLocation = tvLocation;
        this.tvMsg = tvMsg;
        this.tvSignBtn = tvSignBtn;
        this.tvSignName = tvSignName;
        this.tvSignNo = tvSignNo;
        this.tvSignOther = tvSignOther;
        this.tvSignPhone = tvSignPhone;
        this.tvSignResult = tvSignResult;
        this.tvTitle = tvTitle;
        this.tvVoteBtn = tvVoteBtn;
        this.tvVoteMsg = tvVoteMsg;
        this.vCommentTopSpace = vCommentTopSpace;
        this.video = video;
    }

    /**
     * Abstract here, so the concrete binding decides how the value is stored and what gets
     * refreshed.
     */
    public abstract void setVm(@Nullable CommunityPostViewModel vm);

    @Nullable
    public CommunityPostViewModel getVm() {
        // Returns null until mVm has been assigned.
        return mVm;
    }

    /**
     * Abstract like setVm; the concrete binding handles storing the post model.
     */
    public abstract void setPostModel(@Nullable CommunityPostModel postModel);

    @Nullable
    public CommunityPostModel getPostModel() {
        // Returns null until mPostModel has been assigned.
        return mPostModel;
    }

    @NonNull
    public static ActivityCommunityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. attachToRoot chooses between adding the new root to root
        // and only taking layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_community_post_detail under root, attached or not
        // according to attachToRoot, and returns the matching binding cast to this type.
        return ViewDataBinding.<ActivityCommunityPostDetailBinding>inflateInternal(inflater, R.layout.activity_community_post_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false attach flag mean nothing is attached here.
        return ViewDataBinding.<ActivityCommunityPostDetailBinding>inflateInternal(inflater, R.layout.activity_community_post_detail, null, false, component);
    }

    public static ActivityCommunityPostDetailBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as an activity's content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityPostDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id picks which binding the library builds. The cast holds only for a view
        // inflated from activity_community_post_detail.
        return (ActivityCommunityPostDetailBinding)bind(component, view, R.layout.activity_community_post_detail);
    }
}
