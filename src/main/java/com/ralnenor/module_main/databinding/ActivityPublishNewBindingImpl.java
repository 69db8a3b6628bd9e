/*
 * Builds an ActivityPublishNewBinding from the inflated activity_publish_new tree and keeps the
 * state the data binding runtime calls into. The public constructor asks mapBindings to fill a
 * 29-slot array, with sViewsWithIds putting each id'd view in a fixed slot. The private
 * constructor casts those slots in order to the types the base class expects: a RelativeLayout,
 * twenty-one ImageViews, an EditText, a plain View, the RichEditor, a Toolbar and two TextViews.
 * No variables or observable fields exist, so mDirtyFlags, guarded by the instance lock, is the
 * only state that changes after construction.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_publish_new; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class ActivityPublishNewBindingImpl extends ActivityPublishNewBinding {

    /**
     * activity_publish_new has no included layouts, so only its own id'd views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the id names in alphabetical order, 1 to 28, and must line up with
        // the cast order in the private constructor, e.g. edit_name at 23 becomes the EditText
        // argument and rich_editor at 25 the RichEditor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_panel_layout, 1);
        sViewsWithIds.put(R.id.btn_align_center, 2);
        sViewsWithIds.put(R.id.btn_align_full, 3);
        sViewsWithIds.put(R.id.btn_align_left, 4);
        sViewsWithIds.put(R.id.btn_align_right, 5);
        sViewsWithIds.put(R.id.btn_line, 6);
        sViewsWithIds.put(R.id.btn_link, 7);
        sViewsWithIds.put(R.id.btn_panel_ol, 8);
        sViewsWithIds.put(R.id.btn_panel_ul, 9);
        sViewsWithIds.put(R.id.btn_sj_left, 10);
        sViewsWithIds.put(R.id.btn_sj_right, 11);
        sViewsWithIds.put(R.id.btn_talk, 12);
        sViewsWithIds.put(R.id.btn_txt_bg_color, 13);
        sViewsWithIds.put(R.id.btn_txt_bold, 14);
        sViewsWithIds.put(R.id.btn_txt_color, 15);
        sViewsWithIds.put(R.id.btn_txt_deleteline, 16);
        sViewsWithIds.put(R.id.btn_txt_intali, 17);
        sViewsWithIds.put(R.id.btn_txt_underline, 18);
        sViewsWithIds.put(R.id.button_image, 19);
        sViewsWithIds.put(R.id.button_rich_do, 20);
        sViewsWithIds.put(R.id.button_rich_undo, 21);
        sViewsWithIds.put(R.id.button_video, 22);
        sViewsWithIds.put(R.id.edit_name, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.rich_editor, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.tv_save_text, 27);
        sViewsWithIds.put(R.id.txt_publish, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPublishNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root's slot 0 plus the 28 ids above; it must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityPublishNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says the binding tracks no observable fields, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.view.View) bindings[24]
            , (com.ralnenor.module_main.widget.editor.RichEditor) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared once mapping is done, and setRootTag
        // then tags the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initialiser at this point; invalidateAll sets it to
        // 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared, so any id is accepted and reported as set without anything
        // being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a concurrent invalidateAll either lands before
        // the clear or leaves the flag set again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
