/*
 * Shows a transparent share panel for one piece of content passed in the launching intent (a news
 * item, live stream, topic, activity, video or AI page link) and sends it to WeChat chat, WeChat
 * Moments, QQ, Weibo, the clipboard or a browser. onCreate reads the extras, picks a canned AI
 * title from aiurltype, resolves the user and content ids, and sets up the Weibo and QQ SDK
 * handles before wiring the views to onClick. onClick branches first on the tapped view and then
 * on each non-null content field, calling one method per content type and platform. Those methods
 * build the target URL and image, start the share, and set st. For news, live and most video paths
 * they also report through ShareStatistics. Weibo and QQ results arrive through the two listener
 * fields, and onActivityResult passes QQ's result back to the Tencent SDK.
 */
package cn.priromex.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.ShareVideo;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.shequ.Topic;
import cn.priromex.module.huodong.ActivityEntity;
import cn.priromex.tool.ShareStatistics.ShareStatistics;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtilsActivity extends BasisActivity implements View.OnClickListener {
    private RelativeLayout rlShare;
    private ImageView ivShareFriend;
    private ImageView ivShareWeChat;
    private ImageView ivShareQQ;
    private ImageView ivShareWebo;
    private ImageView ivShareLink;
    private ImageView ivShareNet;
    private ImageView ivDelete;
    /**
     * Content fields filled from the intent extras in onCreate; any of them may be null. onClick
     * tests each one with its own if, so every field that is set gets its own share call from a
     * single tap.
     */
    private News news;
    private Topic topic;
    private Live live;
    /**
     * Link of the AI page. When non-null it is shared unchanged, with no "&c=" suffix and no
     * statistics call.
     */
    private String aiurl;
    /**
     * Selects aiShareTitle in onCreate. Values 0 to 3 each have a title, and a missing extra reads
     * as 0. Any other value leaves aiShareTitle null.
     */
    private int aiurltype;
    private String aiShareTitle;
    private ActivityEntity activity;
    private ShareStatistics shareStatistics;
    private ShareVideo shareVideo;
    /**
     * The news share paths report to ShareStatistics only when this is 1. The live paths, and the
     * video WeChat and QQ paths, report regardless of it.
     */
    private int intentType;
    private Tencent mTencent;
    private IWeiboShareAPI mWeiboShareAPI;

    /**
     * Set to "-1" for a logged-out user, otherwise to the application's stored user id; passed to
     * every statistics call.
     */
    private String uid;
    /**
     * Id of the shared content, taken in onCreate from news, live, topic or video. The activity
     * and AI cases never set it.
     */
    private String cid;
    /**
     * Channel code set by the last share. Each value matches the "&c=" suffix the same path
     * appends: 1 for Moments, 5 for WeChat chat, 2 for Weibo, 7 for QQ, 6 for link copy and
     * browser.
     */
    private int st;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so that the inflated panel uses the transparent theme.
        setTheme(R.style.TransparentBackground);
        setContentView(R.layout.activity_share);
        shareStatistics = new ShareStatistics();
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // getInt returns 0 for a missing key, so an absent intentType disables news statistics.
        intentType = getIntent().getExtras().getInt("intentType");
        aiurltype = getIntent().getExtras().getInt("aiurltype");
        // news and live are read as Serializable from the intent, topic and activity as
        // Parcelable, and video as Serializable from the extras bundle. Callers must put each one
        // under these keys with the matching type, or the cast fails.
        news = (News) getIntent().getSerializableExtra("news");
        live = (Live) getIntent().getSerializableExtra("live");
        topic = getIntent().getExtras().getParcelable("topic");
        aiurl = getIntent().getExtras().getString("aiurl");
        activity = getIntent().getExtras().getParcelable("activity");
        shareVideo = (ShareVideo) getIntent().getExtras().getSerializable("video");

        // Picks the fixed title used by every AI share. For example, aiurltype 2 selects the
        // flower-recognition title, and 5 matches no branch and leaves the title null.
        if (aiurltype == 0) {
            aiShareTitle = "我是大河报人工智能机器人大河小AI，识花草、认车辆，测颜龄…更多好玩儿等你开发！";
        } else if (aiurltype == 1) {
            aiShareTitle = "哇！大河小AI直接认出了这辆车！你也想知道吗？";
        } else if (aiurltype == 2) {
            aiShareTitle = "哇！大河小AI告诉了我这朵花原来叫这个名字！你也想试试吗";
        } else if (aiurltype == 3) {
            aiShareTitle = "哇！大河小AI告诉了我的真实年龄和身份！你也快来试试吧";
        }

        // uid must be resolved here, before any share runs, because every statistics call passes
        // it.
        if (!DemoHXSDKHelper.getInstance().isLogined()) {
            uid = "-1";
        } else {
            uid = MainApplication.getInstance().getUserId_2();
        }
        // These checks run in order and later ones overwrite earlier ones. If both news and
        // shareVideo were present, cid would end up as the video item id.
        if (news != null) {
            cid = news.getContentId();
        }
        if (live != null) {
            cid = live.getLiveId() + "";
        }
        if (topic != null) {
            cid = topic.getTopicId() + "";
        }
        if (shareVideo != null) {
            cid = shareVideo.getItemId() + "";
        }

        // 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_ID");
        mWeiboShareAPI.registerApp();

        // 创建QQ分享实例
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        // initView must run before setClick, which dereferences the view fields it fills.
        initView();
        setClick();

    }

    /**
     * Looks up the panel, the six share icons and the close icon from activity_share. It must run
     * after setContentView, or findViewById returns null.
     */
    private void initView() {
        rlShare = (RelativeLayout) findViewById(R.id.rlShare);
        ivShareWeChat = (ImageView) findViewById(R.id.ivShareWeChat);
        ivShareFriend = (ImageView) findViewById(R.id.ivShareFriend);
        ivShareQQ = (ImageView) findViewById(R.id.ivShareQQ);
        ivShareWebo = (ImageView) findViewById(R.id.ivShareWebo);
        ivShareLink = (ImageView) findViewById(R.id.ivShareLink);
        ivShareNet = (ImageView) findViewById(R.id.ivShareNet);
        ivDelete = (ImageView) findViewById(R.id.ivDelete);
    }

    /**
     * Sends taps on the panel background, every share icon and the close icon to onClick. The
     * panel's case there does nothing, so a tap on the background leaves the panel open.
     */
    private void setClick() {
        rlShare.setOnClickListener(this);
        ivShareWeChat.setOnClickListener(this);
        ivShareFriend.setOnClickListener(this);
        ivShareQQ.setOnClickListener(this);
        ivShareWebo.setOnClickListener(this);
        ivShareLink.setOnClickListener(this);
        ivShareNet.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    /**
     * Routes each tap by view id, then by content type. The share icons call one method per
     * non-null content field, while the link and browser icons handle each type inline. The close
     * icon finishes the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlShare:
                break;
            case R.id.ivShareWeChat:
                if (news != null) {
                    // The boolean picks the WeChat target: false shares to a chat
                    // (SHARE_MEDIA.WEIXIN) and true to Moments (WEIXIN_CIRCLE).
                    shareToWeiXinByUmeng(false);
                }
                if (topic != null) {
                    shareTopicToWeiXinByUmeng(false);
                }
                if (live != null) {
                    shareLiveToWeiXinByUmeng(false);
                }
                if (activity != null) {
                    shareActivityToWeiXinByUmeng(false);
                }
                if (shareVideo != null) {
                    shareVideoToWeiXinByUmeng(false);
                }
                if (aiurl != null) {
                    shareAIurlToWeiXinByUmeng(false);
                }
                break;
            case R.id.ivShareFriend:
                if (news != null) {
                    shareToWeiXinByUmeng(true);
                }
                if (topic != null) {
                    shareTopicToWeiXinByUmeng(true);
                }
                if (live != null) {
                    shareLiveToWeiXinByUmeng(true);
                }
                if (activity != null) {
                    shareActivityToWeiXinByUmeng(true);
                }
                if (shareVideo != null) {
                    shareVideoToWeiXinByUmeng(true);
                }
                if (aiurl != null) {
                    shareAIurlToWeiXinByUmeng(true);
                }
                break;
            case R.id.ivShareQQ:
                if (news != null) {
                    shareToQQ();
                }
                if (topic != null) {
                    shareTopicToQQ();
                }
                if (live != null) {
                    shareLiveToQQ();
                }
                if (activity != null) {
                    shareActivityToQQ();
                }
                if (shareVideo != null) {
                    shareVideoToQQ();
                }
                if (aiurl != null) {
                    shareAIUrlToQQ();
                }
                break;
            case R.id.ivShareWebo:
                if (news != null) {
                    shareToSinaByUmeng();
                }
                if (topic != null) {
                    shareTopicToSinaByUmeng();
                }
                if (live != null) {
                    shareLiveToSinaByUmeng();
                }
                if (activity != null) {
                    shareActivityToSinaByUmeng();
                }
                if (shareVideo != null) {
                    shareVideoToSinaByUmeng();
                }
                if (aiurl != null) {
                    shareAIUrlToSinaByUmeng();
                }
                break;
            // Copies the content link with "&c=6"; live links also get "&type=2", and video and AI
            // links are copied unchanged. News is reported only when intentType is 1 and live
            // always with ct 3. Topic, activity and video only set st.
            case R.id.ivShareLink:
                if (news != null) {
                    st = 6;
                    // setText on this clipboard manager replaces the current clip with plain text.
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Appending with "&" assumes the stored link already has a query string. A
                    // link ending in "?id=9" is copied as "?id=9&c=6".
                    copy.setText(news.getContentLink() + "&c=6");
                    MainApplication.getInstance().myToast("已复制到剪贴板", false, false);
                    if (intentType == 1) {
                        shareStatistics.shareStatistics(news, uid, cid, st, this);
                    }
                }
                if (live != null) {
                    // ct is the extra argument passed to shareStatisticslive. Every live and video
                    // report in this class passes 3.
                    int ct = 3;
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(live.getUrl() + "&c=6&type=2");
                    MainApplication.getInstance().myToast("已复制到剪贴板", false, false);
                    st = 6;
                    shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
                }
                if (topic != null) {
                    st = 6;
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(topic.getShareLink() + "&c=6");
                    MainApplication.getInstance().myToast("已复制到剪贴板", false, false);
                }
                if (activity != null) {
                    st = 6;
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(activity.getUrl() + "&c=6");
                    MainApplication.getInstance().myToast("已复制到剪贴板", false, false);
                }
                if (shareVideo != null) {
                    st = 6;
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(shareVideo.getUrl());
                    MainApplication.getInstance().myToast("已复制到剪贴板", false, false);
                }
                if (aiurl != null) {
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(aiurl);
                    MainApplication.getInstance().myToast("已复制到剪贴板", false, false);
                }
                break;
            // Opens the same suffixed link as the copy case in an external viewer. startActivity
            // throws ActivityNotFoundException when no installed app can handle the ACTION_VIEW
            // URI.
            case R.id.ivShareNet:
                if (news != null) {
                    st = 6;
                    Uri uri = Uri.parse(news.getContentLink() + "&c=6");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    if (intentType == 1) {
                        shareStatistics.shareStatistics(news, uid, cid, st, this);
                    }
                }
                if (live != null) {
                    int ct = 3;
                    // Live links get both "&c=6" and "&type=2", matching the copied form.
                    Uri uri = Uri.parse(live.getUrl() + "&c=6&type=2");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    st = 6;
                    shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
                }
                if (topic != null) {
                    st = 6;
                    Uri uri = Uri.parse(topic.getShareLink() + "&c=6");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                if (activity != null) {
                    st = 6;
                    Uri uri = Uri.parse(activity.getUrl() + "&c=6");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                if (shareVideo != null) {
                    st = 6;
                    Uri uri = Uri.parse(shareVideo.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                if (aiurl != null) {
                    Uri uri = Uri.parse(aiurl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            // Closes the panel. The WeChat paths never finish the activity themselves, so the
            // panel stays open after those shares.
            case R.id.ivDelete:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @Description 视频文稿分享---微信分享---umeng
     */
    private void shareVideoToWeiXinByUmeng(boolean timeLine) {
        // Starts from the bundled logo and swaps in the remote cover only when imgBroad is
        // non-empty. The same default-then-replace pattern is used for every non-AI share image
        // here.
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);
        int ct = 3;
        if (!TextUtils.isEmpty(shareVideo.getImgBroad())) {
            // The cover key goes through MainApplication.getUrl and then gets
            // "?imageView2/0/w/200" appended. Every remote share image in this class uses that
            // same suffix.
            String sharePicUrl = MainApplication.getInstance().getUrl(shareVideo.getImgBroad()) + "?imageView2/0/w/200";
            image = new UMImage(this, sharePicUrl);
        }

        // No callback is set on either WeChat action, so umShareListener never fires for them. The
        // statistics report runs as soon as share() returns, whatever the user then does.
        if (timeLine) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withTitle(shareVideo.getTitle())
                    .withText(shareVideo.getTitle())
                    .withTargetUrl(shareVideo.getUrl())
                    .withMedia(image)
                    .share();
            // st must be assigned before the call, because its current value is passed as the
            // channel argument.
            st = 1;
            shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
        } else {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText(shareVideo.getTitle())
                    .withTitle(shareVideo.getTitle())
                    .withTargetUrl(shareVideo.getUrl())
                    .withMedia(image)
                    .share();
            st = 5;
            shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
        }
    }

    /**
     * @Description 视频文稿分享---QQ
     */
    private void shareVideoToQQ() {
        // Builds a default-type QQ share. The video title serves as both title and summary, and
        // the cover image is added only when imgBroad is non-empty.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareVideo.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareVideo.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareVideo.getUrl());
        if (!TextUtils.isEmpty(shareVideo.getImgBroad())) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, MainApplication.getInstance().getUrl(shareVideo.getImgBroad()) + "?imageView2/0/w/200");
        }

        // The QQ result comes back later through onActivityResult, which feeds qqShareListener.
        // That listener closes the panel on success.
        mTencent.shareToQQ(this, params, qqShareListener);

        // Recorded right after the QQ share is launched, before QQ reports success, cancel or
        // error.
        st = 7;
        int ct = 3;
        shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
    }

    /**
     * @Description 视频文稿分享---微博---umeng
     */
    private void shareVideoToSinaByUmeng() {
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);
        if (!TextUtils.isEmpty(shareVideo.getImgBroad())) {
            image = new UMImage(this, MainApplication.getInstance().getUrl(shareVideo.getImgBroad()) + "?imageView2/0/w/200");
        }

        // Weibo is the only Umeng platform given umShareListener, so a successful post shows a
        // toast and closes the panel.
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                .withTitle(shareVideo.getTitle())
                .withText("大河客户端分享：")
                .setCallback(umShareListener)
                .withTargetUrl(shareVideo.getUrl())
                .withMedia(image)
                .share();
        st = 2;
    }

    /**
     * @Description 微信分享---umeng
     */
    private void shareToWeiXinByUmeng(boolean timeLine) {
        // split on "," keeps only the first icon. "a.jpg,b.jpg" gives "a.jpg", and an empty string
        // gives [""], which keeps the default logo. getIcons() must be non-null.
        String[] icons = news.getIcons().split(",");
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);
        if (!icons[0].equals("")) {
            String sharePicUrl = MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200";
            image = new UMImage(this, sharePicUrl);
        }

        // Moments uses the title as both title and text and appends "&c=1". Chat appends "&c=5"
        // and uses the description as text.
        if (timeLine) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withTitle(news.getTitle())
                    .withText(news.getTitle())
                    .withTargetUrl(news.getContentLink() + "&c=1")
                    .withMedia(image)
                    .share();
            // The literal channel 1 or 5 is passed directly, so the st field is not updated by
            // this method.
            if (intentType == 1) {
                shareStatistics.shareStatistics(news, uid, cid, 1, this);
            }
        } else {
            String title = news.getTitle();
            // Falls back to the title when the description is null or empty. A blank description
            // therefore yields text equal to the title.
            String shareText = (news.getDescribe() == null || news.getDescribe().equals("") ?
                    title : news.getDescribe());
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText(shareText)
                    .withTitle(title)
                    .withTargetUrl(news.getContentLink() + "&c=5")
                    .withMedia(image)
                    .share();
            if (intentType == 1) {
                shareStatistics.shareStatistics(news, uid, cid, 5, this);
            }
        }

    }

    /**
     * @Description 微信分享---umeng  ai分享
     */
    private void shareAIurlToWeiXinByUmeng(boolean timeLine) {
        // AI shares always use the bundled AI icon, never a remote image. The title comes from
        // aiShareTitle, which onCreate sets only for aiurltype 0 to 3.
        UMImage image = new UMImage(this, R.mipmap.icon_shareai);
        if (timeLine) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withTitle(aiShareTitle)
                    .withText("大河报人工智能机器人大河小AI精彩亮相。")
                    .withTargetUrl(aiurl)
                    .withMedia(image)
                    .share();
        } else {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("大河报人工智能机器人大河小AI精彩亮相。")
                    .withTitle(aiShareTitle)
                    .withTargetUrl(aiurl)
                    .withMedia(image)
                    .share();
        }
    }

    /**
     * @Description 直播微信分享 ---umeng
     */
    private void shareLiveToWeiXinByUmeng(boolean timeLine) {
        // Live icons use the same comma-split rule as news. An empty icon string keeps the bundled
        // logo.
        String[] icons = live.getIcons().split(",");
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);
        int ct = 3;
        if (!icons[0].equals("")) {
            String sharePicUrl = MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200";
            image = new UMImage(this, sharePicUrl);
        }

        // Live target URLs carry "&type=2" after the channel, for example "&c=1&type=2" for
        // Moments.
        if (timeLine) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withTitle(live.getTitle())
                    .withText(live.getTitle())
                    .withTargetUrl(live.getUrl() + "&c=1" + "&type=2")
                    .withMedia(image)
                    .share();
            st = 1;
            shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
        } else {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText(live.getTitle())
                    .withTitle(live.getTitle())
                    .withTargetUrl(live.getUrl() + "&c=5" + "&type=2")
                    .withMedia(image)
                    .share();
            st = 5;
            shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
        }


    }

    /**
     * @Description QQ分享
     */
    private void shareToQQ() {
        // Summary is the raw description, without the title fallback that the WeChat chat path
        // uses.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, news.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, news.getDescribe());
        // "&c=7" matches st = 7, set after the share starts.
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, news.getContentLink() + "&c=7");
        String[] icons = news.getIcons().split(",");
        if (!icons[0].equals("")) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200");
        }
        // st is set only after shareToQQ returns, then reported when intentType is 1.
        mTencent.shareToQQ(this, params, qqShareListener);
        st = 7;
        if (intentType == 1) {
            shareStatistics.shareStatistics(news, uid, cid, st, this);
        }
    }

    /**
     * @Description QQ分享 ai分享
     */
    private void shareAIUrlToQQ() {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, aiShareTitle);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "大河报人工智能机器人大河小AI精彩亮相。");
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, aiurl);
        // QQ receives a fixed remote image URL here, rather than the bundled AI icon used for
        // WeChat and Weibo.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://ai.newsapp.example/imgs/ai_logo.png");
        mTencent.shareToQQ(this, params, qqShareListener);
    }


    /**
     * @Description QQ  直播分享
     */
    private void shareLiveToQQ() {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, live.getTitle());
        // Live QQ shares use the author as the summary, not a description.
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, live.getAuthor());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, live.getUrl() + "&c=7" + "&type=2");
        String[] icons = live.getIcons().split(",");
        if (!icons[0].equals("")) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200");
        }
        // Like the video QQ path, this records statistics right after launching, with st 7 and ct
        // 3.
        mTencent.shareToQQ(this, params, qqShareListener);
        st = 7;
        int ct = 3;
        shareStatistics.shareStatisticslive(uid, cid, st, ct, this);

    }


    /**
     * @Description 新浪微博分享---umeng
     */
    private void shareToSinaByUmeng() {
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);

        String[] icons = news.getIcons().split(",");
        if (!icons[0].equals("")) {
            image = new UMImage(this, MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200");
        }

        // Weibo gets the news title plus a fixed "大河客户端分享：" text and the "&c=2" link.
        // umShareListener reports the outcome.
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                .withTitle(news.getTitle())
                .withText("大河客户端分享：")
                .setCallback(umShareListener)
                .withTargetUrl(news.getContentLink() + "&c=2")
                .withMedia(image)
                .share();
        // Unlike the live Weibo path, news reports here only when intentType is 1.
        st = 2;
        if (intentType == 1) {
            shareStatistics.shareStatistics(news, uid, cid, st, this);
        }
    }


    /**
     * @Description 新浪微博 - umeng  ai分享
     */
    private void shareAIUrlToSinaByUmeng() {
        // Uses the same bundled AI icon and aiShareTitle as the WeChat AI share, with a longer
        // fixed text and no statistics.
        UMImage image = new UMImage(this, R.mipmap.icon_shareai);
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                .withTitle(aiShareTitle)
                .withText("大河客户端分享：大河报人工智能机器人大河小AI精彩亮相。")
                .setCallback(umShareListener)
                .withTargetUrl(aiurl)
                .withMedia(image)
                .share();
    }

    /**
     * @Description 微博 直播分享 ---umeng
     */
    private void shareLiveToSinaByUmeng() {
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);

        String[] icons = live.getIcons().split(",");
        if (!icons[0].equals("")) {
            image = new UMImage(this, MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200");
        }

        // Adds "&c=2&type=2" to the live link; the statistics below always run, with ct 3.
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                .withTitle(live.getTitle())
                .withText("大河客户端分享：")
                .setCallback(umShareListener)
                .withTargetUrl(live.getUrl() + "&c=2" + "&type=2")
                .withMedia(image)
                .share();
        st = 2;
        int ct = 3;
        shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
    }

    /**
     * @Description 微信分享---umeng
     */
    private void shareTopicToWeiXinByUmeng(boolean timeLine) {
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);
        // Topic icons are a list, and only the first entry's key is checked. The list must have at
        // least one entry, or get(0) throws IndexOutOfBoundsException.
        if (!topic.getIcons().get(0).getKey().equals("")) {
            String sharePicUrl = MainApplication.getInstance().getUrl(topic.getIcons().get(0).getKey()) + "?imageView2/0/w/200";
            image = new UMImage(this, sharePicUrl);
        }

        // Follows the news pattern, with the topic content as the fallback-checked chat text, but
        // sends no statistics for topics.
        if (timeLine) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withTitle(topic.getTitle())
                    .withText(topic.getTitle())
                    .withTargetUrl(topic.getShareLink() + "&c=1")
                    .withMedia(image)
                    .share();
        } else {
            String title = topic.getTitle();
            String shareText = (topic.getContent() == null || topic.getContent().equals("") ?
                    title : topic.getContent());
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText(shareText)
                    .withTitle(title)
                    .withTargetUrl(topic.getShareLink() + "&c=5")
                    .withMedia(image)
                    .share();
        }
    }


    /**
     * @Description QQ分享
     */
    private void shareTopicToQQ() {
        // Title and content go straight into the QQ bundle; the content is not checked for null or
        // empty.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, topic.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, topic.getContent());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, topic.getShareLink() + "&c=7");
        if (!topic.getIcons().get(0).getKey().equals("")) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, MainApplication.getInstance().getUrl(topic.getIcons().get(0).getKey()) + "?imageView2/0/w/200");
        }
        mTencent.shareToQQ(this, params, qqShareListener);
        // st is updated, but topic shares make no ShareStatistics call.
        st = 7;
    }

    /**
     * @Description 微博分享---umeng
     */
    private void shareTopicToSinaByUmeng() {
        // Same image rule as the topic WeChat share; posts with "&c=2" and reports the outcome
        // through umShareListener.
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);

        if (!topic.getIcons().get(0).getKey().equals("")) {
            image = new UMImage(this, MainApplication.getInstance().getUrl(topic.getIcons().get(0).getKey()) + "?imageView2/0/w/200");
        }

        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                .withTitle(topic.getTitle())
                .withText("大河客户端分享：")
                .setCallback(umShareListener)
                .withTargetUrl(topic.getShareLink() + "&c=2")
                .withMedia(image)
                .share();
        st = 2;
    }


    /**
     * @Description 微信分享---umeng
     */
    private void shareActivityToWeiXinByUmeng(boolean timeLine) {
        // Activities expose a single icon string, split on "," like news, so an empty string keeps
        // the bundled logo.
        String[] icons = activity.getIcon().split(",");
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);
        if (!icons[0].equals("")) {
            String sharePicUrl = MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200";
            image = new UMImage(this, sharePicUrl);
        }

        if (timeLine) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withTitle(activity.getTitle())
                    .withText(activity.getTitle())
                    .withTargetUrl(activity.getUrl() + "&c=1")
                    .withMedia(image)
                    .share();
        } else {
            String title = activity.getTitle();
            // Both branches of this test evaluate to the title, so chat text and title are always
            // equal for activities.
            String shareText = (activity.getTitle() == null || activity.getTitle().equals("") ?
                    title : activity.getTitle());
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText(shareText)
                    .withTitle(title)
                    .withTargetUrl(activity.getUrl() + "&c=5")
                    .withMedia(image)
                    .share();
        }

    }

    /**
     * @Description QQ分享
     */
    private void shareActivityToQQ() {
        // The title fills both the title and summary, and the link gets "&c=7".
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, activity.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, activity.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, activity.getUrl() + "&c=7");
        String[] icons = activity.getIcon().split(",");
        if (!icons[0].equals("")) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200");
        }

        mTencent.shareToQQ(this, params, qqShareListener);
        st = 7;
    }

    /**
     * @Description 微博分享---umeng
     */
    private void shareActivityToSinaByUmeng() {
        // Same first-icon rule as the activity WeChat share; the Weibo result reaches
        // umShareListener.
        UMImage image = new UMImage(this, R.mipmap.logo_jsh_red);

        String[] icons = activity.getIcon().split(",");
        if (!icons[0].equals("")) {
            image = new UMImage(this, MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200");
        }

        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                .withTitle(activity.getTitle())
                .withText("大河客户端分享：")
                .setCallback(umShareListener)
                .withTargetUrl(activity.getUrl() + "&c=2")
                .withMedia(image)
                .share();
        st = 2;
    }


    //QQ分享回调
    IUiListener qqShareListener = new IUiListener() {
        // A cancelled QQ share does nothing, leaving the panel open for another choice.
        @Override
        public void onCancel() {
        }

        // On a completed QQ share, shows the success string and closes the panel.
        @Override
        public void onComplete(Object response) {
            MainApplication.getInstance().myToast(getString(R.string.errcode_share_success), false, false);
            finish();
        }

        // Shows the SDK's error message and keeps the panel open.
        @Override
        public void onError(UiError e) {
            MainApplication.getInstance().myToast(e.errorMessage, false, false);
        }
    };

    //友盟分享回调
    private UMShareListener umShareListener = new UMShareListener() {

        // Only the Weibo shares register this listener. A success shows a toast and finishes the
        // activity.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareUtilsActivity.this, "分享成功啦", Toast.LENGTH_SHORT).show();
            finish();
        }

        // On a failed post, only a toast is shown, and the panel stays open for a retry.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareUtilsActivity.this, "分享失败啦", Toast.LENGTH_SHORT).show();
        }

        // The platform enum's string form is prefixed to the cancel message.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareUtilsActivity.this, platform + "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * QQ returns its share result as an activity result. Passing it to
     * Tencent.onActivityResultData with qqShareListener is what makes that listener's methods run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10103 为QQ分享的请求码
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

}
