/*
 * Builds the concrete binding for fragment_side. mapBindings fills a six-slot array using the
 * include table and the id table, and the private constructor passes those slots to the parent's
 * fields. The child binding of the public_state include is kept in step: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to state. mDirtyFlags
 * uses bit 0x2 for a full rebind and bit 0x1 for a whole-object change reported by state.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.RadiusCardView;
import com.app.dahelifang.ui.views.XSmartRefreshLayout;
import com.renvivel.dahelifang.BR;
import com.renvivel.dahelifang.R;

public class FragmentSideBindingImpl extends FragmentSideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in all. The view in slot 1 (contentOut) holds the public_state include, and that
    // include's binding fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"public_state"},
        new int[] {2},
        new int[] {R.layout.public_state});
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 3 to 5, after the root, the card and the include.
    sViewsWithIds.put(R.id.def_loading, 3);
    sViewsWithIds.put(R.id.fragment_side_refresh, 4);
    sViewsWithIds.put(R.id.fragment_side_recyclerView, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentSideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observable slot 0, which onFieldChange routes to state.
    super(bindingComponent, root, 1
        , (RadiusCardView) bindings[1]
        , (RadiusCardView) bindings[3]
        , (RecyclerView) bindings[5]
        , (XSmartRefreshLayout) bindings[4]
        , (PublicStateBinding) bindings[2]
        );
    this.contentOut.setTag(null);
    // The root LinearLayout in slot 0 has no public field, so it is kept here only to clear its
    // tag.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 for a full rebind. state.invalidateAll marks the child too, so the child
        // redraws when executeBindingsOn(state) runs.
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
    // A pending change in the included layout also counts as pending here, so callers that check
    // before executing cover both bindings.
    if (state.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included layout gets the same lifecycle owner, so any observers it has follow this
      // fragment's lifecycle.
      state.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true is returned for every variable id.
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
    // Only a whole-object change (BR._all) sets bit 0x1 and reports a change. Any other field id
    // returns false and leaves the flags untouched.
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
      // The flags are cleared before the child runs. If state reports a change during that run,
      // the new bit survives instead of being wiped.
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work now, inside this binding's pass.
    executeBindingsOn(state);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/
}
