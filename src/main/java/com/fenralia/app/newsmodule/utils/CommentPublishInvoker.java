/*
 * Submits comments. Regular article comments and community comments go through DataInvokeUtil with
 * the shared dataReciver, which forwards results to the constructor's callback. Media comments
 * with a file go through the inner CallBack, which parses the JSON reply itself. Both article
 * paths attach the street, device info and, when the app config allows showing the area, a
 * coordinate pair and a full address. They then call AnalysisUtils.commentAnalysis.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.Context;

import com.fenralia.app.cache.AppConfig;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.interfaces.ICommentObj;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.reslib.analysis.AnalysisUtils;
import com.fenralia.app.reslib.enums.Address;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.util.XUtils3BaseCallBack;
import com.fenralia.app.utils.BaseDataInvoker;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPublishInvoker extends BaseDataInvoker {

    public CommentPublishInvoker(DataInvokeCallBack<BaseMessageReciver> callback) {
        this.dataReciver = new BaseNewsListDataReciver<>(callback);
    }

    public void publishComment(int type, String url, String comment, ICommentObj item, String terminal, String areaCode, int areaLevel, Context context) {

        AppConfig config = new AppConfig(context);

        String address = "";
        String itemId = item.getId() + "";
        String deviceId = "";
        String address2 = "";

        // The street is sent whenever a location is known, even when the area setting is off.
        if (AppFactoryGlobalConfig.locationAddress != null) {
            address2 = AppFactoryGlobalConfig.locationAddress.street;
        }

        // With the area setting off, the coordinates and full address are sent as null rather than
        // as empty strings.
        if (config.isShowArea()) {
            deviceId = AppFactoryGlobalConfig.longitude + "," + AppFactoryGlobalConfig.latitude;
            // When both coordinates print as empty text, only the comma remains (length 1), so the
            // value is cleared.
            if (deviceId.length() < 2) deviceId = "";
            if (AppFactoryGlobalConfig.locationAddress != null) {
                Address ad = AppFactoryGlobalConfig.locationAddress;
                // The address has the form "province,city,district,street"; a null part appears as
                // the text "null".
                address = "" + ad.province + "," + ad.city + "," + ad.district + "," + ad.street;
            }

            DataInvokeUtil.submitComment(type, url, comment, itemId, terminal, areaCode, areaLevel, address, deviceId, address2, DeviceInfo.getDeviceInfo(context).getDeviceInfo4Server(), dataReciver, new BaseMessageReciver());

        } else {
            DataInvokeUtil.submitComment(type, url, comment, itemId, terminal, areaCode, areaLevel, null, null, address2, DeviceInfo.getDeviceInfo(context).getDeviceInfo4Server(), dataReciver, new BaseMessageReciver());
        }

        // Analytics run only for article items; other ICommentObj kinds are submitted without
        // them.
        if (item instanceof ArticleItem) {
            AnalysisUtils.commentAnalysis(context, (ArticleItem) item);
        }
    }

    /**
     * Takes the avatar, nickname and user id from userInfo. The reply goes to CallBack rather than
     * through dataReciver's parser.
     */
    public void publishMediaComment(UserInfo userInfo, ArticleItem item, String body, File file, Context context) {
        AppConfig config = new AppConfig(context);
        String img = userInfo.getAvatar();
        String nickName = userInfo.getNickname();
        String itemId = item.getId() + "";
        String uid = userInfo.getUserid();
        String contenet = body;

        String deviceId = "";
        String address = "";
        String address2 = "";

        if (AppFactoryGlobalConfig.locationAddress != null) {
            address2 = AppFactoryGlobalConfig.locationAddress.street;
        }

        if (config.isShowArea()) {
            deviceId = AppFactoryGlobalConfig.longitude + "," + AppFactoryGlobalConfig.latitude;
            if (deviceId.length() < 2) deviceId = "";
            if (AppFactoryGlobalConfig.locationAddress != null) {
                Address ad = AppFactoryGlobalConfig.locationAddress;
                address = "" + ad.province + "," + ad.city + "," + ad.district + "," + ad.street;
            }
            DataInvokeUtil.submitMediaComment(img, nickName, itemId, uid, contenet, file, 0, address, deviceId, address2, DeviceInfo.getDeviceInfo(context).getDeviceInfo4Server(), new CallBack());

        } else {

            DataInvokeUtil.submitMediaComment(img, nickName, itemId, uid, contenet, file, 0, null, null, address2, DeviceInfo.getDeviceInfo(context).getDeviceInfo4Server(), new CallBack());

        }
        AnalysisUtils.commentAnalysis(context, item);
    }

    /**
     * Converts the raw string reply into a BaseMessageReciver and delivers it. Nothing is
     * delivered once the invoker is disposed, or when the receiver holds no callback target.
     */
    class CallBack extends XUtils3BaseCallBack<String> {

        @Override
        public void onSuccess(String result) {
            try {
                if (!isDisposed() && dataReciver.getReference() != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    BaseMessageReciver reciver = new BaseMessageReciver();
                    reciver.readFromJson(jsonObject);
                    dataReciver.getReference().success(reciver);
                }
            } catch (JSONException e) {
                // Malformed JSON is reported as a fault carrying the parse exception's message.
                onError(e, true);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            if (!isDisposed() && dataReciver.getReference() != null)
                dataReciver.getReference().fault(ex.getMessage());
        }

    }

    /**
     * Top-level comment, with no format and no parent id.
     */
    public void publishCommunityComment(String mTieziId, String info, String body) {
        publishCommunityComment(mTieziId, info, body, null, null);
    }

    public void publishCommunityComment(String mTieziId, String info, String body, String format, String parentId) {
        DataInvokeUtil.publishCommunityComment(mTieziId, info, body, format, parentId, dataReciver, new BaseMessageReciver());
    }
}
