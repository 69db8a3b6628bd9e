package com.ralnenor.module_main;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnenor.module_main.databinding.ItemHomeTopNumberDetailBindingImpl;
import com.ralnenor.module_main.databinding.ItemHomeTopicDetailBindingImpl;
import com.ralnenor.module_main.databinding.ItemHomeVideoDetailBindingImpl;
import com.ralnenor.module_main.databinding.ItemHotListBindingImpl;
import com.ralnenor.module_main.databinding.ItemHotListTitleBindingImpl;
import com.ralnenor.module_main.databinding.ItemHotTopicBindingImpl;
import com.ralnenor.module_main.databinding.ItemHotTopicFollowBindingImpl;
import com.ralnenor.module_main.databinding.ItemHotTopicPhotoBindingImpl;
import com.ralnenor.module_main.databinding.ItemHotTopicPhotoEditBindingImpl;
import com.ralnenor.module_main.databinding.ItemHotTopicSearchBindingImpl;
import com.ralnenor.module_main.databinding.ItemHotTopicVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemItemImageLiveVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemItemNewsPicMultBindingImpl;
import com.ralnenor.module_main.databinding.ItemLeaderDataListBindingImpl;
import com.ralnenor.module_main.databinding.ItemLeaderDetailImagBindingImpl;
import com.ralnenor.module_main.databinding.ItemLeaderDetailReplyBindingImpl;
import com.ralnenor.module_main.databinding.ItemLeaderLevelBindingImpl;
import com.ralnenor.module_main.databinding.ItemLeaderMessageBindingImpl;
import com.ralnenor.module_main.databinding.ItemLinkageFirstBindingImpl;
import com.ralnenor.module_main.databinding.ItemLinkageOnlyOneBindingImpl;
import com.ralnenor.module_main.databinding.ItemLinkageSecondBindingImpl;
import com.ralnenor.module_main.databinding.ItemLiveBannerBindingImpl;
import com.ralnenor.module_main.databinding.ItemLiveChatCommentBindingImpl;
import com.ralnenor.module_main.databinding.ItemLiveChatNoticeBindingImpl;
import com.ralnenor.module_main.databinding.ItemLiveSubsBindingImpl;
import com.ralnenor.module_main.databinding.ItemLiveVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemMainTopTextBindingImpl;
import com.ralnenor.module_main.databinding.ItemMcnCheckingBindingImpl;
import com.ralnenor.module_main.databinding.ItemMcnPeapleBindingImpl;
import com.ralnenor.module_main.databinding.ItemMediaLinkBindingImpl;
import com.ralnenor.module_main.databinding.ItemMessageMcnBindingImpl;
import com.ralnenor.module_main.databinding.ItemMyAppreciativeListBindingImpl;
import com.ralnenor.module_main.databinding.ItemNewsPic0BindingImpl;
import com.ralnenor.module_main.databinding.ItemNewsPic1BindingImpl;
import com.ralnenor.module_main.databinding.ItemNewsPic3BindingImpl;
import com.ralnenor.module_main.databinding.ItemNewsPicBannerBindingImpl;
import com.ralnenor.module_main.databinding.ItemNewsPicBigBindingImpl;
import com.ralnenor.module_main.databinding.ItemNewsPicMultipleBindingImpl;
import com.ralnenor.module_main.databinding.ItemNewsPicVideoBindingImpl;
import com.ralnenor.module_main.databinding.ItemNewsServiceMoreBindingImpl;
import com.ralnenor.module_main.databinding.ItemOneStepServiceBindingImpl;
import com.ralnenor.module_main.databinding.ItemOneStepServiceSubItemBindingImpl;
import com.ralnenor.module_main.databinding.ItemOneStepServiceSubItemListItemBindingImpl;
import com.ralnenor.module_main.databinding.ItemOrderListBindingImpl;
import com.ralnenor.module_main.databinding.ItemRcvPhotoImgBindingImpl;
import com.ralnenor.module_main.databinding.ItemRcvRectangleImgBindingImpl;
import com.ralnenor.module_main.databinding.ItemRcvVoteTextImageBindingImpl;
import com.ralnenor.module_main.databinding.ItemRecentAreaBindingImpl;
import com.ralnenor.module_main.databinding.ItemRegionSelectBindingImpl;
import com.ralnenor.module_main.databinding.ItemResultVideoBindingImpl;

/**
 * The binding classes constructed in this range all come from the module_main databinding package
 * imported above. A layout added to this switch also needs its import, or the file will not
 * compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Turns a layout id in the range 251 to 300 into its binding implementation, checking the tag first.
     */
    private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
        // Each case accepts exactly one tag string. The tag is the layout path plus a "_0" suffix,
        // compared with String.equals. A tag with a different suffix, or one built for another
        // layout, throws instead of falling through to another case. A null tag fails equals and
        // throws too, so callers must pass the view's tag as stored.
        switch(internalId) {
                // Ids are dense and ascending from 251. Inserting a layout in the middle means
                // every later id, and its matching case, must shift together, or tags will no
                // longer match their ids.
                case 251: {
                    if ("layout/item_home_top_number_detail_0".equals(tag)) {
                        // A new binding object is built on every matching call; nothing is cached
                        // here. The component and view are passed straight through, so a null
                        // component reaches the binding's constructor unchanged.
                        return new ItemHomeTopNumberDetailBindingImpl(component, view);
                    }
                    // A mismatched tag throws rather than returning null. A caller can then tell a
                    // wrong tag on a known id apart from an unknown id, which returns null at the
                    // end of this method. The received tag is put in the message as-is, so a null
                    // tag shows as "null".
                    throw new IllegalArgumentException("The tag for item_home_top_number_detail is invalid. Received: " + tag);
                }
                case 252: {
                    if ("layout/item_home_topic_detail_0".equals(tag)) {
                        return new ItemHomeTopicDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_topic_detail is invalid. Received: " + tag);
                }
                case 253: {
                    if ("layout/item_home_video_detail_0".equals(tag)) {
                        return new ItemHomeVideoDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_video_detail is invalid. Received: " + tag);
                }
                case 254: {
                    if ("layout/item_hot_list_0".equals(tag)) {
                        return new ItemHotListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_list is invalid. Received: " + tag);
                }
                case 255: {
                    // Id 254's tag is "item_hot_list_0", and id 255's tag is
                    // "item_hot_list_title_0". Neither matches the other because the whole string
                    // is compared.
                    if ("layout/item_hot_list_title_0".equals(tag)) {
                        return new ItemHotListTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_list_title is invalid. Received: " + tag);
                }
                case 256: {
                    // The tags for ids 256 to 261 all start with "item_hot_topic". Each is matched
                    // in full, so "layout/item_hot_topic_0" only matches id 256.
                    if ("layout/item_hot_topic_0".equals(tag)) {
                        return new ItemHotTopicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_topic is invalid. Received: " + tag);
                }
                case 257: {
                    if ("layout/item_hot_topic_follow_0".equals(tag)) {
                        return new ItemHotTopicFollowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_topic_follow is invalid. Received: " + tag);
                }
                case 258: {
                    if ("layout/item_hot_topic_photo_0".equals(tag)) {
                        return new ItemHotTopicPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_topic_photo is invalid. Received: " + tag);
                }
                case 259: {
                    if ("layout/item_hot_topic_photo_edit_0".equals(tag)) {
                        return new ItemHotTopicPhotoEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_topic_photo_edit is invalid. Received: " + tag);
                }
                case 260: {
                    if ("layout/item_hot_topic_search_0".equals(tag)) {
                        return new ItemHotTopicSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_topic_search is invalid. Received: " + tag);
                }
                case 261: {
                    if ("layout/item_hot_topic_video_0".equals(tag)) {
                        return new ItemHotTopicVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_topic_video is invalid. Received: " + tag);
                }
                case 262: {
                    // The doubled "item_item" is part of the layout name and must match it
                    // exactly. Shortening it to "item_image_live_video" would make every lookup
                    // for id 262 throw.
                    if ("layout/item_item_image_live_video_0".equals(tag)) {
                        return new ItemItemImageLiveVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_item_image_live_video is invalid. Received: " + tag);
                }
                case 263: {
                    // "mult" here is a separate layout from "item_news_pic_multiple" at id 288.
                    // The two ids and tags must not be swapped, or each view would be bound with
                    // the other binding class.
                    if ("layout/item_item_news_pic_mult_0".equals(tag)) {
                        return new ItemItemNewsPicMultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_item_news_pic_mult is invalid. Received: " + tag);
                }
                case 264: {
                    if ("layout/item_leader_data_list_0".equals(tag)) {
                        return new ItemLeaderDataListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_leader_data_list is invalid. Received: " + tag);
                }
                case 265: {
                    // The spelling "imag" is matched literally against the view tag. It must stay
                    // identical to the layout name for id 265 to bind.
                    if ("layout/item_leader_detail_imag_0".equals(tag)) {
                        return new ItemLeaderDetailImagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_leader_detail_imag is invalid. Received: " + tag);
                }
                case 266: {
                    if ("layout/item_leader_detail_reply_0".equals(tag)) {
                        return new ItemLeaderDetailReplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_leader_detail_reply is invalid. Received: " + tag);
                }
                case 267: {
                    if ("layout/item_leader_level_0".equals(tag)) {
                        return new ItemLeaderLevelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_leader_level is invalid. Received: " + tag);
                }
                case 268: {
                    if ("layout/item_leader_message_0".equals(tag)) {
                        return new ItemLeaderMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_leader_message is invalid. Received: " + tag);
                }
                case 269: {
                    if ("layout/item_linkage_first_0".equals(tag)) {
                        return new ItemLinkageFirstBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_linkage_first is invalid. Received: " + tag);
                }
                case 270: {
                    if ("layout/item_linkage_only_one_0".equals(tag)) {
                        return new ItemLinkageOnlyOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_linkage_only_one is invalid. Received: " + tag);
                }
                case 271: {
                    if ("layout/item_linkage_second_0".equals(tag)) {
                        return new ItemLinkageSecondBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_linkage_second is invalid. Received: " + tag);
                }
                case 272: {
                    if ("layout/item_live_banner_0".equals(tag)) {
                        return new ItemLiveBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_banner is invalid. Received: " + tag);
                }
                case 273: {
                    if ("layout/item_live_chat_comment_0".equals(tag)) {
                        return new ItemLiveChatCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_chat_comment is invalid. Received: " + tag);
                }
                case 274: {
                    if ("layout/item_live_chat_notice_0".equals(tag)) {
                        return new ItemLiveChatNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_chat_notice is invalid. Received: " + tag);
                }
                case 275: {
                    if ("layout/item_live_subs_0".equals(tag)) {
                        return new ItemLiveSubsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_subs is invalid. Received: " + tag);
                }
                case 276: {
                    if ("layout/item_live_video_0".equals(tag)) {
                        return new ItemLiveVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_video is invalid. Received: " + tag);
                }
                case 277: {
                    if ("layout/item_main_top_text_0".equals(tag)) {
                        return new ItemMainTopTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_top_text is invalid. Received: " + tag);
                }
                case 278: {
                    if ("layout/item_mcn_checking_0".equals(tag)) {
                        return new ItemMcnCheckingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mcn_checking is invalid. Received: " + tag);
                }
                case 279: {
                    // The spelling "peaple" is part of the tag and the class name. Changing it
                    // only here, without the layout, makes id 279 throw.
                    if ("layout/item_mcn_peaple_0".equals(tag)) {
                        return new ItemMcnPeapleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mcn_peaple is invalid. Received: " + tag);
                }
                case 280: {
                    if ("layout/item_media_link_0".equals(tag)) {
                        return new ItemMediaLinkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_link is invalid. Received: " + tag);
                }
                case 281: {
                    if ("layout/item_message_mcn_0".equals(tag)) {
                        return new ItemMessageMcnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_mcn is invalid. Received: " + tag);
                }
                case 282: {
                    if ("layout/item_my_appreciative_list_0".equals(tag)) {
                        return new ItemMyAppreciativeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_appreciative_list is invalid. Received: " + tag);
                }
                case 283: {
                    // The layout name here already ends in "_0", so the expected tag ends in
                    // "_0_0": "item_news_pic_0" plus the "_0" suffix. Dropping either "_0" makes
                    // the check fail and throw.
                    if ("layout/item_news_pic_0_0".equals(tag)) {
                        return new ItemNewsPic0BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_pic_0 is invalid. Received: " + tag);
                }
                case 284: {
                    // Same doubled pattern: "item_news_pic_1" becomes "layout/item_news_pic_1_0".
                    // The digit belongs to the layout name, and only the final "_0" is the suffix.
                    if ("layout/item_news_pic_1_0".equals(tag)) {
                        return new ItemNewsPic1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_pic_1 is invalid. Received: " + tag);
                }
                case 285: {
                    // "item_news_pic_3" becomes "layout/item_news_pic_3_0". There is no
                    // "item_news_pic_2" case in this range, so ids here do not follow the digits
                    // in layout names.
                    if ("layout/item_news_pic_3_0".equals(tag)) {
                        return new ItemNewsPic3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_pic_3 is invalid. Received: " + tag);
                }
                case 286: {
                    if ("layout/item_news_pic_banner_0".equals(tag)) {
                        return new ItemNewsPicBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_pic_banner is invalid. Received: " + tag);
                }
                case 287: {
                    if ("layout/item_news_pic_big_0".equals(tag)) {
                        return new ItemNewsPicBigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_pic_big is invalid. Received: " + tag);
                }
                // Id 288 maps to "item_news_pic_multiple", while 263 maps to
                // "item_item_news_pic_mult". Keep these pairs aligned whenever ids are renumbered.
                case 288: {
                    if ("layout/item_news_pic_multiple_0".equals(tag)) {
                        return new ItemNewsPicMultipleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_pic_multiple is invalid. Received: " + tag);
                }
                case 289: {
                    if ("layout/item_news_pic_video_0".equals(tag)) {
                        return new ItemNewsPicVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_pic_video is invalid. Received: " + tag);
                }
                case 290: {
                    if ("layout/item_news_service_more_0".equals(tag)) {
                        return new ItemNewsServiceMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_service_more is invalid. Received: " + tag);
                }
                case 291: {
                    // Id 291's tag is also a prefix of the tags for 292 and 293. Exact comparison
                    // keeps the three apart.
                    if ("layout/item_one_step_service_0".equals(tag)) {
                        return new ItemOneStepServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_step_service is invalid. Received: " + tag);
                }
                case 292: {
                    // The tags for ids 292 and 293 share the prefix
                    // "item_one_step_service_sub_item". Because equals compares the whole string,
                    // a prefix match does not bind the wrong class.
                    if ("layout/item_one_step_service_sub_item_0".equals(tag)) {
                        return new ItemOneStepServiceSubItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_step_service_sub_item is invalid. Received: " + tag);
                }
                case 293: {
                    // This is the longest tag in the range. It is matched in full, so a truncated
                    // tag on the view throws here, at id 293.
                    if ("layout/item_one_step_service_sub_item_list_item_0".equals(tag)) {
                        return new ItemOneStepServiceSubItemListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_step_service_sub_item_list_item is invalid. Received: " + tag);
                }
                case 294: {
                    if ("layout/item_order_list_0".equals(tag)) {
                        return new ItemOrderListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
                }
                case 295: {
                    if ("layout/item_rcv_photo_img_0".equals(tag)) {
                        return new ItemRcvPhotoImgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rcv_photo_img is invalid. Received: " + tag);
                }
                case 296: {
                    if ("layout/item_rcv_rectangle_img_0".equals(tag)) {
                        return new ItemRcvRectangleImgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rcv_rectangle_img is invalid. Received: " + tag);
                }
                case 297: {
                    if ("layout/item_rcv_vote_text_image_0".equals(tag)) {
                        return new ItemRcvVoteTextImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rcv_vote_text_image is invalid. Received: " + tag);
                }
                case 298: {
                    if ("layout/item_recent_area_0".equals(tag)) {
                        return new ItemRecentAreaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recent_area is invalid. Received: " + tag);
                }
                case 299: {
                    if ("layout/item_region_select_0".equals(tag)) {
                        return new ItemRegionSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_region_select is invalid. Received: " + tag);
                }
                // Id 300 is the top of this range. A layout after it needs to be handled outside
                // this method; adding a case 301 here would never be reached unless the caller
                // routes that id to this method.
                case 300: {
                    if ("layout/item_result_video_0".equals(tag)) {
                        return new ItemResultVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_result_video is invalid. Received: " + tag);
                }
        }
        // Any id outside 251 to 300 ends up here, so callers get null rather than an exception. A
        // null result means "not handled by this range" and is not an error.
        return null;
    }
}
