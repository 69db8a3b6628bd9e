package com.ralnenor.module_main;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.databinding.ActivityAboutBindingImpl;
import com.ralnenor.module_main.databinding.ActivityAccountDeleteReasonBindingImpl;
import com.ralnenor.module_main.databinding.ActivityAccountSettingBindingImpl;
import com.ralnenor.module_main.databinding.ActivityActivitiesSquareBindingImpl;
import com.ralnenor.module_main.databinding.ActivityActivitySquareSearchBindingImpl;
import com.ralnenor.module_main.databinding.ActivityAddBandCardBindingImpl;
import com.ralnenor.module_main.databinding.ActivityAddHotTopicBindingImpl;
import com.ralnenor.module_main.databinding.ActivityArticleDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityChangePhoneOriginBindingImpl;
import com.ralnenor.module_main.databinding.ActivityChannelManageBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCircleNoticeBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCircleUserDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCodeVerifyBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityCirclePublicBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityCommentBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityIntroduceBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityMemberBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityPostDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityPostImagePublicBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityPostPublicBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityPostSignUpPublicBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityPostTextPublicBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunityReportBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunitySearchBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCommunitySignUpBindingImpl;
import com.ralnenor.module_main.databinding.ActivityConfirmWithdrawalOfIncomeBindingImpl;
import com.ralnenor.module_main.databinding.ActivityConfirmWithdrawalOfIncomeSuccessBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCovidListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCreativeCenterBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCreativeCrashListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCreativeLegalRightBindingImpl;
import com.ralnenor.module_main.databinding.ActivityCreativeLegalRightDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdgovernmentIdentificationBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdgovernmentIdentificationSuccessBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdidentificationBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdmcnidentificationSuccessBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdmediaIdentificationActivityBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdmediaIdentificationSuccessBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdotherOrgansIdentificationBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdotherOrgansIdentificationSuccessBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdpersonalIdentificationBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDdpersonalIdentificationSuccessBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDeleteAccountBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDemoListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDescriptionBindingImpl;
import com.ralnenor.module_main.databinding.ActivityDraftListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityFanListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityFansFollowListBindingImpl;

/**
 * Maps layout tags to generated binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for an internal layout id after checking the view's tag;
   * returns null for ids outside this range.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one internal id with exactly one layout tag and one binding class. The tag
    // must match the string exactly, including the "layout/" prefix and the "_0" suffix. The same
    // layout carrying any other suffix or prefix is rejected, not mapped. The ids run 1 to 50 in
    // layout-name order, so adding or removing a layout shifts the numbers of every layout after
    // it. The ids used by callers must then change with this table.
    switch(internalId) {
      case  1:
        // The constant is the receiver of equals, so a null tag compares false and reaches the
        // throw below rather than raising a NullPointerException. The same holds for every case in
        // this switch.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The case was matched, so the id is known but the tag disagrees with it. The exception is
        // thrown instead of returning null so this mismatch is never mistaken for an id outside
        // the range. The received tag, which may be null, goes into the message.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      case  2:
        // Every case repeats the same check, build and throw pattern. When editing one case, keep
        // its tag string, its binding class and the layout name in its message in step with each
        // other.
        if ("layout/activity_account_delete_reason_0".equals(tag)) {
          return new ActivityAccountDeleteReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_delete_reason is invalid. Received: " + tag);
      case  3:
        if ("layout/activity_account_setting_0".equals(tag)) {
          return new ActivityAccountSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_activities_square_0".equals(tag)) {
          return new ActivityActivitiesSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_activities_square is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_activity_square_search_0".equals(tag)) {
          return new ActivityActivitySquareSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_activity_square_search is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_add_band_card_0".equals(tag)) {
          return new ActivityAddBandCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_band_card is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_add_hot_topic_0".equals(tag)) {
          return new ActivityAddHotTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_hot_topic is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_change_phone_origin_0".equals(tag)) {
          return new ActivityChangePhoneOriginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_origin is invalid. Received: " + tag);
      case  10:
        if ("layout/activity_channel_manage_0".equals(tag)) {
          return new ActivityChannelManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_manage is invalid. Received: " + tag);
      case  11:
        if ("layout/activity_circle_notice_0".equals(tag)) {
          return new ActivityCircleNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_notice is invalid. Received: " + tag);
      case  12:
        if ("layout/activity_circle_user_detail_0".equals(tag)) {
          return new ActivityCircleUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_user_detail is invalid. Received: " + tag);
      case  13:
        if ("layout/activity_code_verify_0".equals(tag)) {
          return new ActivityCodeVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_code_verify is invalid. Received: " + tag);
      case  14:
        // This tag starts the same way as several tags below it, such as
        // activity_community_comment and activity_community_detail. The match is on the whole
        // string, so the shared start never causes a wrong hit.
        if ("layout/activity_community_0".equals(tag)) {
          return new ActivityCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
      case  15:
        if ("layout/activity_community_circle_public_0".equals(tag)) {
          return new ActivityCommunityCirclePublicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_circle_public is invalid. Received: " + tag);
      case  16:
        if ("layout/activity_community_comment_0".equals(tag)) {
          return new ActivityCommunityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_comment is invalid. Received: " + tag);
      case  17:
        if ("layout/activity_community_detail_0".equals(tag)) {
          return new ActivityCommunityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + tag);
      case  18:
        if ("layout/activity_community_introduce_0".equals(tag)) {
          return new ActivityCommunityIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_introduce is invalid. Received: " + tag);
      case  19:
        if ("layout/activity_community_member_0".equals(tag)) {
          return new ActivityCommunityMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_member is invalid. Received: " + tag);
      case  20:
        if ("layout/activity_community_post_detail_0".equals(tag)) {
          return new ActivityCommunityPostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_post_detail is invalid. Received: " + tag);
      case  21:
        if ("layout/activity_community_post_image_public_0".equals(tag)) {
          return new ActivityCommunityPostImagePublicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_post_image_public is invalid. Received: " + tag);
      case  22:
        if ("layout/activity_community_post_public_0".equals(tag)) {
          return new ActivityCommunityPostPublicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_post_public is invalid. Received: " + tag);
      case  23:
        if ("layout/activity_community_post_sign_up_public_0".equals(tag)) {
          return new ActivityCommunityPostSignUpPublicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_post_sign_up_public is invalid. Received: " + tag);
      case  24:
        if ("layout/activity_community_post_text_public_0".equals(tag)) {
          return new ActivityCommunityPostTextPublicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_post_text_public is invalid. Received: " + tag);
      case  25:
        if ("layout/activity_community_report_0".equals(tag)) {
          return new ActivityCommunityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_report is invalid. Received: " + tag);
      case  26:
        if ("layout/activity_community_search_0".equals(tag)) {
          return new ActivityCommunitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_search is invalid. Received: " + tag);
      case  27:
        if ("layout/activity_community_sign_up_0".equals(tag)) {
          return new ActivityCommunitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_sign_up is invalid. Received: " + tag);
      case  28:
        if ("layout/activity_confirm_withdrawal_of_income_0".equals(tag)) {
          return new ActivityConfirmWithdrawalOfIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_withdrawal_of_income is invalid. Received: " + tag);
      case  29:
        // This success layout extends the previous tag by "_success". The whole-string match keeps
        // case 28 and case 29 distinct, so each id still builds only its own binding.
        if ("layout/activity_confirm_withdrawal_of_income_success_0".equals(tag)) {
          return new ActivityConfirmWithdrawalOfIncomeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_withdrawal_of_income_success is invalid. Received: " + tag);
      case  30:
        if ("layout/activity_covid_list_0".equals(tag)) {
          return new ActivityCovidListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_covid_list is invalid. Received: " + tag);
      case  31:
        if ("layout/activity_creative_center_0".equals(tag)) {
          return new ActivityCreativeCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_creative_center is invalid. Received: " + tag);
      case  32:
        if ("layout/activity_creative_crash_list_0".equals(tag)) {
          return new ActivityCreativeCrashListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_creative_crash_list is invalid. Received: " + tag);
      case  33:
        if ("layout/activity_creative_legal_right_0".equals(tag)) {
          return new ActivityCreativeLegalRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_creative_legal_right is invalid. Received: " + tag);
      case  34:
        if ("layout/activity_creative_legal_right_detail_0".equals(tag)) {
          return new ActivityCreativeLegalRightDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_creative_legal_right_detail is invalid. Received: " + tag);
      case  35:
        if ("layout/activity_ddgovernment_identification_0".equals(tag)) {
          return new ActivityDdgovernmentIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddgovernment_identification is invalid. Received: " + tag);
      case  36:
        if ("layout/activity_ddgovernment_identification_success_0".equals(tag)) {
          return new ActivityDdgovernmentIdentificationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddgovernment_identification_success is invalid. Received: " + tag);
      case  37:
        if ("layout/activity_ddidentification_0".equals(tag)) {
          return new ActivityDdidentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddidentification is invalid. Received: " + tag);
      case  38:
        if ("layout/activity_ddmcnidentification_success_0".equals(tag)) {
          return new ActivityDdmcnidentificationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddmcnidentification_success is invalid. Received: " + tag);
      case  39:
        // Here the layout name itself ends in "_activity" before the "_0" suffix, and the binding
        // class name keeps it. Use the string as written; dropping the word would fail to match
        // and throw.
        if ("layout/activity_ddmedia_identification_activity_0".equals(tag)) {
          return new ActivityDdmediaIdentificationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddmedia_identification_activity is invalid. Received: " + tag);
      case  40:
        if ("layout/activity_ddmedia_identification_success_0".equals(tag)) {
          return new ActivityDdmediaIdentificationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddmedia_identification_success is invalid. Received: " + tag);
      case  41:
        if ("layout/activity_ddother_organs_identification_0".equals(tag)) {
          return new ActivityDdotherOrgansIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddother_organs_identification is invalid. Received: " + tag);
      case  42:
        if ("layout/activity_ddother_organs_identification_success_0".equals(tag)) {
          return new ActivityDdotherOrgansIdentificationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddother_organs_identification_success is invalid. Received: " + tag);
      case  43:
        if ("layout/activity_ddpersonal_identification_0".equals(tag)) {
          return new ActivityDdpersonalIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddpersonal_identification is invalid. Received: " + tag);
      case  44:
        if ("layout/activity_ddpersonal_identification_success_0".equals(tag)) {
          return new ActivityDdpersonalIdentificationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ddpersonal_identification_success is invalid. Received: " + tag);
      case  45:
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      case  46:
        if ("layout/activity_demo_list_0".equals(tag)) {
          return new ActivityDemoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_demo_list is invalid. Received: " + tag);
      case  47:
        if ("layout/activity_description_0".equals(tag)) {
          return new ActivityDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_description is invalid. Received: " + tag);
      case  48:
        if ("layout/activity_draft_list_0".equals(tag)) {
          return new ActivityDraftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draft_list is invalid. Received: " + tag);
      case  49:
        if ("layout/activity_fan_list_0".equals(tag)) {
          return new ActivityFanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fan_list is invalid. Received: " + tag);
      case  50:
        // This is the last id handled by this method. An id of 51 or above, or of 0 or below, goes
        // to the null return.
        if ("layout/activity_fans_follow_list_0".equals(tag)) {
          return new ActivityFansFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fans_follow_list is invalid. Received: " + tag);
    }
    // Any id other than 1 to 50 falls out of the switch and returns null instead of throwing, so a
    // caller can tell "not in this range" apart from "in range but wrong tag". A caller handling
    // more ids can try another range when it gets null back; turning this into a throw would stop
    // that fallback from working.
    return null;
  }

}
