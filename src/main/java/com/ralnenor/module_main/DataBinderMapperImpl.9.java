package com.ralnenor.module_main;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnenor.module_main.databinding.ItemSearchHistoryBindingImpl;
import com.ralnenor.module_main.databinding.ItemSearchHotBindingImpl;
import com.ralnenor.module_main.databinding.ItemShapeableImageR4BindingImpl;
import com.ralnenor.module_main.databinding.ItemStaggeredBindingImpl;
import com.ralnenor.module_main.databinding.ItemStaggeredDraftBindingImpl;
import com.ralnenor.module_main.databinding.ItemStaggeredPublishBindingImpl;
import com.ralnenor.module_main.databinding.ItemSubsBindingImpl;
import com.ralnenor.module_main.databinding.ItemThreePicBindingImpl;
import com.ralnenor.module_main.databinding.ItemThumbItemBindingImpl;
import com.ralnenor.module_main.databinding.ItemTopicBindingImpl;
import com.ralnenor.module_main.databinding.ItemTopicDetailBindingImpl;
import com.ralnenor.module_main.databinding.ItemZhengServiceBindingImpl;
import com.ralnenor.module_main.databinding.ItemZhengServiceImageBindingImpl;
import com.ralnenor.module_main.databinding.ItemZhengServiceItemBindingImpl;
import com.ralnenor.module_main.databinding.LayoutAuthActivityBindingImpl;
import com.ralnenor.module_main.databinding.LayoutBreadSelectBindingImpl;
import com.ralnenor.module_main.databinding.LayoutCommunityAuthorBindingImpl;
import com.ralnenor.module_main.databinding.LayoutCommunityHomeTopBindingImpl;
import com.ralnenor.module_main.databinding.LayoutDetailBottomNoCommentBindingImpl;
import com.ralnenor.module_main.databinding.LayoutPopupLeaderBindingImpl;
import com.ralnenor.module_main.databinding.LayoutPostAuthorBindingImpl;
import com.ralnenor.module_main.databinding.LayoutWeatherHeaderBindingImpl;
import com.ralnenor.module_main.databinding.NewappPopPictureBindingImpl;
import com.ralnenor.module_main.databinding.PopupCommonGrayBgBindingImpl;
import com.ralnenor.module_main.databinding.PopupLeaderDataTimeBindingImpl;
import com.ralnenor.module_main.databinding.PublishDialogHotTopicItemrViewBindingImpl;
import com.ralnenor.module_main.databinding.TopicItemCommenTopBindingImpl;
import com.ralnenor.module_main.databinding.TopicItemNewsPic0BindingImpl;
import com.ralnenor.module_main.databinding.TopicItemNewsPic1BindingImpl;
import com.ralnenor.module_main.databinding.TopicItemNewsPic3BindingImpl;
import com.ralnenor.module_main.databinding.TopicItemNewsVideoBindingImpl;
import com.ralnenor.module_main.databinding.ViewAdMainFloatingBindingImpl;
import com.ralnenor.module_main.databinding.ViewAdManuscriptBottomBindingImpl;
import com.ralnenor.module_main.databinding.ViewFollowNumBindingImpl;
import com.ralnenor.module_main.databinding.ViewFollowNumHorizontalBindingImpl;
import com.ralnenor.module_main.databinding.ViewFollowNumMeinBindingImpl;
import com.ralnenor.module_main.databinding.ViewLeaderBoardSelectInfoBindingImpl;
import com.ralnenor.module_main.databinding.ViewNewsResourcePublishBindingImpl;
import com.ralnenor.module_main.databinding.ViewPublishOptionSwitchBindingImpl;
import com.ralnenor.module_main.databinding.ViewRecommendBottomBindingImpl;
import com.ralnenor.module_main.databinding.ViewRewardBottomBindingImpl;
import com.ralnenor.module_main.databinding.ViewUserInfoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal id from 1 to 342, sized for that many entries.
   * SparseIntArray.get returns 0 for an unknown key, and 0 is read as "not handled by this
   * mapper".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(342);

  /**
   * Handles internal ids 301 to 342, the seventh block of 50 chosen by getDataBinder. Each id
   * accepts exactly one layout tag; a matching id with any other tag throws
   * IllegalArgumentException, and an id outside this range returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
        case  301: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  302: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new ItemSearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case  303: {
          if ("layout/item_shapeable_image_r4_0".equals(tag)) {
            return new ItemShapeableImageR4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shapeable_image_r4 is invalid. Received: " + tag);
        }
        case  304: {
          if ("layout/item_staggered_0".equals(tag)) {
            return new ItemStaggeredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staggered is invalid. Received: " + tag);
        }
        case  305: {
          if ("layout/item_staggered_draft_0".equals(tag)) {
            return new ItemStaggeredDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staggered_draft is invalid. Received: " + tag);
        }
        case  306: {
          if ("layout/item_staggered_publish_0".equals(tag)) {
            return new ItemStaggeredPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staggered_publish is invalid. Received: " + tag);
        }
        case  307: {
          if ("layout/item_subs_0".equals(tag)) {
            return new ItemSubsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subs is invalid. Received: " + tag);
        }
        case  308: {
          if ("layout/item_three_pic_0".equals(tag)) {
            return new ItemThreePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_three_pic is invalid. Received: " + tag);
        }
        case  309: {
          if ("layout/item_thumb_item_0".equals(tag)) {
            return new ItemThumbItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thumb_item is invalid. Received: " + tag);
        }
        case  310: {
          if ("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        case  311: {
          if ("layout/item_topic_detail_0".equals(tag)) {
            return new ItemTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_detail is invalid. Received: " + tag);
        }
        case  312: {
          if ("layout/item_zheng_service_0".equals(tag)) {
            return new ItemZhengServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zheng_service is invalid. Received: " + tag);
        }
        case  313: {
          if ("layout/item_zheng_service_image_0".equals(tag)) {
            return new ItemZhengServiceImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zheng_service_image is invalid. Received: " + tag);
        }
        case  314: {
          if ("layout/item_zheng_service_item_0".equals(tag)) {
            return new ItemZhengServiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zheng_service_item is invalid. Received: " + tag);
        }
        case  315: {
          if ("layout/layout_auth_activity_0".equals(tag)) {
            return new LayoutAuthActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auth_activity is invalid. Received: " + tag);
        }
        case  316: {
          if ("layout/layout_bread_select_0".equals(tag)) {
            return new LayoutBreadSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bread_select is invalid. Received: " + tag);
        }
        case  317: {
          if ("layout/layout_community_author_0".equals(tag)) {
            return new LayoutCommunityAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_author is invalid. Received: " + tag);
        }
        case  318: {
          if ("layout/layout_community_home_top_0".equals(tag)) {
            return new LayoutCommunityHomeTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_home_top is invalid. Received: " + tag);
        }
        case  319: {
          if ("layout/layout_detail_bottom_no_comment_0".equals(tag)) {
            return new LayoutDetailBottomNoCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_detail_bottom_no_comment is invalid. Received: " + tag);
        }
        case  320: {
          if ("layout/layout_popup_leader_0".equals(tag)) {
            return new LayoutPopupLeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_leader is invalid. Received: " + tag);
        }
        case  321: {
          if ("layout/layout_post_author_0".equals(tag)) {
            return new LayoutPostAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_author is invalid. Received: " + tag);
        }
        case  322: {
          if ("layout/layout_weather_header_0".equals(tag)) {
            return new LayoutWeatherHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_weather_header is invalid. Received: " + tag);
        }
        case  323: {
          if ("layout/newapp_pop_picture_0".equals(tag)) {
            return new NewappPopPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for newapp_pop_picture is invalid. Received: " + tag);
        }
        case  324: {
          if ("layout/popup_common_gray_bg_0".equals(tag)) {
            return new PopupCommonGrayBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_common_gray_bg is invalid. Received: " + tag);
        }
        case  325: {
          if ("layout/popup_leader_data_time_0".equals(tag)) {
            return new PopupLeaderDataTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_leader_data_time is invalid. Received: " + tag);
        }
        case  326: {
          if ("layout/publish_dialog_hot_topic_itemr_view_0".equals(tag)) {
            return new PublishDialogHotTopicItemrViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_dialog_hot_topic_itemr_view is invalid. Received: " + tag);
        }
        case  327: {
          if ("layout/topic_item_commen_top_0".equals(tag)) {
            return new TopicItemCommenTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_item_commen_top is invalid. Received: " + tag);
        }
        case  328: {
          if ("layout/topic_item_news_pic_0_0".equals(tag)) {
            return new TopicItemNewsPic0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_item_news_pic_0 is invalid. Received: " + tag);
        }
        case  329: {
          if ("layout/topic_item_news_pic_1_0".equals(tag)) {
            return new TopicItemNewsPic1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_item_news_pic_1 is invalid. Received: " + tag);
        }
        case  330: {
          if ("layout/topic_item_news_pic_3_0".equals(tag)) {
            return new TopicItemNewsPic3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_item_news_pic_3 is invalid. Received: " + tag);
        }
        case  331: {
          if ("layout/topic_item_news_video_0".equals(tag)) {
            return new TopicItemNewsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_item_news_video is invalid. Received: " + tag);
        }
        case  332: {
          if ("layout/view_ad_main_floating_0".equals(tag)) {
            return new ViewAdMainFloatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ad_main_floating is invalid. Received: " + tag);
        }
        case  333: {
          if ("layout/view_ad_manuscript_bottom_0".equals(tag)) {
            return new ViewAdManuscriptBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ad_manuscript_bottom is invalid. Received: " + tag);
        }
        case  334: {
          if ("layout/view_follow_num_0".equals(tag)) {
            return new ViewFollowNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_follow_num is invalid. Received: " + tag);
        }
        case  335: {
          if ("layout/view_follow_num_horizontal_0".equals(tag)) {
            return new ViewFollowNumHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_follow_num_horizontal is invalid. Received: " + tag);
        }
        case  336: {
          if ("layout/view_follow_num_mein_0".equals(tag)) {
            return new ViewFollowNumMeinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_follow_num_mein is invalid. Received: " + tag);
        }
        case  337: {
          if ("layout/view_leader_board_select_info_0".equals(tag)) {
            return new ViewLeaderBoardSelectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_leader_board_select_info is invalid. Received: " + tag);
        }
        case  338: {
          if ("layout/view_news_resource_publish_0".equals(tag)) {
            return new ViewNewsResourcePublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_news_resource_publish is invalid. Received: " + tag);
        }
        // This binding is built from a View array even for a single root, so the lone view is
        // wrapped as a one-element array. It is one of only two layouts also served by the
        // multi-view getDataBinder.
        case  339: {
          if ("layout/view_publish_option_switch_0".equals(tag)) {
            return new ViewPublishOptionSwitchBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_publish_option_switch is invalid. Received: " + tag);
        }
        case  340: {
          if ("layout/view_recommend_bottom_0".equals(tag)) {
            return new ViewRecommendBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recommend_bottom is invalid. Received: " + tag);
        }
        case  341: {
          if ("layout/view_reward_bottom_0".equals(tag)) {
            return new ViewRewardBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_reward_bottom is invalid. Received: " + tag);
        }
        // Like 339, this layout's binding takes a View array, so the single view is wrapped before
        // construction.
        case  342: {
          if ("layout/view_user_info_item_0".equals(tag)) {
            return new ViewUserInfoItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_user_info_item is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId has no case here. The binding is not created, and the caller
    // passes the null through.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the lookup yields 0, which skips the tag check and returns null. This
    // lets the framework fall through to the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout variant produced the view. A view from a layout handled here
      // must carry one, so a missing tag is a hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each internal method handles a block of 50 layout ids
      switch((localizedLayoutId - 1) / 50) {
        case  0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case  1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case  2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case  3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case  4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case  5:
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        case  6:
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
      }
    }
    // Returned for any layout id unknown to this module, and also when a block method finds no
    // case for the id.
    return null;
  }

  /**
   * Multi-root variant. Only layouts whose bindings accept a View array are listed below; every
   * other known layout id returns null here, even though it has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array cannot supply a tag, so it is treated as not handled rather than
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The remaining views are handed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The ids here must stay in step with the array-wrapping cases 339 and 342 in
      // internalGetViewDataBinding6.
      switch(localizedLayoutId) {
        case  339: {
          if ("layout/view_publish_option_switch_0".equals(tag)) {
            return new ViewPublishOptionSwitchBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_publish_option_switch is invalid. Received: " + tag);
        }
        case  342: {
          if ("layout/view_user_info_item_0".equals(tag)) {
            return new ViewUserInfoItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_user_info_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0, the same "unknown" value as a tag missing from the map, so callers
    // never see an exception for it.
    if (tag == null) {
      return 0;
    }
    // The tag strings are keyed exactly as stored on views, for example "layout/item_topic_0". Any
    // other spelling misses and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null when the id has no entry; no fallback name is produced.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * These mappers are consulted for layouts this module does not map. The list is rebuilt on each
   * call, and its capacity of 4 matches the entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ralnenor.lib_base.DataBinderMapperImpl());
    result.add(new com.ralnenor.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout-id map used by getLayoutId. Nesting it in a class means the map is
   * only built when the tag lookup is first used.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(342);
  }
}
