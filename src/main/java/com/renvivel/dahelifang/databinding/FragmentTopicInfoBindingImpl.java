/*
 * Builds the concrete binding for fragment_topic_info. mapBindings fills five slots: the root
 * LinearLayout, a RelativeLayout that holds the public_state include, the include's binding, and
 * the refresh and list views found by id. The parent's fields take those slots, and the two
 * layouts without public fields are kept privately so their tags can be cleared. Invalidation,
 * pending checks, lifecycle owner and execution are each forwarded to state. Bit 0x2 of
 * mDirtyFlags means a full rebind, and bit 0x1 means state reported a whole-object change.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.XSmartRefreshLayout;
import com.renvivel.dahelifang.BR;
import com.renvivel.dahelifang.R;

public class FragmentTopicInfoBindingImpl extends FragmentTopicInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots. The include is declared on slot 1 (the RelativeLayout), and the binding it
    // creates is put in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"public_state"},
        new int[] {2},
        new int[] {R.layout.public_state});
    sViewsWithIds = new SparseIntArray();
    // Plain views looked up by id take slots 3 and 4.
    sViewsWithIds.put(R.id.topic_info_refresh, 3);
    sViewsWithIds.put(R.id.topic_info_recyclerView, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RelativeLayout mboundView1;

  public FragmentTopicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentTopicInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved. onFieldChange maps slot 0 to the included state binding.
    super(bindingComponent, root, 1
        , (PublicStateBinding) bindings[2]
        , (RecyclerView) bindings[4]
        , (XSmartRefreshLayout) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tag that mapBindings used to find these views frees the views' tag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full rebind. Forwarding to state also marks the included layout
        // dirty.
        mDirtyFlags = 0x2L;
    }
    state.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also makes this binding report pending, so both are
    // flushed together.
    if (state.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included layout is given the same lifecycle owner, so any observers it registers stop
      // and start with this one.
      state.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and every variable id is reported as accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeState((PublicStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeState(PublicStateBinding State, int fieldId) {
    // For example, a BR._all change from state sets bit 0x1 and returns true. A specific field id
    // returns false and marks nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are reset before the child executes, so a change that state raises during its
      // own run keeps its bit for the next pass.
      mDirtyFlags = 0;
    }
    // Runs the included layout's pending bindings right away, within this pass.
    executeBindingsOn(state);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/
}
