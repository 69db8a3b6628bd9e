/*
 * Opens the 推荐一 article from the recommend feed, finds its WebView, and invokes the JavaScript
 * interface registered as "android" by reflection, as page script would. It then checks that the
 * started intent targets TopicConversationDetailActivity with the same id. webView is
 * package-visible so other tests here can find an article's WebView too.
 */
package news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.NewsDetailActivity;
import com.ralnenor.module_main.activity.TopicConversationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** M3 the article page's JS bridge "android": a topic tapped in the article's text (clickTopic) opens that hot topic. */
@RunWith(RobolectricTestRunner.class)
public class ArticleBridgeTest {
    @Test
    public void topicTappedInTheTextOpensIt() throws Exception {
        MainActivity main = Home.main(false);
        Intent open = Home.tapRow(main, Home.page(main, "推荐").getView().findViewById(R.id.rv), "推荐一：黄河文化旅游节开幕");
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // Waiting for the title means the article's detail has loaded before the bridge is used.
        Loopers.runUntil(() -> "推荐一：黄河文化旅游节开幕".equals(((TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        WebView page = webView(article.findViewById(R.id.ll_web));
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        // The interface's class is not typed here, so clickTopic is found and called by
        // reflection. Its int argument 5 is expected back as the intent's "id" extra.
        bridge.getClass().getMethod("clickTopic", int.class).invoke(bridge, 5);
        Intent topic = shadowOf(article).getNextStartedActivity();
        assertEquals(TopicConversationDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(5, topic.getIntExtra("id", 0));
    }

    /**
     * Depth-first search that checks the view itself, then each child in order. It returns the
     * first WebView found, or null when there is none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
