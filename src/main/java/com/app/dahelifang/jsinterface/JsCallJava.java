/*
 * Exposes methods that JavaScript in a WebView can call through @JavascriptInterface. Video
 * position reports go to an optional JsCallback. Image taps become a JSON list of image entries,
 * which AppFacRoute uses to open an image activity under the stored title. Log messages from the
 * page are echoed to LogUtil. The context and title given at construction are reused on every
 * image click.
 */
package com.app.dahelifang.jsinterface;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;

import java.util.ArrayList;
import java.util.List;

public class JsCallJava {
    private Context context;
    private String title;
    private JsCallback callBack;

    public JsCallJava(Context context,String title) {
        this.context = context;
        this.title = title;
    }

    public JsCallJava(Context context, String title, JsCallback callBack) {
        this.context = context;
        this.title = title;
        this.callBack = callBack;
    }

    /**
     * The two values are forwarded only when a callback came through the three-argument
     * constructor. With the two-argument constructor they are logged nowhere and dropped.
     */
    @JavascriptInterface
    public void setVideoXy(int temp,int videoHeight) {//该方法中的参数通过调用js方法传送过来的，可任意
        if(callBack!=null) {
            LogUtil.i("JsCallJava", "index" + temp + "---y" + videoHeight);
            callBack.callback(temp, videoHeight);
        }
    }

    @JavascriptInterface
    public void imageClick(String src, int pos) {

        LogUtil.i("js回调", "src=" + src + "   index=" + pos);
        // src carries several image URLs joined by "--". For example, "a.jpg--b.jpg" with pos 1
        // becomes two ImageInfo entries, which Gson turns into a JSON array that is opened at
        // index 1. An empty src does nothing.
        if (!Util.isEmp(src)) {
            String[] images = src.split("--");
            List<ImageInfo> infos = new ArrayList<ImageInfo>();
            for (String str : images) {
                infos.add(new ImageInfo(str));
            }
            AppFacRoute.openImgsNewsActivity(context,title,Util.getGson().toJson(infos), pos);
        }
    }


    @JavascriptInterface
    public void logPrint(String log) {
        LogUtil.i("js回调", "log=" + log);
    }

    /**
     * Gson serializes this class by its src and info fields, and info defaults to a single space.
     */
    private class ImageInfo {
        private String src;
        private String info = " ";

        public ImageInfo(String src) {
            this.src = src;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

    }

    /**
     * Receives the two setVideoXy ints, boxed as Objects.
     */
    public interface JsCallback{
        void callback(Object temp,Object videoHeight);
    }
}
