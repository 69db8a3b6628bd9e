/*
 * Turns a list item's video and image strings into one media list, with all videos first and then
 * all images.
 */
package com.fenralia.app.model.baoliao.list.list;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 媒体文件（图片，视频）
 */
public class BaoNiaoMedia {

    public JSONObject videoObj;
    public String  img;
    public boolean isVideo;

    public static List<BaoNiaoMedia> parseBaoLiaoMediaList(BaoNiaoListItem baoNiaoListItem) {
        List<BaoNiaoMedia> baoNiaoMediaList = new ArrayList<>();

        try {
            if (baoNiaoListItem.getVideo() != null && baoNiaoListItem.getVideo().size() > 0) {
                for (String item : baoNiaoListItem.getVideo()){
                    // Each video entry is a JSON string; its poster field becomes the thumbnail,
                    // or an empty string when that field is absent.
                    JSONObject obj = new JSONObject(item);
                    BaoNiaoMedia baoNiaoMedia = new BaoNiaoMedia();

                    baoNiaoMedia.isVideo = true;
                    baoNiaoMedia.videoObj = obj;
                    baoNiaoMedia.img = obj.optString("poster");
                    baoNiaoMediaList.add(baoNiaoMedia);
                }
            }

            if (baoNiaoListItem.getImage() != null && baoNiaoListItem.getImage().size() > 0) {
                for (String item : baoNiaoListItem.getImage()) {
                    // Image entries keep isVideo false and videoObj null.
                    BaoNiaoMedia baoNiaoMedia = new BaoNiaoMedia();

                    baoNiaoMedia.img = item;
                    baoNiaoMediaList.add(baoNiaoMedia);
                }
            }
        } catch (Exception e) {
            // Any exception ends parsing but keeps what was already added, so a malformed second
            // video leaves only the first video and no images.
            e.printStackTrace();
        }

        return baoNiaoMediaList;
    }
}
