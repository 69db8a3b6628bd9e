/*
 * Covers signing in and out through the login page opened from the 我的 tab, with the stub server
 * holding users, sms codes and tokens. Each sign-in test starts signed out and triggers its
 * refusals one by one before the sign-in that succeeds. Refusals made by the page are read from
 * the toast at once, while those that need the server's answer are waited for. passwordLogin opens
 * the page in its password form with the number filled in and the terms agreed to. The last test
 * signs out from settings and checks the restart intent.
 */
package account;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.LoginActivity;
import com.ralnenor.module_main.activity.SettingActivity;
import com.ralnenor.module_main.databinding.ActivityLoginBinding;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.manager.LoginManagerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** G1 signing in from the 我的 tab (M2: the push id is then reported), with the mistakes the page and the server refuse; G5 signing out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void theCodeSentSignsIn() throws Exception {
        // signOut returns the stub server, whose store the test reads for the code that was sent.
        StubServer server = Accounts.signOut();
        CommunityMineFragment mine = Screens.mineTab();
        mine.getMBinding().tvLogin.performClick();
        LoginActivity login = Screens.next(LoginActivity.class);
        ActivityLoginBinding b = login.getMBinding();

        Screens.tap(b.cvPhone);
        // With the number still empty, the page refuses to send a code by itself.
        assertEquals("请输入正确的手机号", Screens.toast());
        b.etNumber.setText("13912345678");
        Screens.tap(b.cvPhone);
        Loopers.runUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The real code is read from the store by phone number, so the test never has to know it.
        String code = server.store().get("main/account/sms").getAsJsonObject().get("13912345678").getAsString();

        // This gives any code other than the real one: if the real code is "000000" the wrong one
        // is "111111", otherwise it is "000000".
        b.etCode.setText(code.equals("000000") ? "111111" : "000000");
        Screens.tap(b.btnPhoneLogin);
        // The agreement is checked on the page before any request is made, so this toast is
        // immediate.
        assertEquals("请先同意隐私协议", Screens.toast());
        b.cbPhone.setChecked(true);
        Screens.tap(b.btnPhoneLogin);
        Loopers.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        b.etCode.setText(code);
        Screens.tap(b.btnPhoneLogin);
        Loopers.runUntil(login::isFinishing);
        assertTrue(LoginManagerKt.isLogin());
        // The nickname given to this new number ends in the number's last four digits, 5678.
        assertEquals("用户5678", LoginInfoManagerKt.getUserInfo().getU_nickname());
        JsonObject user = server.store().get("main/users").getAsJsonObject()
                .getAsJsonObject(LoginInfoManagerKt.getUserToken());
        // The same stored object is polled, so the push id has to be written into it in place, and
        // it may arrive after the login page has finished, hence the wait.
        Loopers.runUntil(() -> user.has("u_registration_id"));
    }

    @Test
    public void passwordSignsInAndAWrongOneIsRefused() throws Exception {
        Accounts.signOut();
        LoginActivity login = passwordLogin();
        ActivityLoginBinding b = login.getMBinding();

        b.etPassword.setText("abc");
        Screens.tap(b.btnPhoneLogin);
        // "abc" has 3 characters and is refused by the page, which accepts 6 to 18.
        assertEquals("请输入6-18位密码", Screens.toast());
        b.etPassword.setText("abc123456");
        Screens.tap(b.btnPhoneLogin);
        // This password is long enough but wrong, so only the server can refuse it.
        Loopers.runUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        b.etPassword.setText("abc12345");
        Screens.tap(b.btnPhoneLogin);
        Loopers.runUntil(login::isFinishing);
        // The accepted password signs in as the account whose token is Accounts.TOKEN.
        assertEquals(Accounts.TOKEN, LoginInfoManagerKt.getUserToken());
        assertEquals("本地用户", LoginInfoManagerKt.getUserInfo().getU_nickname());
    }

    /** G1 a sign-in whose user can't be had fails, and the user stays signed out. */
    @Test
    public void aSignInWithoutItsUserLeavesTheUserSignedOut() throws Exception {
        StubServer server = Accounts.signOut();
        JsonObject users = server.store().get("main/users").getAsJsonObject();
        // With the token's user removed from the store, the password is still right but no user
        // can be loaded for it; finally puts the removed entry back.
        com.google.gson.JsonElement user = users.remove(Accounts.TOKEN);
        try {
            ActivityLoginBinding b = passwordLogin().getMBinding();
            b.etPassword.setText("abc12345");
            Screens.tap(b.btnPhoneLogin);
            // No page finishes on failure, so the wait is for the button to leave its loading
            // state.
            Loopers.runUntil(() -> !b.btnPhoneLogin.isLoading());
            assertEquals("请先登录", Screens.toast());
            assertFalse(LoginManagerKt.isLogin());
            // The failed attempt must leave no token behind: the stored token is empty.
            assertEquals("", LoginInfoManagerKt.getUserToken());
        } finally {
            users.add(Accounts.TOKEN, user);
        }
    }

    /** G5: 退出登录 in the settings (我的 → 设置) signs out and opens the main screen at 我的, signed out. */
    @Test
    public void loggingOutInSettingsSignsOut() throws Exception {
        Accounts.signIn();
        Screens.mineTab().getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        SettingActivity settings = Screens.next(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.getMBinding().tvLogout.getVisibility());
        settings.getMBinding().tvLogout.performClick();
        // Signing out needs the confirm button of the dialog that the tap opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertFalse(LoginManagerKt.isLogin());
        assertEquals("", LoginInfoManagerKt.getUserToken());
        Intent main = Screens.nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("loginInvalid", false));
    }

    /** The sign-in page from 我的, switched to the password form with 13800000000 and the terms agreed to. */
    private static LoginActivity passwordLogin() throws Exception {
        Screens.mineTab().getMBinding().tvLogin.performClick();
        LoginActivity login = Screens.next(LoginActivity.class);
        ActivityLoginBinding b = login.getMBinding();
        // tvLoginType switches the page to the password form, and the number and agreement are
        // filled here so the tests vary only the password.
        b.tvLoginType.performClick();
        b.cbPhone.setChecked(true);
        b.etNumber.setText("13800000000");
        return login;
    }
}
