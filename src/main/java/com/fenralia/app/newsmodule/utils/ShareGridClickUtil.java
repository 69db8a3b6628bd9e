/*
 * Handles taps on a share panel by turning a tapped grid position into its label and acting on
 * that label. The public ShareGridClickHandle overloads look the label up in BaseShareGridData and
 * run the collection controller first for the two collection labels. They then pass every label to
 * shareHandle, which opens comments, copies a link, toggles a like or shares through
 * SocialShareControl. share builds a SocialShareInfo from the article, choosing title, summary,
 * logo and URL by component origin, item type and target, and every chosen URL goes through
 * handleShareUrlParam before sending. shareMediaMap, filled once in the static block, decides
 * which labels are share targets, and each ShareListenerImpl registered for a share removes itself
 * on its first callback.
 */
package com.fenralia.app.newsmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.app.dahelifang.AppFacRoute;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.CommentActivity;
import com.fenralia.app.newsmodule.addnewslike.p.NewsLikePresenter;
import com.fenralia.app.newsmodule.datacollect.IButtonClickDataCollect;
import com.fenralia.app.reslib.analysis.AnalysisModel;
import com.fenralia.app.reslib.analysis.AnalysisUtils;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.share.SocialShareControl;
import com.fenralia.app.share.SocialShareInfo;
import com.fenralia.app.share.socialize.bean.SHARE_MEDIA;
import com.fenralia.app.share.utils.ShareGridDataUtil;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.WebUrlContractParam;
import com.fenralia.app.utils.WebViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ShareGridClickUtil {


    /**
     * Position must be a valid index into gridDataUtil.BaseShareGridData. For Collection or
     * CancelCollection with a non-null controller, the controller runs first. shareHandle is still
     * called afterwards but does nothing for those labels, because they are not Comment, CopyLink
     * or Likes and are not keys of shareMediaMap.
     */
    public static void ShareGridClickHandle(CollectionController collectionController, ShareGridDataUtil gridDataUtil, int position,
                                            ArticleItem articleItem, CatalogItem catalogItem,
                                            Activity activity, NewsLikePresenter newsLikePresenter, IButtonClickDataCollect buttonClickDataCollect){

        String label = gridDataUtil.BaseShareGridData.get(position).label;

        if (collectionController != null
                &&(ShareGridDataUtil.Collection.equals(label)||ShareGridDataUtil.CancelCollection.equals(label))) {

            // A null articleItem keeps whatever item the controller already holds instead of
            // clearing it.
            if(articleItem != null)collectionController.articleItem = articleItem;

            collectionController.collection();

        }
        shareHandle(label,articleItem,catalogItem,activity,newsLikePresenter, buttonClickDataCollect);

    }

    /**
     * Only truthPosition indexes the grid data; uselessPosition is never read. No controller is
     * involved, so the collection labels reach shareHandle and have no effect.
     */
    public static void ShareGridClickHandle(int uselessPosition, ShareGridDataUtil gridDataUtil, int truthPosition,
                                            ArticleItem articleItem, CatalogItem catalogItem,
                                            Activity activity, NewsLikePresenter newsLikePresenter, IButtonClickDataCollect buttonClickDataCollect){
        String label = gridDataUtil.BaseShareGridData.get(truthPosition).label;
        shareHandle(label,articleItem,catalogItem,activity, newsLikePresenter, buttonClickDataCollect);

    }



    /**
     * Same flow as the CollectionController overload, with a CollectionControllerIjk receiving the
     * item and the collection() call.
     */
    public static void ShareGridClickHandle(CollectionControllerIjk collectionControllerIjk, ShareGridDataUtil gridDataUtil, int position, ArticleItem articleItem, CatalogItem catalogItem, Activity activity, NewsLikePresenter newsLikePresenter, IButtonClickDataCollect buttonClickDataCollect) {

        String label = gridDataUtil.BaseShareGridData.get(position).label;

        if (collectionControllerIjk != null
                &&(ShareGridDataUtil.Collection.equals(label)||ShareGridDataUtil.CancelCollection.equals(label))) {

            if(articleItem != null)collectionControllerIjk.articleItem = articleItem;

            collectionControllerIjk.collection();

        }
        shareHandle(label,articleItem,catalogItem,activity,newsLikePresenter, buttonClickDataCollect);
    }

    /**
     * Passes a null collector, so no like or forward data is collected for this tap.
     */
    public static void ShareGridClickHandle(CollectionController collectionController, ShareGridDataUtil gridDataUtil, int position, ArticleItem articleItem, CatalogItem catalogItem, Activity activity, NewsLikePresenter newsLikePresenter) {
        ShareGridClickHandle(collectionController, gridDataUtil, position, articleItem, catalogItem, activity, newsLikePresenter, null);
    }

    /**
     * Passes a null collector, as the CollectionController variant does.
     */
    public static void ShareGridClickHandle(CollectionControllerIjk collectionControllerIjk, ShareGridDataUtil gridDataUtil, int position, ArticleItem articleItem, CatalogItem catalogItem, Activity activity, NewsLikePresenter newsLikePresenter) {
        ShareGridClickHandle(collectionControllerIjk, gridDataUtil, position, articleItem, catalogItem, activity, newsLikePresenter, null);
    }

    /**
     * No controller and no collector: the label goes straight to shareHandle.
     */
    public static void ShareGridClickHandle(ShareGridDataUtil gridDataUtil, int position, ArticleItem articleItem, CatalogItem catalogItem, Activity activity, NewsLikePresenter newsLikePresenter) {
        String label = gridDataUtil.BaseShareGridData.get(position).label;
        shareHandle(label,articleItem,catalogItem,activity,newsLikePresenter);

    }

    /**
     * Takes the label itself instead of a grid position, for callers that already know it.
     */
    public static void ShareGridClickHandle(String label, ArticleItem articleItem, CatalogItem catalogItem, Activity activity, NewsLikePresenter newsLikePresenter) {
        shareHandle(label,articleItem,catalogItem,activity,newsLikePresenter);

    }

    private static void shareHandle(String label,ArticleItem articleItem,CatalogItem catalogItem,Activity activity,NewsLikePresenter newsLikePresenter) {
        // Fills in a null collector for callers that have none.
        shareHandle(label, articleItem, catalogItem, activity, newsLikePresenter, null);
    }

    /**
     * Comment and the share branch continue even when articleItem is null. A null item leaves url
     * null, and the CopyLink null check below reports failure for it.
     */
    private static void shareHandle(String label, ArticleItem articleItem, CatalogItem catalogItem, Activity activity, NewsLikePresenter newsLikePresenter, IButtonClickDataCollect buttonClickDataCollect) {

        // UserInfo is read once per tap; its login state chooses the like path, and the same
        // object is handed to the share listener.
        UserInfo info = UserInfo.getUserInfo(activity);
        String userId = info.getUserid();
        String userName;
        if(TextUtils.isEmpty(info.getNickname()))  userName = info.getUsername();
        else userName = info.getNickname();
        String url = articleItem != null ? articleItem.getUrl() : null;


        // Comment starts CommentActivity with the article, possibly null, under the extra key
        // "data"; this branch has no return, but no code follows the if chain.
        if(ShareGridDataUtil.Comment.equals(label)){
            Intent args=new Intent();
            args.putExtra("data",articleItem);
            Class<?> global= CommentActivity.class;

            args.setClass(activity, global);
            activity.startActivity(args);
        }else if(ShareGridDataUtil.CopyLink.equals(label)){
            if (articleItem != null && !TextUtils.isEmpty(articleItem.getUrl())) {
                // The copied text is the URL as rebuilt by handleShareUrlParam, not the raw
                // article URL, so it carries share=true and a fresh time value.
                Utility.copyText(handleShareUrlParam(url), activity);
                ToastUtil.show(activity, R.string.copylink_success);
            }else{
                ToastUtil.show(activity, R.string.copylink_failed);
            }
            return;
        }else if(ShareGridDataUtil.Likes.equals(label) && newsLikePresenter != null){//like
            //判断会员是否登录
            if(info.isLogin()){
                if (newsLikePresenter != null) {
                    // getIsSupport() 0 sends an add request and 1 sends a cancel; any other value
                    // sends neither but still reaches the collector below.
                    if (newsLikePresenter.getIsSupport() == 0) {
                        newsLikePresenter.addLikeDataInvoke.addNewsLike(activity, articleItem, info.getUserid());
                    }else if(newsLikePresenter.getIsSupport() == 1){
                        newsLikePresenter.addLikeDataInvoke.cancelNewsLike(articleItem.getId(), info.getUserid());
                    }

                    //按钮数据收集
                    if (buttonClickDataCollect != null) {
                        // The collector's flag is read from getIsSupport() again after the add or
                        // cancel call, not taken from the value tested above.
                        buttonClickDataCollect.collectLike(newsLikePresenter.getIsSupport() == 0, articleItem.getCatalogId() + "", articleItem.getId() + "");
                    }
                }
            }else {
                //游客态是否可点赞
                if(AppFactoryGlobalConfig.getAppServerConfigInfo(activity).touristSupport == 1) {

                    // Guests can only add a like, never cancel one: the request carries an empty
                    // user id and the collector is always told true.
                    newsLikePresenter.addLikeDataInvoke.addNewsLike(activity, articleItem, "");
                    if (buttonClickDataCollect != null) {
                        buttonClickDataCollect.collectLike(true, articleItem.getCatalogId() + "", articleItem.getId() + "");
                    }

                } else {
                    // Without guest liking the user is sent to login, and nothing is requested or
                    // collected.
                    intoLogin(activity);
                    return;
                }
            }
            return;
        }else{//share

            // Only keys of shareMediaMap share. Any other label that lands in this branch returns
            // with no effect, including the collection labels and Likes with a null presenter.
            if(shareMediaMap.containsKey(label)){
                SHARE_MEDIA shareMedia=shareMediaMap.get(label);
                share(shareMedia,articleItem,activity);

                // A new listener is registered for every share, and it removes itself from
                // SocialShareControl on completion, cancel or error.
                SocialShareControl.addSocialShareListener(new ShareListenerImpl(activity, info, articleItem, label, buttonClickDataCollect));
            }
            return;
        }
    }
    /**
     * 分享面板点击处理(无文章数据)
     * @param dataUtil
     * @param position
     * @param activity
     * @param newsLikePresenter 点赞数据
     *
     */
    public static void ShareGridClickHandleBitmap(ShareGridDataUtil dataUtil, int position,
                                                  Activity activity, NewsLikePresenter newsLikePresenter){

        // Position must index dataUtil.BaseShareGridData. No article is involved, so this method
        // sends no share, copy or like request.
        String label = dataUtil.BaseShareGridData.get(position).label;
        UserInfo info = UserInfo.getUserInfo(activity);
        if(ShareGridDataUtil.CancelCollection.equals(label)) {
            if(!info.isLogin())info.setUserid("UserInfo");

        }else if(ShareGridDataUtil.Collection.equals(label)){
            if(!info.isLogin())info.setUserid("UserInfo");
        }else if(ShareGridDataUtil.Comment.equals(label)){
            // Opens CommentActivity without the "data" extra, since there is no article to pass.
            Intent args=new Intent();
            Class<?> global= CommentActivity.class;

            args.setClass(activity, global);
            activity.startActivity(args);
        }else if(ShareGridDataUtil.CopyLink.equals(label)){


        }else if(ShareGridDataUtil.WeiXinFriend.equals(label)){
            return;
        }else if(ShareGridDataUtil.WeiXinCircle.equals(label)){
            return;
        }else if(ShareGridDataUtil.SinaWeiBo.equals(label)){
            return;
        }else if(ShareGridDataUtil.QQ.equals(label)){
            return;
        }else if(ShareGridDataUtil.QQZone.equals(label)){
            return;
        }else if(ShareGridDataUtil.RenRen.equals(label)){
            return;
        }else if(ShareGridDataUtil.Likes.equals(label)){
            //判断会员是否登录
            if(info.isLogin()){
                if(newsLikePresenter!=null && newsLikePresenter.getIsSupport()!=0){
                    newsLikePresenter.getIsSupport();
                }
            }else {

                // Guests tapping Likes are sent to login.
                intoLogin(activity);
                return;
            }
            return;
        }
    }

    private static void shareAcquisitionProcessor(UserInfo userInfo, ArticleItem articleItem, String shareMedia) {
    }

    //只是传入Logo(手动获取图片)，其他没有加载图片的动作，故所有原生分享的方法可以使用此方法
    public static void share(SHARE_MEDIA shareMedia, ArticleItem item, Activity activity) {
        // Sharing stops at once when the umengkey string resource is empty; this check runs only
        // when activity is non-null.
        if (activity != null && TextUtils.isEmpty(activity.getResources().getString(R.string.umengkey))) {
            ToastUtil.show(activity, "ymkeyerror");
            return;
        }

        // Every step below needs a non-null item; a null item only shows share_failed.
        if (item != null) {
            String url = item.getUrl();

            //分享gio埋点
            AnalysisUtils.shareAnalysis(activity, shareMedia.toString(), item);

            //分享统计
            String newslocation = "" + item.getId();
            String news_app_resource = AnalysisModel.getNewsFromSystem(item.getType());

            String shareMethod = shareMedia.toString();
            // Guests are reported with source id "0" and an empty login name. UserInfo.isLogin is
            // queried separately for each of the two values.
            String sourceId = UserInfo.isLogin(activity) ? UserInfo.getUserInfo(activity).getUserid() : "0";
            String login = UserInfo.isLogin(activity) ? UserInfo.getUserInfo(activity).getUsername() : "";
            BaseMessageReciver reciver = new BaseMessageReciver();
             // A new BaseMessageReciver is passed on each call, and nothing here reads its result.
             DataInvokeUtil.shareStatistics(newslocation, news_app_resource, shareMethod, sourceId, login, null, reciver);

            String logo = null;
            if (item.getType() == 2) {//图集
                try {
                    JSONArray jsonArray = new JSONArray(item.getImage());
                    if (jsonArray.length() > 0) {
                        logo = jsonArray.optJSONObject(0).optString("src");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //分享信息为空 摘要
            String description = "";
            String shareTitle = "";
            // description starts from the server's article summary, except for items whose
            // getFromComponent() is 1. A non-empty item summary wins in both cases, and if both
            // are empty the value becomes " \t", so it is never null or empty. Example: component
            // 0 with an empty summary and server summary S gives S; component 1 with an empty
            // summary gives " \t".
            if(item.getFromComponent()!=1){
                description = AppFactoryGlobalConfig.getAppServerConfigInfo(activity).getArticle_summary();
            }
            if (!TextUtils.isEmpty(item.getSummary())) {
                description = item.getSummary();
            } else {
                if(TextUtils.isEmpty(description)){
                    description = " \t";
                }
            }
            //从拼图进来分享
            if(item.getFromComponent()==1){//从拼图进入
                // Only items with getFromComponent() equal to 1 enter this block, and it ends in
                // its own return. Type 4 here prefers getShare_title() over the title and
                // getShare_abstract() over the description. The movie's share title and summary
                // then override both when they are non-empty.
                if(item.getType() == 4){//视频分享

                     if(item.getShare_title()!=null&&!TextUtils.isEmpty(item.getShare_title())){
                         shareTitle=item.getShare_title();
                     }else{
                         shareTitle = item.getTitle();
                         if(TextUtils.isEmpty(shareTitle)){
                             shareTitle = " \t";
                         }
                     }
                    if(item.getShare_abstract()!=null&&!TextUtils.isEmpty(item.getShare_abstract())){
                         description = item.getShare_abstract();
                    }

                    if (item.getMovie() != null) {
                        if (!TextUtils.isEmpty(item.getMovie().getShareTitle())) {
                            shareTitle = item.getMovie().getShareTitle();
                        }
                        if (!TextUtils.isEmpty(item.getMovie().getShareSummary())) {
                            description = item.getMovie().getShareSummary();
                        }
                    }

                    //分享信息为空 shareTitle
                    if (TextUtils.isEmpty(shareTitle) || " \t".equals(shareTitle)) {
                        // " \t" is the placeholder set above, so it is treated like an empty title
                        // and replaced by getShareTitle() when that is non-empty. Example: a blank
                        // share title and a blank title give " \t", then a share title T gives T.
                        if (!TextUtils.isEmpty(item.getShareTitle())) {
                            shareTitle = item.getShareTitle();
                        }
                    }
                    // getShareLogo supplies the image: the movie's share thumbnail, then the
                    // custom share logo, then the plain logo.
                    SocialShareInfo info = new SocialShareInfo(url, shareTitle, description, getShareLogo(item));
                    if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        // For WEIXIN and WEIXIN_CIRCLE with type 1008611, a non-empty
                        // getWechatUrl() replaces the article URL; every other case keeps the
                        // article URL.
                        if (item.getType()==1008611) {
                            if (!TextUtils.isEmpty(item.getWechatUrl())) {
                                info.shareUrl = item.getWechatUrl();
                            }
                        }
                    }

                    // URL cleanup runs after the target-specific URL is chosen, so a substituted
                    // URL is cleaned as well.
                    info.shareUrl = handleShareUrlParam(info.shareUrl);

                        SocialShareControl.share(activity, shareMedia, info);

                }else if(item.getType() == 16){

                    // Type 16 here uses the plain title, not getShare_title(), and sends no
                    // addShareCollect report.
                    shareTitle = item.getTitle();
                    if (TextUtils.isEmpty(shareTitle)) {
                        shareTitle = " \t";
                    }
                    if (item.getMovie() != null) {
                        if (!TextUtils.isEmpty(item.getMovie().getShareTitle())) {
                            shareTitle = item.getMovie().getShareTitle();
                        }
                        if (!TextUtils.isEmpty(item.getMovie().getShareSummary())) {
                            description = item.getMovie().getShareSummary();
                        }
                    }



                    SocialShareInfo info = new SocialShareInfo(url, shareTitle, description, getShareLogo(item));

                    //设置分享微信的url,
                    switch (shareMedia) {
                        case WEIXIN_CIRCLE://微信朋友圈
                        case WEIXIN:
                            // WEIXIN and WEIXIN_CIRCLE share getRedirectUrl() in place of the
                            // article URL; every other target gets the article URL.
                            info.shareUrl = item.getRedirectUrl();
                            break;

                        default:
                            info.shareUrl = url;
                            break;
                    }
                    //处理分享地址参数
                    info.shareUrl = handleShareUrlParam(info.shareUrl);
                    SocialShareControl.share(activity, shareMedia, info);
                }else{
                    // Any other type is built the same way as in the non-component branch below,
                    // and the share is also reported as "h5" through addShareCollect.
                    shareTitle = item.getTitle();
                    if (TextUtils.isEmpty(shareTitle)) {
                        shareTitle = " \t";
                    }
                    //如果有些字段为空,m分享的时候可以用
                    if (item.getMovie() != null) {
                        if (!TextUtils.isEmpty(item.getMovie().getShareTitle())) {
                            shareTitle = item.getMovie().getShareTitle();
                        }
                        if (!TextUtils.isEmpty(item.getMovie().getShareSummary())) {
                            description = item.getMovie().getShareSummary();
                        }
                    }

                    //分享信息为空 shareTitle
                    if (item.getType() == 4 && (TextUtils.isEmpty(shareTitle) || " \t".equals(shareTitle))) {
                        //如果分享信息为空,并且是视频新闻,使用分享标题
                        if (!TextUtils.isEmpty(item.getShareTitle())) {
                            shareTitle = item.getShareTitle();
                        }
                    }

                    SocialShareInfo info = new SocialShareInfo(url, shareTitle, description, getShareLogo(item));
                    if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        if (item.getType()==1008611) {
                            if (!TextUtils.isEmpty(item.getWechatUrl())) {
                                info.shareUrl = item.getWechatUrl();
                            }
                        }
                    }
                    //分享添加必要参数
                    info.shareUrl = handleShareUrlParam(info.shareUrl);

                    SocialShareControl.share(activity, shareMedia, info);
                    addShareCollect(shareMedia.name(), item.getId() + "", "h5");
                }
                // Runs after every component share, whatever the type. The last argument is "1"
                // only when the movie's getIsStudyContent() is "1", and "0" otherwise.
                Addintegral.addintegral(activity, 4, item.getMovie() != null && "1".equals(item.getMovie().getIsStudyContent()) ? "1" : "0");
                return;
            }


            // Non-component type 16 matches the component type-16 branch: movie fields override
            // title and description, WEIXIN targets use the redirect URL, and no addShareCollect
            // report follows.
            if (item.getType() == 16) {
                shareTitle = item.getTitle();
                if (TextUtils.isEmpty(shareTitle)) {
                    shareTitle = " \t";
                }
                if (item.getMovie() != null) {
                    if (!TextUtils.isEmpty(item.getMovie().getShareTitle())) {
                        shareTitle = item.getMovie().getShareTitle();
                    }
                    if (!TextUtils.isEmpty(item.getMovie().getShareSummary())) {
                        description = item.getMovie().getShareSummary();
                    }
                }



                SocialShareInfo info = new SocialShareInfo(url, shareTitle, description, getShareLogo(item));

                //设置分享微信的url,
                switch (shareMedia) {
                    case WEIXIN_CIRCLE://微信朋友圈
                    case WEIXIN:
                        info.shareUrl = item.getRedirectUrl();
                        break;

                    default:
                        info.shareUrl = url;
                        break;
                }
                //处理分享地址参数
                info.shareUrl = handleShareUrlParam(info.shareUrl);
                SocialShareControl.share(activity, shareMedia, info);

            }  else {
                // All remaining types. The getShareTitle() fallback applies only to type 4, and
                // only while the title is still blank or the " \t" placeholder.
                shareTitle = item.getTitle();
                if (TextUtils.isEmpty(shareTitle)) {
                    shareTitle = " \t";
                }
                //如果有些字段为空,m分享的时候可以用
                if (item.getMovie() != null) {
                    if (!TextUtils.isEmpty(item.getMovie().getShareTitle())) {
                        shareTitle = item.getMovie().getShareTitle();
                    }
                    if (!TextUtils.isEmpty(item.getMovie().getShareSummary())) {
                        description = item.getMovie().getShareSummary();
                    }
                }

                //分享信息为空 shareTitle
                if (item.getType() == 4 && (TextUtils.isEmpty(shareTitle) || " \t".equals(shareTitle)) ) {
                       //如果分享信息为空,并且是视频新闻,使用分享标题
                    if(!TextUtils.isEmpty(item.getShareTitle())){
                        shareTitle= item.getShareTitle();
                    }
                }

                SocialShareInfo info = new SocialShareInfo(url, shareTitle, description, getShareLogo(item));
                if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    if (item.getType()==1008611) {
                        if (!TextUtils.isEmpty(item.getWechatUrl())) {
                            info.shareUrl = item.getWechatUrl();
                        }
                    }
                }
                info.shareUrl = handleShareUrlParam(info.shareUrl);
                SocialShareControl.share(activity, shareMedia, info);

                // shareMedia.name() produces the exact strings matched by the switch in
                // addShareCollect.
                addShareCollect(shareMedia.name(),item.getId()+"","h5");//分享上报
            }
            // Same call as in the component branch, reached after either non-component share.
            Addintegral.addintegral(activity, 4, item.getMovie() != null && "1".equals(item.getMovie().getIsStudyContent()) ? "1" : "0");
        } else {
            ToastUtil.show(activity, R.string.share_failed);
        }
    }

    /**
     * Maps a SHARE_MEDIA name to a forward type. QQ and QZONE both map to forward_qq, and any
     * other name, such as RENREN, is passed through unchanged. Example:
     * addShareCollect("WEIXIN_CIRCLE", "42", "h5") reports forward_moments for news id 42.
     */
    public static void addShareCollect(String shareMedia,String newsId,String channelSource){
        //分享行为数据上报
        String forwardType;
        switch (shareMedia){
            case "SINA":
                forwardType="forward_mb";
                break;
            case "WEIXIN":
                forwardType="forward_wx";
                break;
            case "WEIXIN_CIRCLE":
                forwardType="forward_moments";
                break;
            case "QQ":
                forwardType="forward_qq";
                break;
            case "QZONE":
                forwardType="forward_qq";
                break;
            default:
                forwardType=shareMedia;
        }
        // Category, initiative flag and report code are the same for every share report.
        String topCategory="article";
        int if_initiative=0;
        String report_arg="CL011";
        AppFacRoute.addAnswerCollect(topCategory,newsId,forwardType,channelSource,if_initiative,report_arg);

    }

    /**
     * 获取分享的图片路径
     * @param articleItem
     * @return 图片路径
     */
    protected  static String getShareLogo(ArticleItem articleItem) {
        // Priority: the movie's share thumbnail, then the custom columns' share logo, then
        // getLogo(); an empty earlier source is skipped. A null item returns null.
        if (articleItem != null && articleItem.getMovie() != null) {
            if (!TextUtils.isEmpty(articleItem.getMovie().getShareThumbnail())) {
                return articleItem.getMovie().getShareThumbnail();
            }
        }
        if (articleItem != null) {
            if (articleItem.getCustomColumns() != null) {

                if (!TextUtils.isEmpty(articleItem.getCustomColumns().getShare_logo())) {
                    return articleItem.getCustomColumns().getShare_logo();
                }
            }
            // Returned as it is whenever neither override is set.
            return articleItem.getLogo();
        }
        return null;
    }

    //分享链接去除用户信息及分享参数,再添加分享标记和时间戳
    public static String handleShareUrlParam(String shareUrl) {
        // Null or empty input returns "" rather than null.
        if (!TextUtils.isEmpty(shareUrl)) {
            Map<String, String> urlParms = WebViewUtils.getUrlParms(shareUrl);
            // User-identity parameters are kept only when appfactoryHaveUser is exactly "true";
            // any other value, or no such key, removes them.
            if (!urlParms.containsKey("appfactoryHaveUser") || !"true".equals(urlParms.get("appfactoryHaveUser"))) {
                removeKey(urlParms, "userName", "nickname", "avatar", "mobile", "token", "uid", "userid");
            }
            // The app_share_* override keys and mfSign are removed in every case.
            removeKey(urlParms, "app_share_title", "app_share_summary", "app_share_logo", "mfSign");
            urlParms.put("share", "true");
            // Whole seconds since the epoch. Map.put replaces any existing share or time value.
            urlParms.put("time", "" + System.currentTimeMillis() / 1000L);
            // Everything from the first '?' on is dropped and rebuilt from the edited map.
            // Example: page?uid=5&x=1 without appfactoryHaveUser becomes page? followed by x=1,
            // share=true and the current time, in the order parseMap2HTTPParam produces.
            String baseUrl = !TextUtils.isEmpty(shareUrl) && shareUrl.contains("?") ? shareUrl.substring(0, shareUrl.indexOf("?")) : shareUrl;
            String params = WebUrlContractParam.parseMap2HTTPParam(urlParms);
            return baseUrl + "?" + params;
        }
        return "";
    }

    protected static void removeKey(Map<String, String> map, String... keys) {
        // Null or empty varargs do nothing; empty keys and keys not in the map are skipped.
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
                    map.remove(key);
                }
            }
        }
    }

    protected static void intoLogin(Context context) {
        // The please_login message is shown before the login flow is invoked.
        ToastUtil.show(context, R.string.please_login);
        LoginUtils.invokeLogin(context);
    }

    /**
     * shareHandle treats exactly the keys of this map as share targets and passes the mapped
     * SHARE_MEDIA to share().
     */
    public static final Map<String, SHARE_MEDIA> shareMediaMap = new HashMap<>();

    static{
        // Six entries. Collection, CancelCollection, Comment, CopyLink and Likes are not among
        // them, so those labels never start a share.
        shareMediaMap.put(ShareGridDataUtil.WeiXinFriend, SHARE_MEDIA.WEIXIN);
        shareMediaMap.put(ShareGridDataUtil.WeiXinCircle, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMediaMap.put(ShareGridDataUtil.SinaWeiBo, SHARE_MEDIA.SINA);
        shareMediaMap.put(ShareGridDataUtil.QQ, SHARE_MEDIA.QQ);
        shareMediaMap.put(ShareGridDataUtil.QQZone, SHARE_MEDIA.QZONE);
        shareMediaMap.put(ShareGridDataUtil.RenRen, SHARE_MEDIA.RENREN);
    }


    /**
     * One instance per share, carrying that tap's user, article, label and collector into the
     * callbacks.
     */
    static class ShareListenerImpl implements SocialShareControl.SocialShareListener {

        private Context context;
        private UserInfo userInfo;
        private ArticleItem articleItem;
        private String label;
        private IButtonClickDataCollect buttonClickDataCollect;

        ShareListenerImpl(Context context, UserInfo userInfo, ArticleItem articleItem,
                          String label, IButtonClickDataCollect buttonClickDataCollect) {

            this.context = context;
            this.userInfo = userInfo;
            this.articleItem = articleItem;
            this.label = label;
            this.buttonClickDataCollect = buttonClickDataCollect;
        }

        @Override
        public void shareComplete() {

            Log.e("SHARE", "SUCCESS SHARE");

            ShareGridClickUtil.shareAcquisitionProcessor(userInfo, articleItem, label);

            //按钮数据收集
            if (buttonClickDataCollect != null) {
                // collectForward reads the article's URL, catalog id, id, author and title, so
                // when a collector is present the article must be non-null.
                buttonClickDataCollect.collectForward(articleItem.getUrl(), label,
                        articleItem.getCatalogId() + "", articleItem.getId() + "",
                        articleItem.getAuthor(), articleItem.getTitle());
            }

            // Deregistering in every callback keeps listeners from piling up across shares.
            SocialShareControl.removeSocialShareListener(this);
        }

        @Override
        public void shareCancel(String shareMedia) {

            // A cancel only logs and deregisters; nothing is collected.
            Log.e("SHARE", "CANCEL SHARE");
            SocialShareControl.removeSocialShareListener(this);
        }

        @Override
        public void shareError(String shareMedia, Throwable error) {

            // The error is logged without the media name or the throwable, then the listener
            // deregisters.
            Log.e("SHARE", "ERROR SHARE");
            SocialShareControl.removeSocialShareListener(this);
        }
    }
}
