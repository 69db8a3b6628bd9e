/*
 * Maps layout resource ids to binding classes so the Android data binding runtime can build a
 * binding for an inflated view of this module. Each of the eighteen layouts gets a local code
 * starting at 1. A static table turns the resource id into that code, and the single-view
 * getDataBinder switches on it, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching BindingImpl. getLayoutId goes the other way, from tag string
 * to resource id, and convertBrIdToString names the four bindable variable ids.
 */
package com.fenralia.app.newsmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenralia.app.newsmodule.databinding.BaoniaoNavlistPurtextitemFooterBindingImpl;
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionHeaderBindingImpl;
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionInfoBindingImpl;
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionReplyBindingImpl;
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionSlicelineBindingImpl;
import com.fenralia.app.newsmodule.databinding.FragmentTxqcLivenavBindingImpl;
import com.fenralia.app.newsmodule.databinding.FrgMessageBindingImpl;
import com.fenralia.app.newsmodule.databinding.FrgNewsBindingImpl;
import com.fenralia.app.newsmodule.databinding.HeaderImportantNewsBindingImpl;
import com.fenralia.app.newsmodule.databinding.SubscribeMoreItemBindingImpl;
import com.fenralia.app.newsmodule.databinding.TxqcAudioliveNavlayoutBindingImpl;
import com.fenralia.app.newsmodule.databinding.TxqcLivenavVideoliveadapterBindingImpl;
import com.fenralia.app.newsmodule.databinding.TxqcRaidoliveItemBindingImpl;
import com.fenralia.app.newsmodule.databinding.TxqcVideoliveChannelProgramBindingImpl;
import com.fenralia.app.newsmodule.databinding.TxqcVideoliveLeftviewLayoutBindingImpl;
import com.fenralia.app.newsmodule.databinding.TxqcVideoliveRightviewLayoutBindingImpl;
import com.fenralia.app.newsmodule.databinding.TxqcVideovodChannelitemBindingImpl;
import com.fenralia.app.newsmodule.databinding.ZuiwenCardItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Returns null or 0 rather than throwing for any layout, tag or id outside this module's eighteen
 * layouts, so an unknown id is a normal outcome and not an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 18 name each layout in the switch below. They must stay positive and
   * distinct, because 0 is what the lookup yields for an unregistered resource id and
   * getDataBinder treats anything not above 0 as foreign.
   */
  private static final int LAYOUT_BAONIAONAVLISTPURTEXTITEMFOOTER = 1;

  private static final int LAYOUT_DAHENEWSDETAILQUSETIONHEADER = 2;

  private static final int LAYOUT_DAHENEWSDETAILQUSETIONINFO = 3;

  private static final int LAYOUT_DAHENEWSDETAILQUSETIONREPLY = 4;

  private static final int LAYOUT_DAHENEWSDETAILQUSETIONSLICELINE = 5;

  private static final int LAYOUT_FRAGMENTTXQCLIVENAV = 6;

  private static final int LAYOUT_FRGMESSAGE = 7;

  private static final int LAYOUT_FRGNEWS = 8;

  private static final int LAYOUT_HEADERIMPORTANTNEWS = 9;

  private static final int LAYOUT_SUBSCRIBEMOREITEM = 10;

  private static final int LAYOUT_TXQCAUDIOLIVENAVLAYOUT = 11;

  private static final int LAYOUT_TXQCLIVENAVVIDEOLIVEADAPTER = 12;

  private static final int LAYOUT_TXQCRAIDOLIVEITEM = 13;

  private static final int LAYOUT_TXQCVIDEOLIVECHANNELPROGRAM = 14;

  private static final int LAYOUT_TXQCVIDEOLIVELEFTVIEWLAYOUT = 15;

  private static final int LAYOUT_TXQCVIDEOLIVERIGHTVIEWLAYOUT = 16;

  private static final int LAYOUT_TXQCVIDEOVODCHANNELITEM = 17;

  private static final int LAYOUT_ZUIWENCARDITEM = 18;

  /**
   * Maps resource id to local code and is sized for the 18 entries put in the static block. A key
   * missing here makes SparseIntArray.get return 0, which is how foreign layouts are recognised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Every layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Otherwise it maps to a code that no branch handles and falls through to
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.baoniao_navlist_purtextitem_footer, LAYOUT_BAONIAONAVLISTPURTEXTITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.dahe_newsdetail_qusetion_header, LAYOUT_DAHENEWSDETAILQUSETIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.dahe_newsdetail_qusetion_info, LAYOUT_DAHENEWSDETAILQUSETIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.dahe_newsdetail_qusetion_reply, LAYOUT_DAHENEWSDETAILQUSETIONREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.dahe_newsdetail_qusetion_sliceline, LAYOUT_DAHENEWSDETAILQUSETIONSLICELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.fragment_txqc_livenav, LAYOUT_FRAGMENTTXQCLIVENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.frg_message, LAYOUT_FRGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.frg_news, LAYOUT_FRGNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.header_important_news, LAYOUT_HEADERIMPORTANTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.subscribe_more_item, LAYOUT_SUBSCRIBEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.txqc_audiolive_navlayout, LAYOUT_TXQCAUDIOLIVENAVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.txqc_livenav_videoliveadapter, LAYOUT_TXQCLIVENAVVIDEOLIVEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.txqc_raidolive_item, LAYOUT_TXQCRAIDOLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.txqc_videolive_channel_program, LAYOUT_TXQCVIDEOLIVECHANNELPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.txqc_videolive_leftview_layout, LAYOUT_TXQCVIDEOLIVELEFTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.txqc_videolive_rightview_layout, LAYOUT_TXQCVIDEOLIVERIGHTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.txqc_videovod_channelitem, LAYOUT_TXQCVIDEOVODCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenralia.app.newsmodule.R.layout.zuiwen_card_item, LAYOUT_ZUIWENCARDITEM);
  }

  /**
   * Builds the binding for a layout whose root is a single view. Example: R.layout.frg_news maps
   * to 8, the tag must equal "layout/frg_news_0", and a new FrgNewsBindingImpl wrapping that view
   * is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Resource ids of other modules give 0 and skip straight to the null return, without looking
    // at the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only this module's layouts require a tag; a null tag on one of them is a hard failure
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name plus the _0 suffix. Any other
      // tag, including one for a different layout of this module, raises IllegalArgumentException
      // naming the expected layout and the tag actually received.
      switch(localizedLayoutId) {
        case  LAYOUT_BAONIAONAVLISTPURTEXTITEMFOOTER: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison instead of throwing ClassCastException.
          if ("layout/baoniao_navlist_purtextitem_footer_0".equals(tag)) {
            return new BaoniaoNavlistPurtextitemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baoniao_navlist_purtextitem_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DAHENEWSDETAILQUSETIONHEADER: {
          if ("layout/dahe_newsdetail_qusetion_header_0".equals(tag)) {
            return new DaheNewsdetailQusetionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dahe_newsdetail_qusetion_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DAHENEWSDETAILQUSETIONINFO: {
          if ("layout/dahe_newsdetail_qusetion_info_0".equals(tag)) {
            return new DaheNewsdetailQusetionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dahe_newsdetail_qusetion_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DAHENEWSDETAILQUSETIONREPLY: {
          if ("layout/dahe_newsdetail_qusetion_reply_0".equals(tag)) {
            return new DaheNewsdetailQusetionReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dahe_newsdetail_qusetion_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_DAHENEWSDETAILQUSETIONSLICELINE: {
          if ("layout/dahe_newsdetail_qusetion_sliceline_0".equals(tag)) {
            return new DaheNewsdetailQusetionSlicelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dahe_newsdetail_qusetion_sliceline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTXQCLIVENAV: {
          if ("layout/fragment_txqc_livenav_0".equals(tag)) {
            return new FragmentTxqcLivenavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_txqc_livenav is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMESSAGE: {
          if ("layout/frg_message_0".equals(tag)) {
            return new FrgMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGNEWS: {
          if ("layout/frg_news_0".equals(tag)) {
            return new FrgNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_news is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERIMPORTANTNEWS: {
          if ("layout/header_important_news_0".equals(tag)) {
            return new HeaderImportantNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_important_news is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIBEMOREITEM: {
          if ("layout/subscribe_more_item_0".equals(tag)) {
            return new SubscribeMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TXQCAUDIOLIVENAVLAYOUT: {
          if ("layout/txqc_audiolive_navlayout_0".equals(tag)) {
            return new TxqcAudioliveNavlayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txqc_audiolive_navlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_TXQCLIVENAVVIDEOLIVEADAPTER: {
          if ("layout/txqc_livenav_videoliveadapter_0".equals(tag)) {
            return new TxqcLivenavVideoliveadapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txqc_livenav_videoliveadapter is invalid. Received: " + tag);
        }
        case  LAYOUT_TXQCRAIDOLIVEITEM: {
          if ("layout/txqc_raidolive_item_0".equals(tag)) {
            return new TxqcRaidoliveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txqc_raidolive_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TXQCVIDEOLIVECHANNELPROGRAM: {
          if ("layout/txqc_videolive_channel_program_0".equals(tag)) {
            return new TxqcVideoliveChannelProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txqc_videolive_channel_program is invalid. Received: " + tag);
        }
        case  LAYOUT_TXQCVIDEOLIVELEFTVIEWLAYOUT: {
          if ("layout/txqc_videolive_leftview_layout_0".equals(tag)) {
            return new TxqcVideoliveLeftviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txqc_videolive_leftview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TXQCVIDEOLIVERIGHTVIEWLAYOUT: {
          if ("layout/txqc_videolive_rightview_layout_0".equals(tag)) {
            return new TxqcVideoliveRightviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txqc_videolive_rightview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TXQCVIDEOVODCHANNELITEM: {
          if ("layout/txqc_videovod_channelitem_0".equals(tag)) {
            return new TxqcVideovodChannelitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txqc_videovod_channelitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ZUIWENCARDITEM: {
          if ("layout/zuiwen_card_item_0".equals(tag)) {
            return new ZuiwenCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zuiwen_card_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for foreign layout ids, and also for a known code that has no matching case.
    return null;
  }

  /**
   * Variant for a layout whose root holds several views; the tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For one of this module's layouts, a missing tag on views[0] still throws, in the same way as
    // the single-view check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module has a case here, so after the tag check every path ends in null.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its resource id. Example: "layout/frg_message_0" returns
   * R.layout.frg_message, while null, an unknown string or a tag with another suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first loads that class, so its 18-entry map is
    // built only when a tag lookup is needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable variable id into its name: 0 gives "_all" and 3 gives "question". Ids outside
   * 0 to 3 get null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three other modules whose layouts this one depends on; a fresh list and
   * fresh mapper instances are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenralia.app.reslib.DataBinderMapperImpl());
    result.add(new com.renvivel.dahelifang.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table. As a nested static class it is initialised on first
   * use by convertBrIdToString, not when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run contiguously from 0, so the table holds exactly four names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is fixed to "_all"; ids 1 to 3 follow the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "model");
      sKeys.put(3, "question");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId, initialised lazily on first access in
   * the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings ending in _0, the same strings the switch in getDataBinder
     * compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each entry here must agree with the tag literal in the matching getDataBinder case. A tag
      // listed here but spelled differently there would resolve to a layout id whose binding then
      // fails the tag check.
      sKeys.put("layout/baoniao_navlist_purtextitem_footer_0", com.fenralia.app.newsmodule.R.layout.baoniao_navlist_purtextitem_footer);
      sKeys.put("layout/dahe_newsdetail_qusetion_header_0", com.fenralia.app.newsmodule.R.layout.dahe_newsdetail_qusetion_header);
      sKeys.put("layout/dahe_newsdetail_qusetion_info_0", com.fenralia.app.newsmodule.R.layout.dahe_newsdetail_qusetion_info);
      sKeys.put("layout/dahe_newsdetail_qusetion_reply_0", com.fenralia.app.newsmodule.R.layout.dahe_newsdetail_qusetion_reply);
      sKeys.put("layout/dahe_newsdetail_qusetion_sliceline_0", com.fenralia.app.newsmodule.R.layout.dahe_newsdetail_qusetion_sliceline);
      sKeys.put("layout/fragment_txqc_livenav_0", com.fenralia.app.newsmodule.R.layout.fragment_txqc_livenav);
      sKeys.put("layout/frg_message_0", com.fenralia.app.newsmodule.R.layout.frg_message);
      sKeys.put("layout/frg_news_0", com.fenralia.app.newsmodule.R.layout.frg_news);
      sKeys.put("layout/header_important_news_0", com.fenralia.app.newsmodule.R.layout.header_important_news);
      sKeys.put("layout/subscribe_more_item_0", com.fenralia.app.newsmodule.R.layout.subscribe_more_item);
      sKeys.put("layout/txqc_audiolive_navlayout_0", com.fenralia.app.newsmodule.R.layout.txqc_audiolive_navlayout);
      sKeys.put("layout/txqc_livenav_videoliveadapter_0", com.fenralia.app.newsmodule.R.layout.txqc_livenav_videoliveadapter);
      sKeys.put("layout/txqc_raidolive_item_0", com.fenralia.app.newsmodule.R.layout.txqc_raidolive_item);
      sKeys.put("layout/txqc_videolive_channel_program_0", com.fenralia.app.newsmodule.R.layout.txqc_videolive_channel_program);
      sKeys.put("layout/txqc_videolive_leftview_layout_0", com.fenralia.app.newsmodule.R.layout.txqc_videolive_leftview_layout);
      sKeys.put("layout/txqc_videolive_rightview_layout_0", com.fenralia.app.newsmodule.R.layout.txqc_videolive_rightview_layout);
      sKeys.put("layout/txqc_videovod_channelitem_0", com.fenralia.app.newsmodule.R.layout.txqc_videovod_channelitem);
      sKeys.put("layout/zuiwen_card_item_0", com.fenralia.app.newsmodule.R.layout.zuiwen_card_item);
    }
  }
}
