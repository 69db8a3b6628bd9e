/*
 * Fills the author name and publish time text views from postModel. setPostModel stores the model,
 * sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * then takes the flags under the lock, clears them and writes both texts when either bit is set.
 * Null values anywhere along the path become null text rather than an exception.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.BR;

/**
 * Binds layout_post_author: it sets tvAuthorName, tvPublishTime from postModel.
 */
public class LayoutPostAuthorBindingImpl extends LayoutPostAuthorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views have ids here. Slots 4 and 5 are filled by mapBindings from view tags
        // rather than from this map.
        sViewsWithIds.put(R.id.iv_author, 1);
        sViewsWithIds.put(R.id.iv_cert, 2);
        sViewsWithIds.put(R.id.tv_attention, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPostAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, three views with ids, and the two text views that carry expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPostAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 become tvAuthorName and tvPublishTime. Their order must match the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two text views' tags are cleared once they are mapped.
        this.tvAuthorName.setTag(null);
        this.tvPublishTime.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes both texts even if no model was ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. Assignment overwrites any pending 0x1, which
                // the 0x3 mask in executeBindings still covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.postModel is the only id accepted. Any other id leaves state unchanged and returns
        // false.
        if (BR.postModel == variableId) {
            setPostModel((com.ralnenor.module_community.model.CommunityPostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPostModel(@Nullable com.ralnenor.module_community.model.CommunityPostModel PostModel) {
        // The field is written before the lock is taken. The dirty bit set next signals the
        // pending update.
        this.mPostModel = PostModel;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, flags 0x2 become 0x3 and still trigger one
            // write.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of postModel before the rebind request.
        notifyPropertyChanged(BR.postModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both texts come from the same model even if a setter runs
        // meanwhile.
        com.ralnenor.module_community.model.CommunityPostModel PostModel = mPostModel;
        java.lang.String PostModelAuthorUserName = null;
        java.lang.String PostModelPublicTime = null;

        // Any pending bit passes this mask. For example, 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2,
        // while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, both strings stay null and both views get null text.
            if (PostModel != null) {
                // read PostModel.publicTime
                PostModelPublicTime = PostModel.getPublicTime();
                // read PostModel.author.userName
                if (PostModel.getAuthor() != null) {
                    // A null author leaves the name null, but the publish time is still read.
                    PostModelAuthorUserName = PostModel.getAuthor().getUserName();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together, so neither keeps stale text after a new model is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorName, PostModelAuthorUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, PostModelPublicTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postModel
        flag 1 (0x2L): null
    flag mapping end*/
}
