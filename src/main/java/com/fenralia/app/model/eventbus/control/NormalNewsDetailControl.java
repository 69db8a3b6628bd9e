/*
 * Loads a news article's detail, view count, detail ad and support state off the main thread
 * through the EventBus. getDetail registers the control and posts an InvokeNetailParam, which
 * invokeDetail receives on a background thread; it unregisters, fetches the article and read
 * statistics, runs the inherited ad lookup inline, then posts a sticky ArticleItemReciver and a
 * plain ReadDataReciver. InvokeIsSupport handles GetSupportEvent requests the same way and posts a
 * sticky Result event. The caller's timeStamp travels as otherData so replies can be matched to
 * their request.
 */
package com.fenralia.app.model.eventbus.control;

import android.text.TextUtils;

import com.fenralia.app.model.SupportReciver;
import com.fenralia.app.model.eventbus.event.AdEvent;
import com.fenralia.app.model.eventbus.event.GetSupportEvent;
import com.fenralia.app.model.eventbus.mdoel.InvokeNetailParam;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleItemReciver;
import com.fenralia.app.model.news.ReadDataReciver;
import com.fenralia.app.util.DataInvokeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class  NormalNewsDetailControl extends NormalNewsAdControl {
    public boolean canConsecutiveSupport = true;
    public void getDetail(long articleId, String navigateId, String userId, Object timeStamp) {
        // Registration must come before the post, or no handler here would receive the param; the
        // check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        InvokeNetailParam param = new InvokeNetailParam();
        param.articleId = articleId + "";
        param.userId = userId;
        param.navigateId = navigateId;
        param.otherData = timeStamp;
        EventBus.getDefault().post(param);
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public int InvokeIsSupport(GetSupportEvent event) {
        int isSupport = -1;
        // Replies are posted with this same event class, so Result events are skipped rather than
        // handled as requests.
        if (event.getType() == GetSupportEvent.Result) return isSupport;
        // Unregistering here ties each registration to a single request.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        String adtId = event.articleId;
        String userId = event.userId;
        Object timeStamp = event.timeStamp;
        GetSupportEvent resultEvent = new GetSupportEvent(GetSupportEvent.Result);
        resultEvent.timeStamp = timeStamp;

        String result = DataInvokeUtil.getArticleSupport(adtId, userId, 1, null);
        isSupport = 0;
        // An empty response, or one that fails to parse, leaves the returned value at 0 and the
        // posted event's isSupport unset.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jo = new JSONObject(result);
                SupportReciver reciver = new SupportReciver();
                reciver.readFromJson(jo);
                isSupport = reciver.isSupport;
                resultEvent.isSupport = isSupport;
            } catch (Exception e) {
                isSupport = 0;
            }
        }

        // Posted sticky so a subscriber that registers after this finishes still receives it.
        EventBus.getDefault().postSticky(resultEvent);
        return isSupport;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void invokeDetail(InvokeNetailParam param) {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);

        String articleId = param.articleId;
        String userId = param.userId;
        // Both calls run synchronously on this async thread; the view count comes from a separate
        // statistics call.
        String result = DataInvokeUtil.sysGetArticleByIdWithUid(articleId, param.navigateId, userId, 1, 1);
        String resultReads = DataInvokeUtil.sysreadStatisticsCMS(articleId, 1);

        ArticleItemReciver reciver = new ArticleItemReciver();
        reciver.otherData = param.otherData;
        try {
            JSONObject jo = new JSONObject(result);
            reciver.readFromJson(jo);
            // state is true only when the JSON parsed and held an article; on a parse failure
            // state is not set here and the error is only printed.
            reciver.state = reciver.articleItem != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArticleItem articleItem = reciver.articleItem;
        //广告
        int centerAfpAdvertisingId = reciver.adPositionId;
        // The ad lookup runs inline on this thread, so the article's sticky event is posted only
        // after the ad request finishes or fails.
        if (centerAfpAdvertisingId > 0 && DataInvokeUtil.OpenAfpAdv) {
            AdEvent adEvent = new AdEvent(AdEvent.AdEventType.INVOKE_DETAIL,"" + centerAfpAdvertisingId);
            adEvent.otherData = param.otherData;
            handleNormalDetailAdEvent(adEvent);
        }

        EventBus.getDefault().postSticky(reciver);


        ReadDataReciver readDataReciver = new ReadDataReciver();
        readDataReciver.otherData = param.otherData;
        try {
            JSONObject jo = new JSONObject(resultReads);
            readDataReciver.readFromJson(jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing or unparsed statistics fall back to the article's own hit count, e.g. a hit
        // count of 120 gives reads = 120 with state true.
        if (!readDataReciver.state) {
            if (reciver.articleItem != null) {
                readDataReciver.state = true;
                readDataReciver.reads = reciver.articleItem.getHitCount();
            }
        }
        // Unlike the article, the read count is a plain post, so only subscribers registered now
        // receive it.
        EventBus.getDefault().post(readDataReciver);

    }
}
