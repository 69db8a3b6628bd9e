/*
 * Drives the news app's account flows through the App helper against its stub server. It covers
 * signing in from the Me tab with a right password, a wrong one and an empty name. It also covers
 * registering with the code read from the server's store, the Me tab's user and counters, and the
 * settings screens: about, font size, sign-out, feedback and cache clearing. The fans and articles
 * lists are checked too. Tests that change stored server data copy it first and put it back in
 * finally. NewsTest.shownList is reused to find the visible list.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.RegisterActivity;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MainSettingActivity;
import cn.priromex.module.base.MainApplication;

/** The account: signing in, with the mistakes the login screen checks for. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Starts the app, taps the name on the Me tab to reach LoginActivity, fills both fields and
     * presses login. It returns without waiting, so each caller waits for its own outcome.
     */
    private LoginActivity login(String name, String password) throws Exception {
        TabActivity main = App.start();
        App.click(App.me(main), R.id.tv_name);
        LoginActivity login = App.next(main, LoginActivity.class);
        ((TextView) login.findViewById(R.id.username)).setText(name);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        return login;
    }

    @Test
    public void signInWithTheRightPassword() throws Exception {
        LoginActivity login = login("13800000001", "secret1");
        // The login screen finishing marks success. Only the token's prefix is fixed by the test.
        App.waitFor(login::isFinishing);
        assertTrue(MainApplication.getInstance().isLogined());
        assertEquals("u1", MainApplication.getInstance().getUserId_2());
        assertTrue(MainApplication.getInstance().getToken().startsWith("tn-u1-"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        login("13800000001", "wrong");
        // The error toast arrives after the sign-in attempt is handled, so it is polled for, and
        // the user must still be signed out.
        App.waitFor(() -> "用户名或密码错误".equals(App.toast()));
        assertTrue(!MainApplication.getInstance().isLogined());
    }

    @Test
    public void anEmptyNameIsRefusedBeforeAsking() throws Exception {
        login("", "secret1");
        // There is no wait here, so an empty name is expected to be refused at once with the local
        // string resource.
        assertEquals(MainApplication.getInstance().getString(R.string.User_name_cannot_be_empty), App.toast());
    }

    @Test
    public void registerWithTheCodeSentAndSignIn() throws Exception {
        TabActivity main = App.start();
        App.click(App.me(main), R.id.tv_name);
        LoginActivity login = App.next(main, LoginActivity.class);
        App.click(login.getWindow().getDecorView(), R.id.button_register);
        RegisterActivity reg = App.next(login, RegisterActivity.class);
        android.view.View root = reg.getWindow().getDecorView();
        App.click(root, R.id.textView_service_agreement);
        cn.priromex.module.me.ServiceAgreementActivity terms = App.next(reg, cn.priromex.module.me.ServiceAgreementActivity.class);
        // The agreement screen fills its text asynchronously. The registration screen remains the
        // one whose fields are filled afterwards.
        App.waitFor(() -> App.texts(terms.getWindow().getDecorView()).contains("用户服务协议"));
        ((TextView) reg.findViewById(R.id.username)).setText("13800000009");
        App.click(root, R.id.btn_get_verifycode);
        App.waitFor(() -> reg.getString(R.string.verifycode_sent).equals(App.toast()));
        // The code that was sent is read from the server's user/codes store, keyed by the phone
        // number just entered.
        String code = App.server().store().get("user/codes").getAsJsonObject().get("13800000009").getAsString();
        ((TextView) reg.findViewById(R.id.password)).setText("p9");
        ((android.widget.CheckBox) reg.findViewById(R.id.checkBox)).setChecked(true);
        // Each click hits one check in order: a short password, then a mismatched confirmation,
        // then an empty code. These toasts are read without waiting, so each is expected from a
        // check made on the spot.
        App.click(root, R.id.button_register);
        assertEquals(reg.getString(R.string.Password_too_short), App.toast());
        ((TextView) reg.findViewById(R.id.password)).setText("pass99");
        ((TextView) reg.findViewById(R.id.confirm_password)).setText("pass98");
        App.click(root, R.id.button_register);
        assertEquals(reg.getString(R.string.Two_input_password), App.toast());
        ((TextView) reg.findViewById(R.id.confirm_password)).setText("pass99");
        App.click(root, R.id.button_register);
        assertEquals(reg.getString(R.string.verifycode_cannot_be_empty), App.toast());
        ((TextView) reg.findViewById(R.id.verifycode)).setText("000000".equals(code) ? "111111" : "000000");
        App.click(root, R.id.button_register);
        App.waitFor(() -> "验证码错误".equals(App.toast()));
        ((TextView) reg.findViewById(R.id.verifycode)).setText(code);
        // The stored accounts are copied before the registration adds one. They are restored in
        // finally so later tests see the original set.
        com.google.gson.JsonElement accounts = App.server().store().get("user/accounts").deepCopy();
        try {
            App.click(root, R.id.button_register);
            App.waitFor(reg::isFinishing);
            assertEquals(reg.getString(R.string.Registered_successfully), App.toast());
            // Signing out first lets the earlier login screen be reused to sign in as the new
            // account.
            MainApplication.getInstance().logout();
            ((TextView) login.findViewById(R.id.username)).setText("13800000009");
            ((TextView) login.findViewById(R.id.password)).setText("pass99");
            App.click(login.getWindow().getDecorView(), R.id.button_login);
            App.waitFor(login::isFinishing);
            assertTrue(MainApplication.getInstance().isLogined());
            // the new user's counters on the Me tab, shown again
            main.mTabHost.setCurrentTab(0);
            android.view.View me = App.me(main);
            App.waitFor(() -> App.texts(me).contains("13800000009"));
            // A new account's article, collection, attention and fans counters must all read 0.
            for (int id : new int[]{R.id.tvArticleNum, R.id.tvCollectionNum, R.id.tvAttentionNum, R.id.tvFansNum})
                assertEquals("0", ((TextView) me.findViewById(id)).getText().toString());
        } finally {
            App.server().store().put("user/accounts", accounts);
        }
    }

    @Test
    public void theMeTabShowsTheSignedInUser() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        // Tab 4 is where the test expects the Me screen. It passes once the signed-in user's name
        // appears anywhere in the window.
        main.mTabHost.setCurrentTab(4);
        android.view.View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
    }

    @Test
    public void settingsShowAboutUsKeepTheFontSizeAndSignOut() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        MainSettingActivity settings = App.settings(main);
        App.click(settings.getWindow().getDecorView(), R.id.layout_about_us);
        cn.priromex.module.me.AboutUsActivity about = App.next(settings, cn.priromex.module.me.AboutUsActivity.class);
        App.waitFor(() -> App.texts(about.getWindow().getDecorView()).contains("客服邮箱：service@newsapp.example"));
        App.click(settings.getWindow().getDecorView(), R.id.layout_font_size);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's large button must store 150 and change the setting's label. Both are
        // checked without waiting.
        dialog.getWindow().findViewById(R.id.btn_big).performClick();
        assertEquals(150, MainApplication.getInstance().getFontSize());
        assertEquals("大", ((TextView) settings.findViewById(R.id.textview_font_size)).getText().toString());
        // Signing out must finish the settings screen at once and clear the login state.
        App.click(settings.getWindow().getDecorView(), R.id.btn_logout);
        assertTrue(settings.isFinishing());
        assertTrue(!MainApplication.getInstance().isLogined());
    }

    @Test
    public void feedbackFromTheSettingsReachesTheServer() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        MainSettingActivity settings = App.settings(main);
        App.click(settings.getWindow().getDecorView(), R.id.layout_feedback);
        cn.priromex.module.me.FeedbackActivity feedback = App.next(settings, cn.priromex.module.me.FeedbackActivity.class);
        android.view.View root = feedback.getWindow().getDecorView();
        // An empty submit must be refused with a toast before anything is sent.
        App.click(root, R.id.button_submit);
        assertEquals("请输入内容!", App.toast());
        ((TextView) feedback.findViewById(R.id.editText_content)).setText("字体再大一点就好了");
        App.click(root, R.id.button_submit);
        App.waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.thank_your_feedback), App.toast());
        // The whole stored feedbacks element is turned into text and searched for the content, so
        // its JSON shape does not matter.
        assertTrue(App.server().store().get("user/feedbacks").toString().contains("字体再大一点就好了"));
    }

    @Test
    public void myFansFromTheMeTab() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        android.view.View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llFans);
        cn.priromex.module.me.MyFansActivity fans = App.next(main, cn.priromex.module.me.MyFansActivity.class);
        android.view.View list = fans.getWindow().getDecorView();
        App.waitFor(() -> App.texts(list).contains("中原行者") && App.texts(list).contains("嵩山脚下"));
        // The signed-in user's own name must not be among the listed fans.
        assertTrue(!App.texts(list).contains("河畔读者"));
    }

    /**
     * Polls until NewsTest.shownList finds a visible list in the activity, treating its
     * AssertionError as not ready yet. The one-element array carries the result out of the lambda,
     * since a lambda can only capture effectively final locals.
     */
    private static android.widget.ListView waitForList(android.app.Activity a) throws Exception {
        final android.widget.ListView[] l = new android.widget.ListView[1];
        App.waitFor(() -> {
            try { l[0] = NewsTest.shownList(a.getWindow().getDecorView()); return true; } catch (AssertionError e) { return false; }
        });
        return l[0];
    }

    @Test
    public void myArticlesFromTheMeTab() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        android.view.View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llArticle);
        cn.priromex.module.me.MyArticleActivity mine = App.next(main, cn.priromex.module.me.MyArticleActivity.class);
        android.widget.ListView list = waitForList(mine);
        App.tapRow(list, "我家门口的老菜市");
        // The other title must not be in this user's list of articles.
        assertTrue(!App.texts(list).contains("骑行环城绿道记"));
        cn.priromex.module.news.NewsDescActivity desc = App.next(mine, cn.priromex.module.news.NewsDescActivity.class);
        // The News passed as a Serializable extra must identify the tapped article by content id
        // 701.
        assertEquals("701", ((cn.priromex.module.base.news.News) desc.getIntent().getSerializableExtra("news")).getContentId());
    }

    @Test
    public void settingsClearTheCachedPages() throws Exception {
        TabActivity main = App.start();
        android.view.View root = main.getWindow().getDecorView();
        // Waits until the feed's first page is both shown and written to the cache under
        // newslist_1_page1, so the size label is not 0B when settings opens.
        App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        cn.priromex.tool.cache.ACache cache = cn.priromex.tool.cache.ACache.get(main);
        App.waitFor(() -> cache.getAsString("newslist_1_page1") != null);
        MainSettingActivity settings = App.settings(main);
        TextView size = (TextView) settings.findViewById(R.id.textview_cache_size);
        assertTrue(size.getText().toString(), !"0B".equals(size.getText().toString()));
        App.click(settings.getWindow().getDecorView(), R.id.layout_clean_cache);
        // Clearing needs the OK of the confirm dialog. Afterwards the label and the cached page
        // must both be gone, with no waiting.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("0B", size.getText().toString());
        assertTrue(cache.getAsString("newslist_1_page1") == null);
    }

    @Test
    public void theFeedIsCachedAgainOnceTheCacheIsCleared() throws Exception {
        TabActivity main = App.start();
        android.view.View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        cn.priromex.tool.cache.ACache cache = cn.priromex.tool.cache.ACache.get(main);
        MainSettingActivity settings = App.settings(main);
        App.click(settings.getWindow().getDecorView(), R.id.layout_clean_cache);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Settings is finished and tab 0 shown again. setRefreshing on the list's pull-to-refresh
        // parent then triggers a reload, which must write the first page into the cache again.
        settings.finish();
        main.mTabHost.setCurrentTab(0);
        App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        ((com.handmark.pulltorefresh.library.PullToRefreshBase<?>) NewsTest.shownList(root).getParent()).setRefreshing();
        App.waitFor(() -> cache.getAsString("newslist_1_page1") != null);
        App.settle();
    }
}
