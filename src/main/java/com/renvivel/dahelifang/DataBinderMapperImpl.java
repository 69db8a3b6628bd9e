/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes for this app's
 * layouts. A static table turns each R.layout id into a local number from 1 to 97. getDataBinder
 * looks up that number, reads the root view's tag and hands off to one of two switch helpers, each
 * covering a block of 50 numbers, which checks the tag and builds the matching binding class.
 * getLayoutId goes the other way, from a tag string back to an R.layout id, through a map loaded
 * on first use, and convertBrIdToString names four binding variable ids. The tag strings in the
 * helpers and the keys of the reverse map must stay identical, and each local number must sit in
 * the helper that (number - 1) / 50 selects.
 */
package com.renvivel.dahelifang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.databinding.ActivityActiveBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityAllTopicBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityAnswerDetailDgwBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityBottomReplyBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityChangeCityBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityCommendBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityFollowBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityHotListBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityInviteUserListBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityInviteUserSearchBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityMainBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityMoreQuestionBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityMyAllBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityMyCenterBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityMyCenterTestBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityPlazaQuestionBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityQuestionDetailBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityReplyBindingImpl;
import com.renvivel.dahelifang.databinding.ActivitySendQuestionBindingImpl;
import com.renvivel.dahelifang.databinding.ActivitySendQuestionNewBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityShowImageBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityTouchCordBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityUserHomeBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityUserHomeScrollerBindingImpl;
import com.renvivel.dahelifang.databinding.ActivityWebViewBindingImpl;
import com.renvivel.dahelifang.databinding.DailogOtherTransparentBindingImpl;
import com.renvivel.dahelifang.databinding.DgwRecyclerLoadMoreBindingImpl;
import com.renvivel.dahelifang.databinding.DialogDislikeBindingImpl;
import com.renvivel.dahelifang.databinding.DialogRecyclerDislikeBindingImpl;
import com.renvivel.dahelifang.databinding.DialogReplyBindingImpl;
import com.renvivel.dahelifang.databinding.DialogReplyBottomBindingImpl;
import com.renvivel.dahelifang.databinding.DialogReplyDetailBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentActiveBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentAddQuestionBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentBlankQuestionBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentHotQuestionBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentIndex2BindingImpl;
import com.renvivel.dahelifang.databinding.FragmentIndexBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentInviteBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentMyBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentMyDatasBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentMyDatasScrollBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentPlazaBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentQuestionBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentSideBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentTopicInfoBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentTopicQuestionBindingImpl;
import com.renvivel.dahelifang.databinding.FragmentTopicVideoBindingImpl;
import com.renvivel.dahelifang.databinding.FrgHotListBindingImpl;
import com.renvivel.dahelifang.databinding.HeaderActiveBindingImpl;
import com.renvivel.dahelifang.databinding.HeaderHotQuestionBindingImpl;
import com.renvivel.dahelifang.databinding.HeaderIndexBindingImpl;
import com.renvivel.dahelifang.databinding.HeaderPlazaBindingImpl;
import com.renvivel.dahelifang.databinding.HeaderSideBindingImpl;
import com.renvivel.dahelifang.databinding.ItemActiveHistoryBindingImpl;
import com.renvivel.dahelifang.databinding.ItemActiveNowBindingImpl;
import com.renvivel.dahelifang.databinding.ItemAdvertisingBindingImpl;
import com.renvivel.dahelifang.databinding.ItemAllTopicClassBindingImpl;
import com.renvivel.dahelifang.databinding.ItemButtonBindingImpl;
import com.renvivel.dahelifang.databinding.ItemCardBindingImpl;
import com.renvivel.dahelifang.databinding.ItemCenterHeadBindingImpl;
import com.renvivel.dahelifang.databinding.ItemChannelDaheBindingImpl;
import com.renvivel.dahelifang.databinding.ItemCityBindingImpl;
import com.renvivel.dahelifang.databinding.ItemDislikeBindingImpl;
import com.renvivel.dahelifang.databinding.ItemDislikeTextBindingImpl;
import com.renvivel.dahelifang.databinding.ItemDynamicBindingImpl;
import com.renvivel.dahelifang.databinding.ItemDynamicHeadBindingImpl;
import com.renvivel.dahelifang.databinding.ItemEmptyBindingImpl;
import com.renvivel.dahelifang.databinding.ItemHotListBindingImpl;
import com.renvivel.dahelifang.databinding.ItemHotListNewBindingImpl;
import com.renvivel.dahelifang.databinding.ItemImgBindingImpl;
import com.renvivel.dahelifang.databinding.ItemInviteUserBindingImpl;
import com.renvivel.dahelifang.databinding.ItemNews2IndexBindingImpl;
import com.renvivel.dahelifang.databinding.ItemNewsBindingImpl;
import com.renvivel.dahelifang.databinding.ItemNewsIndexBindingImpl;
import com.renvivel.dahelifang.databinding.ItemNotquestionGotoFtBindingImpl;
import com.renvivel.dahelifang.databinding.ItemPerchBindingImpl;
import com.renvivel.dahelifang.databinding.ItemPlazaBindingImpl;
import com.renvivel.dahelifang.databinding.ItemPlazaMediaBindingImpl;
import com.renvivel.dahelifang.databinding.ItemPlazaTitleBindingImpl;
import com.renvivel.dahelifang.databinding.ItemQuestionDetailBindingImpl;
import com.renvivel.dahelifang.databinding.ItemReplyBindingImpl;
import com.renvivel.dahelifang.databinding.ItemReplyDetail57BindingImpl;
import com.renvivel.dahelifang.databinding.ItemReplyDetailBindingImpl;
import com.renvivel.dahelifang.databinding.ItemTopNewsBindingImpl;
import com.renvivel.dahelifang.databinding.ItemTopicDhlfBindingImpl;
import com.renvivel.dahelifang.databinding.PublicStateBindingImpl;
import com.renvivel.dahelifang.databinding.PublicToolBarBindingImpl;
import com.renvivel.dahelifang.databinding.PublicToolBarBoldBindingImpl;
import com.renvivel.dahelifang.databinding.QuestionDetailHeadBindingImpl;
import com.renvivel.dahelifang.databinding.QuestionHeadBindingImpl;
import com.renvivel.dahelifang.databinding.RecyclerHeadBindingImpl;
import com.renvivel.dahelifang.databinding.ReportDialogItemBindingImpl;
import com.renvivel.dahelifang.databinding.SendQuestionItemBindingImpl;
import com.renvivel.dahelifang.databinding.SideItemNewsBindingImpl;
import com.renvivel.dahelifang.databinding.VideoBannerBindingImpl;
import com.renvivel.dahelifang.databinding.ZhuantiBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper lookups for this module's layouts. It has no instance
 * fields, and every table it reads is static, so any two instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of these layouts". No layout may be given 0, or it would be
   * treated as unknown and get null.
   */
  private static final int LAYOUT_ACTIVITYACTIVE = 1;

  /**
   * The numbers run from 1 to 97 with no gaps, in the alphabetical order of the layout resource
   * names. Because there are no gaps, (number - 1) / 50 always lands on a helper whose switch
   * holds the case.
   */
  private static final int LAYOUT_ACTIVITYALLTOPIC = 2;

  private static final int LAYOUT_ACTIVITYANSWERDETAILDGW = 3;

  private static final int LAYOUT_ACTIVITYBOTTOMREPLY = 4;

  private static final int LAYOUT_ACTIVITYCHANGECITY = 5;

  private static final int LAYOUT_ACTIVITYCOMMEND = 6;

  private static final int LAYOUT_ACTIVITYFOLLOW = 7;

  private static final int LAYOUT_ACTIVITYHOTLIST = 8;

  private static final int LAYOUT_ACTIVITYINVITEUSERLIST = 9;

  private static final int LAYOUT_ACTIVITYINVITEUSERSEARCH = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMOREQUESTION = 12;

  /**
   * activity_my_all is number 13. Like every constant here, it is compared only inside a helper
   * switch, never against a raw R.layout id.
   */
  private static final int LAYOUT_ACTIVITYMYALL = 13;

  private static final int LAYOUT_ACTIVITYMYCENTER = 14;

  private static final int LAYOUT_ACTIVITYMYCENTERTEST = 15;

  /**
   * activity_my_center_test (15) is a separate layout from activity_my_center (14), with its own
   * tag and binding class. A view tagged for one but looked up under the other's id fails the tag
   * check.
   */
  private static final int LAYOUT_ACTIVITYPLAZAQUESTION = 16;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 17;

  private static final int LAYOUT_ACTIVITYREPLY = 18;

  private static final int LAYOUT_ACTIVITYSENDQUESTION = 19;

  private static final int LAYOUT_ACTIVITYSENDQUESTIONNEW = 20;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 21;

  private static final int LAYOUT_ACTIVITYTOUCHCORD = 22;

  private static final int LAYOUT_ACTIVITYUSERHOME = 23;

  private static final int LAYOUT_ACTIVITYUSERHOMESCROLLER = 24;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 25;

  /**
   * The constant, the tag string and the reverse-map key all spell this name as
   * dailog_other_transparent. All three must match the layout file name exactly, or the tag check
   * throws.
   */
  private static final int LAYOUT_DAILOGOTHERTRANSPARENT = 26;

  private static final int LAYOUT_DGWRECYCLERLOADMORE = 27;

  private static final int LAYOUT_DIALOGDISLIKE = 28;

  private static final int LAYOUT_DIALOGRECYCLERDISLIKE = 29;

  private static final int LAYOUT_DIALOGREPLY = 30;

  private static final int LAYOUT_DIALOGREPLYBOTTOM = 31;

  private static final int LAYOUT_DIALOGREPLYDETAIL = 32;

  private static final int LAYOUT_FRAGMENTACTIVE = 33;

  private static final int LAYOUT_FRAGMENTADDQUESTION = 34;

  private static final int LAYOUT_FRAGMENTBLANKQUESTION = 35;

  private static final int LAYOUT_FRAGMENTHOTQUESTION = 36;

  /**
   * fragment_index is 37 and fragment_index2 is 38 because the numbering follows resource names,
   * even though the import list puts FragmentIndex2BindingImpl first. Only these numbers decide
   * the dispatch.
   */
  private static final int LAYOUT_FRAGMENTINDEX = 37;

  private static final int LAYOUT_FRAGMENTINDEX2 = 38;

  private static final int LAYOUT_FRAGMENTINVITE = 39;

  private static final int LAYOUT_FRAGMENTMY = 40;

  private static final int LAYOUT_FRAGMENTMYDATAS = 41;

  private static final int LAYOUT_FRAGMENTMYDATASSCROLL = 42;

  private static final int LAYOUT_FRAGMENTPLAZA = 43;

  private static final int LAYOUT_FRAGMENTQUESTION = 44;

  private static final int LAYOUT_FRAGMENTSIDE = 45;

  private static final int LAYOUT_FRAGMENTTOPICINFO = 46;

  private static final int LAYOUT_FRAGMENTTOPICQUESTION = 47;

  private static final int LAYOUT_FRAGMENTTOPICVIDEO = 48;

  /**
   * frg_hot_list (49) is a different layout from activity_hot_list (8) and item_hot_list (69).
   * Each has its own tag and case.
   */
  private static final int LAYOUT_FRGHOTLIST = 49;

  /**
   * Number 50 is the last one the first helper handles. (50 - 1) / 50 = 0, so header_active's case
   * lives in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_HEADERACTIVE = 50;

  /**
   * Number 51 opens the second block. (51 - 1) / 50 = 1, so from here on every case must live in
   * internalGetViewDataBinding1. A case left in the wrong helper is never reached, and
   * getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_HEADERHOTQUESTION = 51;

  private static final int LAYOUT_HEADERINDEX = 52;

  private static final int LAYOUT_HEADERPLAZA = 53;

  private static final int LAYOUT_HEADERSIDE = 54;

  private static final int LAYOUT_ITEMACTIVEHISTORY = 55;

  private static final int LAYOUT_ITEMACTIVENOW = 56;

  private static final int LAYOUT_ITEMADVERTISING = 57;

  private static final int LAYOUT_ITEMALLTOPICCLASS = 58;

  private static final int LAYOUT_ITEMBUTTON = 59;

  private static final int LAYOUT_ITEMCARD = 60;

  private static final int LAYOUT_ITEMCENTERHEAD = 61;

  private static final int LAYOUT_ITEMCHANNELDAHE = 62;

  private static final int LAYOUT_ITEMCITY = 63;

  private static final int LAYOUT_ITEMDISLIKE = 64;

  private static final int LAYOUT_ITEMDISLIKETEXT = 65;

  private static final int LAYOUT_ITEMDYNAMIC = 66;

  private static final int LAYOUT_ITEMDYNAMICHEAD = 67;

  private static final int LAYOUT_ITEMEMPTY = 68;

  private static final int LAYOUT_ITEMHOTLIST = 69;

  private static final int LAYOUT_ITEMHOTLISTNEW = 70;

  private static final int LAYOUT_ITEMIMG = 71;

  private static final int LAYOUT_ITEMINVITEUSER = 72;

  /**
   * item_news (73), item_news2_index (74) and item_news_index (75) are three distinct layouts.
   * Each tag must name the right one, or the case throws.
   */
  private static final int LAYOUT_ITEMNEWS = 73;

  private static final int LAYOUT_ITEMNEWS2INDEX = 74;

  private static final int LAYOUT_ITEMNEWSINDEX = 75;

  private static final int LAYOUT_ITEMNOTQUESTIONGOTOFT = 76;

  private static final int LAYOUT_ITEMPERCH = 77;

  private static final int LAYOUT_ITEMPLAZA = 78;

  private static final int LAYOUT_ITEMPLAZAMEDIA = 79;

  private static final int LAYOUT_ITEMPLAZATITLE = 80;

  private static final int LAYOUT_ITEMQUESTIONDETAIL = 81;

  private static final int LAYOUT_ITEMREPLY = 82;

  private static final int LAYOUT_ITEMREPLYDETAIL = 83;

  /**
   * item_reply_detail57 (84) follows item_reply_detail (83) in name order. Each gets its own tag
   * and binding class.
   */
  private static final int LAYOUT_ITEMREPLYDETAIL57 = 84;

  private static final int LAYOUT_ITEMTOPNEWS = 85;

  private static final int LAYOUT_ITEMTOPICDHLF = 86;

  private static final int LAYOUT_PUBLICSTATE = 87;

  private static final int LAYOUT_PUBLICTOOLBAR = 88;

  private static final int LAYOUT_PUBLICTOOLBARBOLD = 89;

  private static final int LAYOUT_QUESTIONDETAILHEAD = 90;

  private static final int LAYOUT_QUESTIONHEAD = 91;

  private static final int LAYOUT_RECYCLERHEAD = 92;

  private static final int LAYOUT_REPORTDIALOGITEM = 93;

  private static final int LAYOUT_SENDQUESTIONITEM = 94;

  private static final int LAYOUT_SIDEITEMNEWS = 95;

  private static final int LAYOUT_VIDEOBANNER = 96;

  /**
   * 97 is the highest number, and the same count is the initial capacity of both lookup tables.
   * (97 - 1) / 50 = 1 still picks the second helper. A number of 101 or more would give
   * methodIndex 2, which getDataBinder has no case for, so that layout would get null.
   */
  private static final int LAYOUT_ZHUANTIBANNER = 97;

  /**
   * Holds R.layout id to local number pairs. It is filled once when the class is initialised and
   * only read after that. Its initial capacity fits the 97 entries, and looking up any id not put
   * here returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // Each put pairs one R.layout id with its local number. Resource ids differ per layout, so no
    // put overwrites another, and each constant above appears exactly once as a value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active, LAYOUT_ACTIVITYACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_topic, LAYOUT_ACTIVITYALLTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_detail_dgw, LAYOUT_ACTIVITYANSWERDETAILDGW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_reply, LAYOUT_ACTIVITYBOTTOMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_city, LAYOUT_ACTIVITYCHANGECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commend, LAYOUT_ACTIVITYCOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_list, LAYOUT_ACTIVITYHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_user_list, LAYOUT_ACTIVITYINVITEUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_user_search, LAYOUT_ACTIVITYINVITEUSERSEARCH);
    // activity_main maps to 11. A view inflated from this layout with this id reaches the
    // LAYOUT_ACTIVITYMAIN case in the first helper, since (11 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_question, LAYOUT_ACTIVITYMOREQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_all, LAYOUT_ACTIVITYMYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_center, LAYOUT_ACTIVITYMYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_center_test, LAYOUT_ACTIVITYMYCENTERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plaza_question, LAYOUT_ACTIVITYPLAZAQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reply, LAYOUT_ACTIVITYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_question, LAYOUT_ACTIVITYSENDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_question_new, LAYOUT_ACTIVITYSENDQUESTIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_touch_cord, LAYOUT_ACTIVITYTOUCHCORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_home, LAYOUT_ACTIVITYUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_home_scroller, LAYOUT_ACTIVITYUSERHOMESCROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_other_transparent, LAYOUT_DAILOGOTHERTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgw_recycler_load_more, LAYOUT_DGWRECYCLERLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dislike, LAYOUT_DIALOGDISLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recycler_dislike, LAYOUT_DIALOGRECYCLERDISLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply, LAYOUT_DIALOGREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply_bottom, LAYOUT_DIALOGREPLYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply_detail, LAYOUT_DIALOGREPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active, LAYOUT_FRAGMENTACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_question, LAYOUT_FRAGMENTADDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blank_question, LAYOUT_FRAGMENTBLANKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_question, LAYOUT_FRAGMENTHOTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    // Keyed by R.layout.fragment_index2 and valued 38. Swapping this pair with the line above
    // would make each fragment_index layout expect the other's tag and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index2, LAYOUT_FRAGMENTINDEX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_datas, LAYOUT_FRAGMENTMYDATAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_datas_scroll, LAYOUT_FRAGMENTMYDATASSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plaza, LAYOUT_FRAGMENTPLAZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_side, LAYOUT_FRAGMENTSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_info, LAYOUT_FRAGMENTTOPICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_question, LAYOUT_FRAGMENTTOPICQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_video, LAYOUT_FRAGMENTTOPICVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_hot_list, LAYOUT_FRGHOTLIST);
    // header_active's value 50 and header_hot_question's value 51 on the next line straddle the
    // helper boundary. Their cases sit in different helpers for that reason.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_active, LAYOUT_HEADERACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_hot_question, LAYOUT_HEADERHOTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_index, LAYOUT_HEADERINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_plaza, LAYOUT_HEADERPLAZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_side, LAYOUT_HEADERSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_history, LAYOUT_ITEMACTIVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_now, LAYOUT_ITEMACTIVENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advertising, LAYOUT_ITEMADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_topic_class, LAYOUT_ITEMALLTOPICCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_button, LAYOUT_ITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center_head, LAYOUT_ITEMCENTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_dahe, LAYOUT_ITEMCHANNELDAHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dislike, LAYOUT_ITEMDISLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dislike_text, LAYOUT_ITEMDISLIKETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic, LAYOUT_ITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_head, LAYOUT_ITEMDYNAMICHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_list, LAYOUT_ITEMHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_list_new, LAYOUT_ITEMHOTLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_user, LAYOUT_ITEMINVITEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news2_index, LAYOUT_ITEMNEWS2INDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_index, LAYOUT_ITEMNEWSINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notquestion_goto_ft, LAYOUT_ITEMNOTQUESTIONGOTOFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_perch, LAYOUT_ITEMPERCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plaza, LAYOUT_ITEMPLAZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plaza_media, LAYOUT_ITEMPLAZAMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plaza_title, LAYOUT_ITEMPLAZATITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_detail, LAYOUT_ITEMQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_detail, LAYOUT_ITEMREPLYDETAIL);
    // item_reply_detail57 takes 84. Inserting a new layout earlier in name order would mean
    // renumbering this and every later constant, not reusing a free number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_detail57, LAYOUT_ITEMREPLYDETAIL57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_news, LAYOUT_ITEMTOPNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_dhlf, LAYOUT_ITEMTOPICDHLF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_state, LAYOUT_PUBLICSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_tool_bar, LAYOUT_PUBLICTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_tool_bar_bold, LAYOUT_PUBLICTOOLBARBOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_detail_head, LAYOUT_QUESTIONDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_head, LAYOUT_QUESTIONHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_head, LAYOUT_RECYCLERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_dialog_item, LAYOUT_REPORTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_question_item, LAYOUT_SENDQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_item_news, LAYOUT_SIDEITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_banner, LAYOUT_VIDEOBANNER);
    // Last put. The table now holds one key for each of the 97 constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhuanti_banner, LAYOUT_ZHUANTIBANNER);
  }

  /**
   * Builds the binding for a single inflated root view. The R.layout id becomes a local number,
   * then the root view must carry a tag, and (number - 1) / 50 picks the helper. That helper
   * compares the tag with the expected layout/<name>_0 string and constructs the binding. Ids this
   * mapper does not know give null without the view being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any id not put in the static block, such as a layout with no
    // binding or one from another module. The next test filters those out.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled. Since every stored value is 1 to 97, this test is the
    // same as "the layout is one of ours".
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from layouts this mapper does not cover
      // are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against its expected string, so it
      // fails here with a RuntimeException rather than inside a helper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: local 37 (fragment_index) gives (37 - 1) / 50 = 0 and goes to the first
      // helper. Local 84 (item_reply_detail57) gives 83 / 50 = 1 and goes to the second. With
      // numbers kept between 1 and 97, only 0 and 1 can arise.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for an index with no case. The caller gets null rather
    // than an exception.
    return null;
  }

  /**
   * Array form, taking several root views for one layout. A null or empty array returns null at
   * once. For a known layout only the first view's tag is required, and a missing tag throws. No
   * layout has a case here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form. A result of 0 means the layout is unknown, and the tag
    // is then not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The length check above guarantees index 0 exists, so this cannot go
      // out of bounds.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown ids and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example, "layout/item_city_0" gives
   * R.layout.item_city. A null tag and a tag not in the map both give 0, matching the 0 that
   * INTERNAL_LAYOUT_ID_LOOKUP uses for "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before InnerLayoutIdLookup.sKeys is referenced means a null tag never causes that
    // nested class, and its 97-entry map, to be initialised.
    if (tag == null) {
      return 0;
    }
    // The first reference here initialises InnerLayoutIdLookup and fills its map, and later calls
    // reuse it. Keys include the layout/ prefix and the _0 suffix, so a bare name such as
    // "item_city" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a miss becomes 0 before the
    // int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. Ids 0 to 3 give "_all", "bean", "model" and "question". Any other
   * id gives null, because SparseArray.get returns null for keys it does not hold. The first call
   * initialises InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult for layouts this one does not cover. Here that is just the base
   * adapters mapper from the androidx data binding library. A new list and a new mapper instance
   * are made on each call, and the list's initial capacity fits that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50, activity_active through header_active. Each case compares the
   * tag with "layout/<name>_0". A match builds that layout's binding from the component and the
   * root view. Any other tag, including one meant for another layout, throws
   * IllegalArgumentException naming the expected layout and the tag received. A number with no
   * case here falls out of the switch to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the local number, not the R.layout id, so the cases compare it against the
    // constants above.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACTIVE: {
        // equals is called on the string literal, so a tag of another type simply fails the match
        // and reaches the throw. getDataBinder has already rejected a null tag.
        if ("layout/activity_active_0".equals(tag)) {
          return new ActivityActiveBindingImpl(component, view);
        }
        // The message includes the received tag, which shows which layout the view actually came
        // from when it was looked up under the wrong id.
        throw new IllegalArgumentException("The tag for activity_active is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLTOPIC: {
        if ("layout/activity_all_topic_0".equals(tag)) {
          return new ActivityAllTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERDETAILDGW: {
        if ("layout/activity_answer_detail_dgw_0".equals(tag)) {
          return new ActivityAnswerDetailDgwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_detail_dgw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOTTOMREPLY: {
        if ("layout/activity_bottom_reply_0".equals(tag)) {
          return new ActivityBottomReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bottom_reply is invalid. Received: " + tag);
      }
      // Local 5. (5 - 1) / 50 = 0 brings activity_change_city here. A view whose tag reads
      // layout/item_city_0 but was passed this id throws instead of binding.
      case  LAYOUT_ACTIVITYCHANGECITY: {
        if ("layout/activity_change_city_0".equals(tag)) {
          return new ActivityChangeCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMEND: {
        if ("layout/activity_commend_0".equals(tag)) {
          return new ActivityCommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOW: {
        if ("layout/activity_follow_0".equals(tag)) {
          return new ActivityFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTLIST: {
        if ("layout/activity_hot_list_0".equals(tag)) {
          return new ActivityHotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEUSERLIST: {
        if ("layout/activity_invite_user_list_0".equals(tag)) {
          return new ActivityInviteUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEUSERSEARCH: {
        if ("layout/activity_invite_user_search_0".equals(tag)) {
          return new ActivityInviteUserSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_user_search is invalid. Received: " + tag);
      }
      // activity_main, local 11. Its tag must be exactly "layout/activity_main_0"; a different
      // suffix such as _1 does not match and throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREQUESTION: {
        if ("layout/activity_more_question_0".equals(tag)) {
          return new ActivityMoreQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYALL: {
        if ("layout/activity_my_all_0".equals(tag)) {
          return new ActivityMyAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCENTER: {
        if ("layout/activity_my_center_0".equals(tag)) {
          return new ActivityMyCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_center is invalid. Received: " + tag);
      }
      // activity_my_center_test is checked separately from activity_my_center above it. A
      // test-layout view passed activity_my_center's id ends in that case's throw.
      case  LAYOUT_ACTIVITYMYCENTERTEST: {
        if ("layout/activity_my_center_test_0".equals(tag)) {
          return new ActivityMyCenterTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_center_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAZAQUESTION: {
        if ("layout/activity_plaza_question_0".equals(tag)) {
          return new ActivityPlazaQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plaza_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
        if ("layout/activity_question_detail_0".equals(tag)) {
          return new ActivityQuestionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLY: {
        if ("layout/activity_reply_0".equals(tag)) {
          return new ActivityReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDQUESTION: {
        if ("layout/activity_send_question_0".equals(tag)) {
          return new ActivitySendQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDQUESTIONNEW: {
        if ("layout/activity_send_question_new_0".equals(tag)) {
          return new ActivitySendQuestionNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_question_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWIMAGE: {
        if ("layout/activity_show_image_0".equals(tag)) {
          return new ActivityShowImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOUCHCORD: {
        if ("layout/activity_touch_cord_0".equals(tag)) {
          return new ActivityTouchCordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_touch_cord is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERHOME: {
        if ("layout/activity_user_home_0".equals(tag)) {
          return new ActivityUserHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_home is invalid. Received: " + tag);
      }
      // Local 24. The user_home_scroller layout has its own binding class, and a view tagged for
      // activity_user_home (23) does not match here.
      case  LAYOUT_ACTIVITYUSERHOMESCROLLER: {
        if ("layout/activity_user_home_scroller_0".equals(tag)) {
          return new ActivityUserHomeScrollerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_home_scroller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Local 26, checked against the dailog_other_transparent spelling used throughout this
      // class.
      case  LAYOUT_DAILOGOTHERTRANSPARENT: {
        if ("layout/dailog_other_transparent_0".equals(tag)) {
          return new DailogOtherTransparentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_other_transparent is invalid. Received: " + tag);
      }
      case  LAYOUT_DGWRECYCLERLOADMORE: {
        if ("layout/dgw_recycler_load_more_0".equals(tag)) {
          return new DgwRecyclerLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dgw_recycler_load_more is invalid. Received: " + tag);
      }
      // Local 28. (28 - 1) / 50 = 0 keeps dialog_dislike in this helper, separate from
      // dialog_recycler_dislike at 29 and item_dislike at 64.
      case  LAYOUT_DIALOGDISLIKE: {
        if ("layout/dialog_dislike_0".equals(tag)) {
          return new DialogDislikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dislike is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECYCLERDISLIKE: {
        if ("layout/dialog_recycler_dislike_0".equals(tag)) {
          return new DialogRecyclerDislikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recycler_dislike is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPLY: {
        if ("layout/dialog_reply_0".equals(tag)) {
          return new DialogReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPLYBOTTOM: {
        if ("layout/dialog_reply_bottom_0".equals(tag)) {
          return new DialogReplyBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reply_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPLYDETAIL: {
        if ("layout/dialog_reply_detail_0".equals(tag)) {
          return new DialogReplyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reply_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVE: {
        if ("layout/fragment_active_0".equals(tag)) {
          return new FragmentActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDQUESTION: {
        if ("layout/fragment_add_question_0".equals(tag)) {
          return new FragmentAddQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLANKQUESTION: {
        if ("layout/fragment_blank_question_0".equals(tag)) {
          return new FragmentBlankQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blank_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTQUESTION: {
        if ("layout/fragment_hot_question_0".equals(tag)) {
          return new FragmentHotQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEX: {
        if ("layout/fragment_index_0".equals(tag)) {
          return new FragmentIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
      }
      // fragment_index2 (38) is matched only on its own tag. The plain fragment_index tag belongs
      // to case 37 and throws here.
      case  LAYOUT_FRAGMENTINDEX2: {
        if ("layout/fragment_index2_0".equals(tag)) {
          return new FragmentIndex2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITE: {
        if ("layout/fragment_invite_0".equals(tag)) {
          return new FragmentInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDATAS: {
        if ("layout/fragment_my_datas_0".equals(tag)) {
          return new FragmentMyDatasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_datas is invalid. Received: " + tag);
      }
      // Local 42. fragment_my_datas_scroll and fragment_my_datas (41) are separate layouts, each
      // with a distinct tag and binding class.
      case  LAYOUT_FRAGMENTMYDATASSCROLL: {
        if ("layout/fragment_my_datas_scroll_0".equals(tag)) {
          return new FragmentMyDatasScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_datas_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAZA: {
        if ("layout/fragment_plaza_0".equals(tag)) {
          return new FragmentPlazaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plaza is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTION: {
        if ("layout/fragment_question_0".equals(tag)) {
          return new FragmentQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIDE: {
        if ("layout/fragment_side_0".equals(tag)) {
          return new FragmentSideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICINFO: {
        if ("layout/fragment_topic_info_0".equals(tag)) {
          return new FragmentTopicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICQUESTION: {
        if ("layout/fragment_topic_question_0".equals(tag)) {
          return new FragmentTopicQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICVIDEO: {
        if ("layout/fragment_topic_video_0".equals(tag)) {
          return new FragmentTopicVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_video is invalid. Received: " + tag);
      }
      // Local 49, the second to last case in this helper, with frg_hot_list as the tag stem.
      case  LAYOUT_FRGHOTLIST: {
        if ("layout/frg_hot_list_0".equals(tag)) {
          return new FrgHotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_hot_list is invalid. Received: " + tag);
      }
      // Local 50, the last case here. Its number is the highest that (n - 1) / 50 sends to index
      // 0.
      case  LAYOUT_HEADERACTIVE: {
        if ("layout/header_active_0".equals(tag)) {
          return new HeaderActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_active is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches the number, which cannot happen for 1 to 50 as long as
    // each constant in that range has a case above.
    return null;
  }

  /**
   * Handles local numbers 51 to 97, header_hot_question through zhuanti_banner. It uses the same
   * tag comparison, and the same IllegalArgumentException on a mismatch, as the first helper.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Local 51, the first number sent here. getDataBinder never passes 51 to the first helper,
      // so this case must stay in this switch.
      case  LAYOUT_HEADERHOTQUESTION: {
        if ("layout/header_hot_question_0".equals(tag)) {
          return new HeaderHotQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hot_question is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERINDEX: {
        if ("layout/header_index_0".equals(tag)) {
          return new HeaderIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_index is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERPLAZA: {
        if ("layout/header_plaza_0".equals(tag)) {
          return new HeaderPlazaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_plaza is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSIDE: {
        if ("layout/header_side_0".equals(tag)) {
          return new HeaderSideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_side is invalid. Received: " + tag);
      }
      // Local 55. (55 - 1) / 50 = 1 sends item_active_history here, beside item_active_now at 56.
      case  LAYOUT_ITEMACTIVEHISTORY: {
        if ("layout/item_active_history_0".equals(tag)) {
          return new ItemActiveHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_active_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVENOW: {
        if ("layout/item_active_now_0".equals(tag)) {
          return new ItemActiveNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_active_now is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVERTISING: {
        if ("layout/item_advertising_0".equals(tag)) {
          return new ItemAdvertisingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advertising is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLTOPICCLASS: {
        if ("layout/item_all_topic_class_0".equals(tag)) {
          return new ItemAllTopicClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_topic_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUTTON: {
        if ("layout/item_button_0".equals(tag)) {
          return new ItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARD: {
        if ("layout/item_card_0".equals(tag)) {
          return new ItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCENTERHEAD: {
        if ("layout/item_center_head_0".equals(tag)) {
          return new ItemCenterHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_center_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELDAHE: {
        if ("layout/item_channel_dahe_0".equals(tag)) {
          return new ItemChannelDaheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_dahe is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITY: {
        if ("layout/item_city_0".equals(tag)) {
          return new ItemCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISLIKE: {
        if ("layout/item_dislike_0".equals(tag)) {
          return new ItemDislikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dislike is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISLIKETEXT: {
        if ("layout/item_dislike_text_0".equals(tag)) {
          return new ItemDislikeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dislike_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMIC: {
        if ("layout/item_dynamic_0".equals(tag)) {
          return new ItemDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICHEAD: {
        if ("layout/item_dynamic_head_0".equals(tag)) {
          return new ItemDynamicHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_head is invalid. Received: " + tag);
      }
      // Local 68. item_empty binds through its own class like any other layout, once its tag
      // matches.
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTLIST: {
        if ("layout/item_hot_list_0".equals(tag)) {
          return new ItemHotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_list is invalid. Received: " + tag);
      }
      // item_hot_list_new (70) is distinct from item_hot_list (69). A new-style item view passed
      // the old id throws with its tag in the message.
      case  LAYOUT_ITEMHOTLISTNEW: {
        if ("layout/item_hot_list_new_0".equals(tag)) {
          return new ItemHotListNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_list_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMG: {
        if ("layout/item_img_0".equals(tag)) {
          return new ItemImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEUSER: {
        if ("layout/item_invite_user_0".equals(tag)) {
          return new ItemInviteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      // Local 74. The tag stem keeps the 2 before _index, "item_news2_index", which differs from
      // item_news_index at 75.
      case  LAYOUT_ITEMNEWS2INDEX: {
        if ("layout/item_news2_index_0".equals(tag)) {
          return new ItemNews2IndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news2_index is invalid. Received: " + tag);
      }
      // Local 75, item_news_index. It shares the item_news prefix with 73 and 74 but has its own
      // tag string.
      case  LAYOUT_ITEMNEWSINDEX: {
        if ("layout/item_news_index_0".equals(tag)) {
          return new ItemNewsIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTQUESTIONGOTOFT: {
        if ("layout/item_notquestion_goto_ft_0".equals(tag)) {
          return new ItemNotquestionGotoFtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notquestion_goto_ft is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERCH: {
        if ("layout/item_perch_0".equals(tag)) {
          return new ItemPerchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_perch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAZA: {
        if ("layout/item_plaza_0".equals(tag)) {
          return new ItemPlazaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plaza is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAZAMEDIA: {
        if ("layout/item_plaza_media_0".equals(tag)) {
          return new ItemPlazaMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plaza_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAZATITLE: {
        if ("layout/item_plaza_title_0".equals(tag)) {
          return new ItemPlazaTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plaza_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONDETAIL: {
        if ("layout/item_question_detail_0".equals(tag)) {
          return new ItemQuestionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLY: {
        if ("layout/item_reply_0".equals(tag)) {
          return new ItemReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLYDETAIL: {
        if ("layout/item_reply_detail_0".equals(tag)) {
          return new ItemReplyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_detail is invalid. Received: " + tag);
      }
      // Local 84. The tag is "layout/item_reply_detail57_0", with the 57 before the _0 suffix, not
      // after it.
      case  LAYOUT_ITEMREPLYDETAIL57: {
        if ("layout/item_reply_detail57_0".equals(tag)) {
          return new ItemReplyDetail57BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_detail57 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPNEWS: {
        if ("layout/item_top_news_0".equals(tag)) {
          return new ItemTopNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICDHLF: {
        if ("layout/item_topic_dhlf_0".equals(tag)) {
          return new ItemTopicDhlfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_dhlf is invalid. Received: " + tag);
      }
      // Local 87. (87 - 1) / 50 = 1. public_state, public_tool_bar and public_tool_bar_bold each
      // need an exact tag match.
      case  LAYOUT_PUBLICSTATE: {
        if ("layout/public_state_0".equals(tag)) {
          return new PublicStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_state is invalid. Received: " + tag);
      }
      case  LAYOUT_PUBLICTOOLBAR: {
        if ("layout/public_tool_bar_0".equals(tag)) {
          return new PublicToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_tool_bar is invalid. Received: " + tag);
      }
      // Local 89. The _bold layout is not matched by the plain public_tool_bar tag, and that tag
      // throws here.
      case  LAYOUT_PUBLICTOOLBARBOLD: {
        if ("layout/public_tool_bar_bold_0".equals(tag)) {
          return new PublicToolBarBoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_tool_bar_bold is invalid. Received: " + tag);
      }
      // Local 90. question_detail_head and question_head (91) are separate layouts with separate
      // tags.
      case  LAYOUT_QUESTIONDETAILHEAD: {
        if ("layout/question_detail_head_0".equals(tag)) {
          return new QuestionDetailHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_detail_head is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONHEAD: {
        if ("layout/question_head_0".equals(tag)) {
          return new QuestionHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_head is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERHEAD: {
        if ("layout/recycler_head_0".equals(tag)) {
          return new RecyclerHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_head is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTDIALOGITEM: {
        if ("layout/report_dialog_item_0".equals(tag)) {
          return new ReportDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDQUESTIONITEM: {
        if ("layout/send_question_item_0".equals(tag)) {
          return new SendQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_question_item is invalid. Received: " + tag);
      }
      // Local 95. side_item_news uses its own binding class, apart from item_news at 73.
      case  LAYOUT_SIDEITEMNEWS: {
        if ("layout/side_item_news_0".equals(tag)) {
          return new SideItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOBANNER: {
        if ("layout/video_banner_0".equals(tag)) {
          return new VideoBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_banner is invalid. Received: " + tag);
      }
      // Local 97, the last case. A layout added after it keeps this helper only while its number
      // stays at or below 100, since (100 - 1) / 50 = 1.
      case  LAYOUT_ZHUANTIBANNER: {
        if ("layout/zhuanti_banner_0".equals(tag)) {
          return new ZhuantiBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zhuanti_banner is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this switch. For 51 to 97 that cannot happen while
    // every constant in that range has a case.
    return null;
  }

  /**
   * Holds the names of binding variable ids in a nested class. Its array is filled when
   * convertBrIdToString first reads sKeys, not when the outer class is initialised.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 4, matching the four puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys are ints 0 to 3, each put once. A repeated key would replace the earlier name, not
      // add a second one.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "model");
      sKeys.put(3, "question");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and initialised on first use by
   * getLayoutId. Each key is the exact string a helper compares against, so adding a layout means
   * adding the same string here, in a helper case and in the static block above.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 97, the same count as the layout constants. Keys are full tag strings, not
     * bare resource names.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Example: "layout/activity_active_0" maps to R.layout.activity_active, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into local 1. Calling getLayoutId on this tag and passing
      // the result to getDataBinder reaches the activity_active case.
      sKeys.put("layout/activity_active_0", R.layout.activity_active);
      sKeys.put("layout/activity_all_topic_0", R.layout.activity_all_topic);
      sKeys.put("layout/activity_answer_detail_dgw_0", R.layout.activity_answer_detail_dgw);
      sKeys.put("layout/activity_bottom_reply_0", R.layout.activity_bottom_reply);
      sKeys.put("layout/activity_change_city_0", R.layout.activity_change_city);
      sKeys.put("layout/activity_commend_0", R.layout.activity_commend);
      sKeys.put("layout/activity_follow_0", R.layout.activity_follow);
      sKeys.put("layout/activity_hot_list_0", R.layout.activity_hot_list);
      sKeys.put("layout/activity_invite_user_list_0", R.layout.activity_invite_user_list);
      sKeys.put("layout/activity_invite_user_search_0", R.layout.activity_invite_user_search);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_question_0", R.layout.activity_more_question);
      sKeys.put("layout/activity_my_all_0", R.layout.activity_my_all);
      sKeys.put("layout/activity_my_center_0", R.layout.activity_my_center);
      sKeys.put("layout/activity_my_center_test_0", R.layout.activity_my_center_test);
      sKeys.put("layout/activity_plaza_question_0", R.layout.activity_plaza_question);
      sKeys.put("layout/activity_question_detail_0", R.layout.activity_question_detail);
      sKeys.put("layout/activity_reply_0", R.layout.activity_reply);
      sKeys.put("layout/activity_send_question_0", R.layout.activity_send_question);
      sKeys.put("layout/activity_send_question_new_0", R.layout.activity_send_question_new);
      sKeys.put("layout/activity_show_image_0", R.layout.activity_show_image);
      sKeys.put("layout/activity_touch_cord_0", R.layout.activity_touch_cord);
      sKeys.put("layout/activity_user_home_0", R.layout.activity_user_home);
      sKeys.put("layout/activity_user_home_scroller_0", R.layout.activity_user_home_scroller);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      // The key uses the same dailog_other_transparent spelling as the case at local 26. A key
      // spelled differently here would make getLayoutId return 0 for real tags.
      sKeys.put("layout/dailog_other_transparent_0", R.layout.dailog_other_transparent);
      sKeys.put("layout/dgw_recycler_load_more_0", R.layout.dgw_recycler_load_more);
      sKeys.put("layout/dialog_dislike_0", R.layout.dialog_dislike);
      sKeys.put("layout/dialog_recycler_dislike_0", R.layout.dialog_recycler_dislike);
      sKeys.put("layout/dialog_reply_0", R.layout.dialog_reply);
      sKeys.put("layout/dialog_reply_bottom_0", R.layout.dialog_reply_bottom);
      sKeys.put("layout/dialog_reply_detail_0", R.layout.dialog_reply_detail);
      sKeys.put("layout/fragment_active_0", R.layout.fragment_active);
      sKeys.put("layout/fragment_add_question_0", R.layout.fragment_add_question);
      sKeys.put("layout/fragment_blank_question_0", R.layout.fragment_blank_question);
      sKeys.put("layout/fragment_hot_question_0", R.layout.fragment_hot_question);
      sKeys.put("layout/fragment_index_0", R.layout.fragment_index);
      sKeys.put("layout/fragment_index2_0", R.layout.fragment_index2);
      sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_datas_0", R.layout.fragment_my_datas);
      sKeys.put("layout/fragment_my_datas_scroll_0", R.layout.fragment_my_datas_scroll);
      sKeys.put("layout/fragment_plaza_0", R.layout.fragment_plaza);
      sKeys.put("layout/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout/fragment_side_0", R.layout.fragment_side);
      sKeys.put("layout/fragment_topic_info_0", R.layout.fragment_topic_info);
      sKeys.put("layout/fragment_topic_question_0", R.layout.fragment_topic_question);
      sKeys.put("layout/fragment_topic_video_0", R.layout.fragment_topic_video);
      sKeys.put("layout/frg_hot_list_0", R.layout.frg_hot_list);
      // header_active, local 50 once mapped back through the forward table. The next key,
      // header_hot_question, leads to local 51 and the second helper.
      sKeys.put("layout/header_active_0", R.layout.header_active);
      sKeys.put("layout/header_hot_question_0", R.layout.header_hot_question);
      sKeys.put("layout/header_index_0", R.layout.header_index);
      sKeys.put("layout/header_plaza_0", R.layout.header_plaza);
      sKeys.put("layout/header_side_0", R.layout.header_side);
      sKeys.put("layout/item_active_history_0", R.layout.item_active_history);
      sKeys.put("layout/item_active_now_0", R.layout.item_active_now);
      sKeys.put("layout/item_advertising_0", R.layout.item_advertising);
      sKeys.put("layout/item_all_topic_class_0", R.layout.item_all_topic_class);
      sKeys.put("layout/item_button_0", R.layout.item_button);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_center_head_0", R.layout.item_center_head);
      sKeys.put("layout/item_channel_dahe_0", R.layout.item_channel_dahe);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_dislike_0", R.layout.item_dislike);
      sKeys.put("layout/item_dislike_text_0", R.layout.item_dislike_text);
      sKeys.put("layout/item_dynamic_0", R.layout.item_dynamic);
      sKeys.put("layout/item_dynamic_head_0", R.layout.item_dynamic_head);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_hot_list_0", R.layout.item_hot_list);
      sKeys.put("layout/item_hot_list_new_0", R.layout.item_hot_list_new);
      sKeys.put("layout/item_img_0", R.layout.item_img);
      sKeys.put("layout/item_invite_user_0", R.layout.item_invite_user);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      // "layout/item_news2_index_0" and "layout/item_news_index_0" on the next line are separate
      // keys. Each returns its own R.layout id.
      sKeys.put("layout/item_news2_index_0", R.layout.item_news2_index);
      sKeys.put("layout/item_news_index_0", R.layout.item_news_index);
      sKeys.put("layout/item_notquestion_goto_ft_0", R.layout.item_notquestion_goto_ft);
      sKeys.put("layout/item_perch_0", R.layout.item_perch);
      sKeys.put("layout/item_plaza_0", R.layout.item_plaza);
      sKeys.put("layout/item_plaza_media_0", R.layout.item_plaza_media);
      sKeys.put("layout/item_plaza_title_0", R.layout.item_plaza_title);
      sKeys.put("layout/item_question_detail_0", R.layout.item_question_detail);
      sKeys.put("layout/item_reply_0", R.layout.item_reply);
      sKeys.put("layout/item_reply_detail_0", R.layout.item_reply_detail);
      // The 57 sits before the _0 suffix, exactly as in the tag the second helper expects for
      // local 84.
      sKeys.put("layout/item_reply_detail57_0", R.layout.item_reply_detail57);
      sKeys.put("layout/item_top_news_0", R.layout.item_top_news);
      sKeys.put("layout/item_topic_dhlf_0", R.layout.item_topic_dhlf);
      sKeys.put("layout/public_state_0", R.layout.public_state);
      sKeys.put("layout/public_tool_bar_0", R.layout.public_tool_bar);
      sKeys.put("layout/public_tool_bar_bold_0", R.layout.public_tool_bar_bold);
      sKeys.put("layout/question_detail_head_0", R.layout.question_detail_head);
      sKeys.put("layout/question_head_0", R.layout.question_head);
      sKeys.put("layout/recycler_head_0", R.layout.recycler_head);
      sKeys.put("layout/report_dialog_item_0", R.layout.report_dialog_item);
      sKeys.put("layout/send_question_item_0", R.layout.send_question_item);
      sKeys.put("layout/side_item_news_0", R.layout.side_item_news);
      sKeys.put("layout/video_banner_0", R.layout.video_banner);
      // Last key. A tag such as "layout/zhuanti_banner_0" resolves here to the id that the forward
      // table maps to local 97.
      sKeys.put("layout/zhuanti_banner_0", R.layout.zhuanti_banner);
    }
  }
}
