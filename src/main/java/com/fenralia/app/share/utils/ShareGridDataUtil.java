package com.fenralia.app.share.utils;

import android.content.Context;

import com.fenralia.app.share.model.ShareGridItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the share panel (labels are also their keys): BaseShareGridData is what the panel shows,
 * allowedShareGridData the platforms the app offers. Subclasses fill them for their screen.
 */
public class ShareGridDataUtil {
    public static String WeiXinFriend = "微信好友";
    public static String WeiXinCircle = "朋友圈";
    public static String SinaWeiBo = "新浪微博";
    public static String QQ = "QQ";
    public static String QQZone = "QQ空间";
    public static String RenRen = "人人网";
    public static String CopyLink = "复制链接";
    public static String Comment = "写评论";
    public static String Collection = "收藏";
    public static String CancelCollection = "取消收藏";
    public static String Likes = "点赞";

    public List<ShareGridItem> BaseShareGridData = new ArrayList<>();
    public List<ShareGridItem> allowedShareGridData = new ArrayList<>();

    /** Sets the labels for the app's language (the Chinese ones above are the only set here). */
    public void initFields(Context context) {
    }

    public void initAllowedGridData(Context context) {
    }

    public void initBaseShareGridData(Context context) {
    }

    private ShareGridItem find(String label) {
        for (ShareGridItem item : BaseShareGridData) if (item.label.equals(label)) return item;
        return null;
    }

    /** Takes the entry out of the panel. */
    public void removeGridItem(String label) {
        ShareGridItem item = find(label);
        if (item != null) BaseShareGridData.remove(item);
    }

    /** Shows the entry under another label (collect / cancel collect). */
    public void setGridItemLable(String label, String newLabel) {
        ShareGridItem item = find(label);
        if (item == null) item = find(newLabel);
        if (item != null) item.label = newLabel;
    }

    /** The colour of an entry's count (the likes'). */
    public int badgeColor;

    public void setGridItemBadgeViewColor(String label, int color) {
        if (find(label) != null) badgeColor = color;
    }

    /** Whether the article is liked (isSupport 1) and its count, shown on the likes entry. */
    public int likeState;
    public long likeCount;

    public void initLike(String label, int isSupport, long supportCount) {
        if (find(label) == null) return;
        likeState = isSupport;
        likeCount = supportCount;
    }
}
