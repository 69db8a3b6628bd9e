/*
 * Builds the concrete binding for fragment_question. The static table gives the title, content and
 * nick views slots 1 to 3, and ViewDataBinding.mapBindings fills a four-slot array from the view
 * tree. The private constructor passes those slots to the parent's fields. No variables or
 * observed fields are kept, so a rebind only clears mDirtyFlags. invalidateAll, hasPendingBindings
 * and executeBindings share that flag under the object's lock.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers are indexes into the array from mapBindings. Slot 0 is always the root, so the
    // listed ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_question_title, 1);
    sViewsWithIds.put(R.id.fragment_question_content, 2);
    sViewsWithIds.put(R.id.fragment_question_nick, 3);
  }

  public FragmentQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root LinearLayout, becomes fragmentQuestionJump. A local field count of 0 means
    // no observable slots are reserved.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // mapBindings found the root by this tag, and clearing it leaves the tag free once mapping is
    // done.
    this.fragmentQuestionJump.setTag(null);

    // Records this binding on the root view so that later lookups for the view return this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use, so assigning it directly marks everything dirty.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
