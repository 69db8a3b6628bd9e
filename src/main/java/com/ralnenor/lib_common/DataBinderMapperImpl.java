/*
 * Maps the common module's eight dialog layouts to their generated binding classes for the data
 * binding framework. A layout resource id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected "layout/<name>_0"
 * string before the matching BindingImpl is built. getLayoutId works the other way, from tag
 * string to resource id, through the InnerLayoutIdLookup table. Layouts not found here yield null
 * or 0, and collectDependencies lists the further mappers that can answer for them.
 */
package com.ralnenor.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.lib_common.databinding.CommonDialogAddBankBindingImpl;
import com.ralnenor.lib_common.databinding.CommonDialogClosableBindingImpl;
import com.ralnenor.lib_common.databinding.CommonDialogConfirmBindingImpl;
import com.ralnenor.lib_common.databinding.CommonDialogCrashConfirmBindingImpl;
import com.ralnenor.lib_common.databinding.CommonDialogInputBindingImpl;
import com.ralnenor.lib_common.databinding.CommonDialogLeaderMessageWriteHintBindingImpl;
import com.ralnenor.lib_common.databinding.CommonDialogNormalConfirmBindingImpl;
import com.ralnenor.lib_common.databinding.CommonLiveVideoDialogConfirmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_COMMONDIALOGADDBANK = 1;

  private static final int LAYOUT_COMMONDIALOGCLOSABLE = 2;

  private static final int LAYOUT_COMMONDIALOGCONFIRM = 3;

  private static final int LAYOUT_COMMONDIALOGCRASHCONFIRM = 4;

  private static final int LAYOUT_COMMONDIALOGINPUT = 5;

  private static final int LAYOUT_COMMONDIALOGLEADERMESSAGEWRITEHINT = 6;

  private static final int LAYOUT_COMMONDIALOGNORMALCONFIRM = 7;

  private static final int LAYOUT_COMMONLIVEVIDEODIALOGCONFIRM = 8;

  /**
   * Filled once in the static block below: keys are R.layout ids and values are the local ids
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_add_bank, LAYOUT_COMMONDIALOGADDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_closable, LAYOUT_COMMONDIALOGCLOSABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_confirm, LAYOUT_COMMONDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_crash_confirm, LAYOUT_COMMONDIALOGCRASHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_input, LAYOUT_COMMONDIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_leader_message_write_hint, LAYOUT_COMMONDIALOGLEADERMESSAGEWRITEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_normal_confirm, LAYOUT_COMMONDIALOGNORMALCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_live_video_dialog_confirm, LAYOUT_COMMONLIVEVIDEODIALOGCONFIRM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module this yields 0, the check below fails and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view cannot be matched to any layout variant, so this throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGADDBANK: {
          // Only the exact tag string is accepted: a view tagged "layout/common_dialog_add_bank_0"
          // gets a CommonDialogAddBankBindingImpl, and any other tag under this layout throws.
          if ("layout/common_dialog_add_bank_0".equals(tag)) {
            return new CommonDialogAddBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_add_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGCLOSABLE: {
          if ("layout/common_dialog_closable_0".equals(tag)) {
            return new CommonDialogClosableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_closable is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGCONFIRM: {
          if ("layout/common_dialog_confirm_0".equals(tag)) {
            return new CommonDialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGCRASHCONFIRM: {
          if ("layout/common_dialog_crash_confirm_0".equals(tag)) {
            return new CommonDialogCrashConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_crash_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGINPUT: {
          if ("layout/common_dialog_input_0".equals(tag)) {
            return new CommonDialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGLEADERMESSAGEWRITEHINT: {
          if ("layout/common_dialog_leader_message_write_hint_0".equals(tag)) {
            return new CommonDialogLeaderMessageWriteHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_leader_message_write_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGNORMALCONFIRM: {
          if ("layout/common_dialog_normal_confirm_0".equals(tag)) {
            return new CommonDialogNormalConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_normal_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLIVEVIDEODIALOGCONFIRM: {
          if ("layout/common_live_video_dialog_confirm_0".equals(tag)) {
            return new CommonLiveVideoDialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_live_video_dialog_confirm is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module; null tells the caller that this mapper has
    // no binding for it.
    return null;
  }

  /**
   * Variant for layouts that yield several root views. For a layout of this module it only checks
   * the first view's tag, and every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, so views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binder lookup: turns a tag back into a layout resource id, so
   * "layout/common_dialog_input_0" gives R.layout.common_dialog_input. A null or unknown tag gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order follows the adds below: the base adapters mapper, then the lib_base mapper (BRVAH 3.0.14
    // ships no mapper).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new list and new mapper instances are built on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnenor.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes delay building their static tables until first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 8 matches the eight tag entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/common_dialog_add_bank_0", com.ralnenor.lib_common.R.layout.common_dialog_add_bank);
      sKeys.put("layout/common_dialog_closable_0", com.ralnenor.lib_common.R.layout.common_dialog_closable);
      sKeys.put("layout/common_dialog_confirm_0", com.ralnenor.lib_common.R.layout.common_dialog_confirm);
      sKeys.put("layout/common_dialog_crash_confirm_0", com.ralnenor.lib_common.R.layout.common_dialog_crash_confirm);
      sKeys.put("layout/common_dialog_input_0", com.ralnenor.lib_common.R.layout.common_dialog_input);
      sKeys.put("layout/common_dialog_leader_message_write_hint_0", com.ralnenor.lib_common.R.layout.common_dialog_leader_message_write_hint);
      sKeys.put("layout/common_dialog_normal_confirm_0", com.ralnenor.lib_common.R.layout.common_dialog_normal_confirm);
      sKeys.put("layout/common_live_video_dialog_confirm_0", com.ralnenor.lib_common.R.layout.common_live_video_dialog_confirm);
    }
  }
}
