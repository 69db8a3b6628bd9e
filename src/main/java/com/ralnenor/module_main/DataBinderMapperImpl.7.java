package com.ralnenor.module_main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnenor.module_main.databinding.FragmentStaggeredBindingImpl;
import com.ralnenor.module_main.databinding.FragmentTopicArticalBindingImpl;
import com.ralnenor.module_main.databinding.FragmentTopicHotBindingImpl;
import com.ralnenor.module_main.databinding.FragmentTopicListBindingImpl;
import com.ralnenor.module_main.databinding.FragmentTotalIncomeBindingImpl;
import com.ralnenor.module_main.databinding.FragmentVideoAppreciationBindingImpl;
import com.ralnenor.module_main.databinding.FragmentVideoDetailItemBindingImpl;
import com.ralnenor.module_main.databinding.HomeItemShortVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemAdCardPic1BindingImpl;
import com.ralnenor.module_main.databinding.ItemAdCardPic3BindingImpl;
import com.ralnenor.module_main.databinding.ItemAdCardPicBigBindingImpl;
import com.ralnenor.module_main.databinding.ItemAdPic1BindingImpl;
import com.ralnenor.module_main.databinding.ItemAdPic3BindingImpl;
import com.ralnenor.module_main.databinding.ItemAdPicBigBindingImpl;
import com.ralnenor.module_main.databinding.ItemAddBankCardBindingImpl;
import com.ralnenor.module_main.databinding.ItemAreaBindingImpl;
import com.ralnenor.module_main.databinding.ItemArticleCoverBindingImpl;
import com.ralnenor.module_main.databinding.ItemBankCardBindingImpl;
import com.ralnenor.module_main.databinding.ItemCardHotBindingImpl;
import com.ralnenor.module_main.databinding.ItemCardLeaderBindingImpl;
import com.ralnenor.module_main.databinding.ItemCardNewsBindingImpl;
import com.ralnenor.module_main.databinding.ItemCardOneStepServiceBindingImpl;
import com.ralnenor.module_main.databinding.ItemCardPic0BindingImpl;
import com.ralnenor.module_main.databinding.ItemCardPic1BindingImpl;
import com.ralnenor.module_main.databinding.ItemCardPic3BindingImpl;
import com.ralnenor.module_main.databinding.ItemCardPicBannerBindingImpl;
import com.ralnenor.module_main.databinding.ItemCardPicBigBindingImpl;
import com.ralnenor.module_main.databinding.ItemCardZhengServiceBindingImpl;
import com.ralnenor.module_main.databinding.ItemChipTopicBindingImpl;
import com.ralnenor.module_main.databinding.ItemCommunitSearchHistoryBindingImpl;
import com.ralnenor.module_main.databinding.ItemCommunityBannerBindingImpl;
import com.ralnenor.module_main.databinding.ItemCommunityHomePostBindingImpl;
import com.ralnenor.module_main.databinding.ItemCommunityHomePostUnpassBindingImpl;
import com.ralnenor.module_main.databinding.ItemCommunityHomePostVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemCovidListBindingImpl;
import com.ralnenor.module_main.databinding.ItemDialogGridCreatorViewBindingImpl;
import com.ralnenor.module_main.databinding.ItemDraftBigPicBindingImpl;
import com.ralnenor.module_main.databinding.ItemDraftBindingImpl;
import com.ralnenor.module_main.databinding.ItemDraftNoPicBindingImpl;
import com.ralnenor.module_main.databinding.ItemDraftRightPicBindingImpl;
import com.ralnenor.module_main.databinding.ItemDraftThreePicBindingImpl;
import com.ralnenor.module_main.databinding.ItemEmptyLayoutBindingImpl;
import com.ralnenor.module_main.databinding.ItemFeedTopBindingImpl;
import com.ralnenor.module_main.databinding.ItemFragmentImageLiveVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemFragmentImageTextLiveVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemFragmentLiveVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemFragmentTextLiveVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemGridImageBindingImpl;
import com.ralnenor.module_main.databinding.ItemHomeFollowNewsBindingImpl;
import com.ralnenor.module_main.databinding.ItemHomeLivingDetailBindingImpl;

/**
 * Resolves a layout id and its root view tag to the generated binding class for this module. Each
 * id has exactly one expected tag string, and any mismatch between the two is treated as an error,
 * not a fallback.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 201 to 250 to their generated binding implementations,
   * checking the layout tag of each one and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
    // Ids outside 201 to 250 match no case and reach the final return null. A null tag never
    // equals any expected string, so for an id in range it always ends in the exception below.
    switch(internalId) {
      case  201: {
        // The expected tag is the layout name, prefixed with "layout/" and followed by a "_0"
        // suffix. The comparison is written as constant.equals(tag) so that a null tag yields
        // false instead of a NullPointerException.
        if ("layout/fragment_staggered_0".equals(tag)) {
          return new FragmentStaggeredBindingImpl(component, view);
        }
        // The exception is thrown only for an id in range whose view carries the wrong tag. This
        // means the view was inflated from a different layout than the id claims, and building
        // this binding over it would look up views that are not there. The message echoes the
        // received tag so the mismatched layout can be identified.
        throw new IllegalArgumentException("The tag for fragment_staggered is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_topic_artical_0".equals(tag)) {
          return new FragmentTopicArticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_artical is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_topic_hot_0".equals(tag)) {
          return new FragmentTopicHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_hot is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_topic_list_0".equals(tag)) {
          return new FragmentTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_list is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_total_income_0".equals(tag)) {
          return new FragmentTotalIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_total_income is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_video_appreciation_0".equals(tag)) {
          return new FragmentVideoAppreciationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_appreciation is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/fragment_video_detail_item_0".equals(tag)) {
          return new FragmentVideoDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail_item is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/home_item_short_video_0".equals(tag)) {
          return new HomeItemShortVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_short_video is invalid. Received: " + tag);
      }
      // Ids 209 to 214 are six separate ad layouts, split into card and plain variants with 1, 3
      // or big pictures. Each needs its own tag, because the binding classes differ even where the
      // names are close.
      case  209: {
        if ("layout/item_ad_card_pic_1_0".equals(tag)) {
          return new ItemAdCardPic1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_card_pic_1 is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/item_ad_card_pic_3_0".equals(tag)) {
          return new ItemAdCardPic3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_card_pic_3 is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/item_ad_card_pic_big_0".equals(tag)) {
          return new ItemAdCardPicBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_card_pic_big is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/item_ad_pic_1_0".equals(tag)) {
          return new ItemAdPic1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_pic_1 is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/item_ad_pic_3_0".equals(tag)) {
          return new ItemAdPic3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_pic_3 is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/item_ad_pic_big_0".equals(tag)) {
          return new ItemAdPicBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_pic_big is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/item_add_bank_card_0".equals(tag)) {
          return new ItemAddBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_bank_card is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/item_area_0".equals(tag)) {
          return new ItemAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/item_article_cover_0".equals(tag)) {
          return new ItemArticleCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_cover is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/item_bank_card_0".equals(tag)) {
          return new ItemBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_card is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/item_card_hot_0".equals(tag)) {
          return new ItemCardHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_hot is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/item_card_leader_0".equals(tag)) {
          return new ItemCardLeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_leader is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/item_card_news_0".equals(tag)) {
          return new ItemCardNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_news is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/item_card_one_step_service_0".equals(tag)) {
          return new ItemCardOneStepServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_one_step_service is invalid. Received: " + tag);
      }
      // Note the double suffix here: layout item_card_pic_0 gives the tag
      // "layout/item_card_pic_0_0". The first 0 belongs to the layout name and the last 0 is the
      // tag suffix, so neither one may be dropped when renaming.
      case  223: {
        if ("layout/item_card_pic_0_0".equals(tag)) {
          return new ItemCardPic0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_pic_0 is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/item_card_pic_1_0".equals(tag)) {
          return new ItemCardPic1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_pic_1 is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/item_card_pic_3_0".equals(tag)) {
          return new ItemCardPic3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_pic_3 is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/item_card_pic_banner_0".equals(tag)) {
          return new ItemCardPicBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_pic_banner is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/item_card_pic_big_0".equals(tag)) {
          return new ItemCardPicBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_pic_big is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/item_card_zheng_service_0".equals(tag)) {
          return new ItemCardZhengServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_zheng_service is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/item_chip_topic_0".equals(tag)) {
          return new ItemChipTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chip_topic is invalid. Received: " + tag);
      }
      // The spelling item_communit_search_history is kept as it stands in the tag, the layout name
      // and the class name. The tag comparison is exact, so changing the spelling in one place
      // alone would make this case throw.
      case  230: {
        if ("layout/item_communit_search_history_0".equals(tag)) {
          return new ItemCommunitSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_communit_search_history is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/item_community_banner_0".equals(tag)) {
          return new ItemCommunityBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_banner is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/item_community_home_post_0".equals(tag)) {
          return new ItemCommunityHomePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_home_post is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/item_community_home_post_unpass_0".equals(tag)) {
          return new ItemCommunityHomePostUnpassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_home_post_unpass is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/item_community_home_post_video_0".equals(tag)) {
          return new ItemCommunityHomePostVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_home_post_video is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/item_covid_list_0".equals(tag)) {
          return new ItemCovidListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_covid_list is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/item_dialog_grid_creator_view_0".equals(tag)) {
          return new ItemDialogGridCreatorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_grid_creator_view is invalid. Received: " + tag);
      }
      // Ids 237 to 241 cover the draft layouts. The id order follows the layout names in sorted
      // order, not the picture count, so item_draft comes before item_draft_big_pic.
      case  237: {
        if ("layout/item_draft_0".equals(tag)) {
          return new ItemDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draft is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/item_draft_big_pic_0".equals(tag)) {
          return new ItemDraftBigPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_big_pic is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/item_draft_no_pic_0".equals(tag)) {
          return new ItemDraftNoPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_no_pic is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/item_draft_right_pic_0".equals(tag)) {
          return new ItemDraftRightPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_right_pic is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/item_draft_three_pic_0".equals(tag)) {
          return new ItemDraftThreePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_three_pic is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/item_empty_layout_0".equals(tag)) {
          return new ItemEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_layout is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/item_feed_top_0".equals(tag)) {
          return new ItemFeedTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_top is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/item_fragment_image_live_video_0".equals(tag)) {
          return new ItemFragmentImageLiveVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_image_live_video is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/item_fragment_image_text_live_video_0".equals(tag)) {
          return new ItemFragmentImageTextLiveVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_image_text_live_video is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/item_fragment_live_video_0".equals(tag)) {
          return new ItemFragmentLiveVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_live_video is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/item_fragment_text_live_video_0".equals(tag)) {
          return new ItemFragmentTextLiveVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_text_live_video is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/item_grid_image_0".equals(tag)) {
          return new ItemGridImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_image is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/item_home_follow_news_0".equals(tag)) {
          return new ItemHomeFollowNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_follow_news is invalid. Received: " + tag);
      }
      // This is the last id handled here. Any id above 250 falls through to null, which lets the
      // caller treat the id as not resolved by this method.
      case  250: {
        if ("layout/item_home_living_detail_0".equals(tag)) {
          return new ItemHomeLivingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_living_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for ids that no case lists. A matched id never gets here, because every case
    // either returns a binding or throws.
    return null;
  }
}
