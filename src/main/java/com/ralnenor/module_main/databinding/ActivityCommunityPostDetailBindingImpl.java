/*
 * Binds the community post detail screen's views to a CommunityPostViewModel and a
 * CommunityPostModel, and drives the included author header binding. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and recomputes just the groups that depend on them: the sign and vote panels' visibility
 * from the view model's showSign and showVote fields, and the post's title, text, location and
 * circle name. The included layoutHead binding gets the post model, shares the lifecycle owner and
 * invalidation, and is executed after this binding's own views are set.
 */
package com.ralnenor.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnenor.module_community.model.CommunityPostModel;
import com.ralnenor.module_community.vm.CommunityPostViewModel;
import com.ralnenor.module_main.BR;

public class ActivityCommunityPostDetailBindingImpl extends ActivityCommunityPostDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 37 slots. Slot 2 holds the container that includes
        // layout_post_author, and that layout's binding is stored at slot 8, which is why the
        // constructor reads bindings[8] as a LayoutPostAuthorBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(2, 
            new String[] {"layout_post_author"},
            new int[] {8},
            new int[] {com.ralnenor.module_main.R.layout.layout_post_author});
        // Views that have an id but no bound value get fixed slots 9 to 36, while slots 0 to 8
        // hold the root, the tagged views and the include. The constructor's casts depend on this
        // numbering, so the table and the casts must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnenor.module_main.R.id.layout_top, 9);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.rl_title_home, 10);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.iv_back, 11);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.cl_title, 12);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.iv_circle, 13);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.iv_share, 14);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.ns_content, 15);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.ll_parent, 16);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.video, 17);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.rlv_post_img, 18);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_msg, 19);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_sign_btn, 20);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.cl_sign_result, 21);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_sign_result, 22);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_sign_no, 23);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_sign_name, 24);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_sign_phone, 25);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_sign_other, 26);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.rlv_sign, 27);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_vote_msg, 28);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.rlv_vote, 29);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_vote_btn, 30);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.cl_gone, 31);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.llComment, 32);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.v_comment_top_space, 33);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_comment_title, 34);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.comment_list, 35);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.detail_bottom, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityCommunityPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 37-entry array from the two static
        // tables, so the root passed here must come from this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the ids 0 to 2 handled in
        // onFieldChange: showVote, showSign and the included header.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.ralnenor.module_community.view.comment.CommunityCommentListView) bindings[35]
            , (com.ralnenor.module_main.view.DetailBottomView) bindings[36]
            , (android.widget.ImageView) bindings[11]
            , (me.shouheng.uix.widget.image.CircleImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.ralnenor.module_main.databinding.LayoutPostAuthorBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (com.ralnenor.module_community.view.more_text.interfaces.ListTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[33]
            , (com.ralnenor.module_community.view.SampleCoverFullVideo) bindings[17]
            );
        // Clearing the tags on the tagged views removes the markers mapBindings used to find them,
        // and setRootTag then stores this binding on the root view.
        this.clSign.setTag(null);
        this.clVote.setTag(null);
        this.layoutRoot.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCircle.setTag(null);
        this.tvContent.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings pass fill every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is part of every mask tested in executeBindings (0x2b, 0x29, 0x2a, 0x30), so it
        // alone makes every group recompute, and assigning it rather than OR-ing loses nothing.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included header keeps its own dirty flags, so it is invalidated separately to be
        // redrawn in the same pass.
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, because executeBindings finishes by
        // running it.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so callers can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id fails the cast with a
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((CommunityPostViewModel) variable);
        }
        else if (BR.postModel == variableId) {
            setPostModel((CommunityPostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable CommunityPostViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of both 0x29 and 0x2a. A new view model therefore makes the next pass
            // reread showVote and showSign and move both observer registrations to the new model's
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPostModel(@Nullable CommunityPostModel PostModel) {
        this.mPostModel = PostModel;
        synchronized(this) {
            // 0x10 falls only in mask 0x30, so a new post model refreshes the texts and the header
            // but leaves the panels' visibility alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.postModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so the included header observes with the same lifecycle
        // as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateRegistration in executeBindings. Returning
        // true marks the binding dirty so a rebind is scheduled, while false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowVote((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowSign((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutHead((com.ralnenor.module_main.databinding.LayoutPostAuthorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowVote(androidx.databinding.ObservableField<java.lang.Boolean> VmShowVote, int fieldId) {
        // Only BR._all, the id an ObservableField reports when its value is set, marks showVote
        // dirty. Other property ids from the same object are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSign(androidx.databinding.ObservableField<java.lang.Boolean> VmShowSign, int fieldId) {
        // Same rule as for showVote, but it sets the showSign bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHead(com.ralnenor.module_main.databinding.LayoutPostAuthorBinding LayoutHead, int fieldId) {
        // A whole-object change in the header sets 0x4. The header's views are refreshed through
        // executeBindingsOn at the end of executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setter or field change that arrives while
        // views are being set marks the binding dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PostModelText = null;
        com.ralnenor.module_community.model.CommunityPostModel PostModel = mPostModel;
        java.lang.String PostModelCircleCircleName = null;
        boolean VmShowVote = false;
        java.lang.String PostModelLocation = null;
        com.ralnenor.module_community.vm.CommunityPostViewModel Vm = mVm;
        int VmShowSignViewVISIBLEViewGONE = 0;
        java.lang.String PostModelTitle = null;
        int VmShowVoteViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> VmShowVote1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmShowSign1 = null;
        boolean VmShowSign = false;
        com.ralnenor.module_community.model.CommunityCircleModel PostModelCircle = null;

        // 0x2b is the union of the view-model groups. For example, setting showSign to true gives
        // dirty flags 0x2, which passes 0x2b and 0x2a but not 0x29, so only clSign becomes VISIBLE
        // and clVote is untouched.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (Vm != null) {
                        // read Vm.showVote
                        VmShowVote1 = Vm.getShowVote();
                    }
                    // Registration runs even when the field is null. Switching to a null view
                    // model or a null field therefore drops the observer on the old field instead
                    // of leaving it attached.
                    updateRegistration(0, VmShowVote1);


                    if (VmShowVote1 != null) {
                        // read Vm.showVote.get()
                        VmShowVote = androidx.databinding.ViewDataBinding.safeUnbox(VmShowVote1.get());
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(VmShowVote) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read Vm.showVote.get() ? View.VISIBLE : View.GONE
                    VmShowVoteViewVISIBLEViewGONE = ((VmShowVote) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (Vm != null) {
                        // read Vm.showSign
                        VmShowSign1 = Vm.getShowSign();
                    }
                    // As with showVote, this moves or drops the observer on showSign to match the
                    // current view model.
                    updateRegistration(1, VmShowSign1);


                    if (VmShowSign1 != null) {
                        // read Vm.showSign.get()
                        VmShowSign = androidx.databinding.ViewDataBinding.safeUnbox(VmShowSign1.get());
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(VmShowSign) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read Vm.showSign.get() ? View.VISIBLE : View.GONE
                    VmShowSignViewVISIBLEViewGONE = ((VmShowSign) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                    // With a null post model every text stays null and the header is given null as
                    // well.
                    if (PostModel != null) {
                        // read PostModel.text
                        PostModelText = PostModel.getText();
                        // read PostModel.location
                        PostModelLocation = PostModel.getLocation();
                        // read PostModel.circle
                        PostModelCircle = PostModel.getCircle();
                        // read PostModel.title
                        PostModelTitle = PostModel.getTitle();
                    }


                    // The circle name is read only through a non-null circle, so a post without a
                    // circle leaves tvCircle with null text.
                    if (PostModelCircle != null) {
                        // read PostModel.circle.circleName
                        PostModelCircleCircleName = PostModelCircle.getCircleName();
                    }
        }
        // Views are written only for the groups that were dirty, using the values computed above
        // under the same masks.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.clSign.setVisibility(VmShowSignViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.clVote.setVisibility(VmShowVoteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The post model is handed to the header before executeBindingsOn so that the header's
            // pass sees the current post.
            this.layoutHead.setPostModel(PostModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircle, PostModelCircleCircleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, PostModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, PostModelLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, PostModelTitle);
        }
        // Runs the header's pending bindings in the same pass as this screen's own views.
        executeBindingsOn(layoutHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showVote
        flag 1 (0x2L): vm.showSign
        flag 2 (0x4L): layoutHead
        flag 3 (0x8L): vm
        flag 4 (0x10L): postModel
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.showSign false
        flag 7 (0x80L): vm.showSign true
        flag 8 (0x100L): vm.showVote false
        flag 9 (0x200L): vm.showVote true
    flag mapping end*/
}
