/*
 * Builds the generated binding object for one of this module's data binding layouts from a layout
 * resource id and an inflated root view, and answers two reverse lookups. getDataBinder first maps
 * the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal id from 1 to 343. It then
 * picks one of seven internalGetViewDataBinding methods by the block (id - 1) / 50, and that
 * method's switch checks the root view's tag against the one string the layout accepts before
 * calling that binding's constructor. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads binding variable names
 * from InnerBrLookup. All three tables are filled in static initializers and only read afterwards,
 * so each layout's resource id, internal id, tag string and binding class must stay in step across
 * them.
 */
package com.ralnenor.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.ralnenor.module_main.databinding.ActivitySearchBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySearchCircleBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySearchLocationBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySearchMemeberBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySelectAreaForChannelBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySelectBankBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySelectCommunityBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySelectVideoThumbBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySelectorBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySetCoverAtlasBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySetTextSizeBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySettingBindingImpl;
import com.ralnenor.module_main.databinding.ActivitySubscribeBindingImpl;
import com.ralnenor.module_main.databinding.ActivityTopicBindingImpl;
import com.ralnenor.module_main.databinding.ActivityTopicConversationDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityTopicDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityTopicListBindingImpl;
import com.ralnenor.module_main.databinding.ActivityTopicSearchBindingImpl;
import com.ralnenor.module_main.databinding.ActivityTopicSquareBindingImpl;
import com.ralnenor.module_main.databinding.ActivityUserInfoBindingImpl;
import com.ralnenor.module_main.databinding.ActivityUserInfoInputBindingImpl;
import com.ralnenor.module_main.databinding.ActivityVideoDetailBindingImpl;
import com.ralnenor.module_main.databinding.ActivityVpImgeditBindingImpl;
import com.ralnenor.module_main.databinding.ActivityWebAgentBindingImpl;
import com.ralnenor.module_main.databinding.ActivityWebBindingImpl;
import com.ralnenor.module_main.databinding.ActivityWithdrawalOfIncomBindingImpl;
import com.ralnenor.module_main.databinding.ActivityZhengServiceBindingImpl;
import com.ralnenor.module_main.databinding.BannerItemCardHotBindingImpl;
import com.ralnenor.module_main.databinding.CommonDialogAddNewsBindingImpl;
import com.ralnenor.module_main.databinding.DialogAdMainBindingImpl;
import com.ralnenor.module_main.databinding.DialogCircleUserDetailBindingImpl;
import com.ralnenor.module_main.databinding.DialogCommunityShareBindingImpl;
import com.ralnenor.module_main.databinding.DialogIdFailedBindingImpl;
import com.ralnenor.module_main.databinding.DialogIdSuccessBindingImpl;
import com.ralnenor.module_main.databinding.DialogLeaderSelectBindingImpl;
import com.ralnenor.module_main.databinding.DialogMcnInputBindingImpl;
import com.ralnenor.module_main.databinding.DialogSelectBankBindingImpl;
import com.ralnenor.module_main.databinding.DialogShareBindingImpl;
import com.ralnenor.module_main.databinding.DialogTopicCategoryBindingImpl;
import com.ralnenor.module_main.databinding.DialogWriteCategoryBindingImpl;
import com.ralnenor.module_main.databinding.FollowItemCommenTopBindingImpl;
import com.ralnenor.module_main.databinding.FollowItemNewsPic0BindingImpl;
import com.ralnenor.module_main.databinding.FollowItemNewsPic1BindingImpl;
import com.ralnenor.module_main.databinding.FollowItemNewsPicMultBindingImpl;
import com.ralnenor.module_main.databinding.FollowItemNewsVideoBindingImpl;
import com.ralnenor.module_main.databinding.FragmentActivitiesBindingImpl;
import com.ralnenor.module_main.databinding.FragmentActivityJoinBindingImpl;
import com.ralnenor.module_main.databinding.FragmentActivityListBindingImpl;
import com.ralnenor.module_main.databinding.FragmentActivityOngoingBindingImpl;
import com.ralnenor.module_main.databinding.FragmentAllCommunityBindingImpl;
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
import com.ralnenor.module_main.databinding.FragmentMineBindingImpl;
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

// Internal ids of the module's data binding layouts and the table that maps layout resources to them.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * 208 is the same value the static block stores for R.layout.home_item_short_video and the case
   * label in internalGetViewDataBinding4 that builds HomeItemShortVideoBindingImpl. Since (208 -
   * 1) / 50 = 4, getDataBinder sends this id to that method. If the number changed in one of these
   * places but not the others, the layout would reach the wrong case or no case.
   */
  private static final int LAYOUT_HOMEITEMSHORTVIDEO = 208;

  private static final int LAYOUT_ITEMADCARDPIC1 = 209;

  private static final int LAYOUT_ITEMADCARDPIC3 = 210;

  private static final int LAYOUT_ITEMADCARDPICBIG = 211;

  private static final int LAYOUT_ITEMADPIC1 = 212;

  private static final int LAYOUT_ITEMADPIC3 = 213;

  private static final int LAYOUT_ITEMADPICBIG = 214;

  private static final int LAYOUT_ITEMADDBANKCARD = 215;

  private static final int LAYOUT_ITEMAREA = 216;

  private static final int LAYOUT_ITEMARTICLECOVER = 217;

  private static final int LAYOUT_ITEMBANKCARD = 218;

  private static final int LAYOUT_ITEMCARDHOT = 219;

  private static final int LAYOUT_ITEMCARDLEADER = 220;

  private static final int LAYOUT_ITEMCARDNEWS = 221;

  private static final int LAYOUT_ITEMCARDONESTEPSERVICE = 222;

  private static final int LAYOUT_ITEMCARDPIC0 = 223;

  private static final int LAYOUT_ITEMCARDPIC1 = 224;

  private static final int LAYOUT_ITEMCARDPIC3 = 225;

  private static final int LAYOUT_ITEMCARDPICBANNER = 226;

  private static final int LAYOUT_ITEMCARDPICBIG = 227;

  private static final int LAYOUT_ITEMCARDZHENGSERVICE = 228;

  private static final int LAYOUT_ITEMCHIPTOPIC = 229;

  private static final int LAYOUT_ITEMCOMMUNITSEARCHHISTORY = 230;

  private static final int LAYOUT_ITEMCOMMUNITYBANNER = 231;

  private static final int LAYOUT_ITEMCOMMUNITYHOMEPOST = 232;

  private static final int LAYOUT_ITEMCOMMUNITYHOMEPOSTUNPASS = 233;

  private static final int LAYOUT_ITEMCOMMUNITYHOMEPOSTVIDEO = 234;

  private static final int LAYOUT_ITEMCOVIDLIST = 235;

  private static final int LAYOUT_ITEMDIALOGGRIDCREATORVIEW = 236;

  private static final int LAYOUT_ITEMDRAFT = 237;

  private static final int LAYOUT_ITEMDRAFTBIGPIC = 238;

  private static final int LAYOUT_ITEMDRAFTNOPIC = 239;

  private static final int LAYOUT_ITEMDRAFTRIGHTPIC = 240;

  private static final int LAYOUT_ITEMDRAFTTHREEPIC = 241;

  private static final int LAYOUT_ITEMEMPTYLAYOUT = 242;

  private static final int LAYOUT_ITEMFEEDTOP = 243;

  private static final int LAYOUT_ITEMFRAGMENTIMAGELIVEVIDEO = 244;

  private static final int LAYOUT_ITEMFRAGMENTIMAGETEXTLIVEVIDEO = 245;

  private static final int LAYOUT_ITEMFRAGMENTLIVEVIDEO = 246;

  private static final int LAYOUT_ITEMFRAGMENTTEXTLIVEVIDEO = 247;

  private static final int LAYOUT_ITEMGRIDIMAGE = 248;

  private static final int LAYOUT_ITEMHOMEFOLLOWNEWS = 249;

  /**
   * 250 is the last id in the range internalGetViewDataBinding4 covers, because (250 - 1) / 50 =
   * 4. The next value, 251, gives 250 / 50 = 5 and moves to internalGetViewDataBinding5. A layout
   * given a number in the middle of the sequence would push every later id across such boundaries.
   * Appending at the end, as fragment_mine does with 343, leaves them where they are.
   */
  private static final int LAYOUT_ITEMHOMELIVINGDETAIL = 250;

  /**
   * First id of internalGetViewDataBinding5's range, since (251 - 1) / 50 = 5 exactly. The
   * subtraction of 1 in getDataBinder is what keeps 251 out of block 4 and 250 in it. Without it,
   * 250 / 50 = 5 would send 250 to a method with no case for it.
   */
  private static final int LAYOUT_ITEMHOMETOPNUMBERDETAIL = 251;

  private static final int LAYOUT_ITEMHOMETOPICDETAIL = 252;

  private static final int LAYOUT_ITEMHOMEVIDEODETAIL = 253;

  private static final int LAYOUT_ITEMHOTLIST = 254;

  private static final int LAYOUT_ITEMHOTLISTTITLE = 255;

  private static final int LAYOUT_ITEMHOTTOPIC = 256;

  private static final int LAYOUT_ITEMHOTTOPICFOLLOW = 257;

  private static final int LAYOUT_ITEMHOTTOPICPHOTO = 258;

  private static final int LAYOUT_ITEMHOTTOPICPHOTOEDIT = 259;

  private static final int LAYOUT_ITEMHOTTOPICSEARCH = 260;

  private static final int LAYOUT_ITEMHOTTOPICVIDEO = 261;

  private static final int LAYOUT_ITEMITEMIMAGELIVEVIDEO = 262;

  private static final int LAYOUT_ITEMITEMNEWSPICMULT = 263;

  private static final int LAYOUT_ITEMLEADERDATALIST = 264;

  private static final int LAYOUT_ITEMLEADERDETAILIMAG = 265;

  private static final int LAYOUT_ITEMLEADERDETAILREPLY = 266;

  private static final int LAYOUT_ITEMLEADERLEVEL = 267;

  private static final int LAYOUT_ITEMLEADERMESSAGE = 268;

  private static final int LAYOUT_ITEMLINKAGEFIRST = 269;

  private static final int LAYOUT_ITEMLINKAGEONLYONE = 270;

  private static final int LAYOUT_ITEMLINKAGESECOND = 271;

  private static final int LAYOUT_ITEMLIVEBANNER = 272;

  private static final int LAYOUT_ITEMLIVECHATCOMMENT = 273;

  private static final int LAYOUT_ITEMLIVECHATNOTICE = 274;

  private static final int LAYOUT_ITEMLIVESUBS = 275;

  private static final int LAYOUT_ITEMLIVEVIDEO = 276;

  private static final int LAYOUT_ITEMMAINTOPTEXT = 277;

  private static final int LAYOUT_ITEMMCNCHECKING = 278;

  private static final int LAYOUT_ITEMMCNPEAPLE = 279;

  private static final int LAYOUT_ITEMMEDIALINK = 280;

  private static final int LAYOUT_ITEMMESSAGEMCN = 281;

  private static final int LAYOUT_ITEMMYAPPRECIATIVELIST = 282;

  private static final int LAYOUT_ITEMNEWSPIC0 = 283;

  private static final int LAYOUT_ITEMNEWSPIC1 = 284;

  private static final int LAYOUT_ITEMNEWSPIC3 = 285;

  private static final int LAYOUT_ITEMNEWSPICBANNER = 286;

  private static final int LAYOUT_ITEMNEWSPICBIG = 287;

  private static final int LAYOUT_ITEMNEWSPICMULTIPLE = 288;

  private static final int LAYOUT_ITEMNEWSPICVIDEO = 289;

  private static final int LAYOUT_ITEMNEWSSERVICEMORE = 290;

  private static final int LAYOUT_ITEMONESTEPSERVICE = 291;

  private static final int LAYOUT_ITEMONESTEPSERVICESUBITEM = 292;

  private static final int LAYOUT_ITEMONESTEPSERVICESUBITEMLISTITEM = 293;

  private static final int LAYOUT_ITEMORDERLIST = 294;

  private static final int LAYOUT_ITEMRCVPHOTOIMG = 295;

  private static final int LAYOUT_ITEMRCVRECTANGLEIMG = 296;

  private static final int LAYOUT_ITEMRCVVOTETEXTIMAGE = 297;

  private static final int LAYOUT_ITEMRECENTAREA = 298;

  private static final int LAYOUT_ITEMREGIONSELECT = 299;

  /**
   * (300 - 1) / 50 = 5, so 300 is still handled by internalGetViewDataBinding5 and is the last
   * case there. It is the last id of a full block of fifty.
   */
  private static final int LAYOUT_ITEMRESULTVIDEO = 300;

  /**
   * (301 - 1) / 50 = 6 selects internalGetViewDataBinding6. Its range runs only to 343, so that
   * block holds 43 ids rather than 50.
   */
  private static final int LAYOUT_ITEMSEARCHHISTORY = 301;

  private static final int LAYOUT_ITEMSEARCHHOT = 302;

  private static final int LAYOUT_ITEMSHAPEABLEIMAGER4 = 303;

  private static final int LAYOUT_ITEMSTAGGERED = 304;

  private static final int LAYOUT_ITEMSTAGGEREDDRAFT = 305;

  private static final int LAYOUT_ITEMSTAGGEREDPUBLISH = 306;

  private static final int LAYOUT_ITEMSUBS = 307;

  private static final int LAYOUT_ITEMTHREEPIC = 308;

  private static final int LAYOUT_ITEMTHUMBITEM = 309;

  private static final int LAYOUT_ITEMTOPIC = 310;

  private static final int LAYOUT_ITEMTOPICDETAIL = 311;

  private static final int LAYOUT_ITEMZHENGSERVICE = 312;

  private static final int LAYOUT_ITEMZHENGSERVICEIMAGE = 313;

  private static final int LAYOUT_ITEMZHENGSERVICEITEM = 314;

  /**
   * The layout name itself begins with layout_, so its tag reads "layout/layout_auth_activity_0".
   * The first word is the prefix every tag in this class shares, and the second belongs to the
   * name.
   */
  private static final int LAYOUT_LAYOUTAUTHACTIVITY = 315;

  private static final int LAYOUT_LAYOUTBREADSELECT = 316;

  private static final int LAYOUT_LAYOUTCOMMUNITYAUTHOR = 317;

  private static final int LAYOUT_LAYOUTCOMMUNITYHOMETOP = 318;

  private static final int LAYOUT_LAYOUTDETAILBOTTOMNOCOMMENT = 319;

  private static final int LAYOUT_LAYOUTPOPUPLEADER = 320;

  private static final int LAYOUT_LAYOUTPOSTAUTHOR = 321;

  private static final int LAYOUT_LAYOUTWEATHERHEADER = 322;

  private static final int LAYOUT_NEWAPPPOPPICTURE = 323;

  private static final int LAYOUT_POPUPCOMMONGRAYBG = 324;

  private static final int LAYOUT_POPUPLEADERDATATIME = 325;

  private static final int LAYOUT_PUBLISHDIALOGHOTTOPICITEMRVIEW = 326;

  private static final int LAYOUT_TOPICITEMCOMMENTOP = 327;

  private static final int LAYOUT_TOPICITEMNEWSPIC0 = 328;

  private static final int LAYOUT_TOPICITEMNEWSPIC1 = 329;

  private static final int LAYOUT_TOPICITEMNEWSPIC3 = 330;

  private static final int LAYOUT_TOPICITEMNEWSVIDEO = 331;

  private static final int LAYOUT_VIEWADMAINFLOATING = 332;

  private static final int LAYOUT_VIEWADMANUSCRIPTBOTTOM = 333;

  private static final int LAYOUT_VIEWFOLLOWNUM = 334;

  private static final int LAYOUT_VIEWFOLLOWNUMHORIZONTAL = 335;

  private static final int LAYOUT_VIEWFOLLOWNUMMEIN = 336;

  private static final int LAYOUT_VIEWLEADERBOARDSELECTINFO = 337;

  private static final int LAYOUT_VIEWNEWSRESOURCEPUBLISH = 338;

  /**
   * One of only two ids, with 342, that the View[] overload of getDataBinder can build. The
   * single-view path also passes its view to this binding as a one-element array.
   */
  private static final int LAYOUT_VIEWPUBLISHOPTIONSWITCH = 339;

  private static final int LAYOUT_VIEWRECOMMENDBOTTOM = 340;

  private static final int LAYOUT_VIEWREWARDBOTTOM = 341;

  /**
   * Highest of these constants. 342 is also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, although the lookup table receives
   * a 343rd entry, fragment_mine.
   */
  private static final int LAYOUT_VIEWUSERINFOITEM = 342;

  /**
   * Keyed by R.layout resource id and valued by internal id. SparseIntArray.get returns 0 for a
   * key it lacks, and internal ids start at 1, so getDataBinder treats 0 as "not one of this
   * module's layouts". The 342 passed in is only the starting capacity: the static block puts 343
   * pairs, and SparseIntArray grows its arrays when the extra one arrives. Entries are written
   * only in that static block, when the class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(342);

  /**
   * Data binding mapper for this module. Holds the lookup table that maps each layout
   * resource id to its internal layout id.
   */


  static {
    // Ids 1 to 342 follow the alphabetical order of the layout names, and each id's case sits in
    // the method picked by (id - 1) / 50. Here activity_about gets 1, and (1 - 1) / 50 = 0 selects
    // internalGetViewDataBinding0. If the same resource id were put twice, only the later value
    // would remain, because SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_about, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_account_delete_reason, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_account_setting, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_activities_square, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_activity_square_search, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_add_band_card, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_add_hot_topic, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_article_detail, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_change_phone_origin, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_channel_manage, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_circle_notice, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_circle_user_detail, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_code_verify, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_circle_public, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_comment, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_detail, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_introduce, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_member, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_post_detail, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_post_image_public, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_post_public, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_post_sign_up_public, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_post_text_public, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_report, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_search, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_community_sign_up, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_confirm_withdrawal_of_income, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_confirm_withdrawal_of_income_success, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_covid_list, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_creative_center, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_creative_crash_list, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_creative_legal_right, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_creative_legal_right_detail, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddgovernment_identification, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddgovernment_identification_success, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddidentification, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddmcnidentification_success, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddmedia_identification_activity, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddmedia_identification_success, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddother_organs_identification, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddother_organs_identification_success, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddpersonal_identification, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_ddpersonal_identification_success, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_delete_account, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_demo_list, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_description, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_draft_list, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_fan_list, 49);
    // 50 closes the first block: (50 - 1) / 50 = 0, so activity_fans_follow_list is still built by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_fans_follow_list, 50);
    // 51 opens the second block: (51 - 1) / 50 = 1 routes activity_feed_back to
    // internalGetViewDataBinding1, the method whose first case is 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_feed_back, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_home_more_video, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_hot_list, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_hot_report, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_id_identified, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_id_identify, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_leader_board_search, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_leader_data, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_leader_message_detail, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_leader_message_list, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_live_video_detail, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_login, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_main, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_mcn_account_add, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_mcn_account_checking, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_mcn_identify, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_message_comment_list, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_message_like_list, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_message_mcn, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_message_system_list, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_message_write, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_message_write_check, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_my_appreciation_detail, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_my_appreciative_list, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_my_bank_card, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_my_communmity, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_my_follow, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_my_leader_message_list, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_my_produce, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_news_detail, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_one_step_service_hall, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_one_step_service_sub_list, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_open_pdf, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_order_detail, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_order_list, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_other_follow, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_owner_personal_page, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_password, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_pay_manager, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_personal_page, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_photos_detail, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_preview_media, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_produce_center, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_province, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_publish_article, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_publish_new, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_region, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_report, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_reward, 99);
    // (100 - 1) / 50 = 1, so activity_reward_success stays in internalGetViewDataBinding1 as that
    // method's last case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_reward_success, 100);
    // (101 - 1) / 50 = 2, so from activity_search on, ids go to internalGetViewDataBinding2 until
    // 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_search, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_search_circle, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_search_location, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_search_memeber, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_select_area_for_channel, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_select_bank, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_select_community, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_select_video_thumb, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_selector, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_set_cover_atlas, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_set_text_size, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_setting, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_subscribe, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_topic, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_topic_conversation_detail, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_topic_detail, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_topic_list, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_topic_search, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_topic_square, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_user_info, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_user_info_input, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_video_detail, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_vp_imgedit, 123);
    // activity_web and activity_web_agent get neighbouring ids, 124 and 125. Their tags differ
    // only by the extra word, and the switch matches the whole string, so neither tag is accepted
    // by the other's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_web, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_web_agent, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_withdrawal_of_incom, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.activity_zheng_service, 127);
    // The activity_ names stop at 127. From 128 to 150, internalGetViewDataBinding2 handles
    // banner, dialog, follow item and fragment layouts, because the split into methods follows the
    // numbers and not the kind of layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.banner_item_card_hot, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.common_dialog_add_news, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_ad_main, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_circle_user_detail, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_community_share, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_id_failed, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_id_success, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_leader_select, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_mcn_input, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_select_bank, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_share, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_topic_category, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.dialog_write_category, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.follow_item_commen_top, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.follow_item_news_pic_0, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.follow_item_news_pic_1, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.follow_item_news_pic_mult, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.follow_item_news_video, 145);
    // The first fragment_ layout is numbered 146. Fragments therefore span the end of block 2, all
    // of block 3, the start of block 4 up to 207, and the single id 343 at the end.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_activities, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_activity_join, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_activity_list, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_activity_ongoing, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_all_community, 150);
    // (151 - 1) / 50 = 3 routes fragment_appreciative_income to internalGetViewDataBinding3, which
    // receives ids 151 to 200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_appreciative_income, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_article_appreciation, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_care_select, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_circle_type_list, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_community, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_community_detail_list, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_community_mine, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_community_search_common, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_community_search_hot, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_follow, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_help, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_home, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_home_feed, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_hot_comments, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_hot_report, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_hot_topic_follow, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_lastest_posts, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_leader_board, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_leader_board_home, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_leader_bread_select, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_leader_data, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_leader_data_list, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_leader_message, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_leader_tag, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_live_video, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_live_video_chat, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_live_video_iamge_text, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_live_video_introduce, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_locate_weather, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_message, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_message_list, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_message_old, 182);
    // fragment_mine would sort just before this name, but it is numbered 343 at the end of the
    // table. The run of ids here skips it, and its case lives in internalGetViewDataBinding6
    // rather than internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_mine_article, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_mine_leader_message, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_mine_pulish, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_my_community, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_my_follow_community, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_my_produce, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_nested_feed, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_nested_staggered, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_news, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_original_works, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_result_user, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_result_video, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_select_fragment, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_select_topic_fragment, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_service_center, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_short_video, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_square_activity, 199);
    // (200 - 1) / 50 = 3 keeps fragment_square_more_activity as the last case of
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_square_more_activity, 200);
    // (201 - 1) / 50 = 4 moves fragment_staggered to internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_staggered, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_topic_artical, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_topic_hot, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_topic_list, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_total_income, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_video_appreciation, 206);
    // 207 is the last fragment_ id before 343. From 208 the item and home item layouts begin,
    // still inside internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_video_detail_item, 207);
    // This value agrees with LAYOUT_HOMEITEMSHORTVIDEO and with case 208. All three must move
    // together if the numbering changes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.home_item_short_video, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_ad_card_pic_1, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_ad_card_pic_3, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_ad_card_pic_big, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_ad_pic_1, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_ad_pic_3, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_ad_pic_big, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_add_bank_card, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_area, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_article_cover, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_bank_card, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_hot, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_leader, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_news, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_one_step_service, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_pic_0, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_pic_1, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_pic_3, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_pic_banner, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_pic_big, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_card_zheng_service, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_chip_topic, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_communit_search_history, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_community_banner, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_community_home_post, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_community_home_post_unpass, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_community_home_post_video, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_covid_list, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_dialog_grid_creator_view, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_draft, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_draft_big_pic, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_draft_no_pic, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_draft_right_pic, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_draft_three_pic, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_empty_layout, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_feed_top, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_fragment_image_live_video, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_fragment_image_text_live_video, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_fragment_live_video, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_fragment_text_live_video, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_grid_image, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_home_follow_news, 249);
    // (250 - 1) / 50 = 4, the last id internalGetViewDataBinding4 receives.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_home_living_detail, 250);
    // (251 - 1) / 50 = 5, the first id internalGetViewDataBinding5 receives.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_home_top_number_detail, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_home_topic_detail, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_home_video_detail, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_hot_list, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_hot_list_title, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_hot_topic, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_hot_topic_follow, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_hot_topic_photo, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_hot_topic_photo_edit, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_hot_topic_search, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_hot_topic_video, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_item_image_live_video, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_item_news_pic_mult, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_leader_data_list, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_leader_detail_imag, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_leader_detail_reply, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_leader_level, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_leader_message, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_linkage_first, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_linkage_only_one, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_linkage_second, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_live_banner, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_live_chat_comment, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_live_chat_notice, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_live_subs, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_live_video, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_main_top_text, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_mcn_checking, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_mcn_peaple, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_media_link, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_message_mcn, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_my_appreciative_list, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_news_pic_0, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_news_pic_1, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_news_pic_3, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_news_pic_banner, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_news_pic_big, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_news_pic_multiple, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_news_pic_video, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_news_service_more, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_one_step_service, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_one_step_service_sub_item, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_one_step_service_sub_item_list_item, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_order_list, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_rcv_photo_img, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_rcv_rectangle_img, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_rcv_vote_text_image, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_recent_area, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_region_select, 299);
    // (300 - 1) / 50 = 5, the last id internalGetViewDataBinding5 receives.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_result_video, 300);
    // (301 - 1) / 50 = 6. Every id from here to the end of the table, including the appended 343,
    // goes to internalGetViewDataBinding6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_search_history, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_search_hot, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_shapeable_image_r4, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_staggered, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_staggered_draft, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_staggered_publish, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_subs, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_three_pic, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_thumb_item, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_topic, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_topic_detail, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_zheng_service, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_zheng_service_image, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.item_zheng_service_item, 314);
    // This name starts with layout_, so its accepted tag has "layout/" followed by another
    // "layout_". That is still one exact string to compare and needs no special handling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.layout_auth_activity, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.layout_bread_select, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.layout_community_author, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.layout_community_home_top, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.layout_detail_bottom_no_comment, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.layout_popup_leader, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.layout_post_author, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.layout_weather_header, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.newapp_pop_picture, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.popup_common_gray_bg, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.popup_leader_data_time, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.publish_dialog_hot_topic_itemr_view, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.topic_item_commen_top, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.topic_item_news_pic_0, 328);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.topic_item_news_pic_1, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.topic_item_news_pic_3, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.topic_item_news_video, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_ad_main_floating, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_ad_manuscript_bottom, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_follow_num, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_follow_num_horizontal, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_follow_num_mein, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_leader_board_select_info, 337);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_news_resource_publish, 338);
    // view_publish_option_switch is in the table like every other layout. Its binding, however, is
    // constructed from a View array in both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_publish_option_switch, 339);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_recommend_bottom, 340);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_reward_bottom, 341);
    // 342 is the last id in alphabetical order and matches the capacity given to this table and to
    // InnerLayoutIdLookup.sKeys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.view_user_info_item, 342);
    // This is the 343rd pair in a table created with capacity 342. (343 - 1) / 50 = 6, so
    // internalGetViewDataBinding6 has to keep a case 343 for fragment_mine, far from the other
    // fragment_mine* ids at 183 to 185.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnenor.module_main.R.layout.fragment_mine, 343);
  }

  // Maps layout tags to generated binding implementations.
  /**
   * Builds the binding for an internal layout id after checking the view's tag;
   * returns null for ids outside this range.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // getDataBinder calls this only with ids 1 to 50, the values for which (id - 1) / 50 = 0, and
    // every one of them has a case below.
    switch(internalId) {
      // Every case follows one pattern. The fixed tag string calls equals, so a tag of any type
      // can be passed and a non-String simply fails to match. On a match the binding is built from
      // the component and the root view and returned; otherwise the case throws, so no case falls
      // through into the next.
      case  1:
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString. The tag cannot be null here because
        // getDataBinder throws first on a null tag. A view tagged for another layout, for example
        // "layout/activity_login_0" arriving with id 1, ends here instead of receiving a binding
        // of the wrong class.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      case  2:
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
      // activity_community is a prefix of several later names, such as activity_community_comment.
      // equals needs the whole string, so "layout/activity_community_comment_0" arriving with id
      // 14 throws here rather than building ActivityCommunityBindingImpl.
      case  14:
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
      // activity_fan_list and activity_fans_follow_list differ by a single letter before the
      // underscore. Their tags are still distinct strings, and each case accepts only its own.
      case  49:
        if ("layout/activity_fan_list_0".equals(tag)) {
          return new ActivityFanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fan_list is invalid. Received: " + tag);
      // Last case of this method: (50 - 1) / 50 = 0. Id 51 gives 1 and goes to
      // internalGetViewDataBinding1.
      case  50:
        if ("layout/activity_fans_follow_list_0".equals(tag)) {
          return new ActivityFansFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fans_follow_list is invalid. Received: " + tag);
    }
    // Not reached through getDataBinder, because every id it passes here matches a case that
    // either returns or throws.
    return null;
  }

  /**
   * Maps layout tags to their generated binding implementations.
   */
  // Layout IDs 51 to 100; returns null for any other ID.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The braces around each case body only scope that body. Each body returns or throws, so these
    // cases behave exactly like the unbraced ones in internalGetViewDataBinding0.
    switch(internalId) {
      // (51 - 1) / 50 = 1 is the first id that lands here. The string tested below is also the key
      // InnerLayoutIdLookup maps to R.layout.activity_feed_back, so calling getLayoutId on this
      // tag and then getDataBinder on the result comes back to this case.
      case  51: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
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
      // activity_id_identified and activity_id_identify, 55 and 56, differ only at the end of the
      // name. Each tag is checked in full, so a view tagged for one cannot produce the other's
      // binding.
      case  55: {
        if ("layout/activity_id_identified_0".equals(tag)) {
          return new ActivityIdIdentifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_identified is invalid. Received: " + tag);
      }
      case  56: {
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
      // (100 - 1) / 50 = 1 keeps 100 here. Id 101 moves to internalGetViewDataBinding2.
      case  100: {
        if ("layout/activity_reward_success_0".equals(tag)) {
          return new ActivityRewardSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_success is invalid. Received: " + tag);
      }
    }
    // With the table as filled, getDataBinder never reaches this line, because ids 51 to 100 all
    // have cases.
    return null;
  }

  /**
   * Turns a layout's internal id, plus the tag on its root view, into the matching generated
   * binding. Each id has exactly one accepted tag and one binding class. Adding, renaming or
   * removing a layout means changing the id, the tag string and the constructor here together, or
   * inflation fails at runtime.
   */
  // Maps internal layout ids 101-150 to their generated binding classes.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Receives exactly the ids for which (id - 1) / 50 = 2, that is 101 to 150. The table fills
    // every one of them, so each call ends in one of the cases.
    switch(internalId) {
      // Worked route: R.layout.activity_search maps to 101, (101 - 1) / 50 = 2, and this case
      // accepts only "layout/activity_search_0".
      case  101: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/activity_search_circle_0".equals(tag)) {
          return new ActivitySearchCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_circle is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/activity_search_location_0".equals(tag)) {
          return new ActivitySearchLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/activity_search_memeber_0".equals(tag)) {
          return new ActivitySearchMemeberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_memeber is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/activity_select_area_for_channel_0".equals(tag)) {
          return new ActivitySelectAreaForChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_area_for_channel is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/activity_select_bank_0".equals(tag)) {
          return new ActivitySelectBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_bank is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/activity_select_community_0".equals(tag)) {
          return new ActivitySelectCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_community is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/activity_select_video_thumb_0".equals(tag)) {
          return new ActivitySelectVideoThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_video_thumb is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/activity_selector_0".equals(tag)) {
          return new ActivitySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selector is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/activity_set_cover_atlas_0".equals(tag)) {
          return new ActivitySetCoverAtlasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_cover_atlas is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/activity_set_text_size_0".equals(tag)) {
          return new ActivitySetTextSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_text_size is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/activity_subscribe_0".equals(tag)) {
          return new ActivitySubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
      }
      // activity_topic is 114, and its longer relatives activity_topic_conversation_detail to
      // activity_topic_square are 115 to 119. A view tagged for any of those but looked up as
      // activity_topic throws here instead of matching.
      case  114: {
        if ("layout/activity_topic_0".equals(tag)) {
          return new ActivityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/activity_topic_conversation_detail_0".equals(tag)) {
          return new ActivityTopicConversationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_conversation_detail is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new ActivityTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/activity_topic_list_0".equals(tag)) {
          return new ActivityTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/activity_topic_search_0".equals(tag)) {
          return new ActivityTopicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_search is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/activity_topic_square_0".equals(tag)) {
          return new ActivityTopicSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_square is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/activity_user_info_input_0".equals(tag)) {
          return new ActivityUserInfoInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_input is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/activity_video_detail_0".equals(tag)) {
          return new ActivityVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/activity_vp_imgedit_0".equals(tag)) {
          return new ActivityVpImgeditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vp_imgedit is invalid. Received: " + tag);
      }
      // "layout/activity_web_0" is not a prefix match for activity_web_agent, because equals
      // compares the whole string. A view tagged "layout/activity_web_agent_0" arriving with id
      // 124 throws.
      case  124: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // The counterpart of case 124, accepting only the longer tag and building
      // ActivityWebAgentBindingImpl.
      case  125: {
        if ("layout/activity_web_agent_0".equals(tag)) {
          return new ActivityWebAgentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_agent is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/activity_withdrawal_of_incom_0".equals(tag)) {
          return new ActivityWithdrawalOfIncomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_of_incom is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/activity_zheng_service_0".equals(tag)) {
          return new ActivityZhengServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zheng_service is invalid. Received: " + tag);
      }
      // First layout that is not an activity. The switch treats it exactly like the others, since
      // only the internal id decides which method holds a case.
      case  128: {
        if ("layout/banner_item_card_hot_0".equals(tag)) {
          return new BannerItemCardHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_item_card_hot is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/common_dialog_add_news_0".equals(tag)) {
          return new CommonDialogAddNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_add_news is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/dialog_ad_main_0".equals(tag)) {
          return new DialogAdMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_main is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/dialog_circle_user_detail_0".equals(tag)) {
          return new DialogCircleUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_circle_user_detail is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/dialog_community_share_0".equals(tag)) {
          return new DialogCommunityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_community_share is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/dialog_id_failed_0".equals(tag)) {
          return new DialogIdFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_id_failed is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/dialog_id_success_0".equals(tag)) {
          return new DialogIdSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_id_success is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/dialog_leader_select_0".equals(tag)) {
          return new DialogLeaderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leader_select is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/dialog_mcn_input_0".equals(tag)) {
          return new DialogMcnInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mcn_input is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/dialog_select_bank_0".equals(tag)) {
          return new DialogSelectBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_bank is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/dialog_topic_category_0".equals(tag)) {
          return new DialogTopicCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_topic_category is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/dialog_write_category_0".equals(tag)) {
          return new DialogWriteCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_write_category is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/follow_item_commen_top_0".equals(tag)) {
          return new FollowItemCommenTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_item_commen_top is invalid. Received: " + tag);
      }
      // Tags are the layout name followed by the same ending every tag here has, so a name already
      // ending in _0 gives a tag ending in _0_0. The full string must match:
      // "layout/follow_item_news_pic_0" alone would throw.
      case  142: {
        if ("layout/follow_item_news_pic_0_0".equals(tag)) {
          return new FollowItemNewsPic0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_item_news_pic_0 is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/follow_item_news_pic_1_0".equals(tag)) {
          return new FollowItemNewsPic1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_item_news_pic_1 is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/follow_item_news_pic_mult_0".equals(tag)) {
          return new FollowItemNewsPicMultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_item_news_pic_mult is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/follow_item_news_video_0".equals(tag)) {
          return new FollowItemNewsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_item_news_video is invalid. Received: " + tag);
      }
      // First fragment_ case. Fragments 146 to 150 are built here and not in
      // internalGetViewDataBinding3, because 145 / 50 to 149 / 50 all equal 2.
      case  146: {
        if ("layout/fragment_activities_0".equals(tag)) {
          return new FragmentActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_activity_join_0".equals(tag)) {
          return new FragmentActivityJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_join is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_activity_list_0".equals(tag)) {
          return new FragmentActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_list is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_activity_ongoing_0".equals(tag)) {
          return new FragmentActivityOngoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_ongoing is invalid. Received: " + tag);
      }
      // (150 - 1) / 50 = 2, so 150 is the last case of this method.
      case  150: {
        if ("layout/fragment_all_community_0".equals(tag)) {
          return new FragmentAllCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_community is invalid. Received: " + tag);
      }
    }
    // Unreachable from getDataBinder with the current table, since 101 to 150 are all covered
    // above.
    return null;
  }

  /**
   * Creates the binding object for a fragment layout, chosen by its layout id, after checking
   * that the tag passed in matches that layout.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Receives ids 151 to 200: (151 - 1) / 50 and (200 - 1) / 50 both equal 3. All fifty names in
    // this range begin with fragment_, but fragment layouts numbered 146 to 150, 201 to 207 and
    // 343 are handled by the neighbouring methods.
    switch(localizedLayoutId) {
      // Worked route: R.layout.fragment_appreciative_income maps to 151, and (151 - 1) / 50 = 3
      // selects this method.
      case  151: {
        if ("layout/fragment_appreciative_income_0".equals(tag)) {
          return new FragmentAppreciativeIncomeBindingImpl(component, view);
        }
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
      // fragment_home and fragment_home_feed are 162 and 163. A view tagged
      // "layout/fragment_home_feed_0" looked up as fragment_home fails here, because the
      // comparison is exact.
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
        throw new IllegalArgumentException("The tag for fragment_hot_topic_follow is invalid. Received: " + tag);
      }
      case  167: {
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
      // fragment_mine_article is 183. fragment_mine itself has no case in this switch because its
      // internal id is 343, so a view tagged "layout/fragment_mine_0" is routed to
      // internalGetViewDataBinding6.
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
      // (200 - 1) / 50 = 3 keeps 200 here as the last case.
      case  200: {
        if ("layout/fragment_square_more_activity_0".equals(tag)) {
          return new FragmentSquareMoreActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_more_activity is invalid. Received: " + tag);
      }
    }
    // With the table as filled, getDataBinder does not reach this line, because 151 to 200 all
    // have cases.
    return null;
  }

  /**
   * Maps layout ids 201 to 250 to their generated binding implementations,
   * checking the layout tag of each one and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
    // Fragment layouts run up to 207 and item layouts start at 208, all in one switch, since the
    // block split goes by number alone.
    switch(internalId) {
      // (201 - 1) / 50 = 4 is the first id to arrive here.
      case  201: {
        if ("layout/fragment_staggered_0".equals(tag)) {
          return new FragmentStaggeredBindingImpl(component, view);
        }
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
      // Last fragment_ id in alphabetical order. The next fragment case, 343 for fragment_mine,
      // sits in internalGetViewDataBinding6.
      case  207: {
        if ("layout/fragment_video_detail_item_0".equals(tag)) {
          return new FragmentVideoDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail_item is invalid. Received: " + tag);
      }
      // The same number as LAYOUT_HOMEITEMSHORTVIDEO and the value the static block gives
      // R.layout.home_item_short_video. (208 - 1) / 50 = 4 brings it here.
      case  208: {
        if ("layout/home_item_short_video_0".equals(tag)) {
          return new HomeItemShortVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_short_video is invalid. Received: " + tag);
      }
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
      // The name ends in _0, so the accepted tag ends in _0_0. Case 224, for item_card_pic_1,
      // expects a tag ending in _1_0, and neither tag is accepted by the other case.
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
      // item_draft is a prefix of item_draft_big_pic to item_draft_three_pic, 238 to 241. Each of
      // those has its own case and its own tag, and none of their tags passes this exact check.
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
      // Treated like every other layout. This case still requires the tag to match before
      // ItemEmptyLayoutBindingImpl is built.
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
      // (250 - 1) / 50 = 4, so 250 is the last case of this method.
      case  250: {
        if ("layout/item_home_living_detail_0".equals(tag)) {
          return new ItemHomeLivingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_living_detail is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line with the current table, since 201 to 250 are all
    // covered.
    return null;
  }

    /**
     * Turns a layout id in the range 251 to 300 into its binding implementation, checking the tag first.
     */
    private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
        // Receives ids 251 to 300, all item_ layouts, and every id in that range has a case.
        switch(internalId) {
                // (251 - 1) / 50 = 5. item_home_top_number_detail is numbered before
                // item_home_topic_detail because "top_" sorts before "topi".
                case 251: {
                    if ("layout/item_home_top_number_detail_0".equals(tag)) {
                        return new ItemHomeTopNumberDetailBindingImpl(component, view);
                    }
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
                    if ("layout/item_hot_list_title_0".equals(tag)) {
                        return new ItemHotListTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_list_title is invalid. Received: " + tag);
                }
                case 256: {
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
                    if ("layout/item_item_image_live_video_0".equals(tag)) {
                        return new ItemItemImageLiveVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_item_image_live_video is invalid. Received: " + tag);
                }
                case 263: {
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
                // Worked failure: a view tagged "layout/item_live_banner_0" but looked up as
                // R.layout.item_live_video arrives with id 276, fails the comparison and throws an
                // exception naming item_live_video.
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
                // The name ends in _0, so the tag ends in _0_0. The same rule applies to items 284
                // and 285, whose tags end in _1_0 and _3_0.
                case 283: {
                    if ("layout/item_news_pic_0_0".equals(tag)) {
                        return new ItemNewsPic0BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_pic_0 is invalid. Received: " + tag);
                }
                case 284: {
                    if ("layout/item_news_pic_1_0".equals(tag)) {
                        return new ItemNewsPic1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news_pic_1 is invalid. Received: " + tag);
                }
                case 285: {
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
                    if ("layout/item_one_step_service_0".equals(tag)) {
                        return new ItemOneStepServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_step_service is invalid. Received: " + tag);
                }
                case 292: {
                    if ("layout/item_one_step_service_sub_item_0".equals(tag)) {
                        return new ItemOneStepServiceSubItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_step_service_sub_item is invalid. Received: " + tag);
                }
                case 293: {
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
                // (300 - 1) / 50 = 5, the last id this method receives.
                case 300: {
                    if ("layout/item_result_video_0".equals(tag)) {
                        return new ItemResultVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_result_video is invalid. Received: " + tag);
                }
        }
        // Not reached from getDataBinder with the current table, since 251 to 300 all have cases.
        return null;
    }



  /**
   * Handles internal ids 301 to 343, the seventh block of 50 chosen by getDataBinder. Each id
   * accepts exactly one layout tag; a matching id with any other tag throws
   * IllegalArgumentException, and an id outside this range returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Receives 301 to 343, 43 ids. The gap between 342 and 343 in alphabetical terms is why
    // fragment_mine appears among the view_ layouts.
    switch(internalId) {
        // (301 - 1) / 50 = 6 is the first id routed here.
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
        // item_topic is a prefix of item_topic_detail, 311. A view tagged
        // "layout/item_topic_detail_0" looked up as item_topic throws instead of building
        // ItemTopicBindingImpl.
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
        // The tag contains "layout" twice, once as the shared prefix and once as the start of the
        // name. The comparison treats it as one plain string.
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
        // Same _0_0 ending as the other names that already end in _0. Only the full string is
        // accepted.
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
        // view_follow_num is a prefix of view_follow_num_horizontal and view_follow_num_mein, 335
        // and 336. The exact comparison keeps each tag tied to its own binding.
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
        // One of two cases, with 342, that the View[] overload of getDataBinder also handles,
        // using the same tag test.
        case  339: {
          if ("layout/view_publish_option_switch_0".equals(tag)) {
            // This constructor takes a View array, so the single root view is wrapped in a
            // one-element array. The View[] overload passes the caller's array instead, and both
            // paths build the same binding class.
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
        // The last alphabetically numbered layout, and the other id the View[] overload accepts.
        case  342: {
          if ("layout/view_user_info_item_0".equals(tag)) {
            // Wrapped the same way as case 339. With a single root view, the array has length 1.
            return new ViewUserInfoItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_user_info_item is invalid. Received: " + tag);
        }
        // fragment_mine's id, appended after the alphabetical run: (343 - 1) / 50 = 6. It is the
        // largest id the table holds, so no case beyond it is needed.
        case  343: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
    }
    // Reached only for ids 344 to 350 within this block, and the table produces none of them.
    return null;
  }

  /**
   * Resolves a single inflated root view. The resource id becomes an internal id, the root must
   * carry a tag, and the block (id - 1) / 50 picks which of the seven switch methods builds the
   * binding. Example: R.layout.activity_main gives 63, (63 - 1) / 50 = 1, and
   * internalGetViewDataBinding1 compares the tag with "layout/activity_main_0" before returning
   * ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is the miss value and no internal id is zero or negative, so this test alone separates
    // this module's layouts from all others. For an id from another module the method returns null
    // without reading any tag.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in the table, so this method puts no
      // tag requirement on views of layouts it does not map.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, while a tag that names the wrong layout
      // raises IllegalArgumentException in the switch methods, so the two failures differ in type
      // and message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each internal method handles a block of 50 layout ids
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 before dividing keeps each multiple of 50 with the ids below it: 50 gives
        // 49 / 50 = 0 and 51 gives 50 / 50 = 1. Ids here are at least 1, so the block is never
        // negative.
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
        // Block 6 covers 301 to 350 arithmetically, but the table's largest value is 343. The
        // switch has no case past 6 and no default, so an id of 351 or more would fall through to
        // the null below; the table contains none.
        case  6:
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
      }
    }
    // Returned for any layout id the table lacks. A view whose tag fails the check throws before
    // reaching this line.
    return null;
  }

  /**
   * Variant for bindings built from several root views. Only internal ids 339 and 342 are handled;
   * any other layout of this module, even one present in the table, gets null here, and only the
   * first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. A resource id missing from the table returns null
    // without any tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected for its tag. The other views in the array are not checked here
      // and are passed with it to the binding constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the internal id without the block split, since only two ids are in
      // play. Every other table id falls out of the switch to null.
      switch(localizedLayoutId) {
        case  339: {
          if ("layout/view_publish_option_switch_0".equals(tag)) {
            // The whole array goes to the constructor, whereas the single-view overload wraps one
            // view into an array of length 1.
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
    // Reached for an unmapped resource id and for mapped layouts other than 339 and 342.
    return null;
  }

  /**
   * The reverse of the tag check in the switch methods. A tag string is mapped to the R.layout id,
   * not the internal id, so passing the result to getDataBinder reaches the case that expects the
   * same tag. Example: "layout/item_subs_0" gives R.layout.item_subs, which the id table maps to
   * 307.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before InnerLayoutIdLookup is touched, so a null tag never causes that
    // nested class to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class, so its
    // 343-entry map is built on the first non-null query rather than when DataBinderMapperImpl
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a miss becomes 0 before unboxing. Resource id 0 is
    // not a valid id, which makes it an unambiguous "unknown tag" answer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 to 3 give "_all",
   * "author", "postModel" and "vm"; any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and no default is substituted before
    // returning.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * These mappers are consulted for layouts this module does not map. The list is rebuilt on each
   * call, and its capacity of 3 matches the entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list keeps insertion order: the androidx baseAdapters mapper first, then the lib_base
    // mapper, then the lib_common mapper. Each is a new instance on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnenor.lib_base.DataBinderMapperImpl());
    result.add(new com.ralnenor.lib_common.DataBinderMapperImpl());
    return result;
  }


  /**
   * Holds the tag-to-resource-id map used by getLayoutId. As a static nested class it is
   * initialized on first use of sKeys, independently of the outer class, so the map is not built
   * until a tag is actually looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 342 is a capacity hint. HashMap rounds it up to 512 buckets with a resize threshold of 512 ×
     * 0.75 = 384, so the 343 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(342);

    static {
      // Each key is exactly the string the matching case compares against, and each value is the
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's internal id. A key changed
      // here but not in the switch would make getLayoutId return a layout that then rejects the
      // same tag.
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
      // HashMap.get needs the whole key, so "layout/activity_community_0" and the longer
      // activity_community_* tags that follow resolve to different resource ids, with no prefix
      // matching.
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
      // activity_web and activity_web_agent are separate keys with separate values, matching the
      // separate cases 124 and 125.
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
      // The key carries the doubled _0_0 ending because the name already ends in _0. A lookup with
      // "layout/follow_item_news_pic_0" finds nothing and returns 0.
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
      // fragment_mine is placed here in alphabetical position, unlike the id table, which appends
      // it as 343. HashMap ignores insertion order, so only the string and the resource id matter.
      sKeys.put("layout/fragment_mine_0", com.ralnenor.module_main.R.layout.fragment_mine);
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
      // The key begins "layout/layout_" because the name itself starts with layout_. It is matched
      // as one whole string like every other key.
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
      // Resolves like any other layout, even though its binding is built from a View array.
      // getLayoutId does not distinguish the two kinds.
      sKeys.put("layout/view_publish_option_switch_0", com.ralnenor.module_main.R.layout.view_publish_option_switch);
      sKeys.put("layout/view_recommend_bottom_0", com.ralnenor.module_main.R.layout.view_recommend_bottom);
      sKeys.put("layout/view_reward_bottom_0", com.ralnenor.module_main.R.layout.view_reward_bottom);
      // The 343rd and last entry, still below the 384 threshold worked out above, so the map never
      // resized during initialization.
      sKeys.put("layout/view_user_info_item_0", com.ralnenor.module_main.R.layout.view_user_info_item);
    }
  }

  /**
   * Holds the four binding variable names that convertBrIdToString returns. Like
   * InnerLayoutIdLookup, it is filled on first use of its sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four ids, 0 to 3, put below, so the backing arrays never grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // The keys are dense from 0 and inserted in ascending order, so each put appends at the end
      // of SparseArray's sorted key array, and lookups use binary search over four keys.
      sKeys.put(0, "_all");
      sKeys.put(1, "author");
      sKeys.put(2, "postModel");
      // With 3 as the highest key, any id of 4 or more makes convertBrIdToString return null.
      sKeys.put(3, "vm");
    }
  }
}
