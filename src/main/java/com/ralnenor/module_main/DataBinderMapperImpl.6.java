package com.ralnenor.module_main;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnenor.module_main.databinding.FragmentAppreciativeIncomeBindingImpl;
import com.ralnenor.module_main.databinding.FragmentArticleAppreciationBindingImpl;
import com.ralnenor.module_main.databinding.FragmentCareSelectBindingImpl;
import com.ralnenor.module_main.databinding.FragmentCircleTypeListBindingImpl;
import com.ralnenor.module_main.databinding.FragmentCommunityBindingImpl;
import com.ralnenor.module_main.databinding.FragmentCommunityDetailListBindingImpl;
import com.ralnenor.module_main.databinding.FragmentCommunityMineBindingImpl;
import com.ralnenor.module_main.databinding.FragmentCommunitySearchCommonBindingImpl;
import com.ralnenor.module_main.databinding.FragmentCommunitySearchHotBindingImpl;
import com.ralnenor.module_main.databinding.FragmentFollowBindingImpl;
import com.ralnenor.module_main.databinding.FragmentHelpBindingImpl;
import com.ralnenor.module_main.databinding.FragmentHomeBindingImpl;
import com.ralnenor.module_main.databinding.FragmentHomeFeedBindingImpl;
import com.ralnenor.module_main.databinding.FragmentHotCommentsBindingImpl;
import com.ralnenor.module_main.databinding.FragmentHotReportBindingImpl;
import com.ralnenor.module_main.databinding.FragmentHotTopicFollowBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLastestPostsBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLeaderBoardBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLeaderBoardHomeBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLeaderBreadSelectBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLeaderDataBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLeaderDataListBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLeaderMessageBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLeaderTagBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLiveVideoBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLiveVideoChatBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLiveVideoIamgeTextBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLiveVideoIntroduceBindingImpl;
import com.ralnenor.module_main.databinding.FragmentLocateWeatherBindingImpl;
import com.ralnenor.module_main.databinding.FragmentMessageBindingImpl;
import com.ralnenor.module_main.databinding.FragmentMessageListBindingImpl;
import com.ralnenor.module_main.databinding.FragmentMessageOldBindingImpl;
import com.ralnenor.module_main.databinding.FragmentMineArticleBindingImpl;
import com.ralnenor.module_main.databinding.FragmentMineLeaderMessageBindingImpl;
import com.ralnenor.module_main.databinding.FragmentMinePulishBindingImpl;
import com.ralnenor.module_main.databinding.FragmentMyCommunityBindingImpl;
import com.ralnenor.module_main.databinding.FragmentMyFollowCommunityBindingImpl;
import com.ralnenor.module_main.databinding.FragmentMyProduceBindingImpl;
import com.ralnenor.module_main.databinding.FragmentNestedFeedBindingImpl;
import com.ralnenor.module_main.databinding.FragmentNestedStaggeredBindingImpl;
import com.ralnenor.module_main.databinding.FragmentNewsBindingImpl;
import com.ralnenor.module_main.databinding.FragmentOriginalWorksBindingImpl;
import com.ralnenor.module_main.databinding.FragmentResultUserBindingImpl;
import com.ralnenor.module_main.databinding.FragmentResultVideoBindingImpl;
import com.ralnenor.module_main.databinding.FragmentSelectFragmentBindingImpl;
import com.ralnenor.module_main.databinding.FragmentSelectTopicFragmentBindingImpl;
import com.ralnenor.module_main.databinding.FragmentServiceCenterBindingImpl;
import com.ralnenor.module_main.databinding.FragmentShortVideoBindingImpl;
import com.ralnenor.module_main.databinding.FragmentSquareActivityBindingImpl;
import com.ralnenor.module_main.databinding.FragmentSquareMoreActivityBindingImpl;

/**
 * Maps one block of layout ids, 151 to 200, to their binding classes. Each case ties three things
 * together: the numeric id, the expected view tag string and the binding class. Renaming or moving
 * a layout means changing all three in step, or the lookup either picks the wrong class or throws
 * for a view that is otherwise fine.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding object for a fragment layout, chosen by its layout id, after checking
   * that the tag passed in matches that layout.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The ids run without gaps from 151 to 200, so every value in that range has exactly one case.
    // Any id outside it falls through to the null return at the end, which tells the caller this
    // block does not own the layout. A mismatched tag does not return null; it throws.
    switch(localizedLayoutId) {
      // The literal is the receiver of equals, so a null tag never causes a NullPointerException
      // here. It simply fails the check and reaches the throw, where the message reads "Received:
      // null".
      case  151: {
        // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. A view
        // whose root tag differs in any character is rejected even when the layout id is right.
        if ("layout/fragment_appreciative_income_0".equals(tag)) {
          return new FragmentAppreciativeIncomeBindingImpl(component, view);
        }
        // This throws instead of returning null, so a caller cannot mistake a wrong tag for an id
        // this method does not handle. The received tag goes into the message so the offending
        // view can be found.
        throw new IllegalArgumentException("The tag for fragment_appreciative_income is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_article_appreciation_0".equals(tag)) {
          return new FragmentArticleAppreciationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_appreciation is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_care_select_0".equals(tag)) {
          return new FragmentCareSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_care_select is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_circle_type_list_0".equals(tag)) {
          return new FragmentCircleTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_type_list is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_community_detail_list_0".equals(tag)) {
          return new FragmentCommunityDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_detail_list is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_community_mine_0".equals(tag)) {
          return new FragmentCommunityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_mine is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_community_search_common_0".equals(tag)) {
          return new FragmentCommunitySearchCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_search_common is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_community_search_hot_0".equals(tag)) {
          return new FragmentCommunitySearchHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_search_hot is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_follow_0".equals(tag)) {
          return new FragmentFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new FragmentHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_home_feed_0".equals(tag)) {
          return new FragmentHomeFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_hot_comments_0".equals(tag)) {
          return new FragmentHotCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_comments is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_hot_report_0".equals(tag)) {
          return new FragmentHotReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_report is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_hot_topic_follow_0".equals(tag)) {
          return new FragmentHotTopicFollowBindingImpl(component, view);
        }
        // The ids follow the alphabetical order of the layout names. For example, fragment_home is
        // 162 and fragment_home_feed is 163. A new layout placed in the middle would shift every
        // later id, so the numbers and the tags must be updated together.
        throw new IllegalArgumentException("The tag for fragment_hot_topic_follow is invalid. Received: " + tag);
      }
      case  167: {
        // "lastest" is spelled as in the layout name, and the tag comparison depends on that exact
        // spelling.
        if ("layout/fragment_lastest_posts_0".equals(tag)) {
          return new FragmentLastestPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lastest_posts is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_leader_board_0".equals(tag)) {
          return new FragmentLeaderBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_board is invalid. Received: " + tag);
      }
      case  169: {
        // The misspelling "iamge" is part of the layout name. The tag string, the error text and
        // the class name must all keep it exactly as written, or the match fails.
        if ("layout/fragment_leader_board_home_0".equals(tag)) {
          return new FragmentLeaderBoardHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_board_home is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_leader_bread_select_0".equals(tag)) {
          return new FragmentLeaderBreadSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_bread_select is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_leader_data_0".equals(tag)) {
          return new FragmentLeaderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_data is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_leader_data_list_0".equals(tag)) {
          return new FragmentLeaderDataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_data_list is invalid. Received: " + tag);
      }
      // 200 is the highest id handled in this block. Ids above it are not matched here and come
      // back as null.
      case  173: {
        if ("layout/fragment_leader_message_0".equals(tag)) {
          return new FragmentLeaderMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_message is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_leader_tag_0".equals(tag)) {
          return new FragmentLeaderTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_tag is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_live_video_0".equals(tag)) {
          return new FragmentLiveVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_video is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_live_video_chat_0".equals(tag)) {
          return new FragmentLiveVideoChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_video_chat is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_live_video_iamge_text_0".equals(tag)) {
          return new FragmentLiveVideoIamgeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_video_iamge_text is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_live_video_introduce_0".equals(tag)) {
          return new FragmentLiveVideoIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_video_introduce is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_locate_weather_0".equals(tag)) {
          return new FragmentLocateWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_locate_weather is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_message_list_0".equals(tag)) {
          return new FragmentMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_message_old_0".equals(tag)) {
          return new FragmentMessageOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_old is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_mine_article_0".equals(tag)) {
          return new FragmentMineArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_article is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_mine_leader_message_0".equals(tag)) {
          return new FragmentMineLeaderMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_leader_message is invalid. Received: " + tag);
      }
      case  185: {
        // The spelling "pulish" is part of the layout name here. It must agree with the tag and
        // with FragmentMinePulishBindingImpl, or every inflation of this layout throws.
        if ("layout/fragment_mine_pulish_0".equals(tag)) {
          return new FragmentMinePulishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_pulish is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_my_community_0".equals(tag)) {
          return new FragmentMyCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_community is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_my_follow_community_0".equals(tag)) {
          return new FragmentMyFollowCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_follow_community is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_my_produce_0".equals(tag)) {
          return new FragmentMyProduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_produce is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_nested_feed_0".equals(tag)) {
          return new FragmentNestedFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nested_feed is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_nested_staggered_0".equals(tag)) {
          return new FragmentNestedStaggeredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nested_staggered is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_original_works_0".equals(tag)) {
          return new FragmentOriginalWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_original_works is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_result_user_0".equals(tag)) {
          return new FragmentResultUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_user is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_result_video_0".equals(tag)) {
          return new FragmentResultVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_video is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_select_fragment_0".equals(tag)) {
          return new FragmentSelectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_fragment is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_select_topic_fragment_0".equals(tag)) {
          return new FragmentSelectTopicFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_topic_fragment is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/fragment_service_center_0".equals(tag)) {
          return new FragmentServiceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_center is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_short_video_0".equals(tag)) {
          return new FragmentShortVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_square_activity_0".equals(tag)) {
          return new FragmentSquareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_activity is invalid. Received: " + tag);
      }
      case  200: {
        // This is the last case. After it the switch ends, and control reaches the null return
        // only for ids that no case matched.
        if ("layout/fragment_square_more_activity_0".equals(tag)) {
          return new FragmentSquareMoreActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_more_activity is invalid. Received: " + tag);
      }
    }
    // Null means only that the id is outside 151 to 200. A known id never gets here, because every
    // case above either returns a binding or throws.
    return null;
  }

}
