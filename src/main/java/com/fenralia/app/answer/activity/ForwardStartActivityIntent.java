/*
 * Static bridge that lets the question-and-answer module reach host app features: editor, web,
 * chat, author and gallery screens, report and history calls, behaviour tracking, social sharing
 * and column names. Asynchronous results go back through a CodeSnippet callback, in several cases
 * as a JSON string, with null on failure. Two static fields are shared state: activity, which
 * nothing here assigns, so getHomeActivity returns null until a caller sets it; and the history
 * invoker, which is recreated on demand. Both share methods launch the share and then send a
 * tracking event, and MvideoPlay adapts the host VideoPlayer to VideoPlayController.
 */
package com.fenralia.app.answer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.app.dahelifang.bean.ActiveBean;
import com.app.dahelifang.bean.AnswerDetailBean;
import com.app.dahelifang.bean.QuestionDetailBean;
import com.app.dahelifang.minterface.VideoPlayController;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.google.android.answer.R;
import com.fenralia.app.assembly.views.ChannelItem;
import com.fenralia.app.assembly.views.EditColumnView;
import com.fenralia.app.chat.ChatInfoActivity;
import com.fenralia.app.cloud.ijkplayersdk.video.VideoPlayer;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.activity.WebViewPageActivity;
import com.fenralia.app.newsmodule.model.HistoryBeanResult;
import com.fenralia.app.newsmodule.model.HistoryListParamsBean;
import com.fenralia.app.newsmodule.model.NavigateListReciver;
import com.fenralia.app.newsmodule.model.VideoPlayObj;
import com.fenralia.app.newsmodule.utils.BaoLiaoItemMoreHandler;
import com.fenralia.app.newsmodule.utils.HistoryInvoker;
import com.fenralia.app.newsmodule.utils.NavigateDataInvoker;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.share.SocialShareControl;
import com.fenralia.app.share.SocialShareInfo;
import com.fenralia.app.share.socialize.bean.SHARE_MEDIA;
import com.fenralia.app.style.dahe.collect.CollectTools;
import com.fenralia.app.style.dahe.requsetbody.CollectionBody;
import com.fenralia.im.sdk.TXImManager;
import com.tencent.imsdk.TIMConversationType;
import com.lanmelor.details.MediaAuthorDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForwardStartActivityIntent {

    public static AppCompatActivity activity;

    /**
     * One instance serves every getHistory call, and getHistory rebuilds it if a caller has set it
     * to null.
     */
    static HistoryInvoker invoker = new HistoryInvoker();

    public static void startAddAnswerActivity(Context context, String question_id,String question_title,String question_abstract){
        AddAnswerActivity.Companion.startActivity(context,question_id,question_title, question_abstract);
    }

    public static void startAddQuestionActivity(Context context, String question_id){
        AddQuestionActivity.Companion.startActivity(context,question_id);
    }

    //打开添加问答跳转页面
    public static void startAddQuestionActivity(Context context, String question_id, String activeId, int type) {
        AddQuestionActivity.Companion.startActivity(context, question_id, activeId, type);
    }

    //打开添加问答跳转页面
    public static void startAddQuestionActivity(Context context, String question_id, String activeId, int type,int isAdopted) {
        // Same as the overload above, with isAdopted passed through to the editor.
        AddQuestionActivity.Companion.startActivity(context, question_id, activeId, type,isAdopted);
    }

    /**
     * Opens the question editor with an existing QuestionDetailBean instead of a question id.
     */
    public static void updateQuestionActivity(Activity context, QuestionDetailBean updataData){
        AddQuestionActivity.Companion.startActivityUpdate(context,updataData);
    }





    /**
     * Uses the AddAnswerActivity launcher overload that takes an existing AnswerDetailBean, so the
     * answer editor opens with that answer's data.
     */
    public static void updateAnswer(Activity context, AnswerDetailBean updataData,String question_title,String question_abstract){
        AddAnswerActivity.Companion.startActivity(context,updataData,question_title, question_abstract);
    }

    //回答系统获取定位地址
    public static String getLocalAddress(){
        if(AppFactoryGlobalConfig.locationAddress!=null){
            String address =  AppFactoryGlobalConfig.longitude + "@" + AppFactoryGlobalConfig.latitude + "@" +
              AppFactoryGlobalConfig.locationAddress.city + "@" + AppFactoryGlobalConfig.locationAddress.countryCode;
            return address;
        }
        return null;
    }

    //文章系统打开地方联盟h5页面
    public static void openMofun(Context context, ActiveBean data) {
        if(data==null)return;
        Intent intent = new Intent(context, WebViewPageActivity.class);
        ArticleItem articleItem = new ArticleItem();
        // Share title, summary and thumbnail are copied only when shares is present.
        if (data.getShares() != null) {
            articleItem.setTitle(data.getShares().getTitle());
            articleItem.setSummary(data.getShares().getContent());
        articleItem.setShareImage( data.getShares().getThumb());
        articleItem.setLogo(data.getShares().getThumb());
            // Any exception from setting the movie's share summary is printed and ignored, so the
            // URL and extras below are still filled in and the page still opens.
            try {
                articleItem.getMovie().setShareSummary( data.getShares().getContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        articleItem.setUrl(data.getH5());
        articleItem.setHtmlUrl(data.getH5());
        articleItem.setWechatUrl(data.getWechatUrl());
        // The item is typed 1008611 and sent with tag 2, an empty CatalogItem and the share flag.
        // The whole ArticleItem also goes in as "data" for the web page.
        articleItem.setType(1008611);
        intent.putExtra("newsType", articleItem.getType());
        intent.putExtra("url", articleItem.getUrl());
        intent.putExtra("tag", 2);
        intent.putExtra("catalog", new CatalogItem());
        intent.putExtra("share", data.isShareOpen());
        intent.putExtra("data",articleItem);
        context.startActivity(intent);
    }


    //打开举报弹框
    //-----------------------------------start----------------------
    public static void showSheetDialog(Context context, String id, FragmentManager mFragmentManager){
        BaoLiaoItemMoreHandler.showReportDialog(context,id,mFragmentManager);
    }

    //添加收藏历史
    public static void addHistory(Context context, int type, long newsId, String imageUrl,String title,String url,String others,String jsonNews){
        // Arguments land in ArticleItem fields as follows: imageUrl goes to summary, others to
        // logo and jsonNews to other. Code that reads this history back must unpack them the same
        // way.
        ArticleItem newsItem = new ArticleItem();
        newsItem.setType(type);
        newsItem.setId(newsId);
        newsItem.setSummary(imageUrl);
        newsItem.setTitle(title);
        newsItem.setUrl(url);
        newsItem.setLogo(others);
        newsItem.setOther(jsonNews);

        NewsItemClickUtils.addHistory(context,newsItem);
    }

    //获取历史记录
    public static void getHistory(String filterName,int page,int limit,CodeSnippet codeSnippet){
        // page and limit become the request's page and prePage fields.
        if(invoker==null) invoker = new HistoryInvoker();
        HistoryListParamsBean bean = new HistoryListParamsBean();
        bean.page = page;
        bean.prePage = limit;
        // On success the whole result is serialized with Util.getGson and handed to codeSnippet,
        // and on error codeSnippet gets null. The delete and clear callbacks do nothing here.
        invoker.getHistoryList(filterName, bean, new HistoryInvoker.GetHistoryListCallback() {
            @Override
            public void onSuccess(HistoryBeanResult historyBeanResult) {
                codeSnippet.code( Util.getGson().toJson(historyBeanResult));
            }

            @Override
            public void onError() {
                codeSnippet.code(null);
            }

            @Override
            public void onDelSuccess() {

            }

            @Override
            public void onDelError() {

            }

            @Override
            public void onClearSuccess() {

            }

            @Override
            public void onClearError() {

            }
        });
    }
    //------------------------------------end----------------------

    //九宫格埋点接口
    public static void collectBehavior(Map<String,String> params, Context context, CodeSnippet codeSnippet) {
        // Copies the known keys from params into the body, and a key missing from the map leaves
        // its field null.
        CollectionBody body = new CollectionBody(context);
        body.item_type = params.get("item_type");
        body.item_id = params.get("item_id");
        body.action_type = params.get("action_type");
        body.action_value = params.get("action_value");
        body.content_location = params.get("content_location");

        body.recommend_position = params.get("recommend_position");
        body.features = params.get("features");
        body.module_id = params.get("module_id");
        body.recommend_type = params.get("recommend_type");
        body.scene_id = params.get("scene_id");
        body.trace_id = params.get("trace_id");

        // item_type must be present, because a null value throws NullPointerException on this
        // equals call. For "cut" the business id is the content location. Otherwise it is type and
        // id joined by "_", so "article" and "42" give "article_42".
        if (body.item_type.equals("cut")){
            body.biz_item_id = body.content_location;
        }else{
            body.biz_item_id = body.item_type +"_"+ body.item_id;
        }
        // codeSnippet receives the server result string on success and null on failure.
        CollectTools.Companion.collectBehavior(context, body, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String result) {
                codeSnippet.code(result);
            }

            @Override
            public void onFail() {
                codeSnippet.code(null);
            }
        });
    }
    /**
     * Returns a body built from the context alone, with no item fields set, serialized to JSON.
     */
    public static String getCollectionBody(Context context){
        CollectionBody body =  new CollectionBody(context);
        return  Util.getGson().toJson(body);
    }

    //问答系统获取当前activity
    public static AppCompatActivity getHomeActivity() {
        return activity;
    }

    //问答系统获取分享
    //@shareType 1微信 2QQ 3微博 4微信朋友圈
    public static void share(Activity context,int shareType,String title,String content,String imgUrl,String question_id){
        CollectionBody body = new CollectionBody(context);
        SHARE_MEDIA media;
        String channel;
        // shareType picks the platform, the channel tag for the link and the tracking action: 1
        // WeChat, 2 QQ, 3 Weibo, 4 WeChat Moments, and any other value falls back to WeChat. Types
        // 1 and 4 both track as forward_wx.
        switch (shareType){
            case 1:
                media = SHARE_MEDIA.WEIXIN;
                channel = "wx";
                body.action_type = "forward_wx";
                break;
            case 2:
                media = SHARE_MEDIA.QQ;
                channel = "QQ";
                body.action_type = "forward_qq";
                break;
            case 3:
                media = SHARE_MEDIA.SINA;
                channel = "microblog";
                body.action_type = "forward_mb";
                break;
            case 4:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                channel = "wxcircle";
                body.action_type = "forward_wx";
                break;
            default:
                media = SHARE_MEDIA.WEIXIN;
                channel = "wx";
                body.action_type = "forward_wx";

        }
        // The link is the share_url resource with questionId, the groupId resource and the channel
        // appended as query parameters. For example, type 2 and question 7 give
        // "?questionId=7&groupId=" plus the group id, then "&channel=QQ".
        String url = context.getResources().getString(R.string.share_url)+"?questionId="
                + question_id +"&groupId="+ context.getResources().getString(R.string.dahe_appapi_groupid)+"&channel="+channel;
        String cornerMark;
        // A null or empty image URL falls back to a fixed default share image.
        if(TextUtils.isEmpty(imgUrl)){
            cornerMark = "https://cdn.example/upload/image/default_share.png";
        }else {
            cornerMark = imgUrl;
        }
        SocialShareInfo socialShareInfo = new SocialShareInfo(url,title,content,cornerMark);
        SocialShareControl.share(context,media,socialShareInfo);


        // Tracking is sent after the share call, for item type "question" with biz id "question_"
        // plus the id, and its result is ignored.
        body.action_value = "h5";
        body.item_type = "question";
        body.item_id = question_id;
        body.biz_item_id = "question_"+question_id;
        body.content_location = "";
        CollectTools.Companion.collectBehavior(context, body, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail() {

            }
        });
    }
    //文章系统获取分享（大合、任务）
    //@shareType 1微信 2QQ 3微博 4微信朋友圈 5QQ空间
    public static void shareAllClass(Activity context, int shareType, String title, String content, String imgUrl, String shareUrl, String itemType, String itemId){
        CollectionBody body = new CollectionBody(context);
        SHARE_MEDIA media;
        String action_type;
        // Same platform mapping as share, plus 5 for QQ Zone, which tracks as forward_qq. Unlike
        // share, shareUrl is used exactly as given and no channel parameter is added.
        switch (shareType){
            case 1:
                media = SHARE_MEDIA.WEIXIN;
                action_type = "forward_wx";
                break;
            case 2:
                media = SHARE_MEDIA.QQ;
                action_type = "forward_qq";
                break;
            case 3:
                media = SHARE_MEDIA.SINA;
                action_type = "forward_mb";
                break;
            case 4:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                action_type = "forward_wx";
                break;
            case 5:
                media = SHARE_MEDIA.QZONE;
                action_type = "forward_qq";
                break;
            default:
                media = SHARE_MEDIA.WEIXIN;
                action_type = "forward_wx";

        }
        String cornerMark;
        if(TextUtils.isEmpty(imgUrl)){
            cornerMark = "https://cdn.example/upload/image/default_share.png";
        }else {
            cornerMark = imgUrl;
        }
        SocialShareInfo socialShareInfo = new SocialShareInfo(shareUrl,title,content,cornerMark);
        SocialShareControl.share(context,media,socialShareInfo);


        // The tracking biz id joins the caller's itemType and itemId with "_", and the result is
        // ignored.
        body.action_type = action_type;
        body.action_value = "h5";
        body.item_type = itemType;
        body.item_id = itemId;
        body.biz_item_id = itemType+"_"+itemId;
        body.content_location = "";
        CollectTools.Companion.collectBehavior(context, body, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail() {

            }
        });
    }


    //文章系统获取栏目名称
    //----------------------------------start------------------------------
    public static void channel(Context context,CodeSnippet codeSnippet){
        // When the server config has no navigates, nothing is loaded and codeSnippet is never
        // called. Otherwise the child columns of the first navigate are requested.
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(context).getNavigates().size()>0){
            // The EditColumnView is not added to any layout here. It is used only to merge the
            // server catalogs with the user's saved column list and read back the names in that
            // order.
            EditColumnView editColumn = new EditColumnView(context);
            String catalog_id = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getNavigates().get(0).id;
            editColumn.setCataLogId(catalog_id);
            NavigateDataInvoker invoker = new NavigateDataInvoker(new DataInvokeCallBack<NavigateListReciver>() {
                @Override
                public void success(NavigateListReciver navigateListReciver) {
                    try {
                        ArrayList<String> list = new ArrayList<>();
                        // With an empty catalog list, codeSnippet still receives an empty list
                        // rather than null.
                        if (navigateListReciver.catalogs.size()>0){
                            editColumn.setData(navigateListReciver.catalogs);
                            List<ChannelItem> channelItemList = new ArrayList<>();
                            channelItemList.addAll(editColumn.getUserChannelList());
                            for (int i=0;i<channelItemList.size();i++){
                                list.add(channelItemList.get(i).name);
                            }
                        }
                        codeSnippet.code(list);
                    }catch (SQLiteFullException e){
                        // Fallback for when SQLite reports a full database during the merge: sends
                        // the server catalog names in server order instead of the user's column
                        // list.
                        ArrayList<String> list = new ArrayList<>();
                        if (navigateListReciver.catalogs.size()>0){
                            for (int i=0;i<navigateListReciver.catalogs.size();i++){
                                list.add(navigateListReciver.catalogs.get(i).getCatname());
                            }
                        }
                        e.printStackTrace();
                        codeSnippet.code(list);
                    }
                }

                @Override
                public void fault(Object o) {
                    // A failed load passes null.
                    codeSnippet.code(null);
                }
            });
            invoker.invokeChildNavigate(catalog_id,context,true);
        }
    }
    //-----------------------------------end---------------------------------

    //----------------------------------start-------------------------------
    //跳转私信详情页面
    public static void openChatInfo(Context mContext,String ChatId,String ChatName){

        // Both checks show a toast and return without opening anything: first the IM login, then
        // an empty ChatId.
        if(!TXImManager.getInstance().isLogin()) {
            ToastUtil.showCustomView(mContext, "IM未登录");
            return;
        }
        if(TextUtils.isEmpty(ChatId)){
            ToastUtil.showCustomView(mContext, "未获取到私信ID");
            return;
        }
        // Opens a one-to-one (C2C) conversation with the given user id and name, with isTopChat
        // set to false.
        Intent intent = new Intent(mContext, ChatInfoActivity.class);
        intent.putExtra("messageUserId", ChatId);
        intent.putExtra("chatName", ChatName);
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("isTopChat", false);
        mContext.startActivity(intent);
    }
    //------------------------------------end--------------------------------

    //----------------------------------start-------------------------------
    //跳转自媒体详情页面
    public static void openMediaAuthorActivity(Context context,String id){
        MediaAuthorDetailActivity.start(context,id);
    }
    //------------------------------------end--------------------------------

    //图集相关
    //----------------------------------start-------------------------------
    public static void openImgsNewsActivity(Context context,String title,String imgsUrl,int currentIndex){
        // Builds a gallery item with id -1 and type 2 whose image field carries imgsUrl, then
        // opens it at currentIndex through the shared news click handler.
        ArticleItem newsItem = new ArticleItem();
        newsItem.setTitle(title);
        newsItem.setId(-1L);
        newsItem.setImage(imgsUrl);
        newsItem.setType(2);
        NewsItemClickUtils.OpenItemNewsHandle(context, 2, newsItem, new CatalogItem(),currentIndex );
    }
    //-----------------------------------end--------------------------------

    //视频相关
    //----------------------------------start-------------------------------
    //视频播放器
    public static RelativeLayout getVideoPlay(Context mContext,String showTime){
        // Each call returns a new MvideoPlay, typed as a RelativeLayout.
        return new MvideoPlay(mContext);
    }


    //视频播放
    public static class MvideoPlay extends VideoPlayer implements VideoPlayController {

        public MvideoPlay(Context context) {
            super(context);
        }

        public MvideoPlay(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MvideoPlay(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void url(String url) {
            controlBarViewControl.toggleFullScreen();
        }

        @Override
        public void mSetAutoPlay(boolean auto) {
            setWifiAutoPlay();
        }

        @Override
        public void setAudio(int value) {
            // Passes the value straight to the player's setVolume.
            setVolume(value);
        }

        @Override
        public void setStateChange(CodeSnippet codeSnippet) {
        }

        @Override
        public void destroy() {
            // Releases the underlying player, so it must not be used after this.
            super.release();
        }

        @Override
        public boolean isPlay() {
            // Reports false when no media player exists yet.
            if(mediaPlayer!=null) {
                return mediaPlayer.isPlaying();
            }
            return false;
        }

        @Override
        public void setCover(String url) {
            setPoster(url);
        }

        /**
         *
         * @param url 只取第一个
         */
        @Override
        public void setSource(String[] url) {
            // Only url[0] is used, as the title and as the one line to play. An empty array throws
            // ArrayIndexOutOfBoundsException.
            VideoPlayObj videoPlayObj = new VideoPlayObj();
            videoPlayObj.setTitle(url[0]);
            VideoPlayObj.VideoLineItem videoLineItem = new VideoPlayObj.VideoLineItem();
            videoLineItem.setAddress(url[0]);
            videoPlayObj.getMediaItem().add(videoLineItem);
            addMediaObjs(videoPlayObj);
        }

        @Override
        public void mPlay() {
        }
    }

    //-----------------------------------end--------------------------------
}
