/*
 * Drives the user tab's account flows against the test server. These cover sign-in, wrong or
 * missing input, a failed third-party sign-in, registering and resetting a password with a texted
 * code, editing the profile, changing the password, and the member's lists. login opens
 * LoginActivity from the tab's user icon, and signIn fills and submits its form without waiting.
 * page and type locate and fill fields on a ViewPager page. textedCode reads the code the server
 * recorded for a number. Tests that change the server's shared store put the values back, since
 * others expect user 1001 with password secret1.
 */
package galvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.ui.adapter.UserActivityAdapter;
import com.galvedex.news.ui.adapter.UserCollectAdapter;
import com.galvedex.news.ui.adapter.UserCommentAdapter;
import com.galvedex.news.ui.adapter.UserPushAdapter;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;
import com.galvedex.news.ui.base.MainActivity;
import com.galvedex.news.ui.tab.user.ChangePwdActivity;
import com.galvedex.news.ui.tab.user.FindPasswordActivity;
import com.galvedex.news.ui.tab.user.LoginActivity;
import com.galvedex.news.ui.tab.user.RegistrationActivity;
import com.galvedex.news.ui.tab.user.UserInfoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import cn.priromex.R;

/** The user tab: signing in, registering, the profile, settings. */
public class UserTest extends GalvedexTest {
    /**
     * Assumes no one is signed in, because the user icon must lead to the sign-in screen for
     * App.next to find it.
     */
    private LoginActivity login(MainActivity main) throws Exception {
        App.tab(main, R.id.tab_04);
        main.findViewById(R.id.userpage_user_icon).performClick();
        return App.next(main, LoginActivity.class);
    }

    /**
     * The form is only submitted here. Callers wait for a toast or for the screen to finish.
     */
    private void signIn(LoginActivity login, String name, String password) throws Exception {
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.user_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void signingInShowsTheMemberOnTheUserTab() throws Exception {
        // A controller is used so the main screen can be paused and resumed to show the member.
        ActivityController<MainActivity> main = App.startController();
        LoginActivity login = login(main.get());
        signIn(login, "reader", "secret1");
        // A successful sign-in finishes LoginActivity, so its isFinishing serves as the wait
        // condition.
        App.waitFor(login::isFinishing);
        assertEquals("登录成功", App.toast());
        assertEquals("1001", DaHeApplication.getInstance().getmLoginBean().getUserid());
        // Pausing and resuming lets the tab show the signed-in member's nickname.
        main.pause().resume();
        String shown = App.texts(main.get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("晨读者"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = login(App.start());
        signIn(login, "reader", "wrong12");
        App.waitFor(() -> App.toast().equals("用户名或密码错误"));
        // After a failed sign-in no login bean is stored.
        assertNull(DaHeApplication.getInstance().getmLoginBean());
    }

    @Test
    public void aFailedThirdPartySignInIsReported() throws Exception {
        LoginActivity login = login(App.start());
        login.findViewById(R.id.login_qq).performClick();
        App.waitFor(() -> App.toast().equals("登录失败.."));
        assertNull(DaHeApplication.getInstance().getmLoginBean());
    }

    @Test
    public void missingOrShortInputIsCaughtBeforeAsking() throws Exception {
        LoginActivity login = login(App.start());
        // These toasts are asserted at once, without waiting, so the checks run before any
        // request. A five-character password fails the length rule.
        signIn(login, "", "secret1");
        assertEquals("请输入帐号", App.toast());
        signIn(login, "reader", "");
        assertEquals("请输入密码", App.toast());
        signIn(login, "reader", "12345");
        assertEquals("请确认密码长度大于6 小于12", App.toast());
    }

    /** The last code the server "texted" to the number. */
    private static String textedCode(String to) throws Exception {
        // The whole sms array is scanned and the last match is kept, so a resent code replaces an
        // earlier one. The result is null if nothing was sent to that number.
        String code = null;
        for (com.google.gson.JsonElement e : App.server().store().get("sms").getAsJsonArray())
            if (e.getAsJsonObject().get("to").getAsString().equals(to)) code = e.getAsJsonObject().get("code").getAsString();
        return code;
    }

    /** The page of the screen's pager that holds the view. */
    private static View page(android.app.Activity a, int id) {
        // Only the pager's attached children are searched. A field on a page that is not attached
        // fails with "no page".
        ViewPager pager = a.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).findViewById(id) != null) return pager.getChildAt(i);
        throw new AssertionError("no page");
    }

    private static void type(android.app.Activity a, View in, int id, String text) {
        ((EditText) in.findViewById(id)).setText(text);
    }

    @Test
    public void registeringByPhoneTakesTheTextedCodeThenSignsInWithIt() throws Exception {
        LoginActivity login = login(App.start());
        // The title bar's right button opens registration.
        login.findViewById(R.id.title_icon_right_layout).performClick();
        RegistrationActivity reg = App.next(login, RegistrationActivity.class);
        View phone = page(reg, R.id.user_phone);
        // A seven-digit number is refused before any request. The eleven-digit one below gets a
        // code.
        type(reg, phone, R.id.user_phone, "1380013");
        phone.findViewById(R.id.btn_prove_yard).performClick();
        assertEquals("请输入正确的手机号！", App.toast());
        type(reg, phone, R.id.user_phone, "13900001111");
        phone.findViewById(R.id.btn_prove_yard).performClick();
        App.waitFor(() -> App.toast().equals("验证码已发出，请查收。"));
        type(reg, phone, R.id.user_passwrod, "newpass1");
        // The code is read only after the sent toast, because before that the server store may not
        // hold it.
        type(reg, phone, R.id.user_prove_yard, textedCode("13900001111"));
        phone.findViewById(R.id.btn_sms_submit).performClick();
        // With the terms box unchecked, submission stops at this toast.
        assertEquals("请同意大河报新闻客户端用户条款", App.toast());
        ((CheckBox) phone.findViewById(R.id.btn_agree)).setChecked(true);
        // The users document is deep-copied first and restored in finally, so the new account is
        // removed even when an assertion fails.
        com.google.gson.JsonElement users = App.server().store().get("users").deepCopy();
        try {
            phone.findViewById(R.id.btn_sms_submit).performClick();
            App.waitFor(reg::isFinishing);
            assertEquals("注册成功", App.toast());
            // The sign-in screen is still open under registration, so it is reused for the new
            // account.
            signIn(login, "13900001111", "newpass1");
            App.waitFor(login::isFinishing);
            assertEquals("13900001111", DaHeApplication.getInstance().getmLoginBean().getUserName());
            // The new account must get an id other than the existing member's.
            assertNotEquals("1001", DaHeApplication.getInstance().getmLoginBean().getUserid()); // the reader's
        } finally {
            App.server().store().put("users", users);
        }
    }

    @Test
    public void aWrongTextedCodeIsRefused() throws Exception {
        LoginActivity login = login(App.start());
        login.findViewById(R.id.title_icon_right_layout).performClick();
        RegistrationActivity reg = App.next(login, RegistrationActivity.class);
        View phone = page(reg, R.id.user_phone);
        type(reg, phone, R.id.user_phone, "13900002222");
        type(reg, phone, R.id.user_passwrod, "newpass1");
        // No code was sent for this number, so any code fails and registration stays open.
        type(reg, phone, R.id.user_prove_yard, "000000");
        ((CheckBox) phone.findViewById(R.id.btn_agree)).setChecked(true);
        phone.findViewById(R.id.btn_sms_submit).performClick();
        App.waitFor(() -> App.toast().equals("验证码错误！"));
        assertTrue(!reg.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() throws Exception {
        LoginActivity login = login(App.start());
        // The forgotten-password link opens the SMS reset pager.
        login.findViewById(R.id.forget_password).performClick();
        FindPasswordActivity find = App.next(login, FindPasswordActivity.class);
        View sms = page(find, R.id.user_phone);
        type(find, sms, R.id.user_phone, "13800000000");
        sms.findViewById(R.id.btn_prove_yard).performClick();
        App.waitFor(() -> App.toast().equals("验证码已发出，请查收。"));
        type(find, sms, R.id.user_new_passwrod, "secret2");
        type(find, sms, R.id.user_prove_yard, textedCode("13800000000"));
        sms.findViewById(R.id.btn_sms_submit).performClick();
        App.waitFor(find::isFinishing);
        assertEquals("密码重置成功！", App.toast());
        signIn(login, "reader", "secret2");
        // A successful sign-in with the new password proves the reset. The stored password is then
        // set back below.
        App.waitFor(login::isFinishing);
        // back as it was, for the other tests
        App.server().store().get("users").getAsJsonArray().get(0).getAsJsonObject().addProperty("password", "secret1");
    }

    @Test
    public void theProfileEditedIsTheServersAndTheTabs() throws Exception {
        ActivityController<MainActivity> main = App.startController();
        App.signIn(main.get());
        App.tab(main.get(), R.id.tab_04);
        App.tapFirst(main.get().getWindow().getDecorView(), R.id.userpage_user_icon);
        UserInfoActivity info = App.next(main.get(), UserInfoActivity.class);
        assertEquals("晨读者", ((EditText) info.findViewById(R.id.alias_value)).getText().toString());
        // The title button is tapped before each change and again to submit it.
        info.findViewById(R.id.title_icon_right_layout).performClick();
        ((EditText) info.findViewById(R.id.alias_value)).setText("晨跑者");
        ((EditText) info.findViewById(R.id.phone_value)).setText("138-00");
        // A phone value with a dash is refused with a toast.
        info.findViewById(R.id.title_icon_right_layout).performClick();
        assertEquals("手机号码填写错误！", App.toast());
        info.findViewById(R.id.title_icon_right_layout).performClick();
        ((EditText) info.findViewById(R.id.phone_value)).setText("13800000000");
        info.findViewById(R.id.title_icon_right_layout).performClick();
        App.waitFor(() -> App.toast().equals("修改成功"));
        // The edited nickname must reach the login bean as Locke.
        assertEquals("晨跑者", DaHeApplication.getInstance().getmLoginBean().getLocke());
        main.pause().resume();
        assertTrue(App.texts(main.get().getWindow().getDecorView()).contains("晨跑者"));
        // Puts the first user's nickname back for the other tests.
        App.server().store().get("users").getAsJsonArray().get(0).getAsJsonObject().addProperty("Locke", "晨读者");
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsIn() throws Exception {
        MainActivity main = App.start();
        App.signIn(main);
        App.tab(main, R.id.tab_04);
        App.tapFirst(main.getWindow().getDecorView(), R.id.userpage_user_icon);
        UserInfoActivity info = App.next(main, UserInfoActivity.class);
        info.findViewById(R.id.modify_pass_ly).performClick();
        ChangePwdActivity change = App.next(info, ChangePwdActivity.class);
        ((EditText) change.findViewById(R.id.et_change_oldpwd)).setText("secret1");
        ((EditText) change.findViewById(R.id.et_change_newpwd)).setText("secret3");
        ((EditText) change.findViewById(R.id.et_change_newokpwd)).setText("secret4");
        // The new password and its confirmation differ here, so the change is refused before any
        // request.
        change.findViewById(R.id.title_icon_right_layout).performClick();
        assertEquals("两次密码输入不同", App.toast());
        ((EditText) change.findViewById(R.id.et_change_newokpwd)).setText("secret3");
        change.findViewById(R.id.title_icon_right_layout).performClick();
        App.waitFor(change::isFinishing);
        assertEquals("密码修改成功，下次登将请用新密码", App.toast());
        // The server's first user must now hold the new password, which is then reset to secret1.
        assertEquals("secret3", App.server().store().get("users").getAsJsonArray().get(0).getAsJsonObject().get("password").getAsString());
        App.server().store().get("users").getAsJsonArray().get(0).getAsJsonObject().addProperty("password", "secret1");
    }

    /**
     * Each row is built afresh with getView at every adapter position and reduced to its texts, so
     * the contents can be checked without scrolling.
     */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(App.texts(row));
        }
        return out;
    }

    @Test
    public void theMembersKeptArticlesCommentsActivitiesAndPushesAreListed() throws Exception {
        MainActivity main = App.start();
        App.signIn(main);
        App.tapNews(main.getWindow().getDecorView(), "春季花展在人民公园开幕");
        NewsDatailActivity article = App.next(main, NewsDatailActivity.class);
        // The mark button is enabled only once the article is ready, so the test waits before
        // tapping it.
        App.waitFor(() -> article.findViewById(R.id.btn_mark).isEnabled());
        article.findViewById(R.id.btn_mark).performClick();
        App.waitFor(() -> App.toast().equals("收藏成功"));
        ((EditText) article.findViewById(R.id.comment_box)).setText("去看看");
        article.findViewById(R.id.btn_submit).performClick();
        App.waitFor(() -> App.toast().equals("评论成功"));
        App.tab(main, R.id.tab_04);
        View root = main.getWindow().getDecorView();
        ListView kept = App.listOf(root, UserCollectAdapter.class);
        App.waitFor(() -> rows(kept).toString().contains("春季花展在人民公园开幕"));
        // The kept article's row must not show the text used for an article with no account.
        assertFalse(App.texts(kept.getAdapter().getView(0, null, kept)).contains(main.getString(R.string.media_no_account)));
        ListView commented = App.listOf(root, UserCommentAdapter.class);
        // The comments list is pulled to refresh, so the new comment is fetched.
        App.pull(commented);
        App.waitFor(() -> rows(commented).toString().contains("春季花展在人民公园开幕"));
        ListView joined = App.listOf(root, UserActivityAdapter.class);
        App.waitFor(() -> rows(joined).toString().contains("城市马拉松报名开始"));
        // The first real row sits after the headers. It must open the activity whose news id is
        // 401.
        joined.performItemClick(null, joined.getHeaderViewsCount(), 0);
        NewsDatailActivity activity = App.next(main, NewsDatailActivity.class);
        assertEquals("401", ((com.galvedex.news.model.NewsListBean) activity.getIntent().getSerializableExtra("news_item")).getNewsid());
        ListView pushes = App.listOf(root, UserPushAdapter.class);
        App.waitFor(() -> rows(pushes).toString().contains("春季花展在人民公园开幕"));
        pushes.performItemClick(null, pushes.getHeaderViewsCount(), 0);
        NewsDatailActivity pushed = App.next(main, NewsDatailActivity.class);
        assertEquals("102", ((com.galvedex.news.model.NewsListBean) pushed.getIntent().getSerializableExtra("news_item")).getNewsid());
        // The test added one comment and one collection, so the last element of each is removed.
        for (String doc : new String[]{"comments", "collections"}) // back as it was, for the other tests
            App.server().store().get(doc).getAsJsonArray().remove(App.server().store().get(doc).getAsJsonArray().size() - 1);
    }
}
