/*
 * Drives the app's start and home screens under Robolectric, using the shell Fen helpers to start
 * the app and let time pass. Each test then checks what the user would meet: the home's tab
 * labels, the network tip dialog, the back-press toast, the privacy dialog's links and what
 * happens when it is declined. Results are read from shown texts, the latest dialog or toast, and
 * the intent the activity started next. Tests that need server data call Fen.server(false) before
 * building any activity.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenralia.app.appfactory.activity.home.HomeActivity;
import com.fenralia.app.nav2.AppHome23Style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher asks for the privacy terms, and once they are agreed to the splash hands over to the home with its tabs; declined, nothing starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class StartTest {

    /**
     * Fen.start() is expected to land on the AppHome23Style home. The second of idling lets the
     * tabs and first channel fill in before their texts are read.
     */
    @Test
    public void privacyThenHomeWithTabs() throws Exception {
        Fen.server(false);
        Activity home = Fen.start();
        assertEquals(AppHome23Style.class, home.getClass());
        Fen.idle(1000);
        String shown = qa.Qa.texts(home);
        // The five bottom tabs must all appear. The failure message carries the whole shown text
        // so a missing label can be seen in context.
        for (String tab : new String[]{"首页", "新闻", "提问", "消息", "我的"}) {
            assertTrue(tab + " tab missing in:\n" + shown, shown.contains(tab));
        }
        // Besides the tabs, the home's content must show the 推荐 channel.
        assertTrue(shown, shown.contains("推荐"));
    }

    /** The home's watch: a lost network brings the code's tip (its 确定 opens the network settings), the network back closes it; back once asks for a second press to leave. */
    @Test
    public void theHomeTellsOfALostNetworkAndAsksBackTwiceToLeave() throws Exception {
        Activity home = Fen.start();
        Fen.idle(500);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is kept here so the test can put it back later and see the tip close.
        android.net.NetworkInfo up = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // A CONNECTIVITY_CHANGE broadcast with no active network is what makes the home show its
        // tip.
        home.sendBroadcast(new android.content.Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Fen.idle(100);
        android.app.AlertDialog tip = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("网络不可用，请检查网络设置", shadowOf(tip).getMessage().toString());
        // The tip's positive button (确定) must start the wireless settings screen.
        tip.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Fen.idle(100);
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
        // A second broadcast while still offline must bring up a new dialog, not the one already
        // handled, which is why the test checks again != tip.
        home.sendBroadcast(new android.content.Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Fen.idle(100);
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != tip && again.isShowing());
        // Restoring the network and broadcasting once more must close that second dialog.
        shadowOf(cm).setActiveNetworkInfo(up);
        home.sendBroadcast(new android.content.Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Fen.idle(100);
        assertTrue(!again.isShowing());

        // A single back press must only show the 再按一次退出程序 toast and leave the home running.
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
    }

    @Test
    public void decliningThePrivacyTermsStartsNothing() throws Exception {
        // The splash is built directly, without Fen.start(), so that the privacy dialog stays
        // unanswered for the test to decline.
        HomeActivity splash = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fen.idle(200);
        ShadowDialog.getLatestDialog().findViewById(cn.priromex.R.id.text_not_agree).performClick();
        // Idling for 13 s goes past the splash's 12 s watchdog. Any pending hand-over to the home
        // would have fired by then, yet the splash must only finish, with no activity started.
        Fen.idle(13000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The privacy terms' 《用户协议》 and 《隐私政策》 open their page (UserAgreementDetailActivity) with the server's statement (plain text, its lines kept) and policy. */
    @Test
    public void thePrivacyTermsOpenTheAgreementAndThePolicy() throws Exception {
        Fen.server(false);
        HomeActivity splash = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fen.idle(200);
        android.widget.TextView terms = ShadowDialog.getLatestDialog().findViewById(cn.priromex.R.id.text_privacy);
        android.text.Spanned text = (android.text.Spanned) terms.getText();
        // Each row holds the link label in the terms, the title expected on the opened page, and a
        // piece of the page's data. The first row's <br> shows that the statement's line break is
        // kept in the HTML handed to the WebView.
        String[][] pages = {{"《用户协议》", "用户服务协议", "用户服务协议<br>使用本应用即表示您同意遵守本协议"}, {"《隐私政策》", "隐私政策", "本应用只为提供新闻和问答服务使用您提供的信息"}};
        for (String[] page : pages) {
            // Goes through all ClickableSpans in the terms and clicks the one whose covered text
            // equals the label. That is the same span a tap on 《用户协议》 or 《隐私政策》 would reach.
            for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class))
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(page[0])) span.onClick(terms);
            android.app.Activity shown = qa.Qa.next(splash, com.fenralia.app.appfactory.activity.sign.UserAgreementDetailActivity.class);
            assertEquals(page[1], ((android.widget.TextView) shown.findViewById(cn.priromex.R.id.tv_title)).getText().toString());
            android.webkit.WebView web = shown.findViewById(cn.priromex.R.id.wb_user_agreement_content);
            // The page's content comes from the server afterwards, so the test waits until
            // loadDataWithBaseURL has been called before reading its data.
            qa.Qa.waitFor(shown, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(page[2]));
        }
    }
}
