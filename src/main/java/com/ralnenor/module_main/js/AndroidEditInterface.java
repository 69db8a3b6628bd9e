/*
 * Forwards JavaScript calls from the publish editor page to PublishActivityNew. Each method passes
 * its arguments unchanged to one activity method; openTopic maps to openSearchTalk. The calls are
 * not switched to the UI thread here, so they reach the activity on the WebView's background
 * thread.
 */
package com.ralnenor.module_main.js;

import android.webkit.JavascriptInterface;

import com.ralnenor.module_main.activity.PublishActivityNew;

/**
 * 发布编辑页面访问原生接口的通道
 */
public final class AndroidEditInterface implements com.ralnenor.module_main.widget.editor.RichEditor.EditBridge {

    private PublishActivityNew ctx;

    public AndroidEditInterface(PublishActivityNew ctx) {
        this.ctx = ctx;
    }

    /**
     * The WebView lets page script call only methods that carry this annotation.
     */
    @JavascriptInterface
    public void openTopic() {
        ctx.openSearchTalk();
    }

    @JavascriptInterface
    public void countTextSize(int size) {
        ctx.countTextSize(size);
    }

    @JavascriptInterface
    public void onGetTopicSize(String title, boolean supportHTTPS, boolean comment) {
        ctx.onGetTopicSize(title, supportHTTPS, comment);
    }

    @JavascriptInterface
    public void onSaveContent() {
        ctx.onSaveContent();
    }
}
