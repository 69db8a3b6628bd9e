/*
 * Entry points for the live-streaming module: a one-time license setup on TXLiveBase, and start
 * methods that ask for camera and then microphone permission before opening the live screen. The
 * shorter start overloads fill in LiveHomeActivity and orientation 0, and every path ends in the
 * four-argument form.
 */
package com.norretra.livesdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norretra.livesdk.util.PermissionUtil;
import com.norretra.livesdk.view.HintDialog;
import com.norretra.livesdk.view.LiveHomeActivity;
import com.tencent.rtmp.TXLiveBase;

public class LiveStart {

    /**
     * 初始化直播SDK（全局初始化方法，只需要主动调用一次）
     * @param context
     * @param key
     * @param license
     */
    public static void init(Context context,String key,String license){
        // The arguments are passed as license then key, the reverse of this method's own parameter
        // order.
        TXLiveBase.getInstance().setLicence(context, license, key);
    }

    public static void start(Activity activity,String pushUrl){
        start(activity,pushUrl, LiveHomeActivity.class);
    }

    public static void start(Activity activity,String pushUrl,Class activityCls ) {
        start(activity,activityCls,pushUrl , 0);
    }


    /**
     * 开启进入直播
     *
     * @param context
     * @param activityCls
     * @param pushUrl
     * @param orientation
     */
    public static void start(final Activity context, final Class activityCls,
                                    final String pushUrl, final int orientation) {
        // The microphone request is nested inside the camera grant callback, so it starts only
        // after camera access is granted; a denial at either step ends the chain and no activity
        // is opened.
        PermissionUtil.requestPermission(context, new HintDialog.CodeSnippet() {
            @Override
            public void code(Object o) {
                PermissionUtil.requestPermission(context, new HintDialog.CodeSnippet() {
                    @Override
                    public void code(Object o) {
                        Intent intent = new Intent(context, activityCls);
                        intent.putExtra("orientation", orientation);
                        intent.putExtra("pushUrl", pushUrl);
                        context.startActivity(intent);
                    }
                }, Manifest.permission.RECORD_AUDIO);
            }
        }, Manifest.permission.CAMERA);

    }
}
