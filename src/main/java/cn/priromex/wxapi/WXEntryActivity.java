/*
 * Receives WeChat SDK callbacks and turns a message opened from WeChat into navigation inside the
 * app. onCreate builds and registers the API client and passes it the launch intent, and
 * onNewIntent sends later intents through the same client, so onCreate must run first to set api.
 * The SDK then calls onReq, which parses messageExt as a URI. Its "type" query parameter picks the
 * screen and its other parameters supply ids. Unknown types and unparsable numeric ids fall back
 * to MainActivity, and onResp closes the activity after a send-to-WeChat response.
 */
package cn.priromex.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.ralnenor.module_community.activity.CircleUserDetailActivity;
import com.ralnenor.module_community.activity.CommunityDetailActivity;
import com.ralnenor.module_community.activity.CommunityPostDetailActivity;
import com.ralnenor.module_community.activity.TopicDetailActivity;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.activity.HotReportActivity;
import com.ralnenor.module_main.activity.LeaderDataActivity;
import com.ralnenor.module_main.activity.LeaderMessageDetailActivityKt;
import com.ralnenor.module_main.activity.LeaderMessageListActivity;
import com.ralnenor.module_main.activity.LiveVideoDetailActivityKt;
import com.ralnenor.module_main.activity.NewsDetailActivity;
import com.ralnenor.module_main.activity.OneStepServiceHallActivityKt;
import com.ralnenor.module_main.activity.PersonalPageActivity;
import com.ralnenor.module_main.activity.PhotosDetailActivity;
import com.ralnenor.module_main.activity.SplashActivityKt;
import com.ralnenor.module_main.activity.TopicActivity;
import com.ralnenor.module_main.activity.TopicConversationDetailActivityKt;
import com.ralnenor.module_main.activity.VideoDetailActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    /**
     * Set in onCreate and reused by onNewIntent; it stays null until onCreate runs.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument, true, asks the SDK to check the calling app's signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        Intent intent = getIntent();
        // handleIntent calls back into onReq or onResp on this activity, depending on what the
        // intent carries.
        api.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to a running instance goes through the client created in onCreate.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Only show-message requests are handled; any other request is ignored, with no navigation
        // and no finish.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req wxReq = (ShowMessageFromWX.Req) req;
            // A null messageExt is parsed as an empty string, whose "type" is null and so leads to
            // the default branch.
            Uri uri = Uri.parse(wxReq.message.messageExt == null ? "" : wxReq.message.messageExt);
            String opType = uri.getQueryParameter("type");
            // A missing "type" gives null, which is treated as an unknown type.
            try {
            switch (opType == null ? "" : opType) {
                case "1"://个人空间
                    // parseInt throws NumberFormatException on a missing or non-numeric "target";
                    // the handler after the switch opens the main screen.
                    int userId = Integer.parseInt(uri.getQueryParameter("target"));
                    // The parsed id goes in as an int extra under target_id.
                    Intent intent = new Intent(this, PersonalPageActivity.class);
                    intent.putExtra("target_id", userId);
                    startActivity(intent);
                    finish();
                    break;
                case "2"://话题页
                    // As in type 1, a missing or non-numeric id jumps to the NumberFormatException
                    // handler, which opens MainActivity.
                    int topicId = Integer.parseInt(uri.getQueryParameter("id"));
                    Intent tintent = new Intent(this, TopicActivity.class);
                    tintent.putExtra("id", topicId);
                    startActivity(tintent);
                    finish();
                    break;
                case "3"://查看文章/图集/视频
                    // The id stays a String here and reaches the detail screens unparsed.
                    String id = uri.getQueryParameter("id");
                    if (TextUtils.isEmpty(id)) {
                        // An empty or missing id returns without starting a screen or finishing.
                        return;
                    }
                    // Both default to 1, so a message without channel or ctype opens
                    // NewsDetailActivity.
                    int channel = 1;
                    int ctype = 1;
                    try {
                        channel = Integer.parseInt(uri.getQueryParameter("channel"));
                        ctype = Integer.parseInt(uri.getQueryParameter("ctype"));
                    } catch (Exception e) {
                        // If channel parses and ctype does not, channel keeps its value, e.g.
                        // channel=5&ctype=x gives channel 5 and ctype 1. If channel fails first,
                        // ctype is never read and both stay 1.
                        ctype = 1;
                    }

                    // ctype 3 opens the photo gallery and 1 opens news; every other value, such as
                    // 2, opens the video screen, the only one that also gets channel.
                    if (ctype == 3) {
                        Intent pIntent = new Intent(this, PhotosDetailActivity.class);
                        pIntent.putExtra("detail_id", id);
                        pIntent.putExtra("detail_id", id);
                        pIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(pIntent);
                    } else if (ctype == 1){
                        Intent nIntent = new Intent(this, NewsDetailActivity.class);
                        nIntent.putExtra("detail_id", id);
                        nIntent.putExtra("is_mine", false);
                        nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(nIntent);
                    } else {
                        Intent vIntent = new Intent(this, VideoDetailActivity.class);
                        vIntent.putExtra("detail_id", id);
                        vIntent.putExtra("channel", channel);
                        vIntent.putExtra("is_mine", false);
                        vIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(vIntent);
                    }
                    // Reached after any of the three ctype branches has started its screen.
                    finish();
                    break;
                case "4"://直播间
                    // Parsed the same way as types 1 and 2; the helper gets the int id and two
                    // nulls.
                    int liveId = Integer.parseInt(uri.getQueryParameter("id"));
                    LiveVideoDetailActivityKt.startLiveVideoDetail(this, liveId, null, null);
                    finish();
                    break;
                case "5"://话题讨论详情
                    int conversationId = Integer.parseInt(uri.getQueryParameter("id"));
                    TopicConversationDetailActivityKt.startTopicConversationDetailActivity(this, conversationId, null);
                    finish();
                    break;
                case "6"://领导留言列表
                    // Types 6, 7, 8, 9, 10 and 12 start their screen without calling finish,
                    // unlike the other branches.
                    Intent lmIntent = new Intent(this, LeaderMessageListActivity.class);
                    startActivity(lmIntent);
                    break;
                case "7"://领导留言详情
                    // The id is passed as a String without parsing, so a missing id reaches the
                    // helper as null.
                    String liId = uri.getQueryParameter("id");
                    LeaderMessageDetailActivityKt.startLeaderMessageDetail(this, liId);
                    break;
                case "8"://首页，拉起app
                    SplashActivityKt.startMain(this, true);
                    break;
                case "9"://领导态度页面
                    Intent lIntent = new Intent(this, LeaderDataActivity.class);
                    startActivity(lIntent);
                    break;
                case "10"://热评
                    Intent hotDiscussIntent = new Intent(this, HotReportActivity.class);
                    startActivity(hotDiscussIntent);
                    break;
                case "11"://话题讨论区详情
                    // All three values are read as strings, and ctype and id must both be present,
                    // or MainActivity opens instead.
                    String ctypeParams = uri.getQueryParameter("ctype");
                    String idParams = uri.getQueryParameter("id");
                    String channelParams = uri.getQueryParameter("channel");
                    if (ctypeParams != null && idParams != null) {
                        // ctype picks the screen: 1 a post, 2 a community item, 3 a topic by uuid,
                        // 4 a user whose kind comes from channel; any other value opens
                        // MainActivity.
                        switch (ctypeParams) {
                            case "1":// 随手拍
                                Intent postIntent = new Intent(this, CommunityPostDetailActivity.class);
                                postIntent.putExtra("post_id", idParams);
                                startActivity(postIntent);
                                break;
                            case "2"://民情
                                Intent mqIntent = new Intent(this, CommunityDetailActivity.class);
                                mqIntent.putExtra("community_id", idParams);//民情id
                                startActivity(mqIntent);
                                break;
                            case "3":// 话题讨论
                                Intent tIntent = new Intent(this, TopicDetailActivity.class);
                                tIntent.putExtra("uuid", idParams);
                                startActivity(tIntent);
                                break;
                            case "4":// 个人
                                // A missing "channel" gives null, which falls back to the main
                                // screen.
                                switch (channelParams == null ? "" : channelParams) {
                                    case "0"://个人
                                        // Only this branch parses id, so a non-numeric id for a
                                        // channel 0 user is caught here, e.g. id "abc" opens
                                        // MainActivity, and never reaches the outer handler.
                                        try {
                                            Intent pIntent1 = new Intent(this, CircleUserDetailActivity.class);
                                            pIntent1.putExtra("is_jacket", false);
                                            pIntent1.putExtra("target_id", Integer.parseInt(idParams));
                                            startActivity(pIntent1);
                                        } catch (Exception e) {
                                            Intent mainIntent4 = new Intent(this, MainActivity.class);
                                            startActivity(mainIntent4);
                                            finish();
                                        }
                                        break;
                                    case "1"://党员
                                        Intent pIntent2 = new Intent(this, CircleUserDetailActivity.class);
                                        pIntent2.putExtra("is_jacket", true);
                                        // Here target_id is put as the unparsed String, not as an
                                        // int as in channel 0.
                                        pIntent2.putExtra("target_id", idParams);
                                        startActivity(pIntent2);
                                        break;
                                    default:
                                        Intent mainIntent5 = new Intent(this, MainActivity.class);
                                        startActivity(mainIntent5);
                                        finish();
                                }
                                break;
                            default:
                                Intent mainIntent3 = new Intent(this, MainActivity.class);
                                startActivity(mainIntent3);
                                finish();
                        }
                        // Runs for every ctype value, after whichever inner branch ran.
                        finish();
                    } else {
                        Intent mainIntent2 = new Intent(this, MainActivity.class);
                        startActivity(mainIntent2);
                        finish();
                    }
                    break;
                case "12"://一步我行
                    // The helper is called with null and this activity is left open.
                    OneStepServiceHallActivityKt.openOnStepService(this, null);
                    break;
                default:
                    // Any unlisted type, including the empty string that stands in for a missing
                    // type, opens MainActivity.
                    Intent mainIntent1 = new Intent(this, MainActivity.class);
                    startActivity(mainIntent1);
                    finish();
            }
            } catch (NumberFormatException e) {
                // Catches parseInt failures from types 1, 2, 4 and 5; type 3 and the channel 0
                // user branch catch their own.
                Intent mainIntent = new Intent(this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a send-to-WeChat response, such as the reply after a share, closes the activity,
        // whatever its errCode; other responses leave it open.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp instanceof SendMessageToWX.Resp) {
            finish();
        }
    }

}
