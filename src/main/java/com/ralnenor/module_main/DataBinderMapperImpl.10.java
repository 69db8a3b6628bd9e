package com.ralnenor.module_main;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps layout keys and binding-variable ids to their names for this module. Both tables live in
 * static nested holder classes, so each is filled only when that holder is first used. The JVM
 * runs a class's static initializer once, and other threads wait until it finishes before they can
 * see the table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout key string to its integer resource id from this module's R class. Each key is
   * "layout/" plus the layout file name plus the suffix "_0". A layout whose own name already ends
   * in "_0" therefore gets a doubled suffix. For example, follow_item_news_pic_0 becomes
   * "layout/follow_item_news_pic_0_0". A caller that builds a key without the suffix, or with a
   * single "_0" for such a layout, matches nothing, and HashMap.get returns null.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 342 equals the number of puts below. HashMap rounds it up to a
     * 512-slot table. With the default 0.75 load factor, that allows 384 entries before a rehash,
     * so filling the table never resizes it. Past 384 entries the table would rehash once. That
     * costs time only and is not an error.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(342);

    static {
      sKeys.put("layout/activity_about_0", com.ralnenor.module_main.R.layout.activity_about);
      sKeys.put("layout/activity_account_delete_reason_0", com.ralnenor.module_main.R.layout.activity_account_delete_reason);
      sKeys.put("layout/activity_account_setting_0", com.ralnenor.module_main.R.layout.activity_account_setting);
      sKeys.put("layout/activity_activities_square_0", com.ralnenor.module_main.R.layout.activity_activities_square);
      sKeys.put("layout/activity_activity_square_search_0", com.ralnenor.module_main.R.layout.activity_activity_square_search);
      sKeys.put("layout/activity_add_band_card_0", com.ralnenor.module_main.R.layout.activity_add_band_card);
      sKeys.put("layout/activity_add_hot_topic_0", com.ralnenor.module_main.R.layout.activity_add_hot_topic);
      sKeys.put("layout/activity_article_detail_0", com.ralnenor.module_main.R.layout.activity_article_detail);
      sKeys.put("layout/activity_change_phone_origin_0", com.ralnenor.module_main.R.layout.activity_change_phone_origin);
      sKeys.put("layout/activity_channel_manage_0", com.ralnenor.module_main.R.layout.activity_channel_manage);
      sKeys.put("layout/activity_circle_notice_0", com.ralnenor.module_main.R.layout.activity_circle_notice);
      sKeys.put("layout/activity_circle_user_detail_0", com.ralnenor.module_main.R.layout.activity_circle_user_detail);
      sKeys.put("layout/activity_code_verify_0", com.ralnenor.module_main.R.layout.activity_code_verify);
      sKeys.put("layout/activity_community_0", com.ralnenor.module_main.R.layout.activity_community);
      sKeys.put("layout/activity_community_circle_public_0", com.ralnenor.module_main.R.layout.activity_community_circle_public);
      sKeys.put("layout/activity_community_comment_0", com.ralnenor.module_main.R.layout.activity_community_comment);
      sKeys.put("layout/activity_community_detail_0", com.ralnenor.module_main.R.layout.activity_community_detail);
      sKeys.put("layout/activity_community_introduce_0", com.ralnenor.module_main.R.layout.activity_community_introduce);
      sKeys.put("layout/activity_community_member_0", com.ralnenor.module_main.R.layout.activity_community_member);
      sKeys.put("layout/activity_community_post_detail_0", com.ralnenor.module_main.R.layout.activity_community_post_detail);
      sKeys.put("layout/activity_community_post_image_public_0", com.ralnenor.module_main.R.layout.activity_community_post_image_public);
      sKeys.put("layout/activity_community_post_public_0", com.ralnenor.module_main.R.layout.activity_community_post_public);
      sKeys.put("layout/activity_community_post_sign_up_public_0", com.ralnenor.module_main.R.layout.activity_community_post_sign_up_public);
      sKeys.put("layout/activity_community_post_text_public_0", com.ralnenor.module_main.R.layout.activity_community_post_text_public);
      sKeys.put("layout/activity_community_report_0", com.ralnenor.module_main.R.layout.activity_community_report);
      sKeys.put("layout/activity_community_search_0", com.ralnenor.module_main.R.layout.activity_community_search);
      sKeys.put("layout/activity_community_sign_up_0", com.ralnenor.module_main.R.layout.activity_community_sign_up);
      sKeys.put("layout/activity_confirm_withdrawal_of_income_0", com.ralnenor.module_main.R.layout.activity_confirm_withdrawal_of_income);
      sKeys.put("layout/activity_confirm_withdrawal_of_income_success_0", com.ralnenor.module_main.R.layout.activity_confirm_withdrawal_of_income_success);
      sKeys.put("layout/activity_covid_list_0", com.ralnenor.module_main.R.layout.activity_covid_list);
      sKeys.put("layout/activity_creative_center_0", com.ralnenor.module_main.R.layout.activity_creative_center);
      sKeys.put("layout/activity_creative_crash_list_0", com.ralnenor.module_main.R.layout.activity_creative_crash_list);
      sKeys.put("layout/activity_creative_legal_right_0", com.ralnenor.module_main.R.layout.activity_creative_legal_right);
      sKeys.put("layout/activity_creative_legal_right_detail_0", com.ralnenor.module_main.R.layout.activity_creative_legal_right_detail);
      sKeys.put("layout/activity_ddgovernment_identification_0", com.ralnenor.module_main.R.layout.activity_ddgovernment_identification);
      sKeys.put("layout/activity_ddgovernment_identification_success_0", com.ralnenor.module_main.R.layout.activity_ddgovernment_identification_success);
      sKeys.put("layout/activity_ddidentification_0", com.ralnenor.module_main.R.layout.activity_ddidentification);
      sKeys.put("layout/activity_ddmcnidentification_success_0", com.ralnenor.module_main.R.layout.activity_ddmcnidentification_success);
      sKeys.put("layout/activity_ddmedia_identification_activity_0", com.ralnenor.module_main.R.layout.activity_ddmedia_identification_activity);
      sKeys.put("layout/activity_ddmedia_identification_success_0", com.ralnenor.module_main.R.layout.activity_ddmedia_identification_success);
      sKeys.put("layout/activity_ddother_organs_identification_0", com.ralnenor.module_main.R.layout.activity_ddother_organs_identification);
      sKeys.put("layout/activity_ddother_organs_identification_success_0", com.ralnenor.module_main.R.layout.activity_ddother_organs_identification_success);
      sKeys.put("layout/activity_ddpersonal_identification_0", com.ralnenor.module_main.R.layout.activity_ddpersonal_identification);
      sKeys.put("layout/activity_ddpersonal_identification_success_0", com.ralnenor.module_main.R.layout.activity_ddpersonal_identification_success);
      sKeys.put("layout/activity_delete_account_0", com.ralnenor.module_main.R.layout.activity_delete_account);
      sKeys.put("layout/activity_demo_list_0", com.ralnenor.module_main.R.layout.activity_demo_list);
      sKeys.put("layout/activity_description_0", com.ralnenor.module_main.R.layout.activity_description);
      sKeys.put("layout/activity_draft_list_0", com.ralnenor.module_main.R.layout.activity_draft_list);
      sKeys.put("layout/activity_fan_list_0", com.ralnenor.module_main.R.layout.activity_fan_list);
      sKeys.put("layout/activity_fans_follow_list_0", com.ralnenor.module_main.R.layout.activity_fans_follow_list);
      sKeys.put("layout/activity_feed_back_0", com.ralnenor.module_main.R.layout.activity_feed_back);
      sKeys.put("layout/activity_home_more_video_0", com.ralnenor.module_main.R.layout.activity_home_more_video);
      sKeys.put("layout/activity_hot_list_0", com.ralnenor.module_main.R.layout.activity_hot_list);
      sKeys.put("layout/activity_hot_report_0", com.ralnenor.module_main.R.layout.activity_hot_report);
      sKeys.put("layout/activity_id_identified_0", com.ralnenor.module_main.R.layout.activity_id_identified);
      sKeys.put("layout/activity_id_identify_0", com.ralnenor.module_main.R.layout.activity_id_identify);
      sKeys.put("layout/activity_leader_board_search_0", com.ralnenor.module_main.R.layout.activity_leader_board_search);
      sKeys.put("layout/activity_leader_data_0", com.ralnenor.module_main.R.layout.activity_leader_data);
      sKeys.put("layout/activity_leader_message_detail_0", com.ralnenor.module_main.R.layout.activity_leader_message_detail);
      sKeys.put("layout/activity_leader_message_list_0", com.ralnenor.module_main.R.layout.activity_leader_message_list);
      sKeys.put("layout/activity_live_video_detail_0", com.ralnenor.module_main.R.layout.activity_live_video_detail);
      sKeys.put("layout/activity_login_0", com.ralnenor.module_main.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ralnenor.module_main.R.layout.activity_main);
      sKeys.put("layout/activity_mcn_account_add_0", com.ralnenor.module_main.R.layout.activity_mcn_account_add);
      sKeys.put("layout/activity_mcn_account_checking_0", com.ralnenor.module_main.R.layout.activity_mcn_account_checking);
      sKeys.put("layout/activity_mcn_identify_0", com.ralnenor.module_main.R.layout.activity_mcn_identify);
      sKeys.put("layout/activity_message_comment_list_0", com.ralnenor.module_main.R.layout.activity_message_comment_list);
      sKeys.put("layout/activity_message_like_list_0", com.ralnenor.module_main.R.layout.activity_message_like_list);
      sKeys.put("layout/activity_message_mcn_0", com.ralnenor.module_main.R.layout.activity_message_mcn);
      sKeys.put("layout/activity_message_system_list_0", com.ralnenor.module_main.R.layout.activity_message_system_list);
      sKeys.put("layout/activity_message_write_0", com.ralnenor.module_main.R.layout.activity_message_write);
      sKeys.put("layout/activity_message_write_check_0", com.ralnenor.module_main.R.layout.activity_message_write_check);
      sKeys.put("layout/activity_my_appreciation_detail_0", com.ralnenor.module_main.R.layout.activity_my_appreciation_detail);
      sKeys.put("layout/activity_my_appreciative_list_0", com.ralnenor.module_main.R.layout.activity_my_appreciative_list);
      sKeys.put("layout/activity_my_bank_card_0", com.ralnenor.module_main.R.layout.activity_my_bank_card);
      sKeys.put("layout/activity_my_communmity_0", com.ralnenor.module_main.R.layout.activity_my_communmity);
      sKeys.put("layout/activity_my_follow_0", com.ralnenor.module_main.R.layout.activity_my_follow);
      sKeys.put("layout/activity_my_leader_message_list_0", com.ralnenor.module_main.R.layout.activity_my_leader_message_list);
      sKeys.put("layout/activity_my_produce_0", com.ralnenor.module_main.R.layout.activity_my_produce);
      sKeys.put("layout/activity_news_detail_0", com.ralnenor.module_main.R.layout.activity_news_detail);
      sKeys.put("layout/activity_one_step_service_hall_0", com.ralnenor.module_main.R.layout.activity_one_step_service_hall);
      sKeys.put("layout/activity_one_step_service_sub_list_0", com.ralnenor.module_main.R.layout.activity_one_step_service_sub_list);
      sKeys.put("layout/activity_open_pdf_0", com.ralnenor.module_main.R.layout.activity_open_pdf);
      sKeys.put("layout/activity_order_detail_0", com.ralnenor.module_main.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", com.ralnenor.module_main.R.layout.activity_order_list);
      sKeys.put("layout/activity_other_follow_0", com.ralnenor.module_main.R.layout.activity_other_follow);
      sKeys.put("layout/activity_owner_personal_page_0", com.ralnenor.module_main.R.layout.activity_owner_personal_page);
      sKeys.put("layout/activity_password_0", com.ralnenor.module_main.R.layout.activity_password);
      sKeys.put("layout/activity_pay_manager_0", com.ralnenor.module_main.R.layout.activity_pay_manager);
      sKeys.put("layout/activity_personal_page_0", com.ralnenor.module_main.R.layout.activity_personal_page);
      sKeys.put("layout/activity_photos_detail_0", com.ralnenor.module_main.R.layout.activity_photos_detail);
      sKeys.put("layout/activity_preview_media_0", com.ralnenor.module_main.R.layout.activity_preview_media);
      sKeys.put("layout/activity_produce_center_0", com.ralnenor.module_main.R.layout.activity_produce_center);
      sKeys.put("layout/activity_province_0", com.ralnenor.module_main.R.layout.activity_province);
      sKeys.put("layout/activity_publish_article_0", com.ralnenor.module_main.R.layout.activity_publish_article);
      sKeys.put("layout/activity_publish_new_0", com.ralnenor.module_main.R.layout.activity_publish_new);
      sKeys.put("layout/activity_region_0", com.ralnenor.module_main.R.layout.activity_region);
      sKeys.put("layout/activity_report_0", com.ralnenor.module_main.R.layout.activity_report);
      sKeys.put("layout/activity_reward_0", com.ralnenor.module_main.R.layout.activity_reward);
      sKeys.put("layout/activity_reward_success_0", com.ralnenor.module_main.R.layout.activity_reward_success);
      sKeys.put("layout/activity_search_0", com.ralnenor.module_main.R.layout.activity_search);
      sKeys.put("layout/activity_search_circle_0", com.ralnenor.module_main.R.layout.activity_search_circle);
      sKeys.put("layout/activity_search_location_0", com.ralnenor.module_main.R.layout.activity_search_location);
      sKeys.put("layout/activity_search_memeber_0", com.ralnenor.module_main.R.layout.activity_search_memeber);
      sKeys.put("layout/activity_select_area_for_channel_0", com.ralnenor.module_main.R.layout.activity_select_area_for_channel);
      sKeys.put("layout/activity_select_bank_0", com.ralnenor.module_main.R.layout.activity_select_bank);
      sKeys.put("layout/activity_select_community_0", com.ralnenor.module_main.R.layout.activity_select_community);
      sKeys.put("layout/activity_select_video_thumb_0", com.ralnenor.module_main.R.layout.activity_select_video_thumb);
      sKeys.put("layout/activity_selector_0", com.ralnenor.module_main.R.layout.activity_selector);
      sKeys.put("layout/activity_set_cover_atlas_0", com.ralnenor.module_main.R.layout.activity_set_cover_atlas);
      sKeys.put("layout/activity_set_text_size_0", com.ralnenor.module_main.R.layout.activity_set_text_size);
      sKeys.put("layout/activity_setting_0", com.ralnenor.module_main.R.layout.activity_setting);
      sKeys.put("layout/activity_subscribe_0", com.ralnenor.module_main.R.layout.activity_subscribe);
      sKeys.put("layout/activity_topic_0", com.ralnenor.module_main.R.layout.activity_topic);
      sKeys.put("layout/activity_topic_conversation_detail_0", com.ralnenor.module_main.R.layout.activity_topic_conversation_detail);
      sKeys.put("layout/activity_topic_detail_0", com.ralnenor.module_main.R.layout.activity_topic_detail);
      sKeys.put("layout/activity_topic_list_0", com.ralnenor.module_main.R.layout.activity_topic_list);
      sKeys.put("layout/activity_topic_search_0", com.ralnenor.module_main.R.layout.activity_topic_search);
      sKeys.put("layout/activity_topic_square_0", com.ralnenor.module_main.R.layout.activity_topic_square);
      sKeys.put("layout/activity_user_info_0", com.ralnenor.module_main.R.layout.activity_user_info);
      sKeys.put("layout/activity_user_info_input_0", com.ralnenor.module_main.R.layout.activity_user_info_input);
      sKeys.put("layout/activity_video_detail_0", com.ralnenor.module_main.R.layout.activity_video_detail);
      sKeys.put("layout/activity_vp_imgedit_0", com.ralnenor.module_main.R.layout.activity_vp_imgedit);
      sKeys.put("layout/activity_web_0", com.ralnenor.module_main.R.layout.activity_web);
      sKeys.put("layout/activity_web_agent_0", com.ralnenor.module_main.R.layout.activity_web_agent);
      sKeys.put("layout/activity_withdrawal_of_incom_0", com.ralnenor.module_main.R.layout.activity_withdrawal_of_incom);
      sKeys.put("layout/activity_zheng_service_0", com.ralnenor.module_main.R.layout.activity_zheng_service);
      sKeys.put("layout/banner_item_card_hot_0", com.ralnenor.module_main.R.layout.banner_item_card_hot);
      sKeys.put("layout/common_dialog_add_news_0", com.ralnenor.module_main.R.layout.common_dialog_add_news);
      sKeys.put("layout/dialog_ad_main_0", com.ralnenor.module_main.R.layout.dialog_ad_main);
      sKeys.put("layout/dialog_circle_user_detail_0", com.ralnenor.module_main.R.layout.dialog_circle_user_detail);
      sKeys.put("layout/dialog_community_share_0", com.ralnenor.module_main.R.layout.dialog_community_share);
      sKeys.put("layout/dialog_id_failed_0", com.ralnenor.module_main.R.layout.dialog_id_failed);
      sKeys.put("layout/dialog_id_success_0", com.ralnenor.module_main.R.layout.dialog_id_success);
      sKeys.put("layout/dialog_leader_select_0", com.ralnenor.module_main.R.layout.dialog_leader_select);
      sKeys.put("layout/dialog_mcn_input_0", com.ralnenor.module_main.R.layout.dialog_mcn_input);
      sKeys.put("layout/dialog_select_bank_0", com.ralnenor.module_main.R.layout.dialog_select_bank);
      sKeys.put("layout/dialog_share_0", com.ralnenor.module_main.R.layout.dialog_share);
      sKeys.put("layout/dialog_topic_category_0", com.ralnenor.module_main.R.layout.dialog_topic_category);
      sKeys.put("layout/dialog_write_category_0", com.ralnenor.module_main.R.layout.dialog_write_category);
      sKeys.put("layout/follow_item_commen_top_0", com.ralnenor.module_main.R.layout.follow_item_commen_top);
      // Shows the doubled "_0_0" form for a layout whose name ends in "_0". The same form is used
      // at 157, 237, 297 and 342.
      sKeys.put("layout/follow_item_news_pic_0_0", com.ralnenor.module_main.R.layout.follow_item_news_pic_0);
      sKeys.put("layout/follow_item_news_pic_1_0", com.ralnenor.module_main.R.layout.follow_item_news_pic_1);
      sKeys.put("layout/follow_item_news_pic_mult_0", com.ralnenor.module_main.R.layout.follow_item_news_pic_mult);
      sKeys.put("layout/follow_item_news_video_0", com.ralnenor.module_main.R.layout.follow_item_news_video);
      sKeys.put("layout/fragment_activities_0", com.ralnenor.module_main.R.layout.fragment_activities);
      sKeys.put("layout/fragment_activity_join_0", com.ralnenor.module_main.R.layout.fragment_activity_join);
      sKeys.put("layout/fragment_activity_list_0", com.ralnenor.module_main.R.layout.fragment_activity_list);
      sKeys.put("layout/fragment_activity_ongoing_0", com.ralnenor.module_main.R.layout.fragment_activity_ongoing);
      sKeys.put("layout/fragment_all_community_0", com.ralnenor.module_main.R.layout.fragment_all_community);
      sKeys.put("layout/fragment_appreciative_income_0", com.ralnenor.module_main.R.layout.fragment_appreciative_income);
      sKeys.put("layout/fragment_article_appreciation_0", com.ralnenor.module_main.R.layout.fragment_article_appreciation);
      sKeys.put("layout/fragment_care_select_0", com.ralnenor.module_main.R.layout.fragment_care_select);
      sKeys.put("layout/fragment_circle_type_list_0", com.ralnenor.module_main.R.layout.fragment_circle_type_list);
      sKeys.put("layout/fragment_community_0", com.ralnenor.module_main.R.layout.fragment_community);
      sKeys.put("layout/fragment_community_detail_list_0", com.ralnenor.module_main.R.layout.fragment_community_detail_list);
      sKeys.put("layout/fragment_community_mine_0", com.ralnenor.module_main.R.layout.fragment_community_mine);
      sKeys.put("layout/fragment_community_search_common_0", com.ralnenor.module_main.R.layout.fragment_community_search_common);
      sKeys.put("layout/fragment_community_search_hot_0", com.ralnenor.module_main.R.layout.fragment_community_search_hot);
      sKeys.put("layout/fragment_follow_0", com.ralnenor.module_main.R.layout.fragment_follow);
      sKeys.put("layout/fragment_help_0", com.ralnenor.module_main.R.layout.fragment_help);
      sKeys.put("layout/fragment_home_0", com.ralnenor.module_main.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_feed_0", com.ralnenor.module_main.R.layout.fragment_home_feed);
      sKeys.put("layout/fragment_hot_comments_0", com.ralnenor.module_main.R.layout.fragment_hot_comments);
      sKeys.put("layout/fragment_hot_report_0", com.ralnenor.module_main.R.layout.fragment_hot_report);
      sKeys.put("layout/fragment_hot_topic_follow_0", com.ralnenor.module_main.R.layout.fragment_hot_topic_follow);
      sKeys.put("layout/fragment_lastest_posts_0", com.ralnenor.module_main.R.layout.fragment_lastest_posts);
      sKeys.put("layout/fragment_leader_board_0", com.ralnenor.module_main.R.layout.fragment_leader_board);
      sKeys.put("layout/fragment_leader_board_home_0", com.ralnenor.module_main.R.layout.fragment_leader_board_home);
      sKeys.put("layout/fragment_leader_bread_select_0", com.ralnenor.module_main.R.layout.fragment_leader_bread_select);
      sKeys.put("layout/fragment_leader_data_0", com.ralnenor.module_main.R.layout.fragment_leader_data);
      sKeys.put("layout/fragment_leader_data_list_0", com.ralnenor.module_main.R.layout.fragment_leader_data_list);
      sKeys.put("layout/fragment_leader_message_0", com.ralnenor.module_main.R.layout.fragment_leader_message);
      sKeys.put("layout/fragment_leader_tag_0", com.ralnenor.module_main.R.layout.fragment_leader_tag);
      sKeys.put("layout/fragment_live_video_0", com.ralnenor.module_main.R.layout.fragment_live_video);
      sKeys.put("layout/fragment_live_video_chat_0", com.ralnenor.module_main.R.layout.fragment_live_video_chat);
      sKeys.put("layout/fragment_live_video_iamge_text_0", com.ralnenor.module_main.R.layout.fragment_live_video_iamge_text);
      sKeys.put("layout/fragment_live_video_introduce_0", com.ralnenor.module_main.R.layout.fragment_live_video_introduce);
      sKeys.put("layout/fragment_locate_weather_0", com.ralnenor.module_main.R.layout.fragment_locate_weather);
      sKeys.put("layout/fragment_message_0", com.ralnenor.module_main.R.layout.fragment_message);
      sKeys.put("layout/fragment_message_list_0", com.ralnenor.module_main.R.layout.fragment_message_list);
      sKeys.put("layout/fragment_message_old_0", com.ralnenor.module_main.R.layout.fragment_message_old);
      sKeys.put("layout/fragment_mine_article_0", com.ralnenor.module_main.R.layout.fragment_mine_article);
      sKeys.put("layout/fragment_mine_leader_message_0", com.ralnenor.module_main.R.layout.fragment_mine_leader_message);
      sKeys.put("layout/fragment_mine_pulish_0", com.ralnenor.module_main.R.layout.fragment_mine_pulish);
      sKeys.put("layout/fragment_my_community_0", com.ralnenor.module_main.R.layout.fragment_my_community);
      sKeys.put("layout/fragment_my_follow_community_0", com.ralnenor.module_main.R.layout.fragment_my_follow_community);
      sKeys.put("layout/fragment_my_produce_0", com.ralnenor.module_main.R.layout.fragment_my_produce);
      sKeys.put("layout/fragment_nested_feed_0", com.ralnenor.module_main.R.layout.fragment_nested_feed);
      sKeys.put("layout/fragment_nested_staggered_0", com.ralnenor.module_main.R.layout.fragment_nested_staggered);
      sKeys.put("layout/fragment_news_0", com.ralnenor.module_main.R.layout.fragment_news);
      sKeys.put("layout/fragment_original_works_0", com.ralnenor.module_main.R.layout.fragment_original_works);
      sKeys.put("layout/fragment_result_user_0", com.ralnenor.module_main.R.layout.fragment_result_user);
      sKeys.put("layout/fragment_result_video_0", com.ralnenor.module_main.R.layout.fragment_result_video);
      sKeys.put("layout/fragment_select_fragment_0", com.ralnenor.module_main.R.layout.fragment_select_fragment);
      sKeys.put("layout/fragment_select_topic_fragment_0", com.ralnenor.module_main.R.layout.fragment_select_topic_fragment);
      sKeys.put("layout/fragment_service_center_0", com.ralnenor.module_main.R.layout.fragment_service_center);
      sKeys.put("layout/fragment_short_video_0", com.ralnenor.module_main.R.layout.fragment_short_video);
      sKeys.put("layout/fragment_square_activity_0", com.ralnenor.module_main.R.layout.fragment_square_activity);
      sKeys.put("layout/fragment_square_more_activity_0", com.ralnenor.module_main.R.layout.fragment_square_more_activity);
      sKeys.put("layout/fragment_staggered_0", com.ralnenor.module_main.R.layout.fragment_staggered);
      sKeys.put("layout/fragment_topic_artical_0", com.ralnenor.module_main.R.layout.fragment_topic_artical);
      sKeys.put("layout/fragment_topic_hot_0", com.ralnenor.module_main.R.layout.fragment_topic_hot);
      sKeys.put("layout/fragment_topic_list_0", com.ralnenor.module_main.R.layout.fragment_topic_list);
      sKeys.put("layout/fragment_total_income_0", com.ralnenor.module_main.R.layout.fragment_total_income);
      sKeys.put("layout/fragment_video_appreciation_0", com.ralnenor.module_main.R.layout.fragment_video_appreciation);
      sKeys.put("layout/fragment_video_detail_item_0", com.ralnenor.module_main.R.layout.fragment_video_detail_item);
      sKeys.put("layout/home_item_short_video_0", com.ralnenor.module_main.R.layout.home_item_short_video);
      sKeys.put("layout/item_ad_card_pic_1_0", com.ralnenor.module_main.R.layout.item_ad_card_pic_1);
      sKeys.put("layout/item_ad_card_pic_3_0", com.ralnenor.module_main.R.layout.item_ad_card_pic_3);
      sKeys.put("layout/item_ad_card_pic_big_0", com.ralnenor.module_main.R.layout.item_ad_card_pic_big);
      sKeys.put("layout/item_ad_pic_1_0", com.ralnenor.module_main.R.layout.item_ad_pic_1);
      sKeys.put("layout/item_ad_pic_3_0", com.ralnenor.module_main.R.layout.item_ad_pic_3);
      sKeys.put("layout/item_ad_pic_big_0", com.ralnenor.module_main.R.layout.item_ad_pic_big);
      sKeys.put("layout/item_add_bank_card_0", com.ralnenor.module_main.R.layout.item_add_bank_card);
      sKeys.put("layout/item_area_0", com.ralnenor.module_main.R.layout.item_area);
      sKeys.put("layout/item_article_cover_0", com.ralnenor.module_main.R.layout.item_article_cover);
      sKeys.put("layout/item_bank_card_0", com.ralnenor.module_main.R.layout.item_bank_card);
      sKeys.put("layout/item_card_hot_0", com.ralnenor.module_main.R.layout.item_card_hot);
      sKeys.put("layout/item_card_leader_0", com.ralnenor.module_main.R.layout.item_card_leader);
      sKeys.put("layout/item_card_news_0", com.ralnenor.module_main.R.layout.item_card_news);
      sKeys.put("layout/item_card_one_step_service_0", com.ralnenor.module_main.R.layout.item_card_one_step_service);
      sKeys.put("layout/item_card_pic_0_0", com.ralnenor.module_main.R.layout.item_card_pic_0);
      sKeys.put("layout/item_card_pic_1_0", com.ralnenor.module_main.R.layout.item_card_pic_1);
      sKeys.put("layout/item_card_pic_3_0", com.ralnenor.module_main.R.layout.item_card_pic_3);
      sKeys.put("layout/item_card_pic_banner_0", com.ralnenor.module_main.R.layout.item_card_pic_banner);
      sKeys.put("layout/item_card_pic_big_0", com.ralnenor.module_main.R.layout.item_card_pic_big);
      sKeys.put("layout/item_card_zheng_service_0", com.ralnenor.module_main.R.layout.item_card_zheng_service);
      sKeys.put("layout/item_chip_topic_0", com.ralnenor.module_main.R.layout.item_chip_topic);
      sKeys.put("layout/item_communit_search_history_0", com.ralnenor.module_main.R.layout.item_communit_search_history);
      sKeys.put("layout/item_community_banner_0", com.ralnenor.module_main.R.layout.item_community_banner);
      sKeys.put("layout/item_community_home_post_0", com.ralnenor.module_main.R.layout.item_community_home_post);
      sKeys.put("layout/item_community_home_post_unpass_0", com.ralnenor.module_main.R.layout.item_community_home_post_unpass);
      sKeys.put("layout/item_community_home_post_video_0", com.ralnenor.module_main.R.layout.item_community_home_post_video);
      sKeys.put("layout/item_covid_list_0", com.ralnenor.module_main.R.layout.item_covid_list);
      sKeys.put("layout/item_dialog_grid_creator_view_0", com.ralnenor.module_main.R.layout.item_dialog_grid_creator_view);
      sKeys.put("layout/item_draft_0", com.ralnenor.module_main.R.layout.item_draft);
      sKeys.put("layout/item_draft_big_pic_0", com.ralnenor.module_main.R.layout.item_draft_big_pic);
      sKeys.put("layout/item_draft_no_pic_0", com.ralnenor.module_main.R.layout.item_draft_no_pic);
      sKeys.put("layout/item_draft_right_pic_0", com.ralnenor.module_main.R.layout.item_draft_right_pic);
      sKeys.put("layout/item_draft_three_pic_0", com.ralnenor.module_main.R.layout.item_draft_three_pic);
      sKeys.put("layout/item_empty_layout_0", com.ralnenor.module_main.R.layout.item_empty_layout);
      sKeys.put("layout/item_feed_top_0", com.ralnenor.module_main.R.layout.item_feed_top);
      sKeys.put("layout/item_fragment_image_live_video_0", com.ralnenor.module_main.R.layout.item_fragment_image_live_video);
      sKeys.put("layout/item_fragment_image_text_live_video_0", com.ralnenor.module_main.R.layout.item_fragment_image_text_live_video);
      sKeys.put("layout/item_fragment_live_video_0", com.ralnenor.module_main.R.layout.item_fragment_live_video);
      sKeys.put("layout/item_fragment_text_live_video_0", com.ralnenor.module_main.R.layout.item_fragment_text_live_video);
      sKeys.put("layout/item_grid_image_0", com.ralnenor.module_main.R.layout.item_grid_image);
      sKeys.put("layout/item_home_follow_news_0", com.ralnenor.module_main.R.layout.item_home_follow_news);
      sKeys.put("layout/item_home_living_detail_0", com.ralnenor.module_main.R.layout.item_home_living_detail);
      sKeys.put("layout/item_home_top_number_detail_0", com.ralnenor.module_main.R.layout.item_home_top_number_detail);
      sKeys.put("layout/item_home_topic_detail_0", com.ralnenor.module_main.R.layout.item_home_topic_detail);
      sKeys.put("layout/item_home_video_detail_0", com.ralnenor.module_main.R.layout.item_home_video_detail);
      sKeys.put("layout/item_hot_list_0", com.ralnenor.module_main.R.layout.item_hot_list);
      sKeys.put("layout/item_hot_list_title_0", com.ralnenor.module_main.R.layout.item_hot_list_title);
      sKeys.put("layout/item_hot_topic_0", com.ralnenor.module_main.R.layout.item_hot_topic);
      sKeys.put("layout/item_hot_topic_follow_0", com.ralnenor.module_main.R.layout.item_hot_topic_follow);
      sKeys.put("layout/item_hot_topic_photo_0", com.ralnenor.module_main.R.layout.item_hot_topic_photo);
      sKeys.put("layout/item_hot_topic_photo_edit_0", com.ralnenor.module_main.R.layout.item_hot_topic_photo_edit);
      sKeys.put("layout/item_hot_topic_search_0", com.ralnenor.module_main.R.layout.item_hot_topic_search);
      sKeys.put("layout/item_hot_topic_video_0", com.ralnenor.module_main.R.layout.item_hot_topic_video);
      sKeys.put("layout/item_item_image_live_video_0", com.ralnenor.module_main.R.layout.item_item_image_live_video);
      sKeys.put("layout/item_item_news_pic_mult_0", com.ralnenor.module_main.R.layout.item_item_news_pic_mult);
      sKeys.put("layout/item_leader_data_list_0", com.ralnenor.module_main.R.layout.item_leader_data_list);
      sKeys.put("layout/item_leader_detail_imag_0", com.ralnenor.module_main.R.layout.item_leader_detail_imag);
      sKeys.put("layout/item_leader_detail_reply_0", com.ralnenor.module_main.R.layout.item_leader_detail_reply);
      sKeys.put("layout/item_leader_level_0", com.ralnenor.module_main.R.layout.item_leader_level);
      sKeys.put("layout/item_leader_message_0", com.ralnenor.module_main.R.layout.item_leader_message);
      sKeys.put("layout/item_linkage_first_0", com.ralnenor.module_main.R.layout.item_linkage_first);
      sKeys.put("layout/item_linkage_only_one_0", com.ralnenor.module_main.R.layout.item_linkage_only_one);
      sKeys.put("layout/item_linkage_second_0", com.ralnenor.module_main.R.layout.item_linkage_second);
      sKeys.put("layout/item_live_banner_0", com.ralnenor.module_main.R.layout.item_live_banner);
      sKeys.put("layout/item_live_chat_comment_0", com.ralnenor.module_main.R.layout.item_live_chat_comment);
      sKeys.put("layout/item_live_chat_notice_0", com.ralnenor.module_main.R.layout.item_live_chat_notice);
      sKeys.put("layout/item_live_subs_0", com.ralnenor.module_main.R.layout.item_live_subs);
      sKeys.put("layout/item_live_video_0", com.ralnenor.module_main.R.layout.item_live_video);
      sKeys.put("layout/item_main_top_text_0", com.ralnenor.module_main.R.layout.item_main_top_text);
      sKeys.put("layout/item_mcn_checking_0", com.ralnenor.module_main.R.layout.item_mcn_checking);
      sKeys.put("layout/item_mcn_peaple_0", com.ralnenor.module_main.R.layout.item_mcn_peaple);
      sKeys.put("layout/item_media_link_0", com.ralnenor.module_main.R.layout.item_media_link);
      sKeys.put("layout/item_message_mcn_0", com.ralnenor.module_main.R.layout.item_message_mcn);
      sKeys.put("layout/item_my_appreciative_list_0", com.ralnenor.module_main.R.layout.item_my_appreciative_list);
      sKeys.put("layout/item_news_pic_0_0", com.ralnenor.module_main.R.layout.item_news_pic_0);
      sKeys.put("layout/item_news_pic_1_0", com.ralnenor.module_main.R.layout.item_news_pic_1);
      sKeys.put("layout/item_news_pic_3_0", com.ralnenor.module_main.R.layout.item_news_pic_3);
      sKeys.put("layout/item_news_pic_banner_0", com.ralnenor.module_main.R.layout.item_news_pic_banner);
      sKeys.put("layout/item_news_pic_big_0", com.ralnenor.module_main.R.layout.item_news_pic_big);
      sKeys.put("layout/item_news_pic_multiple_0", com.ralnenor.module_main.R.layout.item_news_pic_multiple);
      sKeys.put("layout/item_news_pic_video_0", com.ralnenor.module_main.R.layout.item_news_pic_video);
      sKeys.put("layout/item_news_service_more_0", com.ralnenor.module_main.R.layout.item_news_service_more);
      sKeys.put("layout/item_one_step_service_0", com.ralnenor.module_main.R.layout.item_one_step_service);
      sKeys.put("layout/item_one_step_service_sub_item_0", com.ralnenor.module_main.R.layout.item_one_step_service_sub_item);
      sKeys.put("layout/item_one_step_service_sub_item_list_item_0", com.ralnenor.module_main.R.layout.item_one_step_service_sub_item_list_item);
      sKeys.put("layout/item_order_list_0", com.ralnenor.module_main.R.layout.item_order_list);
      sKeys.put("layout/item_rcv_photo_img_0", com.ralnenor.module_main.R.layout.item_rcv_photo_img);
      sKeys.put("layout/item_rcv_rectangle_img_0", com.ralnenor.module_main.R.layout.item_rcv_rectangle_img);
      sKeys.put("layout/item_rcv_vote_text_image_0", com.ralnenor.module_main.R.layout.item_rcv_vote_text_image);
      sKeys.put("layout/item_recent_area_0", com.ralnenor.module_main.R.layout.item_recent_area);
      sKeys.put("layout/item_region_select_0", com.ralnenor.module_main.R.layout.item_region_select);
      sKeys.put("layout/item_result_video_0", com.ralnenor.module_main.R.layout.item_result_video);
      sKeys.put("layout/item_search_history_0", com.ralnenor.module_main.R.layout.item_search_history);
      sKeys.put("layout/item_search_hot_0", com.ralnenor.module_main.R.layout.item_search_hot);
      sKeys.put("layout/item_shapeable_image_r4_0", com.ralnenor.module_main.R.layout.item_shapeable_image_r4);
      sKeys.put("layout/item_staggered_0", com.ralnenor.module_main.R.layout.item_staggered);
      sKeys.put("layout/item_staggered_draft_0", com.ralnenor.module_main.R.layout.item_staggered_draft);
      sKeys.put("layout/item_staggered_publish_0", com.ralnenor.module_main.R.layout.item_staggered_publish);
      sKeys.put("layout/item_subs_0", com.ralnenor.module_main.R.layout.item_subs);
      sKeys.put("layout/item_three_pic_0", com.ralnenor.module_main.R.layout.item_three_pic);
      sKeys.put("layout/item_thumb_item_0", com.ralnenor.module_main.R.layout.item_thumb_item);
      sKeys.put("layout/item_topic_0", com.ralnenor.module_main.R.layout.item_topic);
      sKeys.put("layout/item_topic_detail_0", com.ralnenor.module_main.R.layout.item_topic_detail);
      sKeys.put("layout/item_zheng_service_0", com.ralnenor.module_main.R.layout.item_zheng_service);
      sKeys.put("layout/item_zheng_service_image_0", com.ralnenor.module_main.R.layout.item_zheng_service_image);
      sKeys.put("layout/item_zheng_service_item_0", com.ralnenor.module_main.R.layout.item_zheng_service_item);
      sKeys.put("layout/layout_auth_activity_0", com.ralnenor.module_main.R.layout.layout_auth_activity);
      sKeys.put("layout/layout_bread_select_0", com.ralnenor.module_main.R.layout.layout_bread_select);
      sKeys.put("layout/layout_community_author_0", com.ralnenor.module_main.R.layout.layout_community_author);
      sKeys.put("layout/layout_community_home_top_0", com.ralnenor.module_main.R.layout.layout_community_home_top);
      sKeys.put("layout/layout_detail_bottom_no_comment_0", com.ralnenor.module_main.R.layout.layout_detail_bottom_no_comment);
      sKeys.put("layout/layout_popup_leader_0", com.ralnenor.module_main.R.layout.layout_popup_leader);
      sKeys.put("layout/layout_post_author_0", com.ralnenor.module_main.R.layout.layout_post_author);
      sKeys.put("layout/layout_weather_header_0", com.ralnenor.module_main.R.layout.layout_weather_header);
      sKeys.put("layout/newapp_pop_picture_0", com.ralnenor.module_main.R.layout.newapp_pop_picture);
      sKeys.put("layout/popup_common_gray_bg_0", com.ralnenor.module_main.R.layout.popup_common_gray_bg);
      sKeys.put("layout/popup_leader_data_time_0", com.ralnenor.module_main.R.layout.popup_leader_data_time);
      sKeys.put("layout/publish_dialog_hot_topic_itemr_view_0", com.ralnenor.module_main.R.layout.publish_dialog_hot_topic_itemr_view);
      sKeys.put("layout/topic_item_commen_top_0", com.ralnenor.module_main.R.layout.topic_item_commen_top);
      sKeys.put("layout/topic_item_news_pic_0_0", com.ralnenor.module_main.R.layout.topic_item_news_pic_0);
      sKeys.put("layout/topic_item_news_pic_1_0", com.ralnenor.module_main.R.layout.topic_item_news_pic_1);
      sKeys.put("layout/topic_item_news_pic_3_0", com.ralnenor.module_main.R.layout.topic_item_news_pic_3);
      sKeys.put("layout/topic_item_news_video_0", com.ralnenor.module_main.R.layout.topic_item_news_video);
      sKeys.put("layout/view_ad_main_floating_0", com.ralnenor.module_main.R.layout.view_ad_main_floating);
      sKeys.put("layout/view_ad_manuscript_bottom_0", com.ralnenor.module_main.R.layout.view_ad_manuscript_bottom);
      sKeys.put("layout/view_follow_num_0", com.ralnenor.module_main.R.layout.view_follow_num);
      sKeys.put("layout/view_follow_num_horizontal_0", com.ralnenor.module_main.R.layout.view_follow_num_horizontal);
      sKeys.put("layout/view_follow_num_mein_0", com.ralnenor.module_main.R.layout.view_follow_num_mein);
      sKeys.put("layout/view_leader_board_select_info_0", com.ralnenor.module_main.R.layout.view_leader_board_select_info);
      sKeys.put("layout/view_news_resource_publish_0", com.ralnenor.module_main.R.layout.view_news_resource_publish);
      sKeys.put("layout/view_publish_option_switch_0", com.ralnenor.module_main.R.layout.view_publish_option_switch);
      sKeys.put("layout/view_recommend_bottom_0", com.ralnenor.module_main.R.layout.view_recommend_bottom);
      sKeys.put("layout/view_reward_bottom_0", com.ralnenor.module_main.R.layout.view_reward_bottom);
      sKeys.put("layout/view_user_info_item_0", com.ralnenor.module_main.R.layout.view_user_info_item);
    }
  }

  /**
   * Maps a binding-variable id to its variable name. It is the reverse direction of the layout
   * table: an int key to a String value.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches the ids 0 through 3 put below. A SparseArray keeps its keys sorted
     * and finds them by binary search. If the array needs to grow, it enlarges itself. Looking up
     * an id that is not present returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is paired with "_all", which is the only name here that does not look like a field
      // name. The other ids give plain names, and any change to these ids must keep each number
      // paired with the same name.
      sKeys.put(0, "_all");
      sKeys.put(1, "author");
      sKeys.put(2, "postModel");
      sKeys.put(3, "vm");
    }
  }
}
