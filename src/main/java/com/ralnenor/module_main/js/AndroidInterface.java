/*
 * Exposes one JavaScript-callable method that opens the topic conversation detail screen for the
 * topic id the page passes, with 0 as the third argument.
 */
package com.ralnenor.module_main.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.ralnenor.module_main.activity.TopicConversationDetailActivityKt;

/**
 * web访问原生接口的通道
 */
public final class AndroidInterface {

    private Activity ctx;

    public AndroidInterface(Activity ctx) {
        this.ctx = ctx;
    }


    @JavascriptInterface
    public void clickTopic(int topicId) {
        TopicConversationDetailActivityKt.startTopicConversationDetailActivity(ctx, topicId, 0);
    }
}
