/*
 * Tests activities from the Me tab. The first test lists the signed-in user's activities and opens
 * one in ActDetailActivity, whose WebView loads the activity page. It then calls the page's
 * JavaScript bridge the way the page would, and checks the user info sent back through a
 * javascript: URL. The second test moves the vote activity to a second account and signs in as
 * that account. It opens the vote's comment screen and posts a comment through the chatMsgDialog
 * fragment. Both store entries it touches are restored from deep copies in finally.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.huodong.ActDetailActivity;
import cn.priromex.module.huodong.MyActListActivity;
import cn.priromex.module.news.NewsCommentActivity;

/** Activities: my activities from the Me tab, one opened, its sign-up page handed the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class HuodongTest {

    @Test
    public void myActivitiesListAndOneOpened() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        // App.me gives the Me tab's view, where the activity entry is clicked.
        View root = App.me(main);
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llMyAct);
        MyActListActivity list = App.next(main, MyActListActivity.class);
        View shown = list.getWindow().getDecorView();
        App.waitFor(() -> App.texts(shown).contains("周末亲子阅读会"));
        // The sign-up count shows with the activity, and the other account's activity is absent
        // from this list.
        assertTrue(App.texts(shown).contains("36人已报名"));
        assertTrue(!App.texts(shown).contains("最美街巷评选"));
        // The click goes to a view found by its id, the listed activity's row.
        App.click(shown, R.id.rlRelative);
        ActDetailActivity detail = App.next(list, ActDetailActivity.class);
        WebView web = (WebView) detail.findViewById(R.id.webView);
        // The loaded URL carries the activity id as a query parameter.
        assertEquals("http://service.news-portal.example/activity/a1.html?id=a1", shadowOf(web).getLastLoadedUrl());
        // the sign-up form of the page asks the app for the signed-in user, as its script does
        Object bridge = shadowOf(web).getJavascriptInterface("toAndroid");
        bridge.getClass().getMethod("getUserInfoFromAndroid").invoke(bridge);
        // The reply is a javascript: load of getUserInfoFromClient, which may come later, hence
        // the wait.
        App.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:getUserInfoFromClient("));
        String handed = shadowOf(web).getLastLoadedUrl();
        // The handed script must carry the app's token and the user's name. The URL is the
        // assertion message, so a failure shows it.
        assertTrue(handed, handed.contains(cn.priromex.module.base.MainApplication.getInstance().getToken()) && handed.contains("河畔读者"));
    }

    @Test
    public void aVoteIsCommentedOnFromItsComments() throws Exception {
        com.google.gson.JsonElement acts = App.server().store().get("activity/getMyActivityList").deepCopy();
        com.google.gson.JsonElement comments = App.server().store().get("news/getComment").deepCopy();
        try {
            // the vote a2 (type 2: its page has comments) one of the second account's activities
            App.server().store().get("activity/getMyActivityList").getAsJsonObject().getAsJsonArray("data").get(1).getAsJsonObject().addProperty("userId", "u2");
            TabActivity main = App.start();
            App.signIn("13800000002", "secret2");
            View root = App.me(main);
            App.waitFor(() -> App.texts(root).contains("林间小鹿"));
            App.click(root, R.id.llMyAct);
            MyActListActivity list = App.next(main, MyActListActivity.class);
            App.waitFor(() -> App.texts(list.getWindow().getDecorView()).contains("最美街巷评选"));
            App.click(list.getWindow().getDecorView(), R.id.rlRelative);
            ActDetailActivity detail = App.next(list, ActDetailActivity.class);
            App.click(detail.getWindow().getDecorView(), R.id.tvComment);
            NewsCommentActivity page = App.next(detail, NewsCommentActivity.class);
            // Comments settle before the input box is opened.
            App.settle();
            App.click(page.getWindow().getDecorView(), R.id.layout_comment);
            // Both the fragment and its view must exist before its fields can be reached, so the
            // wait checks both.
            App.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("chatMsgDialog") != null
                    && page.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView() != null);
            View box = page.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView();
            ((EditText) box.findViewById(R.id.editText_comment)).setText("巷口那棵老槐树最美");
            App.click(box, R.id.button_send_comment);
            App.waitFor(() -> App.texts(page.getWindow().getDecorView()).contains("巷口那棵老槐树最美"));
        } finally {
            // Both entries go back even when a step failed, so other tests see the original
            // activities and comments.
            App.server().store().put("activity/getMyActivityList", acts);
            App.server().store().put("news/getComment", comments);
        }
    }
}
