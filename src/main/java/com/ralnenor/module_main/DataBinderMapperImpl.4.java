package com.ralnenor.module_main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnenor.module_main.databinding.ActivityFeedBackBindingImpl;
import com.ralnenor.module_main.databinding.ActivityHomeMoreVideoBindingImpl;
import com.ralnenor.module_main.databinding.ActivityHotListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityHotReportBindingImpl;
import com.ralnenor.module_main.databinding.ActivityIdIdentifiedBindingImpl;
import com.ralnenor.module_main.databinding.ActivityIdIdentifyBindingImpl;
import com.ralnenor.module_main.databinding.ActivityLeaderBoardSearchBindingImpl;
import com.ralnenor.module_main.databinding.ActivityLeaderDataBindingImpl;
import com.ralnenor.module_main.databinding.ActivityLeaderMessageDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityLeaderMessageListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityLiveVideoDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityLoginBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMainBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMcnAccountAddBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMcnAccountCheckingBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMcnIdentifyBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMessageCommentListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMessageLikeListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMessageMcnBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMessageSystemListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMessageWriteBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMessageWriteCheckBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMyAppreciationDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMyAppreciativeListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMyBankCardBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMyCommunmityBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMyFollowBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMyLeaderMessageListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityMyProduceBindingImpl;
import com.ralnenor.module_main.databinding.ActivityNewsDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityOneStepServiceHallBindingImpl;
import com.ralnenor.module_main.databinding.ActivityOneStepServiceSubListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityOpenPdfBindingImpl;
import com.ralnenor.module_main.databinding.ActivityOrderDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityOrderListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityOtherFollowBindingImpl;
import com.ralnenor.module_main.databinding.ActivityOwnerPersonalPageBindingImpl;
import com.ralnenor.module_main.databinding.ActivityPasswordBindingImpl;
import com.ralnenor.module_main.databinding.ActivityPayManagerBindingImpl;
import com.ralnenor.module_main.databinding.ActivityPersonalPageBindingImpl;
import com.ralnenor.module_main.databinding.ActivityPhotosDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityPreviewMediaBindingImpl;
import com.ralnenor.module_main.databinding.ActivityProduceCenterBindingImpl;
import com.ralnenor.module_main.databinding.ActivityProvinceBindingImpl;
import com.ralnenor.module_main.databinding.ActivityPublishArticleBindingImpl;
import com.ralnenor.module_main.databinding.ActivityPublishNewBindingImpl;
import com.ralnenor.module_main.databinding.ActivityRegionBindingImpl;
import com.ralnenor.module_main.databinding.ActivityReportBindingImpl;
import com.ralnenor.module_main.databinding.ActivityRewardBindingImpl;
import com.ralnenor.module_main.databinding.ActivityRewardSuccessBindingImpl;

/**
 * Maps layout tags to their generated binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout IDs 51 to 100; returns null for any other ID.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case number must stay paired with the tag string and binding class inside it.
    // Renumbering or reordering one case without the other would build the wrong binding for a
    // view, or throw for a view whose tag is correct. The switch checks no other pairing, so the
    // pairing is the only rule tying an ID to its layout.
    switch(internalId) {
      // Each case body is wrapped in its own braces and ends in either a return or a throw. Adding
      // a case that does neither would let control fall into the next case and test the wrong tag.
      // Any new case should keep the same shape: check the tag, return the binding, otherwise
      // throw.
      case  51: {
        // The literal is the receiver of equals, so a null tag compares false and ends in the
        // IllegalArgumentException below. It never causes a NullPointerException. The match is
        // exact and case-sensitive. A tag for the same layout with a different trailing number,
        // such as "layout/activity_feed_back_1", is rejected here, because this case accepts only
        // the "_0" form.
        if ("layout/activity_feed_back_0".equals(tag)) {
          // A new binding object is built on every call that matches. Nothing is cached, so two
          // calls with the same view give two separate instances. The component and view are
          // passed through as received, without any check here.
          return new ActivityFeedBackBindingImpl(component, view);
        }
        // A wrong tag for a known ID throws rather than returning null. A mismatch within the
        // range therefore fails at once, with the received tag in the message. It does not look
        // the same as an unknown ID to the caller. The message names the layout this ID expects,
        // which is how a stale or swapped ID can be traced.
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_home_more_video_0".equals(tag)) {
          return new ActivityHomeMoreVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_more_video is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_hot_list_0".equals(tag)) {
          return new ActivityHotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_list is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_hot_report_0".equals(tag)) {
          return new ActivityHotReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_report is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_id_identified_0".equals(tag)) {
          return new ActivityIdIdentifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_identified is invalid. Received: " + tag);
      }
      case  56: {
        // This is the upper end of the range this method covers. An ID of 101 or above skips every
        // case and returns null at the end. An ID added above 100 needs its own case here, or a
        // separate lookup elsewhere, to produce a binding.
        if ("layout/activity_id_identify_0".equals(tag)) {
          return new ActivityIdIdentifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_identify is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_leader_board_search_0".equals(tag)) {
          return new ActivityLeaderBoardSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leader_board_search is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_leader_data_0".equals(tag)) {
          return new ActivityLeaderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leader_data is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_leader_message_detail_0".equals(tag)) {
          return new ActivityLeaderMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leader_message_detail is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_leader_message_list_0".equals(tag)) {
          return new ActivityLeaderMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leader_message_list is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_live_video_detail_0".equals(tag)) {
          return new ActivityLiveVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_video_detail is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_mcn_account_add_0".equals(tag)) {
          return new ActivityMcnAccountAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mcn_account_add is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_mcn_account_checking_0".equals(tag)) {
          return new ActivityMcnAccountCheckingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mcn_account_checking is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_mcn_identify_0".equals(tag)) {
          return new ActivityMcnIdentifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mcn_identify is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_message_comment_list_0".equals(tag)) {
          return new ActivityMessageCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_comment_list is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_message_like_list_0".equals(tag)) {
          return new ActivityMessageLikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_like_list is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_message_mcn_0".equals(tag)) {
          return new ActivityMessageMcnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_mcn is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_message_system_list_0".equals(tag)) {
          return new ActivityMessageSystemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_system_list is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_message_write_0".equals(tag)) {
          return new ActivityMessageWriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_write is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_message_write_check_0".equals(tag)) {
          return new ActivityMessageWriteCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_write_check is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_my_appreciation_detail_0".equals(tag)) {
          return new ActivityMyAppreciationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_appreciation_detail is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_my_appreciative_list_0".equals(tag)) {
          return new ActivityMyAppreciativeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_appreciative_list is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_my_bank_card_0".equals(tag)) {
          return new ActivityMyBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_bank_card is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_my_communmity_0".equals(tag)) {
          return new ActivityMyCommunmityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_communmity is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_my_follow_0".equals(tag)) {
          return new ActivityMyFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_follow is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_my_leader_message_list_0".equals(tag)) {
          return new ActivityMyLeaderMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_leader_message_list is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_my_produce_0".equals(tag)) {
          return new ActivityMyProduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_produce is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new ActivityNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_one_step_service_hall_0".equals(tag)) {
          return new ActivityOneStepServiceHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_step_service_hall is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_one_step_service_sub_list_0".equals(tag)) {
          return new ActivityOneStepServiceSubListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_step_service_sub_list is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_open_pdf_0".equals(tag)) {
          return new ActivityOpenPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_pdf is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_other_follow_0".equals(tag)) {
          return new ActivityOtherFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_follow is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_owner_personal_page_0".equals(tag)) {
          return new ActivityOwnerPersonalPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_owner_personal_page is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/activity_password_0".equals(tag)) {
          return new ActivityPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/activity_pay_manager_0".equals(tag)) {
          return new ActivityPayManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_manager is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/activity_personal_page_0".equals(tag)) {
          return new ActivityPersonalPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_page is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/activity_photos_detail_0".equals(tag)) {
          return new ActivityPhotosDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photos_detail is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/activity_preview_media_0".equals(tag)) {
          return new ActivityPreviewMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_media is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/activity_produce_center_0".equals(tag)) {
          return new ActivityProduceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_produce_center is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/activity_province_0".equals(tag)) {
          return new ActivityProvinceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_province is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/activity_publish_article_0".equals(tag)) {
          return new ActivityPublishArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_article is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/activity_publish_new_0".equals(tag)) {
          return new ActivityPublishNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_new is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/activity_region_0".equals(tag)) {
          return new ActivityRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/activity_reward_0".equals(tag)) {
          return new ActivityRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/activity_reward_success_0".equals(tag)) {
          return new ActivityRewardSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_success is invalid. Received: " + tag);
      }
    }
    // Only an ID outside 51 to 100 reaches this line. Every case above either returns a binding or
    // throws, so no case falls through to another. A caller that gets null here can take it to
    // mean the ID is outside this range, not that the tag was wrong. That lets the caller try
    // another lookup before it gives up.
    return null;
  }

}
