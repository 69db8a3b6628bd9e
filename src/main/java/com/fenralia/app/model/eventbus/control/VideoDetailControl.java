/*
 * Loads a video article's detail, its start, pause and end ads, and its view count on a background
 * thread through the EventBus. getVideoDetail registers the control and posts a GetDetail
 * VideoDetailEvent wrapping an InvokeNetailParam; invokeVideoDetail receives it, unregisters,
 * fetches the article, then requests each ad slot whose position id is positive. Pause and end ads
 * are posted at once as VideoAdEvents, while the start ads and read count are attached to the
 * single ResultDetail event posted last. The caller's timeStamp is carried as otherData or mark on
 * every outgoing event.
 */
package com.fenralia.app.model.eventbus.control;

import com.fenralia.app.admode.ssp.bean.SSPAdModel;
import com.fenralia.app.model.eventbus.event.VideoAdEvent;
import com.fenralia.app.model.eventbus.event.VideoDetailEvent;
import com.fenralia.app.model.eventbus.mdoel.InvokeNetailParam;
import com.fenralia.app.model.eventbus.mdoel.afpvideo.AppVideoAdItem;
import com.fenralia.app.model.news.ArticleItemReciver;
import com.fenralia.app.model.news.ReadDataReciver;
import com.fenralia.app.util.AdApiUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.AdvParse;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VideoDetailControl extends BaseControl {
    /**
     * 请求视频详情
     * @param article_id
     * @param navigate_id
     * @param uid
     * @param timeStamp
     */
    public void getVideoDetail(String article_id, String navigate_id, String uid, Object timeStamp) {
        // Registering before the post lets invokeVideoDetail receive the event; isRegistered
        // guards against registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        VideoDetailEvent<String,InvokeNetailParam> event = new VideoDetailEvent(VideoDetailEvent.GetDetail);
        InvokeNetailParam param = new InvokeNetailParam();
        param.articleId = article_id;
        param.navigateId = navigate_id;
        param.userId = uid;
        param.otherData = timeStamp ;
        event.setData(param);
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public  void invokeVideoDetail(VideoDetailEvent<String,InvokeNetailParam> event){

        // Only GetDetail requests are handled; the detail reply posted below uses the same event
        // class.
        if(event.getType() != VideoDetailEvent.GetDetail)  return;
        // Unregistering before the slow network calls means each getVideoDetail call re-registers
        // for its own request.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        //详情接口
        String articleResult = DataInvokeUtil.sysGetArticleByIdWithUid(event.getData().articleId,event.getData().navigateId,event.getData().userId,1, 1);

        ArticleItemReciver reciver = new ArticleItemReciver();
        reciver.otherData = event.getData().otherData;
        //视频详情
        VideoDetailEvent videoDetailEvent = new VideoDetailEvent(VideoDetailEvent.ResultDetail);
        try {
            JSONObject jo = new JSONObject(articleResult);
            reciver.readFromJson(jo);
            reciver.state = reciver.articleItem != null;
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the result event's type becomes a marker string instead of
            // ResultDetail, yet the event is still posted with the unfilled reciver.
            videoDetailEvent.setType("detail is null");
        }
        // The reciver is attached now but changed later: its article's hit count is replaced just
        // before the post.
        videoDetailEvent.setData(reciver);

        // Each slot below makes its own blocking SSP request in turn; a failure in one is printed
        // and does not stop the others.
        if(DataInvokeUtil.OpenAfpAdv){

            //片头广告
            if(reciver.startPositionId > 0){

                try {

                    HashMap map = AdApiUtils.getAdMap();;
                    String of_id = AdApiUtils.SSP_ID;
                    map.put("bidrequest", AdApiUtils.parseSSPParam( reciver.startPositionId +"", of_id));
                    SSPAdModel afpAdResult = AdApiUtils.parseResponse(AdApiUtils.getAdApi().getImgAdData(map).execute(), SSPAdModel.class);
                    // Start ads are not posted on their own; they travel on the detail event as
                    // adData.
                    videoDetailEvent.adData = AdvParse.parse(afpAdResult);

                }catch (Exception e){e.printStackTrace();}
            }
            //暂停广告
            if(reciver.pausePositionId > 0){

                try {
                    HashMap map = AdApiUtils.getAdMap();;
                    String of_id = AdApiUtils.SSP_ID;
                    map.put("bidrequest", AdApiUtils.parseSSPParam( "" +reciver.pausePositionId, of_id));
                    SSPAdModel afpAdResult = AdApiUtils.parseResponse(AdApiUtils.getAdApi().getImgAdData(map).execute(), SSPAdModel.class);

                    List<AppVideoAdItem> appVideoAdList = AdvParse.parse(afpAdResult);
                    // Only a first item that is not a video becomes a pause ad, marked closable;
                    // an empty list or a video ad posts nothing.
                    if(appVideoAdList.size() > 0 && !appVideoAdList.get(0).isVideo){
                        appVideoAdList.get(0).setCanClose(true);
                        VideoAdEvent pauseVideo = new VideoAdEvent(VideoAdEvent.PauseAd);
                        // mark carries the caller's timeStamp so the receiver can match the ad to
                        // its request.
                        pauseVideo.mark = event.getData().otherData;
                        pauseVideo.setData(appVideoAdList);
                        EventBus.getDefault().post(pauseVideo);
                    }

                }catch (Exception e){e.printStackTrace();}
            }
            //片尾广告
            if(reciver.endPositionId  > 0){
                try {
                    HashMap map = AdApiUtils.getAdMap();;
                    String of_id = AdApiUtils.SSP_ID;
                    map.put("bidrequest", AdApiUtils.parseSSPParam( "" +reciver.endPositionId, of_id));
                    SSPAdModel afpAdResult = AdApiUtils.parseResponse(AdApiUtils.getAdApi().getImgAdData(map).execute(), SSPAdModel.class);

                    VideoAdEvent end = new VideoAdEvent(VideoAdEvent.EndAd);
                    end.mark = event.getData().otherData;
                    // End ads are posted with whatever AdvParse returns, including an empty list.
                    end.setData(AdvParse.parse(afpAdResult));

                    EventBus.getDefault().post(end);
                }catch (Exception e){e.printStackTrace();}
            }
        }

        // Read statistics are fetched after all ad requests, so the detail event waits for every
        // one of them.
        String resultReads = DataInvokeUtil.sysreadStatisticsCMS(event.getData().articleId, 1);
        ReadDataReciver readDataReciver = new ReadDataReciver();
        readDataReciver.otherData = event.getData().otherData;
        try {
            JSONObject jo = new JSONObject(resultReads);
            readDataReciver.readFromJson(jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing or unparsed statistics fall back to the article's own hit count.
        if (!readDataReciver.state) {
            if (reciver.articleItem != null) {
                readDataReciver.state = true;
                readDataReciver.reads = reciver.articleItem.getHitCount();
            }
        }
        // The article's hit count is overwritten with reads: after the fallback above 120 stays
        // 120, while a successful statistics result of 150 replaces it.
        if(reciver.articleItem != null) reciver.articleItem.setHitCount(readDataReciver.reads);

        // A plain post, not sticky, so only subscribers registered at this moment receive the
        // detail.
        EventBus.getDefault().post(videoDetailEvent);

    }
}
