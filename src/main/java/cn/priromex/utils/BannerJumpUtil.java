/*
 * Routes a tapped carousel banner to the screen its action type names. The one static method reads
 * the banner's action type, builds an Intent for the matching activity with extras taken from the
 * banner, and starts it from the given context. The action field means different things per type:
 * a URL, an id, a studio id or a post id.
 */
package cn.priromex.utils;

import android.content.Context;
import android.content.Intent;

import cn.priromex.view.activity.CommunityActivity;
import cn.priromex.view.activity.NewsDetailActivity;
import cn.priromex.view.activity.SlideDetailsActivity;
import cn.priromex.view.activity.SpecialActivity;
import cn.priromex.view.activity.SubscribeDetailsActivity;
import cn.priromex.view.bean.WealthInfo;
import cn.priromex.view.video.ui.LiveVideoPlayerActivity;
import cn.priromex.view.video.ui.ShortVideoPlayerActivity;

public class BannerJumpUtil {

    /**
     * Both arguments must be non-null, since the banner is read and the context starts the
     * activity. An action type with no matching case does nothing beyond the debug log.
     */
    public static void bannerJump(WealthInfo.BannerBean bannerBeans,Context mContext){
        LogUtils.d("bannerBeans.getActionType()"+bannerBeans.getActionType());

        // Types 3, 4 and 10 have no case, so those banners are ignored, like any other unlisted
        // value.
        switch (bannerBeans.getActionType()) {
//外链
            case 1:
                // External links go through NewsJumpUtil, with the banner name, the action as the
                // link, and the news id; the other arguments are passed as empty strings.
                NewsJumpUtil.jumpExternalLink(mContext, "", bannerBeans.getCarouselName(), bannerBeans.getAction(), "", bannerBeans.getNewsId(), "");
                break;
//资讯
            case 2:
                // The news id is concatenated with an empty string so the "id" extra is always
                // stored as a String.
                mContext.startActivity(new Intent(mContext, NewsDetailActivity.class)
                        .putExtra("title", bannerBeans.getCarouselName())
                        .putExtra("url", bannerBeans.getAction())
                        .putExtra("img_url", bannerBeans.getCarouselImg())
                        .putExtra("id", bannerBeans.getNewsId()+""));
                LogUtils.d("getNewsId"+bannerBeans.getNewsId());
                break;
//订阅
            case 5:
                // For subscriptions the action holds the id rather than a URL, so "url" is left
                // empty and "id" takes the action.
                mContext.startActivity(new Intent(mContext, SubscribeDetailsActivity.class)
                        .putExtra("title", bannerBeans.getCarouselName())
                        .putExtra("url", "")
                        .putExtra("img_url", bannerBeans.getCarouselImg())
                        .putExtra("id", bannerBeans.getAction()+""));
                break;
//社区
            case 6:
                mContext.startActivity(new Intent(mContext, CommunityActivity.class)
                        .putExtra("title", bannerBeans.getCarouselName())
                        .putExtra("url", bannerBeans.getAction()+"&c=1")
                        .putExtra("img_url", bannerBeans.getCarouselImg())
                        .putExtra("id", ""));
                break;
            // Live video: the action is passed on unchanged as the studio id.
            case 7:
                mContext.startActivity(new Intent(mContext, LiveVideoPlayerActivity.class)
                        .putExtra("studio_id", bannerBeans.getAction()));

                break;
            // The short-video player gets an empty video URL and the video id from the action. Its
            // cover comes from the community image field, not the carousel image.
            case 8:
                mContext.startActivity(new Intent(mContext, ShortVideoPlayerActivity.class)
                        .putExtra("video_url", "")
                        .putExtra("video_img", bannerBeans.getCommunityImg())
                        .putExtra("video_id", bannerBeans.getAction())
                        .putExtra("video_title", bannerBeans.getCarouselName()));
                break;
            // Slide details: the action is the post id.
            case 9:
                mContext.startActivity(new Intent(mContext, SlideDetailsActivity.class)
                        .putExtra("postsId", bannerBeans.getAction()));
                break;
            // Integer.valueOf throws NumberFormatException if the action is not a decimal integer,
            // and then no screen opens.
            case 11:
                mContext.startActivity(new Intent(mContext, SpecialActivity.class)
                        .putExtra("id",Integer.valueOf(bannerBeans.getAction())));
                break;
        }

    }


}
