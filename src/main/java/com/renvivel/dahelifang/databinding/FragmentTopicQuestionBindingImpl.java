/*
 * Builds the concrete binding for fragment_topic_question. mapBindings fills five slots from the
 * view tree: the root LinearLayout, the RelativeLayout carrying the public_state include, the
 * include's binding, and the refresh and list views found by id. Those slots go to the parent's
 * fields, and the two private layouts are held only so their tags can be cleared. Each lifecycle
 * call (invalidate, pending check, owner, execute) is also forwarded to state. mDirtyFlags uses
 * 0x2 for a full rebind and 0x1 for a whole-object change from state.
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

public class FragmentTopicQuestionBindingImpl extends FragmentTopicQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots. The public_state include sits on the RelativeLayout in slot 1, and its binding
    // is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"public_state"},
        new int[] {2},
        new int[] {R.layout.public_state});
    sViewsWithIds = new SparseIntArray();
    // The refresh layout and the RecyclerView are matched by id into slots 3 and 4.
    sViewsWithIds.put(R.id.plaza_question_refresh, 3);
    sViewsWithIds.put(R.id.plaza_question_recyclerView, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RelativeLayout mboundView1;

  public FragmentTopicQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentTopicQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from the parent's parameter order: the list view is slot 4, the refresh
    // layout is slot 3 and state is slot 2. A count of 1 reserves observable slot 0 for state.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[4]
        , (XSmartRefreshLayout) bindings[3]
        , (PublicStateBinding) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the tag mapBindings read to locate these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind. Invalidating state as well makes the next
        // executeBindingsOn(state) redraw the include.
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
    // The included layout's pending work counts here too, so a caller checking this binding also
    // covers the child.
    if (state.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passing the same owner keeps any observers in the include in step with this binding's
      // lifecycle.
      state.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No value is stored, and true is returned for any id.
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
    // Only BR._all sets bit 0x1 and returns true. Other field ids return false, and the flags stay
    // as they are.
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
      // The reset comes before the child runs, so a change state raises while executing sets a
      // fresh bit instead of being lost.
      mDirtyFlags = 0;
    }
    // Executes the include's pending bindings now, as part of this pass.
    executeBindingsOn(state);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/
}
