/*
 * Builds the icon grids shown in share panels from the server's share switches and the apps
 * installed on the device. initAllowedGridData fills the inherited allowedShareGridData with
 * social targets only. initBaseShareGridData fills the inherited BaseShareGridData with a comment
 * entry, the social targets, copy link and collection. initPostShareGrid rebuilds that base list
 * and appends a poster item, while the add methods append to whatever the base list currently
 * holds.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.Context;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.OtherFunctionBean;
import com.fenralia.app.share.SocialShareControl;
import com.fenralia.app.share.model.ShareGridItem;
import com.fenralia.app.share.utils.ShareGridDataUtil;

public class SBShareUtils extends ShareGridDataUtil {
    /**
     * Labels for the two poster entries; each is passed as both the first and third ShareGridItem
     * argument, and since they are not final, any code can reassign them app-wide.
     */
    public static String Save2Phone = "保存至手机";
    public static String SharePoster = "海报分享";

    @Override
    public void initAllowedGridData(Context context) {
        // Clears the allowed list first so that calling this again does not duplicate items.
        if (allowedShareGridData.size() > 0) {
            allowedShareGridData.clear();
        }
        initFields(context);
        OtherFunctionBean otherFunction = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getOtherFunction();
        // A platform counts as enabled only when the server config has an other-function block and
        // that platform's share value is above zero.
        boolean share_qq = otherFunction != null && otherFunction.getShare().getQq() > 0;
        boolean share_sina = otherFunction != null && otherFunction.getShare().getWeibo()>0;
        boolean share_wx = otherFunction != null && otherFunction.getShare().getWechat()>0;
        // Moments comes before friend here, while the base grid below uses the opposite order.
        if (share_wx && SocialShareControl.isWeiXinInstall(context)) {
            allowedShareGridData.add(new ShareGridItem(WeiXinCircle, R.drawable.grid_weixin_circle, WeiXinCircle));
            allowedShareGridData.add(new ShareGridItem(WeiXinFriend, R.drawable.grid_weixin_friend, WeiXinFriend));
        }
        if (share_qq && SocialShareControl.isQQInstall(context)) {
            allowedShareGridData.add(new ShareGridItem(QQ, R.drawable.grid_qq, QQ));
            allowedShareGridData.add(new ShareGridItem(QQZone, R.drawable.grid_qzone, QQZone));
        }
        if (share_sina && SocialShareControl.isSinaInstall(context)) {
            allowedShareGridData.add(new ShareGridItem(SinaWeiBo, R.drawable.grid_sina, SinaWeiBo));
        }
    }

    @Override
    public void initBaseShareGridData(Context context) {
        if (BaseShareGridData.size() > 0) {
            BaseShareGridData.clear();
        }
        initFields(context);
        OtherFunctionBean otherFunction = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getOtherFunction();
        boolean share_qq = otherFunction != null && otherFunction.getShare().getQq() > 0;
        boolean share_sina = otherFunction != null && otherFunction.getShare().getWeibo()>0;
        boolean share_wx = otherFunction != null && otherFunction.getShare().getWechat()>0;
        // Comment is always first and copy link and collection always last: with all three
        // platforms enabled and installed the grid is Comment, QQ, WeiXinFriend, WeiXinCircle,
        // SinaWeiBo, QQZone, CopyLink, Collection; with none it is Comment, CopyLink, Collection.
        BaseShareGridData.add(new ShareGridItem(Comment, R.drawable.grid_write_comment, Comment));
        if (share_qq && SocialShareControl.isQQInstall(context)) {
            BaseShareGridData.add(new ShareGridItem(QQ, R.drawable.grid_qq_new, QQ));
        }
        if (share_wx && SocialShareControl.isWeiXinInstall(context)) {
            BaseShareGridData.add(new ShareGridItem(WeiXinFriend, R.drawable.grid_weixin_friend, WeiXinFriend));
            BaseShareGridData.add(new ShareGridItem(WeiXinCircle, R.drawable.grid_weixin_circle_new, WeiXinCircle));
        }
        if (share_sina && SocialShareControl.isSinaInstall(context)) {
            BaseShareGridData.add(new ShareGridItem(SinaWeiBo, R.drawable.grid_sina_new, SinaWeiBo));
        }
        // The QQ check is repeated so QQZone lands after Sina, separate from the QQ entry.
        if (share_qq && SocialShareControl.isQQInstall(context)) {
            BaseShareGridData.add(new ShareGridItem(QQZone, R.drawable.grid_qzone, QQZone));
        }
        //copylink
        BaseShareGridData.add(new ShareGridItem(CopyLink, R.drawable.grid_copy_link, CopyLink));

        BaseShareGridData.add(new ShareGridItem(Collection, R.drawable.grid_collection, Collection));
    }

    public void initPostShareGrid(Context context) {
        // Rebuilding first puts the poster entry last and stops repeated calls from stacking
        // poster items.
        this.initBaseShareGridData(context);
        // 添加海报item
        addPosterShareItem();

    }

    public void addPosterShareItem() {
        BaseShareGridData.add(new ShareGridItem(SharePoster, R.drawable.share_poster_image, SharePoster));
    }
    /**
     * Appends without clearing or checking for an existing entry, so two calls without a rebuild
     * show the item twice.
     */
    public void addSavePosterImage() {
        BaseShareGridData.add(new ShareGridItem(Save2Phone, R.drawable.save_share_poster, Save2Phone));
    }
}
